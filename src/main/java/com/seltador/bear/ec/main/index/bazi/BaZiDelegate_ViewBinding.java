/*
 * Binds the views of a BaZiDelegate's layout into that delegate's fields and wires its click
 * handlers, then undoes both on unbind. The constructor looks up each view under the given root by
 * id and casts it to the field's type. For each clickable view it keeps a private reference and
 * installs a debounced listener that forwards to a method on the delegate. unbind must run at most
 * once after construction: it nulls the delegate's view fields and detaches the stored listeners,
 * and a second call throws IllegalStateException.
 */
package com.seltador.bear.ec.main.index.bazi;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class BaZiDelegate_ViewBinding implements Unbinder {
  /**
   * Delegate that receives the views; set to null by unbind, which also makes it the flag that
   * rejects a second unbind.
   */
  private BaZiDelegate target;

  /**
   * Each of these private view fields holds one clickable view, kept only so unbind can detach its
   * listener; this one holds ll_address.
   */
  private View view2131296362;

  /**
   * Holds iv_help, whose clicks go to help().
   */
  private View view2131296687;

  /**
   * Holds ll_back, whose clicks go to back().
   */
  private View view2131296705;

  private View view2131296986;

  private View view2131297068;

  private View view2131297174;

  private View view2131297189;

  private View view2131297741;

  /**
   * source is the root the views are searched under, normally the delegate's inflated layout. Each
   * required lookup fails with an exception naming the quoted field or method if the id is absent
   * or the view has the wrong type, so a layout change breaks binding at once rather than leaving
   * a null field.
   */
  public BaZiDelegate_ViewBinding(final BaZiDelegate target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener, so each click target is looked
    // up once and the same instance is stored and listened to.
    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvTitleCalendar = Utils.findRequiredViewAsType(source, R.id.tv_title_calendar, "field 'tvTitleCalendar'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llSubmitVow = Utils.findRequiredViewAsType(source, R.id.ll_submit_vow, "field 'llSubmitVow'", LinearLayoutCompat.class);
    target.ivRight1Icon = Utils.findRequiredViewAsType(source, R.id.iv_right1_icon, "field 'ivRight1Icon'", ImageView.class);
    // Lookup and cast are split here, unlike the plain fields, because the raw View is also needed
    // for the listener and the private field.
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'help'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    view2131296687 = view;
    // The debouncing listener suppresses a rapid repeat click, so a double tap does not call
    // target.help() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.tvFlower = Utils.findRequiredViewAsType(source, R.id.tv_flower, "field 'tvFlower'", TextView.class);
    target.llHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayoutCompat.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'back'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayoutCompat.class);
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rlTopContent'", RelativeLayout.class);
    target.goodsDetailToolbar = Utils.findRequiredViewAsType(source, R.id.goods_detail_toolbar, "field 'goodsDetailToolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", AppCompatEditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayoutCompat.class);
    target.gongli = Utils.findRequiredViewAsType(source, R.id.gongli, "field 'gongli'", RadioButton.class);
    target.nongli = Utils.findRequiredViewAsType(source, R.id.nongli, "field 'nongli'", RadioButton.class);
    target.rgAll = Utils.findRequiredViewAsType(source, R.id.rg_all, "field 'rgAll'", RadioGroup.class);
    target.cbRun = Utils.findRequiredViewAsType(source, R.id.cb_run, "field 'cbRun'", CheckBox.class);
    target.llYear = Utils.findRequiredViewAsType(source, R.id.ll_year, "field 'llYear'", LinearLayoutCompat.class);
    target.rbNotUse = Utils.findRequiredViewAsType(source, R.id.rb_not_use, "field 'rbNotUse'", RadioButton.class);
    target.rbUse = Utils.findRequiredViewAsType(source, R.id.rb_use, "field 'rbUse'", RadioButton.class);
    target.rgTai = Utils.findRequiredViewAsType(source, R.id.rg_tai, "field 'rgTai'", RadioGroup.class);
    target.llTai = Utils.findRequiredViewAsType(source, R.id.ll_tai, "field 'llTai'", LinearLayoutCompat.class);
    target.tvSheng = Utils.findRequiredViewAsType(source, R.id.tv_sheng, "field 'tvSheng'", AppCompatTextView.class);
    target.tvShi = Utils.findRequiredViewAsType(source, R.id.tv_shi, "field 'tvShi'", AppCompatTextView.class);
    // The address row gets the same field-plus-listener pattern; its clicks call target.address().
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'address'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayoutCompat.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.address();
      }
    });
    // tv_time and ll_time are bound to two different handlers, time() and lltime(), so tapping the
    // text and tapping its row can act differently.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'time'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    view2131297174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.time();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'lltime'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayoutCompat.class);
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lltime();
      }
    });
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayoutCompat.class);
    // tv_start forwards to start(), which is a different handler from startSuanMing() bound to
    // tv_paipan below.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'start'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", AppCompatTextView.class);
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    target.rlShengzi = Utils.findRequiredViewAsType(source, R.id.rl_shengzi, "field 'rlShengzi'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ren, "field 'tvRen' and method 'ren'");
    target.tvRen = Utils.castView(view, R.id.tv_ren, "field 'tvRen'", AppCompatTextView.class);
    view2131297741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ren();
      }
    });
    // tv_paipan has no field on the delegate, only a click handler, so the private field here is
    // the one reference that lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.tv_paipan, "method 'startSuanMing'");
    view2131297068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSuanMing();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local and clears the member before any other work, so a repeated call
    // fails at the null check instead of touching views a second time.
    BaZiDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the delegate drop its references to the old views, for example
    // once its view hierarchy is torn down.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvTitleCalendar = null;
    target.ivRight = null;
    target.llSubmitVow = null;
    target.ivRight1Icon = null;
    target.ivHelp = null;
    target.ivDel = null;
    target.tvFlower = null;
    target.llHelp = null;
    target.tvFinish = null;
    target.llBack = null;
    target.rlTopContent = null;
    target.goodsDetailToolbar = null;
    target.etName = null;
    target.llName = null;
    target.gongli = null;
    target.nongli = null;
    target.rgAll = null;
    target.cbRun = null;
    target.llYear = null;
    target.rbNotUse = null;
    target.rbUse = null;
    target.rgTai = null;
    target.llTai = null;
    target.tvSheng = null;
    target.tvShi = null;
    target.llAddress = null;
    target.tvTime = null;
    target.llTime = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rgSex = null;
    target.llSex = null;
    target.tvStart = null;
    target.rlInput = null;
    target.rlShengzi = null;
    target.tvRen = null;

    // Detaching each listener stops a late click from calling into the delegate after unbind, and
    // each private reference is nulled only after its listener is removed.
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297741.setOnClickListener(null);
    view2131297741 = null;
    // tv_paipan is detached only here, since the delegate holds no field for it.
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
  }
}
