/*
 * Connects PublishDelegate to its inflated layout. The constructor fills five view fields and
 * routes debounced taps on ll_back to ll_back(). unbind, allowed once, clears those fields and
 * detaches that listener.
 */
package com.seltador.bear.ec.main.user;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class PublishDelegate_ViewBinding implements Unbinder {
    private PublishDelegate target;

    private View llBackView;

    public PublishDelegate_ViewBinding(PublishDelegate target, View source) {
        this.target = target;

        target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
        target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
        // ll_back is only a click target with no field, so it is looked up as a plain View and
        // kept in llBackView for unbind.
        View viewllBack = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
        llBackView = viewllBack;
        viewllBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_back();
            }
        });
    }

    @Override
    public void unbind() {
        PublishDelegate target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.iv_help = null;
        target.tv_title = null;
        target.rv_list = null;
        target.sw_refresh = null;
        // Once view_empty and sw_refresh are null, PublishDelegate's pending callbacks return
        // early instead of touching views.
        target.view_empty = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
