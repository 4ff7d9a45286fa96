/*
 * Connects AiQingDelegate's annotated fields and click handlers to views in a layout. The
 * constructor finds each view in source, assigns it to the matching target field, and attaches
 * debouncing listeners that call payThis, applyMember, expample and payAll. unbind reverses this.
 * It nulls each field, removes each listener and clears target, so a second unbind throws
 * IllegalStateException. Bind once, unbind once.
 */
package com.seltador.bear.ec.main.index.bazi.suanmingresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class AiQingDelegate_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first and then uses it as the guard against a repeated
   * unbind.
   */
  private AiQingDelegate target;

  /**
   * Each of these four fields holds one view that has a click listener, kept so unbind can detach
   * that listener.
   */
  private View view7f110348;

  private View view7f1103cf;

  private View view7f1103d0;

  private View view7f1103d1;

  @UiThread
  public AiQingDelegate_ViewBinding(final AiQingDelegate target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not a TextView; the quoted text names the
    // field in that error.
    target.text_pay_desc = Utils.findRequiredViewAsType(source, R.id.text_pay_desc, "field 'text_pay_desc'", TextView.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_pay_ten, "field 'tv_pay_ten' and method 'payThis'");
    target.tv_pay_ten = Utils.castView(view, R.id.tv_pay_ten, "field 'tv_pay_ten'", TextView.class);
    view7f110348 = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // re-enabled on the main thread, so a quick double tap does not call payThis twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payThis();
      }
    });
    target.tv_jiesuo_all = Utils.findRequiredViewAsType(source, R.id.tv_jiesuo_all, "field 'tv_jiesuo_all'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_example_desc = Utils.findRequiredViewAsType(source, R.id.tv_example_desc, "field 'tv_example_desc'", TextView.class);
    target.iv_example_head = Utils.findRequiredViewAsType(source, R.id.iv_example_head, "field 'iv_example_head'", ImageView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_sex_content = Utils.findRequiredViewAsType(source, R.id.tv_sex_content, "field 'tv_sex_content'", TextView.class);
    target.tv_brithday_desc = Utils.findRequiredViewAsType(source, R.id.tv_brithday_desc, "field 'tv_brithday_desc'", TextView.class);
    target.tv_suggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tv_suggest'", TextView.class);
    target.tv_yi = Utils.findRequiredViewAsType(source, R.id.tv_yi, "field 'tv_yi'", TextView.class);
    target.tv_ji = Utils.findRequiredViewAsType(source, R.id.tv_ji, "field 'tv_ji'", TextView.class);
    target.linear_pay = Utils.findRequiredViewAsType(source, R.id.linear_pay, "field 'linear_pay'", LinearLayoutCompat.class);
    target.linear_ai_qing = Utils.findRequiredViewAsType(source, R.id.linear_ai_qing, "field 'linear_ai_qing'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_member, "field 'tv_apply_member' and method 'applyMember'");
    target.tv_apply_member = Utils.castView(view, R.id.tv_apply_member, "field 'tv_apply_member'", TextView.class);
    view7f1103cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyMember();
      }
    });
    // These two views have no field in the delegate and are kept only here, for their listeners.
    view = Utils.findRequiredView(source, R.id.cl_my_expample, "method 'expample'");
    view7f1103d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expample();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_all, "method 'payAll'");
    view7f1103d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payAll();
      }
    });
  }

  @Override
  public void unbind() {
    AiQingDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, linear_ai_qing is null, and the delegate's onSuccess handlers test that field to
    // ignore replies that arrive late.
    target.text_pay_desc = null;
    target.tv_pay_ten = null;
    target.tv_jiesuo_all = null;
    target.tv_name = null;
    target.tv_example_desc = null;
    target.iv_example_head = null;
    target.tv_sex = null;
    target.tv_sex_content = null;
    target.tv_brithday_desc = null;
    target.tv_suggest = null;
    target.tv_yi = null;
    target.tv_ji = null;
    target.linear_pay = null;
    target.linear_ai_qing = null;
    target.tv_apply_member = null;

    // Removing the listeners drops the views' references to the delegate through these anonymous
    // classes.
    view7f110348.setOnClickListener(null);
    view7f110348 = null;
    view7f1103cf.setOnClickListener(null);
    view7f1103cf = null;
    view7f1103d0.setOnClickListener(null);
    view7f1103d0 = null;
    view7f1103d1.setOnClickListener(null);
    view7f1103d1 = null;
  }
}
