/*
 * Connects SignUpDelegate to its layout. The constructor looks up each view by id in the given
 * root, casts it to the declared type and assigns it to the delegate's field. It also wires four
 * clickable views to the delegate's back, code, ensure and userProtocol methods, keeping those
 * four views so unbind can detach them. unbind clears every field and listener and may run only
 * once.
 */
package com.seltador.bear.ec.sign;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

/**
 * Holds the delegate only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class SignUpDelegate_ViewBinding implements Unbinder {
  private SignUpDelegate target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the three fields below
   * serve the same purpose.
   */
  private View viewBack;

  private View viewGetCode;

  private View viewEnsure;

  private View viewProtocol;

  /**
   * A required view that is missing or of another type makes the lookup fail with the quoted
   * description, so the layout must contain every id listed here.
   */
  public SignUpDelegate_ViewBinding(final SignUpDelegate target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvTitleCalendar = Utils.findRequiredViewAsType(source, R.id.tv_title_calendar, "field 'tvTitleCalendar'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llSubmitVow = Utils.findRequiredViewAsType(source, R.id.ll_submit_vow, "field 'llSubmitVow'", LinearLayoutCompat.class);
    target.ivRight1Icon = Utils.findRequiredViewAsType(source, R.id.iv_right1_icon, "field 'ivRight1Icon'", ImageView.class);
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    target.tvFlower = Utils.findRequiredViewAsType(source, R.id.tv_flower, "field 'tvFlower'", TextView.class);
    target.llHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayoutCompat.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", AppCompatTextView.class);
    // Views with click handlers are fetched untyped first, so the same View can be cast into the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'back'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayoutCompat.class);
    viewBack = view;
    // The debouncing listener suppresses a second tap that arrives before the first is handled, so
    // one quick double tap triggers back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rlTopContent'", RelativeLayout.class);
    target.goodsDetailToolbar = Utils.findRequiredViewAsType(source, R.id.goods_detail_toolbar, "field 'goodsDetailToolbar'", Toolbar.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", AppCompatImageView.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", AppCompatEditText.class);
    target.rlEditdateNickname = Utils.findRequiredViewAsType(source, R.id.rl_editdate_nickname, "field 'rlEditdateNickname'", RelativeLayout.class);
    target.ivPass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'ivPass'", AppCompatImageView.class);
    target.etForgerCode = Utils.findRequiredViewAsType(source, R.id.et_forger_code, "field 'etForgerCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'code'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    viewGetCode = view;
    // Routes taps on the code button to code(); the delegate disables the button itself during the
    // countdown.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.code();
      }
    });
    target.RlSettingNum = Utils.findRequiredViewAsType(source, R.id.Rl_setting_num, "field 'RlSettingNum'", RelativeLayout.class);
    target.tvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tvLock'", AppCompatImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", AppCompatEditText.class);
    target.llEditdateNickname = Utils.findRequiredViewAsType(source, R.id.ll_editdate_nickname, "field 'llEditdateNickname'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure' and method 'ensure'");
    target.btnEnsure = Utils.castView(view, R.id.btn_ensure, "field 'btnEnsure'", Button.class);
    viewEnsure = view;
    // Routes taps on the confirm button to ensure(), which runs the validation chain before any
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ensure();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "field 'tv_user_protocol' and method 'userProtocol'");
    target.tv_user_protocol = Utils.castView(view, R.id.tv_user_protocol, "field 'tv_user_protocol'", TextView.class);
    viewProtocol = view;
    // Opens the agreement screen from the tinted agreement text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userProtocol();
      }
    });
    // The agreement checkbox gets no handler; ensure() only reads its checked state.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SignUpDelegate target = this.target;
    // A second call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first so the guard above trips on any later call.
    this.target = null;

    // Every view field is nulled so the delegate can outlive its views without holding them; the
    // delegate's replaceButtonClickable checks btnGetCode for null for this case.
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
    target.tvPhoneNum = null;
    target.etPhoneNum = null;
    target.rlEditdateNickname = null;
    target.ivPass = null;
    target.etForgerCode = null;
    target.btnGetCode = null;
    target.RlSettingNum = null;
    target.tvLock = null;
    target.etPassword = null;
    target.llEditdateNickname = null;
    target.btnEnsure = null;
    target.tv_user_protocol = null;
    target.checkbox = null;

    // The listeners reference the target, so removing them breaks the link from the views back to
    // the delegate.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewEnsure.setOnClickListener(null);
    viewEnsure = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
  }
}
