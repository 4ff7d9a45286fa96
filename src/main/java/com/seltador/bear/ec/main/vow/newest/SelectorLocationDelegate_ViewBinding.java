/*
 * Binds the delegate's views from the inflated layout, wires two click targets, and undoes all of
 * it on unbind. The constructor looks up each required view by id, casts it to its field's type
 * and assigns it. It attaches debounced listeners that call finishResult and ll_back. unbind
 * removes those listeners and nulls every view field.
 */
package com.seltador.bear.ec.main.vow.newest;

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
  /**
   * Cleared by unbind, so a second unbind finds it null and throws.
   */
  private SelectorLocationDelegate target;

  /**
   * The click-target views are kept only so unbind can remove their listeners.
   */
  private View view2131231090;

  private View view2131231405;

  public SelectorLocationDelegate_ViewBinding(final SelectorLocationDelegate target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.ll_help = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'll_help'", LinearLayoutCompat.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", AutoCompleteTextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mapView'", TextureMapView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // tv_finish is both a field and a click target, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'finishResult'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", AppCompatTextView.class);
    view2131231405 = view;
    // The debouncing listener ignores rapid repeat clicks before calling the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishResult();
      }
    });
    target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    // ll_back has no field; only its listener is bound, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
    view2131231090 = view;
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
    // Clearing target first makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_help = null;
    target.et_search = null;
    target.mapView = null;
    target.rv_list = null;
    target.tv_finish = null;
    target.sw_refresh = null;
    target.view_empty = null;

    // Removing the listeners stops clicks on the views from reaching the delegate after unbind.
    view2131231405.setOnClickListener(null);
    view2131231405 = null;
    view2131231090.setOnClickListener(null);
    view2131231090 = null;
  }
}
