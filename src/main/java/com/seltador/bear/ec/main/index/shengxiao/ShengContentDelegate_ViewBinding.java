/*
 * Wires the screen's views and click handlers from the inflated layout. The constructor looks up
 * each required view by id, assigns it into the delegate's fields, and attaches debouncing
 * listeners that forward to back, applyMember, jiesuo and help. unbind clears those fields and
 * detaches the four listeners, and it can run only once.
 */
package com.seltador.bear.ec.main.index.shengxiao;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class ShengContentDelegate_ViewBinding implements Unbinder {
  private ShengContentDelegate target;

  /**
   * These four fields keep the views that received click listeners so unbind can remove them.
   */
  private View view2131231042;

  private View view2131231107;

  private View view2131231262;

  private View view2131231261;

  @UiThread
  public ShengContentDelegate_ViewBinding(final ShengContentDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field when the id is
    // missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.llSubmitVow = Utils.findRequiredViewAsType(source, R.id.ll_submit_vow, "field 'llSubmitVow'", LinearLayoutCompat.class);
    target.llHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayoutCompat.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", AppCompatTextView.class);
    // The view is fetched once and serves both as the llBack field and as the back() click target.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'back'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayoutCompat.class);
    view2131231042 = view;
    // The debouncing listener drops taps that follow too quickly, so back() runs once for a quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rlTopContent'", RelativeLayout.class);
    target.goodsDetailToolbar = Utils.findRequiredViewAsType(source, R.id.goods_detail_toolbar, "field 'goodsDetailToolbar'", Toolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.cl_pay = Utils.findRequiredViewAsType(source, R.id.cl_pay, "field 'cl_pay'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tv_vip' and method 'applyMember'");
    target.tv_vip = Utils.castView(view, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    view2131231262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyMember();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiesuo, "field 'tv_jiesuo' and method 'jiesuo'");
    target.tv_jiesuo = Utils.castView(view, R.id.tv_jiesuo, "field 'tv_jiesuo'", TextView.class);
    view2131231261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jiesuo();
      }
    });
    // iv_help has no field in the delegate; only its click handler is kept.
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'help'");
    view2131231107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShengContentDelegate target = this.target;
    // A second unbind finds target already null and throws, so the bindings are released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the delegate drop its view references after the view is destroyed.
    target.tvTitle = null;
    target.llSubmitVow = null;
    target.llHelp = null;
    target.tvFinish = null;
    target.llBack = null;
    target.rlTopContent = null;
    target.goodsDetailToolbar = null;
    target.rvList = null;
    target.swRefresh = null;
    target.cl_pay = null;
    target.tv_vip = null;
    target.tv_jiesuo = null;

    // Detaching the listeners breaks their links back to the delegate.
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    view2131231262.setOnClickListener(null);
    view2131231262 = null;
    view2131231261.setOnClickListener(null);
    view2131231261 = null;
    view2131231107.setOnClickListener(null);
    view2131231107 = null;
  }
}
