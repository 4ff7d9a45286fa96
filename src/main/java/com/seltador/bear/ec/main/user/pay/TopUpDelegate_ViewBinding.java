/*
 * Connects TopUpDelegate's annotated fields and click methods to views in its inflated layout, in
 * the generated ButterKnife style. The constructor looks up each required view, assigns the five
 * fields and installs debounced listeners on the back and top-up views. unbind reverses this: it
 * clears the fields, detaches both listeners and drops the target, so it can run only once.
 */
package com.seltador.bear.ec.main.user.pay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TopUpDelegate_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private TopUpDelegate target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View llBackView;

  private View tvTopUpView;

  @UiThread
  public TopUpDelegate_ViewBinding(final TopUpDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", AppCompatTextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", AppCompatTextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rv_pay_list = Utils.findRequiredViewAsType(source, R.id.rv_pay_list, "field 'rv_pay_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
    llBackView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap triggers ll_back or tv_top_up only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_up, "method 'tv_top_up'");
    tvTopUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_top_up();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUpDelegate target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_nickname = null;
    target.tv_balance = null;
    target.iv_head = null;
    target.rv_list = null;
    target.rv_pay_list = null;

    // Listeners are removed because they hold the target, and leaving them would keep the
    // destroyed delegate reachable from its views.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvTopUpView.setOnClickListener(null);
    tvTopUpView = null;
  }
}
