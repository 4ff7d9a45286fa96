/*
 * Binds UpdateServiceFragment to its layout: the constructor finds each view by id in source,
 * stores it in the fragment's field, and attaches click listeners that call top, all and ll_back.
 * unbind undoes this by nulling the fields and removing the listeners, and it may run only once
 * per binding.
 */
package com.seltador.bear.ec.main.user.entering.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class UpdateServiceFragment_ViewBinding implements Unbinder {
  private UpdateServiceFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View topView;

  private View allView;

  private View backView;

  @UiThread
  public UpdateServiceFragment_ViewBinding(final UpdateServiceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recycler_un_add = Utils.findRequiredViewAsType(source, R.id.recycler_un_add, "field 'recycler_un_add'", RecyclerView.class);
    target.isSelected = Utils.findRequiredViewAsType(source, R.id.isSelected, "field 'isSelected'", AppCompatTextView.class);
    target.normal = Utils.findRequiredViewAsType(source, R.id.normal, "field 'normal'", AppCompatTextView.class);
    target.top_icon = Utils.findRequiredViewAsType(source, R.id.top_icon, "field 'top_icon'", AppCompatImageView.class);
    target.all_icon = Utils.findRequiredViewAsType(source, R.id.all_icon, "field 'all_icon'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.top, "method 'top'");
    topView = view;
    // DebouncingOnClickListener ignores clicks that come in rapid succession, so a quick double
    // tap toggles a list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.top();
      }
    });
    view = Utils.findRequiredView(source, R.id.all, "method 'all'");
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.all();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateServiceFragment target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.iv_help = null;
    target.tv_title = null;
    target.recycler = null;
    target.recycler_un_add = null;
    target.isSelected = null;
    target.normal = null;
    target.top_icon = null;
    target.all_icon = null;

    topView.setOnClickListener(null);
    topView = null;
    allView.setOnClickListener(null);
    allView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
