/*
 * Finds the delegate's views by id in the inflated layout, assigns them to its fields, and wires
 * the back row to ll_back through a debouncing click listener. unbind reverses this: it nulls
 * every bound field and detaches the listener. A second call throws IllegalStateException because
 * target is already null.
 */
package com.seltador.bear.ec.main.qifu.hehua.rank;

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

public class MyDianDelegate_ViewBinding implements Unbinder {
  private MyDianDelegate target;

  /**
   * Keeps the back view so that unbind can detach its click listener.
   */
  private View view1298;

  public MyDianDelegate_ViewBinding(final MyDianDelegate target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the given field name in its message when the view is absent or has
    // the wrong type.
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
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
    MyDianDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_help = null;
    target.tv_title = null;
    target.rv_list = null;
    target.swipeLayout = null;
    target.content = null;
    target.view_empty = null;

    // The listener is detached before the reference is dropped, so a late click cannot reach a
    // cleared delegate.
    view1298.setOnClickListener(null);
    view1298 = null;
  }
}
