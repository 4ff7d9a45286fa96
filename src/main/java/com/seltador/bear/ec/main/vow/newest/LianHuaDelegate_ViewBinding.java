/*
 * Binds LianHuaDelegate's list and refresh views by id when the view is created, and sets both
 * fields back to null on unbind.
 */
package com.seltador.bear.ec.main.vow.newest;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class LianHuaDelegate_ViewBinding implements Unbinder {
  private LianHuaDelegate target;

  @UiThread
  public LianHuaDelegate_ViewBinding(LianHuaDelegate target, View source) {
    this.target = target;

    // Throws if a view is absent or has an unexpected type.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LianHuaDelegate target = this.target;
    // Calling unbind a second time throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.sw_refresh = null;
  }
}
