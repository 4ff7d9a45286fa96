/*
 * Binds UserAddressDelegate's views in its constructor: it looks up the title, icon and list views
 * in the source view, assigns them to the delegate's fields and wires the help icon to addAddress
 * and the back area to ll_back through debouncing click listeners. unbind undoes this: it clears
 * the fields and listeners and marks the binding as used up.
 */
package com.seltador.bear.ec.main.user.setting;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class UserAddressDelegate_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  private UserAddressDelegate target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View ivHelpView;

  private View llBackView;

  public UserAddressDelegate_ViewBinding(UserAddressDelegate target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    // Looked up once and used both as a field and as a click target, so a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'iv_help' and method 'addAddress'");
    target.iv_help = Utils.castView(view, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddress();
      }
    });
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", AppCompatImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The back area has no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_back();
      }
    });
  }

  @Override
  public void unbind() {
    UserAddressDelegate target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are touched, so any later call hits the check above.
    this.target = null;

    target.tv_title = null;
    target.iv_help = null;
    target.iv_del = null;
    target.recyclerview = null;

    // The listeners capture the delegate, so removing them stops the views from keeping it
    // reachable.
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
