/*
 * Looks up the list and refresh views in the given root by id, throwing if either one is missing
 * or has the wrong type, and assigns them to the fragment's fields. unbind nulls both fields and
 * the target, and a second call throws IllegalStateException.
 */
package com.seltador.bear.ec.main.user.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class OrderFragment3_ViewBinding implements Unbinder {
  private OrderFragment3 target;

  public OrderFragment3_ViewBinding(OrderFragment3 target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.swipeLayout = null;
  }
}
