/*
 * Finds the rank screen's views inside a root view, stores each one in the matching field of the
 * RankDelegate, and wires a click on the back view to the delegate's ll_back(). unbind() reverses
 * both steps and may run only once; after it, the delegate's view fields are null.
 */
package com.seltador.bear.ec.main.qifu.rank;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class RankDelegate_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, and a null value here means the bindings have already been
   * cleared.
   */
  private RankDelegate target;

  private View view7f090180;

  public RankDelegate_ViewBinding(final RankDelegate target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the id or the view has a different type, so a layout
    // missing any of these views fails here instead of at first use.
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", AppCompatTextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", AppCompatTextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", AppCompatTextView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
    view7f090180 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so rapid taps
    // do not each call ll_back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_back();
      }
    });
  }

  @Override
  public void unbind() {
    RankDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_help = null;
    target.tv_title = null;
    target.rv_list = null;
    target.swipeLayout = null;
    target.view_empty = null;
    target.tv_rank = null;
    target.tv_value = null;
    target.tv_nickname = null;
    target.iv_cover = null;

    // The listener captures target, so removing it stops the view from keeping the delegate
    // reachable after unbind.
    view7f090180.setOnClickListener(null);
    view7f090180 = null;
  }
}
