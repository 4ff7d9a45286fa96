/*
 * Connects SignInDelegate's layout views to its fields and click handlers. The constructor looks
 * up each required view in the given root and casts it into the matching field. For clickable
 * views it also installs a DebouncingOnClickListener that calls the handler method. Those
 * clickable views are kept in fields of their own so that unbind can detach their listeners after
 * nulling every view field on the target. unbind may run only once, because it clears target first
 * and the next call throws.
 */
package com.seltador.bear.ec.sign;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class SignInDelegate_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; null means the bindings have
   * already been released.
   */
  private SignInDelegate target;

  /**
   * Each of these ten fields keeps one clicked view only so unbind can remove its listener. For
   * delete, tv_protocol, tv_private and iv_w_chat_login, which have no field on the target, these
   * are the only references here.
   */
  private View view113d;

  private View view1657;

  private View view1659;

  private View view1593;

  private View view1037;

  private View view105e;

  private View view109d;

  private View view1624;

  private View view1621;

  private View view120a;

  @UiThread
  public SignInDelegate_ViewBinding(final SignInDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    // castView checks that the found view has the declared type and names the field if it does
    // not.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view113d = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp' and method 'sign_up'");
    target.tvSignUp = Utils.castView(view, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
    view1657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign_up();
      }
    });
    // Views without a click handler are found and typed in one call and need no listener cleanup
    // in unbind.
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", AppCompatImageView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", AppCompatEditText.class);
    target.ivPass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'ivPass'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", AppCompatEditText.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_sms, "field 'tvSms' and method 'sms'");
    target.tvSms = Utils.castView(view, R.id.tv_sms, "field 'tvSms'", AppCompatTextView.class);
    view1659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sms();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'forget'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", AppCompatTextView.class);
    view1593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forget();
      }
    });
    target.rvSms = Utils.findRequiredViewAsType(source, R.id.rv_sms, "field 'rvSms'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'login'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view1037 = view;
    // This debounce works alongside login()'s own disabling of the button while a request is
    // running.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.check, "field 'check' and method 'isCheck'");
    target.check = Utils.castView(view, R.id.check, "field 'check'", CheckBox.class);
    view105e = view;
    // A CheckBox toggles itself before its click listener runs, so isCheck stores the new state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isCheck();
      }
    });
    // Bound only for its click; the target holds no field for this view.
    view = Utils.findRequiredView(source, R.id.delete, "method 'delete'");
    view109d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'protocols'");
    view1624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protocols();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "method 'privates'");
    view1621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privates();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_w_chat_login, "method 'weChatLogin'");
    view120a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weChatLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInDelegate target = this.target;
    // A second unbind call is refused here, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the old view tree be released while the fragment object lives
    // on.
    target.ivBack = null;
    target.tvSignUp = null;
    target.ivPhone = null;
    target.etNum = null;
    target.ivPass = null;
    target.etPassword = null;
    target.llInput = null;
    target.tvSms = null;
    target.tvForget = null;
    target.rvSms = null;
    target.btnLogin = null;
    target.main = null;
    target.check = null;

    // The anonymous listeners hold a reference to target, so each one is detached from its view
    // before the saved reference is dropped.
    view113d.setOnClickListener(null);
    view113d = null;
    view1657.setOnClickListener(null);
    view1657 = null;
    view1659.setOnClickListener(null);
    view1659 = null;
    view1593.setOnClickListener(null);
    view1593 = null;
    view1037.setOnClickListener(null);
    view1037 = null;
    view105e.setOnClickListener(null);
    view105e = null;
    view109d.setOnClickListener(null);
    view109d = null;
    view1624.setOnClickListener(null);
    view1624 = null;
    view1621.setOnClickListener(null);
    view1621 = null;
    view120a.setOnClickListener(null);
    view120a = null;
  }
}
