/*
 * Binds the views of ProductDetailsFragment2 by resource id and sends clicks to its handler
 * methods, and unbind undoes all of it. The constructor looks up each required view, throwing if
 * one is missing or of the wrong type, stores it in the matching fragment field, and attaches
 * debouncing click listeners for zhekou, submit, user_adress and ll_back. The four click views are
 * kept so unbind can detach their listeners, and unbind runs once only: a second call throws.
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

public class ProductDetailsFragment2_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ProductDetailsFragment2 target;

  /**
   * Each click view is kept only so unbind can remove its listener.
   */
  private View viewZhekou;

  private View viewSubmit;

  private View viewUserAdress;

  private View viewLlBack;

  public ProductDetailsFragment2_ViewBinding(final ProductDetailsFragment2 target, View source) {
    this.target = target;

    // Scratch variable reused for each view that is both a field and a click target, or a click
    // target only.
    View view;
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
    // The description string appears in the error thrown if the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.zhekou, "field 'zhekou' and method 'zhekou'");
    target.zhekou = Utils.castView(view, R.id.zhekou, "field 'zhekou'", AppCompatTextView.class);
    viewZhekou = view;
    // DebouncingOnClickListener ignores a click arriving before the previous one has been handled,
    // so a quick double tap calls each handler once.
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
    // user_adress and ll_back are click targets only, with no fragment field.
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
    ProductDetailsFragment2 target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound in the constructor, so the fragment holds no views after its view is
    // destroyed.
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

    // Detaching the listeners drops their reference to the fragment through target.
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
