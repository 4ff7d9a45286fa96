/*
 * Binds NameDelegate's views for ButterKnife. The constructor finds each view by id in the source
 * view, casts it to the field's declared class and stores it on the target. Five clickable views
 * also get a debouncing click listener that calls a method on the target, and are kept in fields
 * of their own. unbind() must follow the constructor and may run only once: it nulls every target
 * field and detaches those listeners.
 */
package com.seltador.bear.ec.main.index.name;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class NameDelegate_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value here is what makes a second unbind() call throw.
   */
  private NameDelegate target;

  /**
   * Raw references to the five clicked views, kept apart from the target's fields so unbind() can
   * still remove their listeners after it has nulled those fields.
   */
  private View ivHelpView;
  private View llBackView;
  private View ivDanView;
  private View ivFuView;
  private View tvStartView;

  public NameDelegate_ViewBinding(final NameDelegate target, View source) {
    this.target = target;

    // Reused for each clickable view: found once untyped, cast into the target field, saved for
    // unbind(), then given its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvTitleCalendar = Utils.findRequiredViewAsType(source, R.id.tv_title_calendar, "field 'tvTitleCalendar'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llSubmitVow = Utils.findRequiredViewAsType(source, R.id.ll_submit_vow, "field 'llSubmitVow'", LinearLayoutCompat.class);
    target.ivRight1Icon = Utils.findRequiredViewAsType(source, R.id.iv_right1_icon, "field 'ivRight1Icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'help'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    ivHelpView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap calls help() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
    target.tvFlower = Utils.findRequiredViewAsType(source, R.id.tv_flower, "field 'tvFlower'", TextView.class);
    target.llHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayoutCompat.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", AppCompatTextView.class);
    // Same pattern as ivHelp: a tap on the back area calls back() on the target.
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
    // This view is cast to AppCompatTextView, so any other view class at this id makes castView
    // throw. Its click calls danXing().
    view = Utils.findRequiredView(source, R.id.iv_dan, "field 'ivDan' and method 'danXing'");
    target.ivDan = Utils.castView(view, R.id.iv_dan, "field 'ivDan'", AppCompatTextView.class);
    ivDanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.danXing();
      }
    });
    // Also cast to AppCompatTextView; its click calls fuXing().
    view = Utils.findRequiredView(source, R.id.iv_fu, "field 'ivFu' and method 'fuXing'");
    target.ivFu = Utils.castView(view, R.id.iv_fu, "field 'ivFu'", AppCompatTextView.class);
    ivFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fuXing();
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", AppCompatEditText.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    // The start button's tap calls start() on the target, which reads the entered text.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'start'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", AppCompatTextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
    // Bound for display only, so it gets no listener and no saved reference.
    target.tvFenNum = Utils.findRequiredViewAsType(source, R.id.tv_fen_num, "field 'tvFenNum'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Local copy lets the fields be cleared after this.target is already null.
    NameDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other step, so every later call fails the check above.
    this.target = null;

    // The fragment drops its references to views that belong to a torn-down layout.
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
    target.ivDan = null;
    target.ivFu = null;
    target.etInput = null;
    target.rlBg = null;
    target.tvStart = null;
    target.tvFenNum = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the target.
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivDanView.setOnClickListener(null);
    ivDanView = null;
    ivFuView.setOnClickListener(null);
    ivFuView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
