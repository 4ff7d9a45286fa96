/*
 * Finds the delegate's views by ID in the given root, stores them in its fields and sends clicks
 * on ll_back to its ll_back method through a debouncing listener. unbind reverses this and may be
 * called only once.
 */
package com.seltador.bear.ec.main.user.like;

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

public class LikeListDelegate_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private LikeListDelegate target;

  /**
   * Kept so unbind can remove the listener it attached.
   */
  private View view705;

  public LikeListDelegate_ViewBinding(final LikeListDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an ID is absent or has another type; the quoted text names
    // the field in that error.
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
    view705 = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_back();
      }
    });
  }

  @Override
  public void unbind() {
    LikeListDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // LikeListDelegate's null checks on view_empty and swipeLayout depend on these fields being
    // cleared here.
    target.iv_help = null;
    target.tv_title = null;
    target.rv_list = null;
    target.swipeLayout = null;
    target.view_empty = null;
    target.content = null;

    view705.setOnClickListener(null);
    view705 = null;
  }
}
