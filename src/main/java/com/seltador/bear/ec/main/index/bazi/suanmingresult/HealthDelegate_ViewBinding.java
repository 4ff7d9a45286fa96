/*
 * Binds a HealthDelegate's layout to that delegate's fields and sends taps on four views to its
 * payThis, applyMember, expample and payAll methods. The constructor looks up each view by id in
 * the given root, assigns or casts it, and attaches debounced click listeners. Later, unbind
 * clears every field and detaches every listener. The constructor must run after the layout
 * exists, and unbind may run only once per binding, because a second call finds no target and
 * throws.
 */
package com.seltador.bear.ec.main.index.bazi.suanmingresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class HealthDelegate_ViewBinding implements Unbinder {
  /**
   * The delegate that receives the views. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private HealthDelegate target;

  /**
   * Views with click listeners are kept here so unbind can detach them. The last two have no field
   * on the target, so these are the only references the binding holds to them.
   */
  private View tvPayTenView;
  private View tvApplyMemberView;
  private View clMyExampleView;
  private View ivPayAllView;

  @UiThread
  public HealthDelegate_ViewBinding(final HealthDelegate target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so a single lookup feeds both
    // the cast and setOnClickListener.
    View view;
    // Each required lookup throws if source lacks the id or the view is not the requested class. A
    // layout missing any of these ids therefore fails here, not later with a null field.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_example_desc = Utils.findRequiredViewAsType(source, R.id.tv_example_desc, "field 'tv_example_desc'", TextView.class);
    target.iv_example_head = Utils.findRequiredViewAsType(source, R.id.iv_example_head, "field 'iv_example_head'", ImageView.class);
    target.text_pay_desc = Utils.findRequiredViewAsType(source, R.id.text_pay_desc, "field 'text_pay_desc'", TextView.class);
    // Looked up once as a plain View and then cast for the field. The uncast reference is kept so
    // the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_pay_ten, "field 'tv_pay_ten' and method 'payThis'");
    target.tv_pay_ten = Utils.castView(view, R.id.tv_pay_ten, "field 'tv_pay_ten'", TextView.class);
    tvPayTenView = view;
    // The debouncing listener drops repeated taps that arrive before the first has been handled,
    // so a quick double tap starts payThis once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payThis();
      }
    });
    target.tv_jiesuo_all = Utils.findRequiredViewAsType(source, R.id.tv_jiesuo_all, "field 'tv_jiesuo_all'", TextView.class);
    target.tv_life_content = Utils.findRequiredViewAsType(source, R.id.tv_life_content, "field 'tv_life_content'", TextView.class);
    target.tv_yihuan = Utils.findRequiredViewAsType(source, R.id.tv_yihuan, "field 'tv_yihuan'", TextView.class);
    target.tv_jibing = Utils.findRequiredViewAsType(source, R.id.tv_jibing, "field 'tv_jibing'", TextView.class);
    target.tv_yifa = Utils.findRequiredViewAsType(source, R.id.tv_yifa, "field 'tv_yifa'", TextView.class);
    target.tv_zheng_zhuang = Utils.findRequiredViewAsType(source, R.id.tv_zheng_zhuang, "field 'tv_zheng_zhuang'", TextView.class);
    target.recycler_health = Utils.findRequiredViewAsType(source, R.id.recycler_health, "field 'recycler_health'", RecyclerView.class);
    target.linear_pay = Utils.findRequiredViewAsType(source, R.id.linear_pay, "field 'linear_pay'", LinearLayoutCompat.class);
    target.linear_health = Utils.findRequiredViewAsType(source, R.id.linear_health, "field 'linear_health'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_member, "field 'tv_apply_member' and method 'applyMember'");
    target.tv_apply_member = Utils.castView(view, R.id.tv_apply_member, "field 'tv_apply_member'", TextView.class);
    tvApplyMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyMember();
      }
    });
    // This view is only a click target, and the delegate keeps no field for it.
    view = Utils.findRequiredView(source, R.id.cl_my_expample, "method 'expample'");
    clMyExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expample();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_all, "method 'payAll'");
    ivPayAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthDelegate target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call throws even if clearing the rest stops partway.
    this.target = null;

    // Nulling the fields releases the view tree while the delegate lives on. Delegate code that
    // runs afterwards sees null views.
    target.tv_name = null;
    target.tv_example_desc = null;
    target.iv_example_head = null;
    target.text_pay_desc = null;
    target.tv_pay_ten = null;
    target.tv_jiesuo_all = null;
    target.tv_life_content = null;
    target.tv_yihuan = null;
    target.tv_jibing = null;
    target.tv_yifa = null;
    target.tv_zheng_zhuang = null;
    target.recycler_health = null;
    target.linear_pay = null;
    target.linear_health = null;
    target.tv_apply_member = null;

    // Each listener captures the delegate, so listeners come off the views before the view
    // references are dropped.
    tvPayTenView.setOnClickListener(null);
    tvPayTenView = null;
    tvApplyMemberView.setOnClickListener(null);
    tvApplyMemberView = null;
    clMyExampleView.setOnClickListener(null);
    clMyExampleView = null;
    ivPayAllView.setOnClickListener(null);
    ivPayAllView = null;
  }
}
