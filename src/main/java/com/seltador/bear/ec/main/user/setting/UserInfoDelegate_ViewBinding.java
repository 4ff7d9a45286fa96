/*
 * Wires the layout's views to UserInfoDelegate: the constructor looks up nine required views into
 * the delegate's fields and attaches click listeners to ten rows, each forwarding to one handler
 * method. Each clickable view is kept in its own field so unbind() can detach its listener later.
 * unbind() may run only once per binding object; it nulls the delegate's view fields, which is why
 * setUserInfo() checks for a null view.
 */
package com.seltador.bear.ec.main.user.setting;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class UserInfoDelegate_ViewBinding implements Unbinder {
  /**
   * Delegate being bound; null once unbind() has run, which is how a second call is detected.
   */
  private UserInfoDelegate target;

  /**
   * The View fields hold the clickable rows, one per handler, only so unbind() can remove their
   * listeners.
   */
  private View view2131296435;

  private View view2131296930;

  private View view2131297020;

  private View view2131297022;

  private View view2131297029;

  private View view2131297032;

  private View view2131297033;

  private View view2131297037;

  private View view2131297038;

  private View view2131297039;

  public UserInfoDelegate_ViewBinding(final UserInfoDelegate target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type stops binding here with an exception that quotes the
    // description string.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
    target.iv_user_head = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'iv_user_head'", AppCompatImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", AppCompatTextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", AppCompatTextView.class);
    target.tv_moblie = Utils.findRequiredViewAsType(source, R.id.tv_moblie, "field 'tv_moblie'", TextView.class);
    target.tv_wx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tv_wx'", TextView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    // The view variable is reused for each click target: found, stored in its field, then given a
    // debouncing listener that forwards to the delegate, so a quick second tap is ignored.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_vip, "method 'goVip'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goVip();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'nickname'");
    view2131297022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nickname();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'updateSex'");
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'rl_birthday'");
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_birthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'settingAddress'");
    view2131297032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_password, "method 'updatePassword'");
    view2131297033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updatePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_moblie, "method 'bindPhone'");
    view2131297037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindPhone();
      }
    });
    // The row maps to the no-argument bindWX(), which chooses between unbinding and authorizing;
    // the one-argument overload is the network call.
    view = Utils.findRequiredView(source, R.id.rl_wx, "method 'bindWX'");
    view2131297039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindWX();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_head, "method 'setHead'");
    view2131297038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHead();
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoDelegate target = this.target;
    // A second unbind() throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown so the check above catches any later call.
    this.target = null;

    // After these lines the delegate's view fields are null, the state
    // UserInfoDelegate.setUserInfo() tests for with tv_wx.
    target.tv_title = null;
    target.iv_help = null;
    target.iv_user_head = null;
    target.tv_nickname = null;
    target.tv_sex = null;
    target.tv_birthday = null;
    target.tv_moblie = null;
    target.tv_wx = null;
    target.tv_vip = null;

    // Removing each listener drops its reference to the delegate; the field is then nulled as
    // well.
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131297022.setOnClickListener(null);
    view2131297022 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
    view2131297032.setOnClickListener(null);
    view2131297032 = null;
    view2131297033.setOnClickListener(null);
    view2131297033 = null;
    view2131297037.setOnClickListener(null);
    view2131297037 = null;
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
    view2131297038.setOnClickListener(null);
    view2131297038 = null;
  }
}
