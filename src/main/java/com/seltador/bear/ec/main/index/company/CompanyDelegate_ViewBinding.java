/*
 * Binds CompanyDelegate's annotated fields to views in a layout, wires its three click handlers,
 * and undoes both in unbind. The constructor looks up every id under source and casts each view to
 * the field's declared type. It fails at once if any view is missing or has the wrong type. The
 * help icon, back area and start button are also kept in private fields, so unbind can detach
 * their listeners after the target's fields are cleared. unbind may run only once; a second call
 * throws.
 */
package com.seltador.bear.ec.main.index.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class CompanyDelegate_ViewBinding implements Unbinder {
  private CompanyDelegate target;

  /**
   * Held only so unbind can remove its click listener; the other two View fields serve the same
   * purpose.
   */
  private View ivHelpView;

  private View llBackView;

  private View tvStartView;

  /**
   * source is the root view that every id is searched under. target's fields are written directly,
   * so they cannot be private.
   */
  public CompanyDelegate_ViewBinding(final CompanyDelegate target, View source) {
    this.target = target;

    // Reused for each clickable view, since each one needs both a field assignment and a listener.
    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvTitleCalendar = Utils.findRequiredViewAsType(source, R.id.tv_title_calendar, "field 'tvTitleCalendar'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llSubmitVow = Utils.findRequiredViewAsType(source, R.id.ll_submit_vow, "field 'llSubmitVow'", LinearLayoutCompat.class);
    target.ivRight1Icon = Utils.findRequiredViewAsType(source, R.id.iv_right1_icon, "field 'ivRight1Icon'", ImageView.class);
    // The description string goes into the exception message if the view is missing, naming both
    // the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'help'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    ivHelpView = view;
    // DebouncingOnClickListener drops a second click that comes in quick succession, so a double
    // tap cannot run help twice.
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
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rlTopContent'", RelativeLayout.class);
    target.goodsDetailToolbar = Utils.findRequiredViewAsType(source, R.id.goods_detail_toolbar, "field 'goodsDetailToolbar'", Toolbar.class);
    target.ivGong = Utils.findRequiredViewAsType(source, R.id.iv_gong, "field 'ivGong'", AppCompatImageView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'start'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", AppCompatTextView.class);
    tvStartView = view;
    // The same debouncing applies here: one tap pushes one CompanyContentDelegate, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
    target.tvFenNum = Utils.findRequiredViewAsType(source, R.id.tv_fen_num, "field 'tvFenNum'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first makes a second unbind hit the null check
    // and throw, without touching released views.
    CompanyDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the fragment outlive its view hierarchy without keeping
    // the old views alive.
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
    target.ivGong = null;
    target.etInput = null;
    target.tvStart = null;
    target.tvFenNum = null;

    // Each listener captures target, so removing it breaks the link from the view back to the
    // fragment.
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
