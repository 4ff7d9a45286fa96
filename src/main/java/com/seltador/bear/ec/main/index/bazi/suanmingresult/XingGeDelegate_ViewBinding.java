/*
 * Connects XingGeDelegate to its inflated layout. The constructor finds each annotated view in the
 * source view and stores it in the matching field. It also installs debounced click listeners that
 * call payThis, applyMember, expample and payAll. The four clickable views are also kept here so
 * unbind can detach their listeners. unbind clears every field it set, and calling it a second
 * time throws.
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

public class XingGeDelegate_ViewBinding implements Unbinder {
  private XingGeDelegate target;

  /**
   * The clickable views are held so unbind can remove their listeners; cl_my_expample and
   * iv_pay_all have no field in the delegate, so these are its only references to them.
   */
  private View viewPayTen;

  private View viewApplyMember;

  private View viewExample;

  private View viewPayAll;

  @UiThread
  public XingGeDelegate_ViewBinding(final XingGeDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from the layout or the view has a different
    // type; the quoted text names the field in that error.
    target.tv_minggong_content = Utils.findRequiredViewAsType(source, R.id.tv_minggong_content, "field 'tv_minggong_content'", TextView.class);
    target.tv_minggong_desc_content = Utils.findRequiredViewAsType(source, R.id.tv_minggong_desc_content, "field 'tv_minggong_desc_content'", TextView.class);
    target.recycler_minggong_shensha = Utils.findRequiredViewAsType(source, R.id.recycler_minggong_shensha, "field 'recycler_minggong_shensha'", RecyclerView.class);
    target.tv_bazi_shensha_desc = Utils.findRequiredViewAsType(source, R.id.tv_bazi_shensha_desc, "field 'tv_bazi_shensha_desc'", TextView.class);
    target.tv_nian_zhi_content = Utils.findRequiredViewAsType(source, R.id.tv_nian_zhi_content, "field 'tv_nian_zhi_content'", TextView.class);
    target.tv_yue_zhi_content = Utils.findRequiredViewAsType(source, R.id.tv_yue_zhi_content, "field 'tv_yue_zhi_content'", TextView.class);
    target.tv_day_zhi_content = Utils.findRequiredViewAsType(source, R.id.tv_day_zhi_content, "field 'tv_day_zhi_content'", TextView.class);
    target.tv_hour_zhi_content = Utils.findRequiredViewAsType(source, R.id.tv_hour_zhi_content, "field 'tv_hour_zhi_content'", TextView.class);
    target.recycler_bazi_shensha = Utils.findRequiredViewAsType(source, R.id.recycler_bazi_shensha, "field 'recycler_bazi_shensha'", RecyclerView.class);
    target.text_pay_desc = Utils.findRequiredViewAsType(source, R.id.text_pay_desc, "field 'text_pay_desc'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast for the field
    // and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_pay_ten, "field 'tv_pay_ten' and method 'payThis'");
    target.tv_pay_ten = Utils.castView(view, R.id.tv_pay_ten, "field 'tv_pay_ten'", TextView.class);
    viewPayTen = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has finished, so a
    // quick double tap does not call payThis twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payThis();
      }
    });
    target.tv_jiesuo_all = Utils.findRequiredViewAsType(source, R.id.tv_jiesuo_all, "field 'tv_jiesuo_all'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_example_desc = Utils.findRequiredViewAsType(source, R.id.tv_example_desc, "field 'tv_example_desc'", TextView.class);
    target.iv_example_head = Utils.findRequiredViewAsType(source, R.id.iv_example_head, "field 'iv_example_head'", ImageView.class);
    target.linear_pay = Utils.findRequiredViewAsType(source, R.id.linear_pay, "field 'linear_pay'", LinearLayoutCompat.class);
    target.linear_xing_ge = Utils.findRequiredViewAsType(source, R.id.linear_xing_ge, "field 'linear_xing_ge'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_member, "field 'tv_apply_member' and method 'applyMember'");
    target.tv_apply_member = Utils.castView(view, R.id.tv_apply_member, "field 'tv_apply_member'", TextView.class);
    viewApplyMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyMember();
      }
    });
    // Click-only views need no cast because only a listener is set on them.
    view = Utils.findRequiredView(source, R.id.cl_my_expample, "method 'expample'");
    viewExample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.expample();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_all, "method 'payAll'");
    viewPayAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XingGeDelegate target = this.target;
    // target is cleared before anything else so a repeated unbind throws instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the delegate's view fields are null; XingGeDelegate's success callbacks test
    // tv_minggong_content for null to ignore replies that arrive late.
    target.tv_minggong_content = null;
    target.tv_minggong_desc_content = null;
    target.recycler_minggong_shensha = null;
    target.tv_bazi_shensha_desc = null;
    target.tv_nian_zhi_content = null;
    target.tv_yue_zhi_content = null;
    target.tv_day_zhi_content = null;
    target.tv_hour_zhi_content = null;
    target.recycler_bazi_shensha = null;
    target.text_pay_desc = null;
    target.tv_pay_ten = null;
    target.tv_jiesuo_all = null;
    target.tv_name = null;
    target.tv_example_desc = null;
    target.iv_example_head = null;
    target.linear_pay = null;
    target.linear_xing_ge = null;
    target.tv_apply_member = null;

    // Removing each listener drops the anonymous listener's reference to the delegate through
    // target.
    viewPayTen.setOnClickListener(null);
    viewPayTen = null;
    viewApplyMember.setOnClickListener(null);
    viewApplyMember = null;
    viewExample.setOnClickListener(null);
    viewExample = null;
    viewPayAll.setOnClickListener(null);
    viewPayAll = null;
  }
}
