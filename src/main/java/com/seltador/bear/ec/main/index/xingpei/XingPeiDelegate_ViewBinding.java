/*
 * Connects a XingPeiDelegate to its inflated layout. The constructor fills the target's view
 * fields by id and wires five views to debounced click listeners that call help(), back(), my(),
 * other() and startCheck(). Each of those views is also stored here so unbind() can detach its
 * listener. unbind() clears the target's fields and the listeners, and may be called only once; a
 * second call throws.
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

public class XingPeiDelegate_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind() sets it to null.
   */
  private XingPeiDelegate target;

  /**
   * viewHelp, viewBack, viewStart, viewMyClick and viewOtherClick each keep one clickable view
   * purely so unbind() can clear its listener.
   */
  private View viewHelp;

  private View viewBack;

  private View viewStart;

  private View viewMyClick;

  private View viewOtherClick;

  /**
   * Each lookup throws if an id is missing from source or has the wrong view type, naming the
   * field in the message. Binding then stops at the first bad id, with earlier fields already set
   * on the target.
   */
  public XingPeiDelegate_ViewBinding(final XingPeiDelegate target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvTitleCalendar = Utils.findRequiredViewAsType(source, R.id.tv_title_calendar, "field 'tvTitleCalendar'", TextView.class);
    // tvWen and tvMyWen are looked up earlier than where the target declares them. The lookup
    // order only decides which missing id is reported first.
    target.tvWen = Utils.findRequiredViewAsType(source, R.id.tv_wen, "field 'tvWen'", TextView.class);
    target.tvMyWen = Utils.findRequiredViewAsType(source, R.id.tv_my_wen, "field 'tvMyWen'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llSubmitVow = Utils.findRequiredViewAsType(source, R.id.ll_submit_vow, "field 'llSubmitVow'", LinearLayoutCompat.class);
    target.ivRight1Icon = Utils.findRequiredViewAsType(source, R.id.iv_right1_icon, "field 'ivRight1Icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'help'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    viewHelp = view;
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
    target.ivMiddle = Utils.findRequiredViewAsType(source, R.id.iv_middle, "field 'ivMiddle'", AppCompatImageView.class);
    target.llMy = Utils.findRequiredViewAsType(source, R.id.ll_my, "field 'llMy'", LinearLayoutCompat.class);
    // For the "my" picker, the image itself receives the click.
    view = Utils.findRequiredView(source, R.id.iv_my_click, "field 'ivMyClick' and method 'my'");
    target.ivMyClick = Utils.castView(view, R.id.iv_my_click, "field 'ivMyClick'", AppCompatImageView.class);
    viewMyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.my();
      }
    });
    target.llClick = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'llClick'", LinearLayoutCompat.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayoutCompat.class);
    // By contrast, ivOtherClick is bound only as a field. The click for the "other" picker is
    // attached to ll_other_click below.
    target.ivOtherClick = Utils.findRequiredViewAsType(source, R.id.iv_other_click, "field 'ivOtherClick'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_other_click, "field 'llOtherClick' and method 'other'");
    target.llOtherClick = Utils.castView(view, R.id.ll_other_click, "field 'llOtherClick'", LinearLayoutCompat.class);
    viewOtherClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.other();
      }
    });
    // tv_start triggers startCheck(), which checks both picks before opening the result screen.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'startCheck'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startCheck();
      }
    });
  }

  @Override
  public void unbind() {
    XingPeiDelegate target = this.target;
    // Stops a second unbind() from running against cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each stored view loses its listener, so none keeps the captured target reachable. All five
    // are non-null here because the constructor either assigns every one or throws.
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMyClick.setOnClickListener(null);
    viewMyClick = null;
    viewOtherClick.setOnClickListener(null);
    viewOtherClick = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
  }
}
