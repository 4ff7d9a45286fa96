/*
 * Connects a XingPeiContentDelegate to the views of one inflated layout. The constructor looks up
 * each required view by id, stores it in the matching field of the target, and attaches debounced
 * click listeners that call the target's help() and back(). unbind() reverses all of this. The
 * constructor needs a source view that holds every listed id, and unbind() may run only once.
 * After that the target's view fields are null and the two clickable views no longer refer to the
 * target.
 */
package com.seltador.bear.ec.main.index.xingpei;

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
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class XingPeiContentDelegate_ViewBinding implements Unbinder {
  /**
   * Held so unbind() clears the same target; it is set to null by the first unbind(), which is how
   * a second call is detected.
   */
  private XingPeiContentDelegate target;

  /**
   * The iv_help view, kept only so unbind() can remove the click listener it receives in the
   * constructor.
   */
  private View viewHelp;

  /**
   * The ll_back view, kept for the same reason as viewHelp.
   */
  private View viewBack;

  /**
   * Each lookup throws an exception naming the field if the id is absent from source or the view
   * has another type. A layout missing any of these ids therefore cannot be bound, and fields
   * assigned before the failing id stay set on the target.
   */
  public XingPeiContentDelegate_ViewBinding(final XingPeiContentDelegate target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a listener: the raw view is found first,
    // then cast for the field, then stored and given a listener.
    View view;
    target.llAllContent = Utils.findRequiredViewAsType(source, R.id.ll_all_content, "field 'llAllContent'", LinearLayoutCompat.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvTitleCalendar = Utils.findRequiredViewAsType(source, R.id.tv_title_calendar, "field 'tvTitleCalendar'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llSubmitVow = Utils.findRequiredViewAsType(source, R.id.ll_submit_vow, "field 'llSubmitVow'", LinearLayoutCompat.class);
    target.ivRight1Icon = Utils.findRequiredViewAsType(source, R.id.iv_right1_icon, "field 'ivRight1Icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'help'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    viewHelp = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread has run the
    // reset it posts, so a fast double tap normally calls help() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.help();
      }
    });
    target.tvFlower = Utils.findRequiredViewAsType(source, R.id.tv_flower, "field 'tvFlower'", TextView.class);
    target.llHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayoutCompat.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'back'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayoutCompat.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rlTopContent'", RelativeLayout.class);
    target.goodsDetailToolbar = Utils.findRequiredViewAsType(source, R.id.goods_detail_toolbar, "field 'goodsDetailToolbar'", Toolbar.class);
    target.ivLeftXing = Utils.findRequiredViewAsType(source, R.id.iv_left_xing, "field 'ivLeftXing'", AppCompatImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", AppCompatTextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayoutCompat.class);
    target.ivVs = Utils.findRequiredViewAsType(source, R.id.iv_vs, "field 'ivVs'", AppCompatImageView.class);
    target.ivRightXing = Utils.findRequiredViewAsType(source, R.id.iv_right_xing, "field 'ivRightXing'", AppCompatImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayoutCompat.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", AppCompatTextView.class);
    // Each of the four rating bars is bound right after its tvTag label, in the same required,
    // type-checked way.
    target.rbYouqing = Utils.findRequiredViewAsType(source, R.id.rb_youqing, "field 'rbYouqing'", SimpleRatingBar.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", AppCompatTextView.class);
    target.rbQinqing = Utils.findRequiredViewAsType(source, R.id.rb_qinqing, "field 'rbQinqing'", SimpleRatingBar.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tvTag3'", AppCompatTextView.class);
    target.rbAiqing = Utils.findRequiredViewAsType(source, R.id.rb_aiqing, "field 'rbAiqing'", SimpleRatingBar.class);
    target.tvTag4 = Utils.findRequiredViewAsType(source, R.id.tv_tag4, "field 'tvTag4'", AppCompatTextView.class);
    target.rbHunyin = Utils.findRequiredViewAsType(source, R.id.rb_hunyin, "field 'rbHunyin'", SimpleRatingBar.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayoutCompat.class);
    target.tvXingTitle = Utils.findRequiredViewAsType(source, R.id.tv_xing_title, "field 'tvXingTitle'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlTextBg = Utils.findRequiredViewAsType(source, R.id.rl_text_bg, "field 'rlTextBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local before clearing the field lets the rest of the method still reach the
    // target while this.target already reads null.
    XingPeiContentDelegate target = this.target;
    // A second unbind() finds the field null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAllContent = null;
    target.ivLeft = null;
    target.tvTitle = null;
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
    target.ivLeftXing = null;
    target.tvLeft = null;
    target.llLeft = null;
    target.ivVs = null;
    target.ivRightXing = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvTag1 = null;
    target.rbYouqing = null;
    target.tvTag2 = null;
    target.rbQinqing = null;
    target.tvTag3 = null;
    target.rbAiqing = null;
    target.tvTag4 = null;
    target.rbHunyin = null;
    target.llTop = null;
    target.tvXingTitle = null;
    target.tvContent = null;
    target.rlTextBg = null;

    // Listeners are removed last. The anonymous listeners capture the constructor's target, so
    // leaving them attached would keep the target reachable from these views.
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
