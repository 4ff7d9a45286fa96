/*
 * Connects RecordDelegate's fields and click handlers to views found in the inflated layout, and
 * undoes that on unbind. The constructor looks up each required view by id, casts it to the
 * field's type and stores it. It also wires the finish, delete and back views to debounced click
 * listeners that call finish, deleteItem and ll_back. unbind clears the target reference, nulls
 * every bound field and detaches the three listeners, and a second call throws
 * IllegalStateException.
 */
package com.seltador.bear.ec.main.index.luopan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class RecordDelegate_ViewBinding implements Unbinder {
    private RecordDelegate target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131296942;

    private View view2131297005;

    private View view2131296738;

    @UiThread
    public RecordDelegate_ViewBinding(final RecordDelegate target, View source) {
        this.target = target;

        View view;
        // A view is required here: if its id is missing, the lookup throws with a message naming
        // the field and method.
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'finish'");
        target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", AppCompatTextView.class);
        view2131296942 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finish();
            }
        });
        target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swipeLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'deleteItem'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", AppCompatTextView.class);
        view2131297005 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteItem();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
        view2131296738 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordDelegate target = this.target;
        // target doubles as the bound flag. It is cleared first, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, the null checks in RecordDelegate's refresh helpers and
        // getFavList keep late callbacks from touching them.
        target.tvFinish = null;
        target.iv_help = null;
        target.tv_title = null;
        target.rv_list = null;
        target.swipeLayout = null;
        target.tvDelete = null;

        view2131296942.setOnClickListener(null);
        view2131296942 = null;
        view2131297005.setOnClickListener(null);
        view2131297005 = null;
        view2131296738.setOnClickListener(null);
        view2131296738 = null;
    }
}
