/*
 * Binds a PhoneDelegate to the views of its inflated layout using ButterKnife. The constructor
 * looks up nineteen views by id and stores each one in a field of the delegate. It also attaches
 * click handlers to five of them, which call help, back, phone, qq and start on the delegate.
 * unbind reverses all of this by nulling the delegate's view fields and removing the five
 * listeners, so an instance is bound once and unbound at most once. The delegate and the five
 * listener views are the only state shared between the two calls.
 */
package com.seltador.bear.ec.main.index.phone;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class PhoneDelegate_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what makes a second unbind call throw.
   */
  private PhoneDelegate target;

  /**
   * These five fields hold the views that got click listeners here. They are kept apart from the
   * delegate's fields so that unbind can still reach each view and remove its listener after those
   * fields are nulled.
   */
  private View ivHelpListenerView;

  private View llBackListenerView;

  private View ivPhoneListenerView;

  private View ivQqListenerView;

  private View tvStartListenerView;

  /**
   * Must run on the UI thread, with source being the root of the delegate's layout. Every lookup
   * is required, so a missing id or a view of the wrong class stops construction with an exception
   * whose message quotes the description string.
   */
  @UiThread
  public PhoneDelegate_ViewBinding(final PhoneDelegate target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvTitleCalendar = Utils.findRequiredViewAsType(source, R.id.tv_title_calendar, "field 'tvTitleCalendar'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llSubmitVow = Utils.findRequiredViewAsType(source, R.id.ll_submit_vow, "field 'llSubmitVow'", LinearLayoutCompat.class);
    target.ivRight1Icon = Utils.findRequiredViewAsType(source, R.id.iv_right1_icon, "field 'ivRight1Icon'", ImageView.class);
    // Views that also carry a click method are fetched as a plain View first, so the same
    // reference can be cast into the typed field and also keep the listener.
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'help'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    ivHelpListenerView = view;
    // The debouncing listener collapses rapid repeated taps, so help is called once per burst
    // rather than once per tap.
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
    llBackListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rlTopContent'", RelativeLayout.class);
    target.goodsDetailToolbar = Utils.findRequiredViewAsType(source, R.id.goods_detail_toolbar, "field 'goodsDetailToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'phone'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", AppCompatImageView.class);
    ivPhoneListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phone();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'qq'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", AppCompatImageView.class);
    ivQqListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qq();
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", AppCompatEditText.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'start'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", AppCompatTextView.class);
    tvStartListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
    target.tvFenNum = Utils.findRequiredViewAsType(source, R.id.tv_fen_num, "field 'tvFenNum'", AppCompatTextView.class);
  }

  /**
   * Clears in a fixed order. The delegate reference is dropped first so a repeated call throws.
   * Its view fields are nulled next so it no longer holds the view tree. Last, the five click
   * listeners are removed so the views no longer hold the delegate.
   */
  @Override
  @CallSuper
  public void unbind() {
    PhoneDelegate target = this.target;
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
    target.ivPhone = null;
    target.ivQq = null;
    target.etInput = null;
    target.rlBg = null;
    target.tvStart = null;
    target.tvFenNum = null;

    // Listeners are removed through the saved views because the delegate's own fields were nulled
    // just above.
    ivHelpListenerView.setOnClickListener(null);
    ivHelpListenerView = null;
    llBackListenerView.setOnClickListener(null);
    llBackListenerView = null;
    ivPhoneListenerView.setOnClickListener(null);
    ivPhoneListenerView = null;
    ivQqListenerView.setOnClickListener(null);
    ivQqListenerView = null;
    tvStartListenerView.setOnClickListener(null);
    tvStartListenerView = null;
  }
}
