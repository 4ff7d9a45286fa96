/*
 * Binds the location screen's views: each required view is looked up by id and cast into the
 * matching field of the target, and a lookup that fails reports the field name. tv_finish and
 * ll_back get debouncing click listeners that call finishResult and ll_back. unbind nulls the
 * fields, detaches both listeners and throws if called a second time.
 */
package com.seltador.bear.ec.main.vow.publish.qiyuan;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.seltador.bear.ec.R;

public class SelectorLocationDelegate_ViewBinding implements Unbinder {

    private SelectorLocationDelegate target;

    /**
     * The two clicked views are kept so unbind can remove their listeners.
     */
    private View view158e;

    private View view1298;

    public SelectorLocationDelegate_ViewBinding(final SelectorLocationDelegate target, View source) {
        this.target = target;

        View view;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);

        target.ll_help = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'll_help'", LinearLayoutCompat.class);

        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", AutoCompleteTextView.class);

        target.mapView = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mapView'", TextureMapView.class);

        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);

        // tv_finish is fetched once, then used both as a field (after a cast) and as a click
        // source.
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'finishResult'");

        target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", AppCompatTextView.class);

        view158e = view;

        // Debouncing drops rapid repeat clicks, so one tap posts the result and pops only once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View p0) {

                target.finishResult();
            }
        });

        target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);

        view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");

        view1298 = view;

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View p0) {

                target.ll_back();
            }
        });
    }

    @Override
    public void unbind() {
        SelectorLocationDelegate target = this.target;

        // A second unbind finds target already nulled and fails loudly.
        if (target == null) {

            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tv_title = null;

        target.ll_help = null;

        target.et_search = null;

        target.mapView = null;

        target.rv_list = null;

        target.tv_finish = null;

        target.sw_refresh = null;

        // Listeners are removed so the views no longer reference the unbound screen.
        view158e.setOnClickListener(null);

        view158e = null;

        view1298.setOnClickListener(null);

        view1298 = null;
    }
}
