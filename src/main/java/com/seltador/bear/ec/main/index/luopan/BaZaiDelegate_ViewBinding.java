/*
 * Wires a BaZaiDelegate to the views of its inflated layout. The constructor finds each view by id
 * under the given root, casts it to the field's type and stores it in the target. It also attaches
 * debounced click listeners that forward to the target's share, back, ensure and gua1 through gua8
 * methods. Each view that gets a listener is also kept in a field here, so unbind can remove the
 * listener later. unbind may run only once after construction: it clears the target's view fields
 * and these listener views, and a second call throws.
 */
package com.seltador.bear.ec.main.index.luopan;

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

public class BaZaiDelegate_ViewBinding implements Unbinder {
  /**
   * The delegate whose fields are filled in. It stays non-null until unbind, which sets it to null
   * and uses that null to detect a repeated call.
   */
  private BaZaiDelegate target;

  /**
   * The iv_help view, whose click calls share; it is held only so unbind can remove that listener.
   */
  private View view2131427359;

  /**
   * The ll_back view, whose click calls back; it is held for unbind.
   */
  private View view2131427455;

  /**
   * The ll_gua1 view, whose click calls gua1; it is held for unbind.
   */
  private View view2131427697;

  /**
   * The tv_ensure view, whose click calls ensure; it is held for unbind.
   */
  private View view2131427781;

  /**
   * This field and the next six hold ll_gua2 through ll_gua8 in that order, and each one's click
   * calls the gua method with the same number.
   */
  private View view2131427735;

  private View view2131427736;

  private View view2131427737;

  private View view2131427738;

  private View view2131427739;

  private View view2131427740;

  private View view2131427741;

  /**
   * source is the root under which every id is looked up. Every lookup is required, so a missing
   * view, or one of the wrong type, stops construction with an exception whose message includes
   * the quoted description, such as "field 'tvWei1'". target is final so the anonymous listeners
   * below can capture it.
   */
  public BaZaiDelegate_ViewBinding(final BaZaiDelegate target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or a listener alone.
    View view;
    target.tvWei1 = Utils.findRequiredViewAsType(source, R.id.tv_wei1, "field 'tvWei1'", TextView.class);
    target.tvWei2 = Utils.findRequiredViewAsType(source, R.id.tv_wei2, "field 'tvWei2'", TextView.class);
    target.tvWei3 = Utils.findRequiredViewAsType(source, R.id.tv_wei3, "field 'tvWei3'", TextView.class);
    target.tvWei4 = Utils.findRequiredViewAsType(source, R.id.tv_wei4, "field 'tvWei4'", TextView.class);
    target.tvWei5 = Utils.findRequiredViewAsType(source, R.id.tv_wei5, "field 'tvWei5'", TextView.class);
    target.tvWei6 = Utils.findRequiredViewAsType(source, R.id.tv_wei6, "field 'tvWei6'", TextView.class);
    target.tvWei7 = Utils.findRequiredViewAsType(source, R.id.tv_wei7, "field 'tvWei7'", TextView.class);
    target.tvWei8 = Utils.findRequiredViewAsType(source, R.id.tv_wei8, "field 'tvWei8'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvTitleCalendar = Utils.findRequiredViewAsType(source, R.id.tv_title_calendar, "field 'tvTitleCalendar'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llSubmitVow = Utils.findRequiredViewAsType(source, R.id.ll_submit_vow, "field 'llSubmitVow'", LinearLayoutCompat.class);
    target.tvRight1Icon = Utils.findRequiredViewAsType(source, R.id.tv_right1_icon, "field 'tvRight1Icon'", AppCompatTextView.class);
    target.ivRight1Icon = Utils.findRequiredViewAsType(source, R.id.iv_right1_icon, "field 'ivRight1Icon'", ImageView.class);
    // iv_help is both a field and a click target. It is found once with findRequiredView, cast
    // into the field with castView, then stored here and given its listener; the description names
    // both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'share'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    view2131427359 = view;
    // The debouncing listener drops a click that follows too closely on a previous one, so a quick
    // double tap calls share only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.tvFlower = Utils.findRequiredViewAsType(source, R.id.tv_flower, "field 'tvFlower'", TextView.class);
    target.llHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayoutCompat.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'back'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayoutCompat.class);
    view2131427455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rlTopContent'", RelativeLayout.class);
    target.goodsDetailToolbar = Utils.findRequiredViewAsType(source, R.id.goods_detail_toolbar, "field 'goodsDetailToolbar'", Toolbar.class);
    target.tvGuaXiang = Utils.findRequiredViewAsType(source, R.id.tv_gua_xiang, "field 'tvGuaXiang'", AppCompatTextView.class);
    target.tvWei = Utils.findRequiredViewAsType(source, R.id.tv_wei, "field 'tvWei'", AppCompatTextView.class);
    target.tvGua1 = Utils.findRequiredViewAsType(source, R.id.tv_gua1, "field 'tvGua1'", TextView.class);
    target.tvGua2 = Utils.findRequiredViewAsType(source, R.id.tv_gua2, "field 'tvGua2'", TextView.class);
    target.tvGua3 = Utils.findRequiredViewAsType(source, R.id.tv_gua3, "field 'tvGua3'", TextView.class);
    target.tvGua4 = Utils.findRequiredViewAsType(source, R.id.tv_gua4, "field 'tvGua4'", TextView.class);
    target.tvGua5 = Utils.findRequiredViewAsType(source, R.id.tv_gua5, "field 'tvGua5'", TextView.class);
    target.tvGua6 = Utils.findRequiredViewAsType(source, R.id.tv_gua6, "field 'tvGua6'", TextView.class);
    target.tvGua7 = Utils.findRequiredViewAsType(source, R.id.tv_gua7, "field 'tvGua7'", TextView.class);
    target.tvGua8 = Utils.findRequiredViewAsType(source, R.id.tv_gua8, "field 'tvGua8'", TextView.class);
    target.ivJx1 = Utils.findRequiredViewAsType(source, R.id.iv_jx1, "field 'ivJx1'", AppCompatImageView.class);
    target.ivJx2 = Utils.findRequiredViewAsType(source, R.id.iv_jx2, "field 'ivJx2'", AppCompatImageView.class);
    target.ivJx3 = Utils.findRequiredViewAsType(source, R.id.iv_jx3, "field 'ivJx3'", AppCompatImageView.class);
    target.ivJx4 = Utils.findRequiredViewAsType(source, R.id.iv_jx4, "field 'ivJx4'", AppCompatImageView.class);
    target.ivJx5 = Utils.findRequiredViewAsType(source, R.id.iv_jx5, "field 'ivJx5'", AppCompatImageView.class);
    target.ivJx6 = Utils.findRequiredViewAsType(source, R.id.iv_jx6, "field 'ivJx6'", AppCompatImageView.class);
    target.ivJx7 = Utils.findRequiredViewAsType(source, R.id.iv_jx7, "field 'ivJx7'", AppCompatImageView.class);
    target.ivJx8 = Utils.findRequiredViewAsType(source, R.id.iv_jx8, "field 'ivJx8'", AppCompatImageView.class);
    target.tvDu = Utils.findRequiredViewAsType(source, R.id.tv_du, "field 'tvDu'", AppCompatTextView.class);
    // tv_ensure follows the same find, cast, store and listen order as iv_help, with its clicks
    // going to ensure.
    view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure' and method 'ensure'");
    target.tvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'tvEnsure'", AppCompatTextView.class);
    view2131427781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ensure();
      }
    });
    target.tvZuo = Utils.findRequiredViewAsType(source, R.id.tv_zuo, "field 'tvZuo'", AppCompatTextView.class);
    target.tvZhai = Utils.findRequiredViewAsType(source, R.id.tv_zhai, "field 'tvZhai'", AppCompatTextView.class);
    // The eight ll_gua views get only a click listener and no field on the target, so the
    // description names the method alone. Each block sends its click to the gua method with the
    // same number.
    view = Utils.findRequiredView(source, R.id.ll_gua1, "method 'gua1'");
    view2131427697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gua1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gua2, "method 'gua2'");
    view2131427735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gua2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gua3, "method 'gua3'");
    view2131427736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gua3();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gua4, "method 'gua4'");
    view2131427737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gua4();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gua5, "method 'gua5'");
    view2131427738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gua5();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gua6, "method 'gua6'");
    view2131427739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gua6();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gua7, "method 'gua7'");
    view2131427740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gua7();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gua8, "method 'gua8'");
    view2131427741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gua8();
      }
    });
  }

  /**
   * Reads target into a local and nulls the field first, so any later call hits the null check and
   * throws. It then clears every view field the constructor set on the saved target. Finally it
   * takes the listener off each of the eleven clickable views and drops them.
   */
  @Override
  public void unbind() {
    BaZaiDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWei1 = null;
    target.tvWei2 = null;
    target.tvWei3 = null;
    target.tvWei4 = null;
    target.tvWei5 = null;
    target.tvWei6 = null;
    target.tvWei7 = null;
    target.tvWei8 = null;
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
    target.tvGuaXiang = null;
    target.tvWei = null;
    target.tvGua1 = null;
    target.tvGua2 = null;
    target.tvGua3 = null;
    target.tvGua4 = null;
    target.tvGua5 = null;
    target.tvGua6 = null;
    target.tvGua7 = null;
    target.tvGua8 = null;
    target.ivJx1 = null;
    target.ivJx2 = null;
    target.ivJx3 = null;
    target.ivJx4 = null;
    target.ivJx5 = null;
    target.ivJx6 = null;
    target.ivJx7 = null;
    target.ivJx8 = null;
    target.tvDu = null;
    target.tvEnsure = null;
    target.tvZuo = null;
    target.tvZhai = null;

    // Setting the listener to null releases the anonymous listener, which holds the target.
    // Nulling the field afterwards means this object no longer holds the view either.
    view2131427359.setOnClickListener(null);
    view2131427359 = null;
    view2131427455.setOnClickListener(null);
    view2131427455 = null;
    view2131427781.setOnClickListener(null);
    view2131427781 = null;
    view2131427697.setOnClickListener(null);
    view2131427697 = null;
    view2131427735.setOnClickListener(null);
    view2131427735 = null;
    view2131427736.setOnClickListener(null);
    view2131427736 = null;
    view2131427737.setOnClickListener(null);
    view2131427737 = null;
    view2131427738.setOnClickListener(null);
    view2131427738 = null;
    view2131427739.setOnClickListener(null);
    view2131427739 = null;
    view2131427740.setOnClickListener(null);
    view2131427740 = null;
    view2131427741.setOnClickListener(null);
    view2131427741 = null;
  }
}
