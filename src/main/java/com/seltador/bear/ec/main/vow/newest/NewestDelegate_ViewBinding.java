/*
 * Binds the delegate's list and refresh-layout fields to the views with matching ids under the
 * given root, and sets them back to null on unbind.
 */
package com.seltador.bear.ec.main.vow.newest;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class NewestDelegate_ViewBinding implements Unbinder {
  private NewestDelegate target;

  public NewestDelegate_ViewBinding(NewestDelegate target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewestDelegate target = this.target;
    // The target is cleared right after this check, so calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.sw_refresh = null;
  }
}
