/*
 * Connects a XinZuoDelegate to its layout. The constructor looks up three views by id and stores
 * them in the delegate's fields. It also attaches click listeners to two more views, which call
 * the delegate's help and back methods. unbind reverses all of this, clearing the fields and
 * listeners, and it can run only once for each binding.
 */
package com.seltador.bear.ec.main.index.xinzuoyun;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.seltador.bear.ec.R;

public class XinZuoDelegate_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the delegate. unbind sets it to null, and a null value is how a
   * second unbind call is detected.
   */
  private XinZuoDelegate target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View viewIvHelp;

  private View viewLlBack;

  public XinZuoDelegate_ViewBinding(final XinZuoDelegate target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.banner_recycle_item, "field 'convenientBanner'", ConvenientBanner.class);
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'help'");
    viewIvHelp = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has finished
    // being handled, so a quick double tap calls help once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.help();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    XinZuoDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_list = null;
    target.convenientBanner = null;

    viewIvHelp.setOnClickListener(null);
    viewIvHelp = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
