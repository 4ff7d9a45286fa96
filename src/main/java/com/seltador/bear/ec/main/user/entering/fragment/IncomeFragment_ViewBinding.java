/*
 * Connects IncomeFragment's annotated fields and back handler to the views of an inflated layout,
 * and later releases them. The constructor finds each required view by id, checks its type, stores
 * it on the target, and wires the back view to target.ll_back. unbind undoes all of it.
 */
package com.seltador.bear.ec.main.user.entering.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class IncomeFragment_ViewBinding implements Unbinder {
  private IncomeFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View llBackView;

  public IncomeFragment_ViewBinding(IncomeFragment target, View source) {
    this.target = target;

    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", AppCompatTextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.list, "field 'rv_list'", RecyclerView.class);
    target.tv_top_up = Utils.findRequiredViewAsType(source, R.id.tv_top_up, "field 'tv_top_up'", AppCompatTextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", AppCompatTextView.class);
    View view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
    llBackView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap leads to a single back press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_back();
      }
    });
  }

  @Override
  public void unbind() {
    IncomeFragment target = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_help = null;
    target.tv_title = null;
    target.tv_balance = null;
    target.rv_list = null;
    target.tv_top_up = null;
    target.empty = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
