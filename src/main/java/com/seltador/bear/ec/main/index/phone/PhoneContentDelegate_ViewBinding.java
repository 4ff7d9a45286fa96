/*
 * Binds PhoneContentDelegate's views for ButterKnife. The constructor finds each view by its id in
 * the source view, casts it to the field's class and assigns it to the target. The help and back
 * views also get debouncing listeners that call help() and back(), and they are kept so their
 * listeners can be removed later. unbind() may be called once, after construction: it nulls every
 * bound field and detaches the two listeners.
 */
package com.seltador.bear.ec.main.index.phone;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class PhoneContentDelegate_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value makes a repeated unbind() throw.
   */
  private PhoneContentDelegate target;

  /**
   * Only the help and back views take clicks on this screen; these references let unbind() detach
   * their listeners after the target's fields are nulled.
   */
  private View ivHelpView;
  private View llBackView;

  public PhoneContentDelegate_ViewBinding(final PhoneContentDelegate target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup throw, so delegate_content_company
    // must contain every id bound here.
    target.llAllContent = Utils.findRequiredViewAsType(source, R.id.ll_all_content, "field 'llAllContent'", LinearLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvTitleCalendar = Utils.findRequiredViewAsType(source, R.id.tv_title_calendar, "field 'tvTitleCalendar'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llSubmitVow = Utils.findRequiredViewAsType(source, R.id.ll_submit_vow, "field 'llSubmitVow'", LinearLayoutCompat.class);
    target.ivRight1Icon = Utils.findRequiredViewAsType(source, R.id.iv_right1_icon, "field 'ivRight1Icon'", ImageView.class);
    // Looked up untyped first, because the same view is both cast into ivHelp and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'help'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    ivHelpView = view;
    // Suppresses a click that arrives while a previous one is still pending, so a double tap opens
    // the help screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
    target.tvFlower = Utils.findRequiredViewAsType(source, R.id.tv_flower, "field 'tvFlower'", TextView.class);
    target.llHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayoutCompat.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", AppCompatTextView.class);
    target.tvContentExt = Utils.findRequiredViewAsType(source, R.id.tv_content_ext, "field 'tvContentExt'", AppCompatTextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", AppCompatTextView.class);
    // A tap on this view calls back(), which forwards to the activity's back handling.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'back'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayoutCompat.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rlTopContent'", RelativeLayout.class);
    target.goodsDetailToolbar = Utils.findRequiredViewAsType(source, R.id.goods_detail_toolbar, "field 'goodsDetailToolbar'", Toolbar.class);
    // tvPhoneNum, tvScore, tvContent, tvContentExt and tvJiXiong are the views getDate() fills
    // from the reply.
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", AppCompatTextView.class);
    target.tvExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_explain_title, "field 'tvExplainTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    target.tvJiXiong = Utils.findRequiredViewAsType(source, R.id.tv_ji_xiong, "field 'tvJiXiong'", AppCompatTextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    // Local copy keeps the target reachable for clearing after the field is nulled.
    PhoneContentDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so every later call fails the check above.
    this.target = null;

    // Drops the fragment's references to views of a layout that is being torn down.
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
    target.tvContentExt = null;
    target.tvScore = null;
    target.llBack = null;
    target.rlTopContent = null;
    target.goodsDetailToolbar = null;
    target.tvPhoneNum = null;
    target.tvExplainTitle = null;
    target.tvContent = null;
    target.tvJiXiong = null;
    target.llName = null;

    // Removing the listeners stops the views from holding the anonymous listeners, and through
    // them the target.
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
