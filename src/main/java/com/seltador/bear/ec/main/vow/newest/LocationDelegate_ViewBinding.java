/*
 * Looks up the list and refresh views in the inflated layout and assigns them to the delegate's
 * fields. unbind clears both fields once and throws if it is called again.
 */
package com.seltador.bear.ec.main.vow.newest;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class LocationDelegate_ViewBinding implements Unbinder {
  private LocationDelegate target;

  public LocationDelegate_ViewBinding(LocationDelegate target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, and the message names
    // the field.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LocationDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.sw_refresh = null;
  }
}
