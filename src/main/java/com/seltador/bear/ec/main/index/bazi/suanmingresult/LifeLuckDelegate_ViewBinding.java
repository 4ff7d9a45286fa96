/*
 * Binds a LifeLuckDelegate's layout to that delegate's fields, and wires taps on four views to its
 * payThis, applyMember, expample and payAll methods. The constructor resolves each id in the
 * inflated root and attaches debounced listeners, and unbind undoes all of it once. The lists, pay
 * panel and content panel bound here are the ones LifeLuckDelegate fills and toggles in initUI.
 */
package com.seltador.bear.ec.main.index.bazi.suanmingresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class LifeLuckDelegate_ViewBinding implements Unbinder {
  /**
   * Holds the delegate until unbind, which nulls it and so makes any further unbind call throw.
   */
  private LifeLuckDelegate target;

  /**
   * Kept so unbind can remove listeners. The example and pay-all views are reachable only through
   * these two fields.
   */
  private View tvPayTenView;
  private View tvApplyMemberView;
  private View clMyExampleView;
  private View ivPayAllView;

  @UiThread
  public LifeLuckDelegate_ViewBinding(final LifeLuckDelegate target, View source) {
    this.target = target;

    View view;
    // A lookup throws at once if the id is missing from source or names a view of another class,
    // so layout mismatches surface during binding.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_example_desc = Utils.findRequiredViewAsType(source, R.id.tv_example_desc, "field 'tv_example_desc'", TextView.class);
    target.iv_example_head = Utils.findRequiredViewAsType(source, R.id.iv_example_head, "field 'iv_example_head'", ImageView.class);
    target.text_pay_desc = Utils.findRequiredViewAsType(source, R.id.text_pay_desc, "field 'text_pay_desc'", TextView.class);
    // The uncast View is kept for listener removal and the cast TextView goes into the delegate's
    // field, both from one lookup.
    view = Utils.findRequiredView(source, R.id.tv_pay_ten, "field 'tv_pay_ten' and method 'payThis'");
    target.tv_pay_ten = Utils.castView(view, R.id.tv_pay_ten, "field 'tv_pay_ten'", TextView.class);
    tvPayTenView = view;
    // Debounced, so rapid repeat taps do not start several payThis calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payThis();
      }
    });
    target.tv_jiesuo_all = Utils.findRequiredViewAsType(source, R.id.tv_jiesuo_all, "field 'tv_jiesuo_all'", TextView.class);
    target.tv_life_content = Utils.findRequiredViewAsType(source, R.id.tv_life_content, "field 'tv_life_content'", TextView.class);
    target.recycler_life = Utils.findRequiredViewAsType(source, R.id.recycler_life, "field 'recycler_life'", RecyclerView.class);
    target.tv_now_content = Utils.findRequiredViewAsType(source, R.id.tv_now_content, "field 'tv_now_content'", TextView.class);
    target.recycler_now = Utils.findRequiredViewAsType(source, R.id.recycler_now, "field 'recycler_now'", RecyclerView.class);
    target.linear_pay = Utils.findRequiredViewAsType(source, R.id.linear_pay, "field 'linear_pay'", LinearLayoutCompat.class);
    // Bound as LinearLayout, unlike linear_pay, which is a LinearLayoutCompat. Changing either
    // view's class in the layout makes this lookup throw.
    target.linear_life_luck = Utils.findRequiredViewAsType(source, R.id.linear_life_luck, "field 'linear_life_luck'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_member, "field 'tv_apply_member' and method 'applyMember'");
    target.tv_apply_member = Utils.castView(view, R.id.tv_apply_member, "field 'tv_apply_member'", TextView.class);
    tvApplyMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyMember();
      }
    });
    // Used only for its click, because the delegate has no field for this view.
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
    LifeLuckDelegate target = this.target;
    // Throws on a second call, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the delegate's view fields are null. That is why its network callbacks check
    // tv_name before touching views.
    target.tv_name = null;
    target.tv_example_desc = null;
    target.iv_example_head = null;
    target.text_pay_desc = null;
    target.tv_pay_ten = null;
    target.tv_jiesuo_all = null;
    target.tv_life_content = null;
    target.recycler_life = null;
    target.tv_now_content = null;
    target.recycler_now = null;
    target.linear_pay = null;
    target.linear_life_luck = null;
    target.tv_apply_member = null;

    // Each listener keeps the delegate reachable, so it is detached before the view reference is
    // dropped.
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
