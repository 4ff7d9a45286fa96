/*
 * Wires a LuoPanDelegate to its layout. The constructor finds each required view by id under the
 * root, casts it into the matching field, and gives iv_help and ll_back debounced click listeners
 * that call help and back. Those two views are kept here so unbind can remove their listeners.
 * unbind also clears every field the constructor set, and it throws if called a second time.
 */
package com.seltador.bear.ec.main.index.luopan;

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

public class LuoPanDelegate_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the null left behind marks the bindings as cleared.
   */
  private LuoPanDelegate target;

  /**
   * The iv_help view, held so unbind can drop the listener that calls help.
   */
  private View view2131427359;

  /**
   * The ll_back view, held so unbind can drop the listener that calls back.
   */
  private View view2131427455;

  public LuoPanDelegate_ViewBinding(final LuoPanDelegate target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvTitleCalendar = Utils.findRequiredViewAsType(source, R.id.tv_title_calendar, "field 'tvTitleCalendar'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llSubmitVow = Utils.findRequiredViewAsType(source, R.id.ll_submit_vow, "field 'llSubmitVow'", LinearLayoutCompat.class);
    target.ivRight1Icon = Utils.findRequiredViewAsType(source, R.id.iv_right1_icon, "field 'ivRight1Icon'", ImageView.class);
    // A missing or wrongly typed view throws here, with the quoted description in the message.
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'help'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    view2131427359 = view;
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
    view2131427455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rlTopContent'", RelativeLayout.class);
    target.goodsDetailToolbar = Utils.findRequiredViewAsType(source, R.id.goods_detail_toolbar, "field 'goodsDetailToolbar'", Toolbar.class);
    // tvDegree, ivBg and ivZhen are the views the compass code writes to: the degree text, the
    // dial image and the rotating needle.
    target.tvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tvDegree'", AppCompatTextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", AppCompatImageView.class);
    target.ivZhen = Utils.findRequiredViewAsType(source, R.id.iv_zhen, "field 'ivZhen'", AppCompatImageView.class);
  }

  /**
   * Nulls target before anything else, so a repeated call fails at the check. It then clears the
   * fields on the saved target and detaches both listeners, which hold that target.
   */
  @Override
  public void unbind() {
    LuoPanDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.ivBg = null;
    target.ivZhen = null;

    view2131427359.setOnClickListener(null);
    view2131427359 = null;
    view2131427455.setOnClickListener(null);
    view2131427455 = null;
  }
}
