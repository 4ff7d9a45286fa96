/*
 * Binds the views of the fragment_product_details layout to the fields of a ProductDetailsFragment
 * and wires four of those views to its click methods. The constructor looks up each view in source
 * by id, casts it and stores it on the target. For zhekou, submit, user_adress and ll_back it also
 * attaches a debounced listener that calls the matching target method. unbind undoes all of this
 * once: it clears every field and detaches the four listeners.
 */
package com.seltador.bear.ec.main.user.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

/**
 * Binds ProductDetailsFragment to fragment_product_details, as the binding of ProductDetailsFragment2 does.
 */
public class ProductDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind call is detected.
   */
  private ProductDetailsFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View viewZhekou;

  private View viewSubmit;

  private View viewUserAdress;

  private View viewLlBack;

  public ProductDetailsFragment_ViewBinding(final ProductDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view is not of the given class, so a
    // layout change surfaces here rather than as a later null field.
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", AppCompatTextView.class);
    target.adress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'adress'", AppCompatTextView.class);
    target.product_name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", AppCompatTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", AppCompatTextView.class);
    target.product_img = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'product_img'", AppCompatImageView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", AppCompatTextView.class);
    target.reduce = Utils.findRequiredViewAsType(source, R.id.reduce, "field 'reduce'", AppCompatImageView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", AppCompatImageView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", EditText.class);
    // One lookup serves both the field and the click binding; the description text appears only in
    // the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.zhekou, "field 'zhekou' and method 'zhekou'");
    target.zhekou = Utils.castView(view, R.id.zhekou, "field 'zhekou'", AppCompatTextView.class);
    viewZhekou = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a double tap calls zhekou once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zhekou();
      }
    });
    target.total_num = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'total_num'", AppCompatTextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    target.remarks_num = Utils.findRequiredViewAsType(source, R.id.remarks_num, "field 'remarks_num'", AppCompatTextView.class);
    // user_adress and ll_back are bound for clicks only and get no field on the target.
    view = Utils.findRequiredView(source, R.id.user_adress, "method 'setAdress'");
    viewUserAdress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setAdress();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_back();
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailsFragment target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer holds the fragment even if a later
    // step fails.
    this.target = null;

    target.iv_help = null;
    target.tv_title = null;
    target.name = null;
    target.phone = null;
    target.adress = null;
    target.product_name = null;
    target.price = null;
    target.product_img = null;
    target.num = null;
    target.reduce = null;
    target.add = null;
    target.remarks = null;
    target.zhekou = null;
    target.total_num = null;
    target.total = null;
    target.submit = null;
    target.remarks_num = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // fragment reachable after unbind.
    viewZhekou.setOnClickListener(null);
    viewZhekou = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewUserAdress.setOnClickListener(null);
    viewUserAdress = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
