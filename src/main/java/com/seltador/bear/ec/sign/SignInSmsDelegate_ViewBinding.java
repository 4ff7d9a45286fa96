/*
 * Wires SignInSmsDelegate to its layout for ButterKnife. The constructor finds each required view
 * in source by id, casts it into the delegate's field, and for clickable ones attaches a debounced
 * listener that calls the matching handler. It keeps its own reference to every clicked view so
 * unbind can detach the listeners later. unbind may run once; it nulls the delegate's view fields,
 * which is why the delegate checks btnGetCode and btnLogin for null in late callbacks.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class SignInSmsDelegate_ViewBinding implements Unbinder {
  /**
   * Bound delegate; set to null by unbind, which marks the bindings as cleared.
   */
  private SignInSmsDelegate target;

  private View ivBackView;

  private View tvSignUpView;

  private View btnGetCodeView;

  private View tvPassView;

  private View tvForgetView;

  private View btnLoginView;

  private View checkView;

  private View tvProtocolView;

  private View tvPrivateView;

  public SignInSmsDelegate_ViewBinding(final SignInSmsDelegate target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the text names the field and method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // Debouncing drops a rapid repeat click, so a double tap does not run back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp' and method 'sign_up'");
    target.tvSignUp = Utils.castView(view, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
    tvSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign_up();
      }
    });
    // Views with no click handler are only looked up and cast; no listener or extra reference is
    // kept.
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", AppCompatImageView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'code'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.code();
      }
    });
    target.ivPass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'ivPass'", ImageView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'pass'");
    target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", AppCompatTextView.class);
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pass();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'forget'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", AppCompatTextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forget();
      }
    });
    target.rvSms = Utils.findRequiredViewAsType(source, R.id.rv_sms, "field 'rvSms'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'login'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.check, "field 'check' and method 'isCheck'");
    target.check = Utils.castView(view, R.id.check, "field 'check'", CheckBox.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isCheck();
      }
    });
    // These two views only have handlers, so the delegate gets no field for them, only a stored
    // reference here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'protocols'");
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protocols();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "method 'privates'");
    tvPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privates();
      }
    });
  }

  @Override
  public void unbind() {
    SignInSmsDelegate target = this.target;
    // A second unbind fails here rather than touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the delegate.
    this.target = null;

    // From here on every view field of the delegate is null; code running after the view is gone
    // must check before use.
    target.ivBack = null;
    target.tvSignUp = null;
    target.ivPhone = null;
    target.etNum = null;
    target.btnGetCode = null;
    target.ivPass = null;
    target.etCode = null;
    target.llInput = null;
    target.tvPass = null;
    target.tvForget = null;
    target.rvSms = null;
    target.btnLogin = null;
    target.main = null;
    target.check = null;

    // Detaching listeners stops these views from calling back into the delegate, then the
    // references are dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    tvPrivateView.setOnClickListener(null);
    tvPrivateView = null;
  }
}
