/*
 * Finds rv_list and sw_refresh by id in source and assigns them to a UserPublishHotDelegate,
 * throwing if either is missing or of the wrong type; unbind nulls both and throws if called
 * twice.
 */
package com.seltador.bear.ec.main.user.publish;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class UserPublishHotDelegate_ViewBinding implements Unbinder {
  private UserPublishHotDelegate target;

  public UserPublishHotDelegate_ViewBinding(UserPublishHotDelegate target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserPublishHotDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, showRefresh and hindRefresh find sw_refresh null and skip spinner updates from
    // late network callbacks.
    target.rv_list = null;
    target.sw_refresh = null;
  }
}
