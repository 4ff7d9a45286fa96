/*
 * Connects SettingDelegate to its layout: the constructor finds five views by id and stores them
 * into the delegate's fields, and attaches a debounced click listener to nine views, each
 * forwarding to one of the delegate's click methods. Every clickable view is also kept in its own
 * field so unbind can later detach its listener. unbind clears the delegate's view fields and all
 * nine listeners, and throws if called twice.
 */
package com.seltador.bear.ec.main.user.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class SettingDelegate_ViewBinding implements Unbinder {
  private SettingDelegate target;

  /**
   * One field per clickable view, held only so unbind can remove the listener set on it; of these
   * views the delegate itself keeps only tv_login_out.
   */
  private View viewLoginOut;

  private View viewBack;

  private View viewAboutUs;

  private View viewVersion;

  private View viewComment;

  private View viewAgreement;

  private View viewPrivateAgreement;

  private View viewClear;

  private View viewInform;

  @UiThread
  public SettingDelegate_ViewBinding(final SettingDelegate target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing from the inflated layout
    // or the view is not the requested type.
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", AppCompatTextView.class);
    target.tv_cur_ver = Utils.findRequiredViewAsType(source, R.id.tv_cur_ver, "field 'tv_cur_ver'", AppCompatTextView.class);
    // tv_login_out is both a bound field and a click target, so it is found once with
    // findRequiredView, then cast into the field, and the same view receives the loginOut
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tv_login_out' and method 'loginOut'");
    target.tv_login_out = Utils.castView(view, R.id.tv_login_out, "field 'tv_login_out'", TextView.class);
    viewLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOut();
      }
    });
    // The remaining rows are click-only: found, remembered for unbind, and given a listener that
    // calls the matching delegate method.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'aboutUs'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'checkVersion'");
    viewVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'rl_comment'");
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_comment();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agreement, "method 'agreement'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_private_agreement, "method 'private_agreement'");
    viewPrivateAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.private_agreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "method 'clearCache'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inform, "method 'rl_inform'");
    viewInform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_inform();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingDelegate target = this.target;
    // target is nulled before anything else, so a repeated unbind reaches this check and throws
    // instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_help = null;
    target.tv_title = null;
    target.tv_cache = null;
    target.tv_cur_ver = null;
    target.tv_login_out = null;

    // Listeners are set to null so the views no longer hold references back to the delegate
    // through the anonymous listener classes, which capture target.
    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewVersion.setOnClickListener(null);
    viewVersion = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewPrivateAgreement.setOnClickListener(null);
    viewPrivateAgreement = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewInform.setOnClickListener(null);
    viewInform = null;
  }
}
