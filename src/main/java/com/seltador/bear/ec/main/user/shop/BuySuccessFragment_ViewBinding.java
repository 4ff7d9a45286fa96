/*
 * Wires the success fragment's views and clicks by resource id. The constructor looks up five
 * required views into the fragment's fields and attaches debounced click listeners to three views
 * that forward to complete, to_order and ll_back. unbind reverses this in one pass, nulling the
 * fragment's view fields and detaching each listener so the views stop referencing the fragment. A
 * missing required view makes its lookup throw during construction, with the quoted description
 * naming the field or method that needed it.
 */
package com.seltador.bear.ec.main.user.shop;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class BuySuccessFragment_ViewBinding implements Unbinder {
  private BuySuccessFragment target;

  private View tvFinishView;

  private View toOrderlistView;

  private View llBackView;

  public BuySuccessFragment_ViewBinding(final BuySuccessFragment target, View source) {
    this.target = target;

    View view;
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    // tv_finish is both a bound field and a click target, so it is found once as a plain View,
    // cast to TextView for the field, and kept in tvFinishView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'complete'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
    target.pay_type = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'pay_type'", AppCompatTextView.class);
    target.pay_price = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'pay_price'", AppCompatTextView.class);
    // to_orderlist and ll_back have no fields in the fragment; their views are kept here only so
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.to_orderlist, "method 'to_order'");
    toOrderlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_order();
      }
    });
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
    BuySuccessFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here and the bindings are
    // cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_help = null;
    target.tv_title = null;
    target.tv_finish = null;
    target.pay_type = null;
    target.pay_price = null;

    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    toOrderlistView.setOnClickListener(null);
    toOrderlistView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
