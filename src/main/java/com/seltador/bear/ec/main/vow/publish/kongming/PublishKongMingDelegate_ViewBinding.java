/*
 * Wires PublishKongMingDelegate's view fields to the inflated layout and sends iv_submit taps to
 * submitKongMing through a debouncing listener; unbind undoes all of it. The constructor throws if
 * any required view is missing or has the wrong type. unbind may run only once per binding.
 */
package com.seltador.bear.ec.main.vow.publish.kongming;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;
import com.fischer.liudao.ui.keybord.KeyboardLayout;

public class PublishKongMingDelegate_ViewBinding implements Unbinder {
  private PublishKongMingDelegate target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View view11f1;

  @UiThread
  public PublishKongMingDelegate_ViewBinding(final PublishKongMingDelegate target, View source) {
    this.target = target;

    View view;
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", AppCompatEditText.class);
    target.KeyboardLayout = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'KeyboardLayout'", KeyboardLayout.class);
    target.nsv_content = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsv_content'", NestedScrollView.class);
    // A single lookup serves as both the iv_submit field and the click source; the description
    // string names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.iv_submit, "field 'iv_submit' and method 'submitKongMing'");
    target.iv_submit = Utils.castView(view, R.id.iv_submit, "field 'iv_submit'", AppCompatImageView.class);
    view11f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submitKongMing();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishKongMingDelegate target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.et_content = null;
    target.KeyboardLayout = null;
    target.nsv_content = null;
    target.iv_submit = null;

    // Removing the listener stops later taps from reaching a delegate whose fields are now null.
    view11f1.setOnClickListener(null);
    view11f1 = null;
  }
}
