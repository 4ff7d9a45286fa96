/*
 * Connects LiuRenDelegate's annotated fields and click methods to the views inside a given root
 * view. The constructor looks up each id in that root, casts it to the field's declared type, and
 * stores it on the target. For the four clickable views it also keeps the view in a field and
 * installs a listener that calls the matching target method. unbind reverses all of this and can
 * run only once.
 */
package com.seltador.bear.ec.main.index.liuren;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class LiuRenDelegate_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private LiuRenDelegate target;

  /**
   * Kept so unbind can detach the listener; the target's own field is nulled first and cannot be
   * used for that.
   */
  private View viewHelp;

  private View viewBack;

  private View viewGuiKe;

  private View viewJie;

  public LiuRenDelegate_ViewBinding(final LiuRenDelegate target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is missing or the view
    // has the wrong type, so a layout without iv_left fails here at bind time.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvTitleCalendar = Utils.findRequiredViewAsType(source, R.id.tv_title_calendar, "field 'tvTitleCalendar'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llSubmitVow = Utils.findRequiredViewAsType(source, R.id.ll_submit_vow, "field 'llSubmitVow'", LinearLayoutCompat.class);
    target.ivRight1Icon = Utils.findRequiredViewAsType(source, R.id.iv_right1_icon, "field 'ivRight1Icon'", ImageView.class);
    // Found untyped first so the same view can be both cast into the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'help'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    viewHelp = view;
    // Debouncing suppresses a rapid second tap, so help() does not push the help screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
    target.tvFlower = Utils.findRequiredViewAsType(source, R.id.tv_flower, "field 'tvFlower'", TextView.class);
    target.llHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayoutCompat.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'back'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayoutCompat.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rlTopContent'", RelativeLayout.class);
    target.goodsDetailToolbar = Utils.findRequiredViewAsType(source, R.id.goods_detail_toolbar, "field 'goodsDetailToolbar'", Toolbar.class);
    target.tvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tvDegree'", AppCompatTextView.class);
    // ke() still checks the target's open flag, so this listener fires even while the shake is
    // locked.
    view = Utils.findRequiredView(source, R.id.iv_gui_ke, "field 'ivGuiKe' and method 'ke'");
    target.ivGuiKe = Utils.castView(view, R.id.iv_gui_ke, "field 'ivGuiKe'", AppCompatImageView.class);
    viewGuiKe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ke();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jie, "field 'ivJie' and method 'jie'");
    target.ivJie = Utils.castView(view, R.id.iv_jie, "field 'ivJie'", AppCompatImageView.class);
    viewJie = view;
    // Tapping ivJie pushes a new screen, which is another reason the debounce matters here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jie();
      }
    });
  }

  @Override
  public void unbind() {
    LiuRenDelegate target = this.target;
    // A second unbind fails loudly instead of silently clearing fields that were already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, LiuRenDelegate's animation listeners see null views, which is why they
    // null-check before use.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvTitleCalendar = null;
    target.ivRight = null;
    target.llSubmitVow = null;
    target.ivRight1Icon = null;
    target.ivHelp = null;
    target.tvFlower = null;
    target.llHelp = null;
    target.tvFinish = null;
    target.llBack = null;
    target.rlTopContent = null;
    target.goodsDetailToolbar = null;
    target.tvDegree = null;
    target.ivGuiKe = null;
    target.ivJie = null;

    // Removing the listeners drops their references to the target, so the detached views no longer
    // keep the fragment alive.
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGuiKe.setOnClickListener(null);
    viewGuiKe = null;
    viewJie.setOnClickListener(null);
    viewJie = null;
  }
}
