/*
 * Binds the fragment's background image and three text views under a given root and sends
 * debounced cl_item clicks to click(). unbind nulls those fields and detaches the listener, and it
 * throws if called a second time.
 */
package com.seltador.bear.ec.main.personindex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class IndexQiFuDianFragment_ViewBinding implements Unbinder {
  private IndexQiFuDianFragment target;

  /**
   * Held so that unbind can remove the listener from the same view.
   */
  private View clItemView;

  @UiThread
  public IndexQiFuDianFragment_ViewBinding(final IndexQiFuDianFragment target, View source) {
    this.target = target;

    View view;
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_desc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tv_desc1'", TextView.class);
    target.tv_desc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tv_desc2'", TextView.class);
    target.tv_desc3 = Utils.findRequiredViewAsType(source, R.id.tv_desc3, "field 'tv_desc3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_item, "method 'click'");
    clItemView = view;
    // DebouncingOnClickListener ignores a click that follows another before the next frame, so a
    // quick double tap calls click() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    IndexQiFuDianFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
    target.tv_desc1 = null;
    target.tv_desc2 = null;
    target.tv_desc3 = null;

    clItemView.setOnClickListener(null);
    clItemView = null;
  }
}
