/*
 * Wires a BuyGoodsDelegate to its inflated layout. The constructor finds five views by id and
 * stores them in the delegate's fields, then sets click listeners on the back and buy views that
 * call ll_back and buy. unbind clears the fields and listeners and can succeed only once per
 * binding.
 */
package com.seltador.bear.ec.main.user.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class BuyGoodsDelegate_ViewBinding implements Unbinder {
  private BuyGoodsDelegate target;

  /**
   * Kept so that unbind can detach the click listeners from the back and buy views.
   */
  private View view7f090190;

  private View view7f0902e8;

  @UiThread
  public BuyGoodsDelegate_ViewBinding(final BuyGoodsDelegate target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent from the layout or the view is not of the given type.
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", AppCompatTextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
    view7f090190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'buy'");
    view7f0902e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
  }

  @Override
  public void unbind() {
    BuyGoodsDelegate target = this.target;
    // Calling unbind again throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With tv_title nulled here, the delegate's network callbacks see null and drop replies that
    // come after the view is gone.
    target.iv_help = null;
    target.tv_price = null;
    target.tv_title = null;
    target.rv_list = null;
    target.tv_original_price = null;

    view7f090190.setOnClickListener(null);
    view7f090190 = null;
    view7f0902e8.setOnClickListener(null);
    view7f0902e8 = null;
  }
}
