/*
 * Connects the header views, the list and the swipe layout of an EvaluationListFragment layout to
 * its fields. It wires the back row to ll_back and keeps that view so unbind can remove its
 * listener. unbind clears the fields and may run only once.
 */
package com.seltador.bear.ec.main.user.entering.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class EvaluationListFragment_ViewBinding implements Unbinder {
  private EvaluationListFragment target;

  private View view7f080008;

  public EvaluationListFragment_ViewBinding(final EvaluationListFragment target, View source) {
    this.target = target;

    View view;
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    // The swipe layout must be present here, since the fragment calls methods on swipeLayout
    // without a null check when setting up the list.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // The back row has no field on the fragment, only the ll_back click method.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
    view7f080008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_back();
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationListFragment target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_help = null;
    target.tv_title = null;
    target.rv_list = null;
    target.swipeLayout = null;

    // Detaching the listener keeps the back view from holding the fragment after unbind.
    view7f080008.setOnClickListener(null);
    view7f080008 = null;
  }
}
