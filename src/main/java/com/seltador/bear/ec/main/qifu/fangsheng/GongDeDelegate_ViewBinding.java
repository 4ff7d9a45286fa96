/*
 * Looks up the delegate's views in a source view tree and stores them on the target's fields, then
 * wires a debounced click on the back view to the target's ll_back method. unbind reverses this:
 * it nulls those fields and detaches the click listener so the views can be released.
 */
package com.seltador.bear.ec.main.qifu.fangsheng;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class GongDeDelegate_ViewBinding implements Unbinder {
  private GongDeDelegate target;

  /**
   * Holds the back view after construction so that unbind can detach the click listener it was
   * given.
   */
  private View view2131296356;

  public GongDeDelegate_ViewBinding(final GongDeDelegate target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent or the view has a different type, so a
    // layout lacking these ids fails here at construction.
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ll_back();
      }
    });
  }

  @Override
  public void unbind() {
    GongDeDelegate target = this.target;
    // A second unbind throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_help = null;
    target.tv_title = null;
    target.rv_list = null;
    target.swipeLayout = null;
    target.view_empty = null;

    view2131296356.setOnClickListener(null);
    view2131296356 = null;
  }
}
