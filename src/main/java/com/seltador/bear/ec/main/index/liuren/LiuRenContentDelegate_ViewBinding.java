/*
 * Connects a LiuRenContentDelegate to its inflated view. The constructor looks up every bound id,
 * casts each view to its field's type, and stores it on the target. It also gives the views two
 * debounced click listeners: iv_help calls help() and ll_back calls back(). unbind nulls all the
 * fields and then removes both listeners. It can run only once per binding, because the cleared
 * target makes a second call throw IllegalStateException.
 */
package com.seltador.bear.ec.main.index.liuren;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class LiuRenContentDelegate_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null marks a binding that has already been
   * released.
   */
  private LiuRenContentDelegate target;

  /**
   * Holds the iv_help view so unbind can remove the listener that calls help().
   */
  private View view1183;

  /**
   * Holds the ll_back view so unbind can remove the listener that calls back().
   */
  private View view1298;

  public LiuRenContentDelegate_ViewBinding(final LiuRenContentDelegate target, View source) {
    this.target = target;

    View view;
    // Each "required" lookup fails when the id is missing from the layout, and the quoted text
    // names the field in the error message.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitleCalendar = Utils.findRequiredViewAsType(source, R.id.tv_title_calendar, "field 'tvTitleCalendar'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llSubmitVow = Utils.findRequiredViewAsType(source, R.id.ll_submit_vow, "field 'llSubmitVow'", LinearLayoutCompat.class);
    target.ivRight1Icon = Utils.findRequiredViewAsType(source, R.id.iv_right1_icon, "field 'ivRight1Icon'", ImageView.class);
    // iv_help is looked up once and used both as the ivHelp field and as the share click target,
    // which is why its message names the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'help'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    view1183 = view;
    // The debounced listener ignores rapid repeat taps, so one burst of taps does not start
    // several bitmap captures and share panels.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
    target.tvFlower = Utils.findRequiredViewAsType(source, R.id.tv_flower, "field 'tvFlower'", TextView.class);
    target.llHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayoutCompat.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", AppCompatTextView.class);
    // ll_back is looked up the same way, once, for the llBack field and for the back() click.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'back'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayoutCompat.class);
    view1298 = view;
    // This one is also debounced, so a fast double tap on the back row calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rlTopContent'", RelativeLayout.class);
    target.goodsDetailToolbar = Utils.findRequiredViewAsType(source, R.id.goods_detail_toolbar, "field 'goodsDetailToolbar'", Toolbar.class);
    // The remaining text views are filled by getDate; they must all resolve here, because the
    // callback writes to them without checking for null.
    target.tvGua = Utils.findRequiredViewAsType(source, R.id.tv_gua, "field 'tvGua'", AppCompatTextView.class);
    target.tvGaishu = Utils.findRequiredViewAsType(source, R.id.tv_gaishu, "field 'tvGaishu'", AppCompatTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvJieyue = Utils.findRequiredViewAsType(source, R.id.tv_jieyue, "field 'tvJieyue'", AppCompatTextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayoutCompat.class);
    target.llText1 = Utils.findRequiredViewAsType(source, R.id.ll_text1, "field 'llText1'", LinearLayoutCompat.class);
    target.llAllContent = Utils.findRequiredViewAsType(source, R.id.ll_all_content, "field 'llAllContent'", LinearLayoutCompat.class);
    target.tvExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_explain_title, "field 'tvExplainTitle'", TextView.class);
    target.tvYuyi = Utils.findRequiredViewAsType(source, R.id.tv_yuyi, "field 'tvYuyi'", AppCompatTextView.class);
    target.tvYunshi = Utils.findRequiredViewAsType(source, R.id.tv_yunshi, "field 'tvYunshi'", AppCompatTextView.class);
    target.tvCaifu = Utils.findRequiredViewAsType(source, R.id.tv_caifu, "field 'tvCaifu'", AppCompatTextView.class);
    target.tvGanqing = Utils.findRequiredViewAsType(source, R.id.tv_ganqing, "field 'tvGanqing'", AppCompatTextView.class);
    target.tvShiye = Utils.findRequiredViewAsType(source, R.id.tv_shiye, "field 'tvShiye'", AppCompatTextView.class);
    target.tvShenti = Utils.findRequiredViewAsType(source, R.id.tv_shenti, "field 'tvShenti'", AppCompatTextView.class);
    target.tvGuishen = Utils.findRequiredViewAsType(source, R.id.tv_guishen, "field 'tvGuishen'", AppCompatTextView.class);
    target.tvXingren = Utils.findRequiredViewAsType(source, R.id.tv_xingren, "field 'tvXingren'", AppCompatTextView.class);
    // svAll must be a ScrollView, because the share capture draws this view's whole content.
    target.svAll = Utils.findRequiredViewAsType(source, R.id.sv_all, "field 'svAll'", ScrollView.class);
  }

  @Override
  public void unbind() {
    LiuRenContentDelegate target = this.target;
    // Guards against a second unbind. The target reference is cleared before its fields, so any
    // later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the delegate detect a released view; getDate's callback checks tvGua
    // for null before writing.
    target.ivLeft = null;
    target.tvTitleCalendar = null;
    target.ivRight = null;
    target.llSubmitVow = null;
    target.ivRight1Icon = null;
    target.ivHelp = null;
    target.tvFlower = null;
    target.llHelp = null;
    target.tvFinish = null;
    target.llBack = null;
    target.rlTopContent = null;
    target.goodsDetailToolbar = null;
    target.tvGua = null;
    target.tvGaishu = null;
    target.tvTitle = null;
    target.tvJieyue = null;
    target.llAll = null;
    target.llText1 = null;
    target.llAllContent = null;
    target.tvExplainTitle = null;
    target.tvYuyi = null;
    target.tvYunshi = null;
    target.tvCaifu = null;
    target.tvGanqing = null;
    target.tvShiye = null;
    target.tvShenti = null;
    target.tvGuishen = null;
    target.tvXingren = null;
    target.svAll = null;

    // Both listeners are removed before their references are dropped, so neither view keeps
    // calling into the released delegate.
    view1183.setOnClickListener(null);
    view1183 = null;
    view1298.setOnClickListener(null);
    view1298 = null;
  }
}
