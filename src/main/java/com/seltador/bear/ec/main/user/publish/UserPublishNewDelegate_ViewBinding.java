/*
 * Looks up the list and refresh views of UserPublishNewDelegate by id in the root view and stores
 * them in its fields; unbind clears those fields again.
 */
package com.seltador.bear.ec.main.user.publish;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class UserPublishNewDelegate_ViewBinding implements Unbinder {
    private UserPublishNewDelegate target;

    public UserPublishNewDelegate_ViewBinding(UserPublishNewDelegate target, View source) {
        this.target = target;

        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        UserPublishNewDelegate target = this.target;
        // The target is nulled on the first unbind, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_list = null;
        target.sw_refresh = null;
    }
}
