/*
 * Connects ApplyMemberDelegate's annotated fields and click handlers to the inflated views: it
 * finds tv_price, tv_buy, iv_image and tv_original_price, and routes taps on tv_buy and ll_back to
 * buyMember and back through debouncing listeners. unbind undoes all of this exactly once.
 */
package com.seltador.bear.ec.main.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class ApplyMemberDelegate_ViewBinding implements Unbinder {
  private ApplyMemberDelegate target;

  /**
   * The clicked views are kept so that unbind can detach their listeners later.
   */
  private View viewBuy;

  private View viewBack;

  public ApplyMemberDelegate_ViewBinding(final ApplyMemberDelegate target, View source) {
    this.target = target;

    View view;
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // A required lookup throws if the id is missing from the layout; the message names both the
    // field and the method that need it.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'buyMember'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    viewBuy = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so a quick double tap does not open
    // two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buyMember();
      }
    });
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", WebView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyMemberDelegate target = this.target;
    // A second call throws, because target has already been cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what lets late network callbacks in ApplyMemberDelegate find tv_price
    // null and return early.
    target.tv_price = null;
    target.tv_buy = null;
    target.iv_image = null;
    target.tv_original_price = null;

    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
