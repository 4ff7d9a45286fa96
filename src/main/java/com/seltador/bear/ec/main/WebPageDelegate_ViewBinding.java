/*
 * Fills WebPageDelegate's help icon and title fields and sends debounced clicks on the back layout
 * to ll_back. unbind nulls both fields and removes the listener.
 */
package com.seltador.bear.ec.main;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class WebPageDelegate_ViewBinding implements Unbinder {
  private WebPageDelegate target;

  private View backView;

  public WebPageDelegate_ViewBinding(final WebPageDelegate target, View source) {
    this.target = target;

    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    View view;
    // The back layout has no field in the target, so it is kept in backView only so that unbind
    // can remove its listener.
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
  public void unbind() {
    WebPageDelegate target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_help = null;
    target.tv_title = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
