/*
 * Connects ProductDetailsFragment3's view fields and click methods to its layout. The constructor
 * finds each required view by id, casts it to the field's type and stores it on the target. Four
 * views also get debouncing click listeners that call zhekou, submit, setAdress and ll_back. Those
 * four views are kept in fields so that unbind can clear their listeners after it nulls every
 * bound field, and unbind may run only once.
 */
package com.seltador.bear.ec.main.user.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class ProductDetailsFragment3_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null value means the bindings were already released.
   */
  private ProductDetailsFragment3 target;

  /**
   * Views that carry click listeners, kept only so unbind can detach them.
   */
  private View view1748;

  private View view14d8;

  private View view1702;

  private View view1298;

  /**
   * findRequiredView throws when an id is missing from source, and the quoted text names the field
   * or method in the error.
   */
  @UiThread
  public ProductDetailsFragment3_ViewBinding(final ProductDetailsFragment3 target, View source) {
    this.target = target;

    View view;
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", AppCompatTextView.class);
    target.adress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'adress'", AppCompatTextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", EditText.class);
    // zhekou is both a bound field and a click target, so it is found once, cast separately and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.zhekou, "field 'zhekou' and method 'zhekou'");
    target.zhekou = Utils.castView(view, R.id.zhekou, "field 'zhekou'", AppCompatTextView.class);
    view1748 = view;
    // The debouncing listener ignores clicks that come too close together, so a double tap on
    // submit runs submit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhekou();
      }
    });
    target.zhekou_title = Utils.findRequiredViewAsType(source, R.id.zhekou_title, "field 'zhekou_title'", AppCompatTextView.class);
    target.total_num = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'total_num'", AppCompatTextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view14d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.item, "field 'rv_list'", RecyclerView.class);
    target.remarks_num = Utils.findRequiredViewAsType(source, R.id.remarks_num, "field 'remarks_num'", AppCompatTextView.class);
    // user_adress and ll_back have click methods but no field, so they only get a listener.
    view = Utils.findRequiredView(source, R.id.user_adress, "method 'setAdress'");
    view1702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAdress();
      }
    });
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
  @CallSuper
  public void unbind() {
    ProductDetailsFragment3 target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_help = null;
    target.tv_title = null;
    target.name = null;
    target.phone = null;
    target.adress = null;
    target.remarks = null;
    target.zhekou = null;
    target.zhekou_title = null;
    target.total_num = null;
    target.total = null;
    target.submit = null;
    target.rv_list = null;
    target.remarks_num = null;

    // Clearing the listeners drops the references the anonymous listeners hold to the fragment.
    view1748.setOnClickListener(null);
    view1748 = null;
    view14d8.setOnClickListener(null);
    view14d8 = null;
    view1702.setOnClickListener(null);
    view1702 = null;
    view1298.setOnClickListener(null);
    view1298 = null;
  }
}
