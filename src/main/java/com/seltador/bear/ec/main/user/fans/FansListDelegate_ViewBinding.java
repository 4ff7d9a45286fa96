/*
 * Looks up each of the delegate's annotated fields by id in its root view and routes clicks on the
 * back row to ll_back. unbind reverses this by nulling every bound field and removing the click
 * listener, and a second unbind throws, so it must run exactly once per binding.
 */
package com.seltador.bear.ec.main.user.fans;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class FansListDelegate_ViewBinding implements Unbinder {
  private FansListDelegate target;

  private View llBackView;

  public FansListDelegate_ViewBinding(FansListDelegate target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has the
    // wrong type, so the layout must contain all these views.
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    llBackView = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
    // The debouncing listener drops clicks that follow too quickly, so a double tap calls ll_back
    // only once.
    llBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_back();
      }
    });
  }

  @Override
  public void unbind() {
    FansListDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of touching fields that are
    // already null.
    this.target = null;

    target.iv_help = null;
    target.tv_title = null;
    target.content = null;
    target.rv_list = null;
    target.sw_refresh = null;
    // The delegate's success callback checks this null to skip UI work after unbinding.
    target.view_empty = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
