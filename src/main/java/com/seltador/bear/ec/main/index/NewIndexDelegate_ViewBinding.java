/*
 * Connects NewIndexDelegate's annotated view fields to the inflated layout: the constructor looks
 * up each id in the given root view and casts it to the field's type, and unbind later sets every
 * one of those fields back to null. A binding can be unbound only once.
 */
package com.seltador.bear.ec.main.index;

import android.view.View;
import android.widget.TextSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.seltador.bear.ec.R;

public class NewIndexDelegate_ViewBinding implements Unbinder {
  private NewIndexDelegate target;

  @UiThread
  public NewIndexDelegate_ViewBinding(NewIndexDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in its message.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rv_sub_list = Utils.findRequiredViewAsType(source, R.id.rv_sub_list, "field 'rv_sub_list'", RecyclerView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.banner_recycle_item, "field 'convenientBanner'", ConvenientBanner.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayoutCompat.class);
    target.ll_help = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'll_help'", LinearLayoutCompat.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextSwitcher.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewIndexDelegate target = this.target;
    // A second unbind finds target already cleared and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.rv_sub_list = null;
    target.convenientBanner = null;
    target.ll_back = null;
    target.ll_help = null;
    target.tv_title = null;
    target.tv_notice = null;
  }
}
