/*
 * Binds PaySuccessFragment to its layout. Seven required views are looked up and assigned to the
 * fragment's fields, and the back and submit views get debounced click listeners that call ll_back
 * and submit. unbind reverses both steps once: it nulls the fragment's fields and detaches the
 * listeners, so the views no longer reference the fragment.
 */
package com.seltador.bear.ec.main.user.entering.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class PaySuccessFragment_ViewBinding implements Unbinder {
  private PaySuccessFragment target;

  private View llBackView;

  private View submitView;

  public PaySuccessFragment_ViewBinding(final PaySuccessFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here, with an exception naming the field,
    // before any text is set on it.
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.order_price = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'order_price'", AppCompatTextView.class);
    target.product_name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", AppCompatTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", AppCompatTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
    llBackView = view;
    // Debounced, so a quick double tap on back or submit runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessFragment target = this.target;
    // target is cleared before anything else, so a second unbind throws rather than running again
    // over nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_help = null;
    target.tv_title = null;
    target.order_price = null;
    target.product_name = null;
    target.name = null;
    target.num = null;
    target.date = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
