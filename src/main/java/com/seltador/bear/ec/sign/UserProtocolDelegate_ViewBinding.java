/*
 * Connects a UserProtocolDelegate to its inflated layout. The constructor finds four required
 * views, stores them in the delegate's fields, and routes back-row clicks to back(). unbind()
 * undoes this by clearing those fields and the listener, and it may run only once.
 */
package com.seltador.bear.ec.sign;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class UserProtocolDelegate_ViewBinding implements Unbinder {
  private UserProtocolDelegate target;

  private View backView;

  public UserProtocolDelegate_ViewBinding(final UserProtocolDelegate target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all four views.
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
    // Kept so unbind() can detach the listener later.
    backView = view;
    // The debouncing listener filters rapid repeated taps before it calls back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    UserProtocolDelegate target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_help = null;
    target.tv_title = null;
    target.webview = null;
    target.myProgressBar = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
