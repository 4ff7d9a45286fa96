/*
 * Binder that fills the delegate's view fields from the inflated layout and routes five click
 * targets to its methods. The constructor looks up each id under source and casts it to the
 * field's type. For iv_help, ll_back, iv_my_click, ll_other_click and tv_start it also keeps the
 * View in a private field and attaches a listener that calls help, back, my, other or startCheck.
 * unbind reverses this once: it nulls every field on the delegate and detaches the five listeners,
 * and a second call throws.
 */
package com.seltador.bear.ec.main.index.shengpei;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class ShengPeiDelegate_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the delegate; it is set to null on unbind, which is how a repeated
   * unbind is detected.
   */
  private ShengPeiDelegate target;

  /**
   * Each of these five fields keeps a clickable view only so that unbind can remove its listener.
   */
  private View view1183;

  private View view1298;

  private View view11c2;

  private View view12e0;

  private View view165a;

  public ShengPeiDelegate_ViewBinding(final ShengPeiDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, and the message names the field. A layout missing any of these ids therefore
    // fails here at bind time, not later on first use.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvTitleCalendar = Utils.findRequiredViewAsType(source, R.id.tv_title_calendar, "field 'tvTitleCalendar'", TextView.class);
    target.tvWen = Utils.findRequiredViewAsType(source, R.id.tv_wen, "field 'tvWen'", TextView.class);
    target.tvMyWen = Utils.findRequiredViewAsType(source, R.id.tv_my_wen, "field 'tvMyWen'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llSubmitVow = Utils.findRequiredViewAsType(source, R.id.ll_submit_vow, "field 'llSubmitVow'", LinearLayoutCompat.class);
    target.ivRight1Icon = Utils.findRequiredViewAsType(source, R.id.iv_right1_icon, "field 'ivRight1Icon'", ImageView.class);
    // Clickable views are found and then cast in two steps, so the uncast View can be saved for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'help'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    view1183 = view;
    // DebouncingOnClickListener ignores further clicks until the next main-thread pass after one
    // is handled, so a quick double tap runs help only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
    target.tvFlower = Utils.findRequiredViewAsType(source, R.id.tv_flower, "field 'tvFlower'", TextView.class);
    target.llHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayoutCompat.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'back'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayoutCompat.class);
    view1298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rlTopContent'", RelativeLayout.class);
    target.goodsDetailToolbar = Utils.findRequiredViewAsType(source, R.id.goods_detail_toolbar, "field 'goodsDetailToolbar'", Toolbar.class);
    target.ivMiddle = Utils.findRequiredViewAsType(source, R.id.iv_middle, "field 'ivMiddle'", AppCompatImageView.class);
    target.llMy = Utils.findRequiredViewAsType(source, R.id.ll_my, "field 'llMy'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_my_click, "field 'ivMyClick' and method 'my'");
    target.ivMyClick = Utils.castView(view, R.id.iv_my_click, "field 'ivMyClick'", AppCompatImageView.class);
    view11c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.my();
      }
    });
    target.llClick = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'llClick'", LinearLayoutCompat.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayoutCompat.class);
    // Bound without a listener; taps for the other side arrive through ll_other_click below.
    target.ivOtherClick = Utils.findRequiredViewAsType(source, R.id.iv_other_click, "field 'ivOtherClick'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_other_click, "field 'llOtherClick' and method 'other'");
    target.llOtherClick = Utils.castView(view, R.id.ll_other_click, "field 'llOtherClick'", LinearLayoutCompat.class);
    view12e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.other();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'startCheck'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    view165a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startCheck();
      }
    });
  }

  @Override
  public void unbind() {
    ShengPeiDelegate target = this.target;
    // Guards against unbinding twice; target is cleared right after the check, so the next call
    // fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the delegate from keeping references to views of a destroyed
    // layout.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvTitleCalendar = null;
    target.tvWen = null;
    target.tvMyWen = null;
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
    target.ivMiddle = null;
    target.llMy = null;
    target.ivMyClick = null;
    target.llClick = null;
    target.llOther = null;
    target.ivOtherClick = null;
    target.llOtherClick = null;
    target.tvStart = null;

    // The anonymous listeners capture target, so they are removed as well; otherwise the views
    // would keep the delegate reachable.
    view1183.setOnClickListener(null);
    view1183 = null;
    view1298.setOnClickListener(null);
    view1298 = null;
    view11c2.setOnClickListener(null);
    view11c2 = null;
    view12e0.setOnClickListener(null);
    view12e0 = null;
    view165a.setOnClickListener(null);
    view165a = null;
  }
}
