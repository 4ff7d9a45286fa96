/*
 * Connects XiuXingDelegate's annotated fields and its back click to the views under a root. Each
 * required view is looked up by id and cast, and unbind later clears those fields and the
 * listener. An instance can be unbound only once, because a second unbind throws.
 */
package com.seltador.bear.ec.main.qifu.day;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class XiuXingDelegate_ViewBinding implements Unbinder {
  private XiuXingDelegate target;

  /**
   * Kept so that unbind can detach the back-button listener.
   */
  private View view2180;

  public XiuXingDelegate_ViewBinding(final XiuXingDelegate target, View source) {
    this.target = target;

    View view;
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
    view2180 = view;
    // The debouncing listener drops rapid repeat clicks, then calls ll_back on the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_back();
      }
    });
  }

  @Override
  public void unbind() {
    XiuXingDelegate target = this.target;
    // Once target is null the bindings are gone, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_help = null;
    target.tv_title = null;
    target.rv_list = null;
    target.swipeLayout = null;
    target.view_empty = null;

    view2180.setOnClickListener(null);
    view2180 = null;
  }
}
