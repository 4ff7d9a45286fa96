/*
 * Finds the delegate's title views, tab indicator and pager by ID and stores them in its fields,
 * and wires ll_back clicks through a debouncing listener. unbind clears the fields, removes the
 * listener, and throws if called a second time.
 */
package com.seltador.bear.ec.main.user.order;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.view.FixBugViewpager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderDelegate_ViewBinding implements Unbinder {
  private OrderDelegate target;

  /**
   * Kept so unbind can detach the click listener from the back view.
   */
  private View view705;

  public OrderDelegate_ViewBinding(final OrderDelegate target, View source) {
    this.target = target;

    View view;
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    // The indicator is bound to the field tabLayout, which initView then gives a navigator.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'tabLayout'", MagicIndicator.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", FixBugViewpager.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
    view705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_back();
      }
    });
  }

  @Override
  public void unbind() {
    OrderDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.iv_help = null;
    target.tv_title = null;
    target.tabLayout = null;
    target.view_pager = null;

    view705.setOnClickListener(null);
    view705 = null;
  }
}
