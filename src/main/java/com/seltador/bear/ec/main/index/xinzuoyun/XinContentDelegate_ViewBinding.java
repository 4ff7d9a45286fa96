/*
 * Connects XinContentDelegate's annotated fields and click handlers to its inflated layout. The
 * constructor looks up each required view by id in source, casts it to the field's type and stores
 * it on target. The four clickable views get debouncing listeners that call back, jiesuo,
 * applyMember and help. unbind nulls every field and detaches the listeners, and it can run only
 * once.
 */
package com.seltador.bear.ec.main.index.xinzuoyun;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class XinContentDelegate_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private XinContentDelegate target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View llBackView;

  private View tvJiesuoView;

  private View tvVipView;

  private View ivHelpView;

  public XinContentDelegate_ViewBinding(final XinContentDelegate target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails with an error whose text names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.llSubmitVow = Utils.findRequiredViewAsType(source, R.id.ll_submit_vow, "field 'llSubmitVow'", LinearLayoutCompat.class);
    target.llHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayoutCompat.class);
    target.llAllContent = Utils.findRequiredViewAsType(source, R.id.ll_all_content, "field 'llAllContent'", ConstraintLayout.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", AppCompatTextView.class);
    // A view that has both a field and a handler is found once, cast for the field, and then given
    // its listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'back'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayoutCompat.class);
    llBackView = view;
    // The debouncing listener ignores a second click that comes before the main thread re-enables
    // clicks, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rlTopContent'", RelativeLayout.class);
    target.goodsDetailToolbar = Utils.findRequiredViewAsType(source, R.id.goods_detail_toolbar, "field 'goodsDetailToolbar'", Toolbar.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlTextBg = Utils.findRequiredViewAsType(source, R.id.rl_text_bg, "field 'rlTextBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_jiesuo, "field 'tvJiesuo' and method 'jiesuo'");
    target.tvJiesuo = Utils.castView(view, R.id.tv_jiesuo, "field 'tvJiesuo'", AppCompatTextView.class);
    tvJiesuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jiesuo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tv_vip' and method 'applyMember'");
    target.tv_vip = Utils.castView(view, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    tvVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyMember();
      }
    });
    target.view_scroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'view_scroll'", ScrollView.class);
    target.cl_pay = Utils.findRequiredViewAsType(source, R.id.cl_pay, "field 'cl_pay'", ConstraintLayout.class);
    // iv_help has a click handler but no field on target, so this binding class holds its only
    // reference.
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'help'");
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
  }

  @Override
  public void unbind() {
    XinContentDelegate target = this.target;
    // Calling unbind a second time fails here instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what lets XinContentDelegate's load callback detect released views
    // through tvTitle.
    target.tvTitle = null;
    target.llSubmitVow = null;
    target.llHelp = null;
    target.llAllContent = null;
    target.tvFinish = null;
    target.llBack = null;
    target.rlTopContent = null;
    target.goodsDetailToolbar = null;
    target.ivTime = null;
    target.tvTime = null;
    target.tvContent = null;
    target.rlTextBg = null;
    target.tvJiesuo = null;
    target.tv_vip = null;
    target.view_scroll = null;
    target.cl_pay = null;

    // Listeners are detached before the references are dropped.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvJiesuoView.setOnClickListener(null);
    tvJiesuoView = null;
    tvVipView.setOnClickListener(null);
    tvVipView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
  }
}
