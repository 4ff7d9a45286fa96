/*
 * Binds PushSettingDelegate's annotated views: the constructor looks up six views in the inflated
 * layout by id, casts them to their declared types and stores them into the delegate's fields,
 * then wires the back row's click to ll_back. unbind reverses this and may run only once per
 * instance.
 */
package com.seltador.bear.ec.main.user.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;
import com.kyleduo.switchbutton.SwitchButton;

public class PushSettingDelegate_ViewBinding implements Unbinder {
  private PushSettingDelegate target;

  private View viewBack;

  @UiThread
  public PushSettingDelegate_ViewBinding(final PushSettingDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view is of another type.
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.sb_setting_huang_li = Utils.findRequiredViewAsType(source, R.id.sb_setting_huang_li, "field 'sb_setting_huang_li'", SwitchButton.class);
    target.sb_setting_qi_fu_dian = Utils.findRequiredViewAsType(source, R.id.sb_setting_qi_fu_dian, "field 'sb_setting_qi_fu_dian'", SwitchButton.class);
    target.sb_setting_xu_yuan_chi = Utils.findRequiredViewAsType(source, R.id.sb_setting_xu_yuan_chi, "field 'sb_setting_xu_yuan_chi'", SwitchButton.class);
    target.sb_setting_activity = Utils.findRequiredViewAsType(source, R.id.sb_setting_activity, "field 'sb_setting_activity'", SwitchButton.class);
    // The back row is kept in viewBack only so unbind can detach its listener; the debounced
    // listener forwards each accepted click to the delegate.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushSettingDelegate target = this.target;
    // A second unbind throws because target is nulled on the first call, before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_help = null;
    target.tv_title = null;
    target.sb_setting_huang_li = null;
    target.sb_setting_qi_fu_dian = null;
    target.sb_setting_xu_yuan_chi = null;
    target.sb_setting_activity = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
