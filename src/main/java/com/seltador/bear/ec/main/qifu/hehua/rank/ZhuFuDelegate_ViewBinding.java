/*
 * Connects ZhuFuDelegate to its layout. The constructor looks up each required view in source,
 * stores it in the delegate's fields, and sends clicks on the help icon and the back row to
 * clickHelp and ll_back. unbind undoes all of this.
 */
package com.seltador.bear.ec.main.qifu.hehua.rank;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class ZhuFuDelegate_ViewBinding implements Unbinder {
  private ZhuFuDelegate target;

  /**
   * Kept so that unbind can detach the help icon's click listener.
   */
  private View view1183;

  /**
   * Same for the back row, which has no field of its own in the delegate.
   */
  private View view1298;

  public ZhuFuDelegate_ViewBinding(final ZhuFuDelegate target, View source) {
    this.target = target;

    View view;
    // The lookup fails when the id is absent from the layout; the string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'iv_help' and method 'clickHelp'");
    target.iv_help = Utils.castView(view, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
    view1183 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap opens
    // one help page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHelp();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swipeLayout'", SwipeRefreshLayout.class);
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
    ZhuFuDelegate target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The delegate's null checks on swipeLayout and view_empty rely on these fields being cleared
    // once the view is gone.
    target.iv_help = null;
    target.tv_title = null;
    target.rv_list = null;
    target.swipeLayout = null;
    target.view_empty = null;

    view1183.setOnClickListener(null);
    view1183 = null;
    view1298.setOnClickListener(null);
    view1298 = null;
  }
}
