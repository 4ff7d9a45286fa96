/*
 * Binds the views of PayLianHuaDelegate by resource id and wires four click handlers to its
 * annotated methods. The constructor fills each field and keeps every clickable view, so unbind()
 * can detach its listener. unbind() clears the target's fields and the listeners, and a second
 * call throws.
 */
package com.seltador.bear.ec.main.vow.publish.lianhua;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class PayLianHuaDelegate_ViewBinding implements Unbinder {
  /**
   * Held until unbind() sets it to null; a null target means the bindings were already cleared.
   */
  private PayLianHuaDelegate target;

  /**
   * Each viewXXXX field keeps one clickable view so that unbind() can remove its listener.
   */
  private View view15e9;

  private View view11f1;

  private View view1298;

  private View view11b9;

  public PayLianHuaDelegate_ViewBinding(final PayLianHuaDelegate target, View source) {
    this.target = target;

    View view;
    target.tv_publish_text = Utils.findRequiredViewAsType(source, R.id.tv_publish_text, "field 'tv_publish_text'", AppCompatTextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", AppCompatTextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_pay_list, "field 'rv_list'", RecyclerView.class);
    target.rg_is_private = Utils.findRequiredViewAsType(source, R.id.rg_is_private, "field 'rg_is_private'", RadioGroup.class);
    // tv_location is both a bound field and a click source, so it is found once, cast for the
    // field and then given the selLocation listener.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'selLocation'");
    target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", AppCompatTextView.class);
    view15e9 = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks before calling the target
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selLocation();
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", AppCompatEditText.class);
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    // iv_submit and ll_back are found only to attach listeners; the delegate has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_submit, "method 'iv_submit'");
    view11f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
    view1298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_back();
      }
    });
    // iv_location calls ivLocation, which opens the same picker as tv_location.
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'ivLocation'");
    view11b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivLocation();
      }
    });
  }

  @Override
  public void unbind() {
    PayLianHuaDelegate target = this.target;
    // Guards against calling unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_publish_text = null;
    target.tv_type = null;
    target.rv_list = null;
    target.rg_is_private = null;
    target.tv_location = null;
    target.et_content = null;
    target.iv_help = null;
    target.tv_title = null;

    // Removing the listeners means the views no longer reference the delegate after unbind.
    view15e9.setOnClickListener(null);
    view15e9 = null;
    view11f1.setOnClickListener(null);
    view11f1 = null;
    view1298.setOnClickListener(null);
    view1298 = null;
    view11b9.setOnClickListener(null);
    view11b9 = null;
  }
}
