/*
 * Binds the CaiYunResultDelegate layout to the delegate. It finds each annotated view in the
 * inflated root and assigns it to the matching field. It attaches debouncing click listeners that
 * call payThis, applyMember, expample and payAll. unbind undoes all of this, and after it the
 * delegate's view fields read null.
 */
package com.seltador.bear.ec.main.index.bazi.suanmingresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class CaiYunResultDelegate_ViewBinding implements Unbinder {
  private CaiYunResultDelegate target;

  /**
   * The four views with click listeners are kept here so that unbind can detach their listeners.
   */
  private View view7f0901dc;

  private View view7f090264;

  private View view7f0904d1;

  private View view7f0904a2;

  public CaiYunResultDelegate_ViewBinding(final CaiYunResultDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted description is used in that error message.
    target.tv_caiyun_content = Utils.findRequiredViewAsType(source, R.id.tv_caiyun_content, "field 'tv_caiyun_content'", TextView.class);
    target.tv_shiye_content = Utils.findRequiredViewAsType(source, R.id.tv_shiye_content, "field 'tv_shiye_content'", TextView.class);
    target.tv_jiesuo_all = Utils.findRequiredViewAsType(source, R.id.tv_jiesuo_all, "field 'tv_jiesuo_all'", TextView.class);
    // tv_pay_ten is both a field and a click target, so the view is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_pay_ten, "field 'tv_pay_ten' and method 'payThis'");
    target.tv_pay_ten = Utils.castView(view, R.id.tv_pay_ten, "field 'tv_pay_ten'", TextView.class);
    view7f0904d1 = view;
    // A debouncing listener ignores a second click that comes in right after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payThis();
      }
    });
    target.text_pay_desc = Utils.findRequiredViewAsType(source, R.id.text_pay_desc, "field 'text_pay_desc'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_example_desc = Utils.findRequiredViewAsType(source, R.id.tv_example_desc, "field 'tv_example_desc'", TextView.class);
    target.iv_example_head = Utils.findRequiredViewAsType(source, R.id.iv_example_head, "field 'iv_example_head'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_member, "field 'tv_apply_member' and method 'applyMember'");
    target.tv_apply_member = Utils.castView(view, R.id.tv_apply_member, "field 'tv_apply_member'", TextView.class);
    view7f0904a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyMember();
      }
    });
    target.linear_pay = Utils.findRequiredViewAsType(source, R.id.linear_pay, "field 'linear_pay'", LinearLayoutCompat.class);
    target.linear_caiyun = Utils.findRequiredViewAsType(source, R.id.linear_caiyun, "field 'linear_caiyun'", LinearLayoutCompat.class);
    // cl_my_expample and iv_pay_all only carry listeners and have no matching field on the
    // delegate.
    view = Utils.findRequiredView(source, R.id.cl_my_expample, "method 'expample'");
    view7f0901dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expample();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_all, "method 'payAll'");
    view7f090264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payAll();
      }
    });
  }

  @Override
  public void unbind() {
    CaiYunResultDelegate target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is what lets the delegate's reply callbacks detect that the view is
    // gone, since they test tv_caiyun_content for null.
    target.tv_caiyun_content = null;
    target.tv_shiye_content = null;
    target.tv_jiesuo_all = null;
    target.tv_pay_ten = null;
    target.text_pay_desc = null;
    target.tv_name = null;
    target.tv_example_desc = null;
    target.iv_example_head = null;
    target.tv_apply_member = null;
    target.linear_pay = null;
    target.linear_caiyun = null;

    // Detaching the listeners stops the released views from calling back into the delegate.
    view7f0904d1.setOnClickListener(null);
    view7f0904d1 = null;
    view7f0904a2.setOnClickListener(null);
    view7f0904a2 = null;
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
    view7f090264.setOnClickListener(null);
    view7f090264 = null;
  }
}
