/*
 * Binds the views of a JieQianDelegate to its fields by resource id, and wires four clickable
 * views to delegate methods through debouncing click listeners. The constructor does all lookups
 * and wiring against one inflated root, and unbind undoes it in reverse. Views that carry
 * listeners are also kept in their own fields, so unbind can detach listeners after the target's
 * fields are cleared. Unbind may run only once; a second call throws.
 */
package com.seltador.bear.ec.main.qifu.qiuqian;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.view.blur.MixtureTextView;

public class JieQianDelegate_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value marks the bindings as already cleared.
   */
  private JieQianDelegate target;

  /**
   * Kept apart from target.ivHelp so unbind can still reach this view to remove its listener.
   */
  private View ivHelpView;

  private View llBackView;

  private View tvJieSuoView;

  private View tvVipView;

  /**
   * Each required lookup fails with an exception naming the field if the id is absent from source
   * or the view has the wrong type, so the layout must contain every id below.
   */
  public JieQianDelegate_ViewBinding(final JieQianDelegate target, View source) {
    this.target = target;

    // Reused in turn for each of the four clickable views before its reference is copied into the
    // matching field.
    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvTitleCalendar = Utils.findRequiredViewAsType(source, R.id.tv_title_calendar, "field 'tvTitleCalendar'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llSubmitVow = Utils.findRequiredViewAsType(source, R.id.ll_submit_vow, "field 'llSubmitVow'", LinearLayoutCompat.class);
    target.tvRight1Icon = Utils.findRequiredViewAsType(source, R.id.tv_right1_icon, "field 'tvRight1Icon'", AppCompatTextView.class);
    target.ivRight1Icon = Utils.findRequiredViewAsType(source, R.id.iv_right1_icon, "field 'ivRight1Icon'", ImageView.class);
    // Found as a plain View first and then cast, because the same object is needed both as the
    // typed target field and as the listener host stored in ivHelpView.
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'sharedContent'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    ivHelpView = view;
    // The debouncing listener drops rapid repeat clicks, so sharedContent is not fired several
    // times by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharedContent();
      }
    });
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.tvFlower = Utils.findRequiredViewAsType(source, R.id.tv_flower, "field 'tvFlower'", TextView.class);
    target.llHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayoutCompat.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'back'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayoutCompat.class);
    llBackView = view;
    // Debounced like the help icon, so a double tap does not call back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rlTopContent'", RelativeLayout.class);
    target.goodsDetailToolbar = Utils.findRequiredViewAsType(source, R.id.goods_detail_toolbar, "field 'goodsDetailToolbar'", Toolbar.class);
    target.tvTiangeName = Utils.findRequiredViewAsType(source, R.id.tv_tiange_name, "field 'tvTiangeName'", TextView.class);
    target.tvQianId = Utils.findRequiredViewAsType(source, R.id.tv_qian_id, "field 'tvQianId'", AppCompatTextView.class);
    target.tvQianMing = Utils.findRequiredViewAsType(source, R.id.tv_qian_ming, "field 'tvQianMing'", AppCompatTextView.class);
    target.tvJiXiong = Utils.findRequiredViewAsType(source, R.id.tv_ji_xiong, "field 'tvJiXiong'", AppCompatTextView.class);
    target.mtDiangu = Utils.findRequiredViewAsType(source, R.id.mt_diangu, "field 'mtDiangu'", MixtureTextView.class);
    target.mtGuanDiangu = Utils.findRequiredViewAsType(source, R.id.mt_guan_diangu, "field 'mtGuanDiangu'", MixtureTextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.rlDianGu = Utils.findRequiredViewAsType(source, R.id.rl_dian_gu, "field 'rlDianGu'", RelativeLayout.class);
    target.llAllContent = Utils.findRequiredViewAsType(source, R.id.ll_all_content, "field 'llAllContent'", LinearLayoutCompat.class);
    target.llWen = Utils.findRequiredViewAsType(source, R.id.ll_wen, "field 'llWen'", TextView.class);
    target.llGuanYin = Utils.findRequiredViewAsType(source, R.id.ll_guan_yin, "field 'llGuanYin'", LinearLayoutCompat.class);
    target.svAll = Utils.findRequiredViewAsType(source, R.id.sv_all, "field 'svAll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_jiesuo, "field 'tvJieSuo' and method 'jiesuo'");
    target.tvJieSuo = Utils.castView(view, R.id.tv_jiesuo, "field 'tvJieSuo'", AppCompatTextView.class);
    tvJieSuoView = view;
    // Debounced so a fast double tap cannot start jiesuo twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jiesuo();
      }
    });
    target.cl_pay = Utils.findRequiredViewAsType(source, R.id.cl_pay, "field 'cl_pay'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tv_vip' and method 'applyMember'");
    target.tv_vip = Utils.castView(view, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    tvVipView = view;
    // Debounced so applyMember is not triggered twice by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyMember();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be cleared first while the fields below are still reachable
    // through it.
    JieQianDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the delegate from keeping the view tree alive after its views are
    // gone.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvTitleCalendar = null;
    target.ivRight = null;
    target.llSubmitVow = null;
    target.tvRight1Icon = null;
    target.ivRight1Icon = null;
    target.ivHelp = null;
    target.ivDel = null;
    target.tvFlower = null;
    target.llHelp = null;
    target.tvFinish = null;
    target.llBack = null;
    target.rlTopContent = null;
    target.goodsDetailToolbar = null;
    target.tvTiangeName = null;
    target.tvQianId = null;
    target.tvQianMing = null;
    target.tvJiXiong = null;
    target.mtDiangu = null;
    target.mtGuanDiangu = null;
    target.rvContent = null;
    target.rlDianGu = null;
    target.llAllContent = null;
    target.llWen = null;
    target.llGuanYin = null;
    target.svAll = null;
    target.tvJieSuo = null;
    target.cl_pay = null;
    target.tv_vip = null;

    // The anonymous listeners capture target, so they are removed here; otherwise a view would
    // still hold the delegate after unbind.
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvJieSuoView.setOnClickListener(null);
    tvJieSuoView = null;
    tvVipView.setOnClickListener(null);
    tvVipView = null;
  }
}
