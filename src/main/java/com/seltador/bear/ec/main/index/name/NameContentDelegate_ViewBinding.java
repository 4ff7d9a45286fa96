/*
 * Connects one NameContentDelegate instance to the views of an inflated layout and later releases
 * them. The constructor finds every required view in source by resource id and stores it in a
 * package-visible field of the target. It also attaches debounced click listeners that call
 * target.help() and target.back(). Those two views are kept in view6bb and view78b so that
 * unbind() can detach the listeners. unbind() may run at most once after the constructor, and it
 * nulls every field the constructor filled.
 */
package com.seltador.bear.ec.main.index.name;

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

/**
 * Implements Unbinder, so the owner can hold one handle and release all of these bindings through
 * unbind().
 */
public class NameContentDelegate_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared first in unbind(); a null value means the bindings are
   * already released, and unbind() checks that before doing anything else.
   */
  private NameContentDelegate target;

  /**
   * The iv_help view, kept only so unbind() can remove the click listener that calls
   * target.help().
   */
  private View view6bb;

  /**
   * The ll_back view, kept for the same reason, for the listener that calls target.back().
   */
  private View view78b;

  /**
   * Each lookup goes through Butter Knife's Utils, which throws IllegalStateException naming the
   * field from its description string when the id is missing from source or the view is not the
   * requested class. A layout that lacks any of these ids therefore fails here, not later with a
   * NullPointerException. The target parameter is final because the anonymous listeners capture
   * it.
   */
  public NameContentDelegate_ViewBinding(final NameContentDelegate target, View source) {
    this.target = target;

    // Scratch reference reused for the two views that need both a field and a click listener.
    View view;
    target.llAllContent = Utils.findRequiredViewAsType(source, R.id.ll_all_content, "field 'llAllContent'", LinearLayout.class);
    target.LlHua = Utils.findRequiredViewAsType(source, R.id.ll_hua, "field 'LlHua'", LinearLayoutCompat.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvTitleCalendar = Utils.findRequiredViewAsType(source, R.id.tv_title_calendar, "field 'tvTitleCalendar'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llSubmitVow = Utils.findRequiredViewAsType(source, R.id.ll_submit_vow, "field 'llSubmitVow'", LinearLayoutCompat.class);
    target.ivRight1Icon = Utils.findRequiredViewAsType(source, R.id.iv_right1_icon, "field 'ivRight1Icon'", ImageView.class);
    // Fetched untyped first so the same View can be cast into the field, remembered for unbind()
    // and given a listener; the description names both the field and the help method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'help'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    view6bb = view;
    // DebouncingOnClickListener blocks further debounced taps after one tap until the main thread
    // runs a re-enable step posted by that tap, so a quick double tap calls help() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.help();
      }
    });
    target.tvFlower = Utils.findRequiredViewAsType(source, R.id.tv_flower, "field 'tvFlower'", TextView.class);
    target.llHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayoutCompat.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", AppCompatTextView.class);
    // Same three steps as for iv_help: the View is cast into llBack, kept in view78b and given the
    // listener that calls back().
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'back'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayoutCompat.class);
    view78b = view;
    // Debounced the same way, so a quick double tap on the back area runs back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // The rest of the views only get field assignments; this class attaches no listener to any of
    // them.
    target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rlTopContent'", RelativeLayout.class);
    target.goodsDetailToolbar = Utils.findRequiredViewAsType(source, R.id.goods_detail_toolbar, "field 'goodsDetailToolbar'", Toolbar.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayoutCompat.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayoutCompat.class);
    target.tvHua = Utils.findRequiredViewAsType(source, R.id.tv_hua, "field 'tvHua'", AppCompatTextView.class);
    target.tvTian = Utils.findRequiredViewAsType(source, R.id.tv_tian, "field 'tvTian'", AppCompatTextView.class);
    target.tvTian1 = Utils.findRequiredViewAsType(source, R.id.tv_tian1, "field 'tvTian1'", AppCompatTextView.class);
    target.tvTian2 = Utils.findRequiredViewAsType(source, R.id.tv_tian2, "field 'tvTian2'", AppCompatTextView.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", AppCompatTextView.class);
    target.tvMan1 = Utils.findRequiredViewAsType(source, R.id.tv_man1, "field 'tvMan1'", AppCompatTextView.class);
    target.tvMan2 = Utils.findRequiredViewAsType(source, R.id.tv_man2, "field 'tvMan2'", AppCompatTextView.class);
    target.tvDi = Utils.findRequiredViewAsType(source, R.id.tv_di, "field 'tvDi'", AppCompatTextView.class);
    target.tvDi1 = Utils.findRequiredViewAsType(source, R.id.tv_di1, "field 'tvDi1'", AppCompatTextView.class);
    target.tvDi2 = Utils.findRequiredViewAsType(source, R.id.tv_di2, "field 'tvDi2'", AppCompatTextView.class);
    target.tvZong = Utils.findRequiredViewAsType(source, R.id.tv_zong, "field 'tvZong'", AppCompatTextView.class);
    target.tvZong1 = Utils.findRequiredViewAsType(source, R.id.tv_zong1, "field 'tvZong1'", AppCompatTextView.class);
    target.tvZong2 = Utils.findRequiredViewAsType(source, R.id.tv_zong2, "field 'tvZong2'", AppCompatTextView.class);
    target.tvWai = Utils.findRequiredViewAsType(source, R.id.tv_wai, "field 'tvWai'", AppCompatTextView.class);
    target.tvWai1 = Utils.findRequiredViewAsType(source, R.id.tv_wai1, "field 'tvWai1'", AppCompatTextView.class);
    target.tvWai2 = Utils.findRequiredViewAsType(source, R.id.tv_wai2, "field 'tvWai2'", AppCompatTextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", AppCompatTextView.class);
    target.tvExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_explain_title, "field 'tvExplainTitle'", TextView.class);
    target.tvGaishu = Utils.findRequiredViewAsType(source, R.id.tv_gaishu, "field 'tvGaishu'", AppCompatTextView.class);
    target.llText1 = Utils.findRequiredViewAsType(source, R.id.ll_text1, "field 'llText1'", LinearLayoutCompat.class);
    target.tvJichuJx = Utils.findRequiredViewAsType(source, R.id.tv_jichu_jx, "field 'tvJichuJx'", AppCompatTextView.class);
    target.tvJichuTx = Utils.findRequiredViewAsType(source, R.id.tv_jichu_tx, "field 'tvJichuTx'", AppCompatTextView.class);
    target.tvChenggongJx = Utils.findRequiredViewAsType(source, R.id.tv_chenggong_jx, "field 'tvChenggongJx'", AppCompatTextView.class);
    target.tvChenggongTx = Utils.findRequiredViewAsType(source, R.id.tv_chenggong_tx, "field 'tvChenggongTx'", AppCompatTextView.class);
    target.tvRenjiJx = Utils.findRequiredViewAsType(source, R.id.tv_renji_jx, "field 'tvRenjiJx'", AppCompatTextView.class);
    target.tvRenjiTx = Utils.findRequiredViewAsType(source, R.id.tv_renji_tx, "field 'tvRenjiTx'", AppCompatTextView.class);
    target.tvXinggeTx = Utils.findRequiredViewAsType(source, R.id.tv_xingge_tx, "field 'tvXinggeTx'", AppCompatTextView.class);
    target.tvTiangeName = Utils.findRequiredViewAsType(source, R.id.tv_tiange_name, "field 'tvTiangeName'", TextView.class);
    target.tvTiangeNum = Utils.findRequiredViewAsType(source, R.id.tv_tiange_num, "field 'tvTiangeNum'", TextView.class);
    target.llTiange = Utils.findRequiredViewAsType(source, R.id.ll_tiange, "field 'llTiange'", LinearLayoutCompat.class);
    target.tvTiangeAs = Utils.findRequiredViewAsType(source, R.id.tv_tiange_as, "field 'tvTiangeAs'", AppCompatTextView.class);
    target.tvDigeName = Utils.findRequiredViewAsType(source, R.id.tv_dige_name, "field 'tvDigeName'", TextView.class);
    target.tvDigeNum = Utils.findRequiredViewAsType(source, R.id.tv_dige_num, "field 'tvDigeNum'", TextView.class);
    target.llDige = Utils.findRequiredViewAsType(source, R.id.ll_dige, "field 'llDige'", LinearLayoutCompat.class);
    target.tvDigeAs = Utils.findRequiredViewAsType(source, R.id.tv_dige_as, "field 'tvDigeAs'", AppCompatTextView.class);
    target.tvRengeName = Utils.findRequiredViewAsType(source, R.id.tv_renge_name, "field 'tvRengeName'", TextView.class);
    target.tvRengeNum = Utils.findRequiredViewAsType(source, R.id.tv_renge_num, "field 'tvRengeNum'", TextView.class);
    target.llRenge = Utils.findRequiredViewAsType(source, R.id.ll_renge, "field 'llRenge'", LinearLayoutCompat.class);
    target.tvRengeAs = Utils.findRequiredViewAsType(source, R.id.tv_renge_as, "field 'tvRengeAs'", AppCompatTextView.class);
    target.tvWaigeName = Utils.findRequiredViewAsType(source, R.id.tv_waige_name, "field 'tvWaigeName'", TextView.class);
    target.tvWaigeNum = Utils.findRequiredViewAsType(source, R.id.tv_waige_num, "field 'tvWaigeNum'", TextView.class);
    target.llWaige = Utils.findRequiredViewAsType(source, R.id.ll_waige, "field 'llWaige'", LinearLayoutCompat.class);
    target.tvWaigeAs = Utils.findRequiredViewAsType(source, R.id.tv_waige_as, "field 'tvWaigeAs'", AppCompatTextView.class);
    target.tvZonggeName = Utils.findRequiredViewAsType(source, R.id.tv_zongge_name, "field 'tvZonggeName'", TextView.class);
    target.tvZonggeNum = Utils.findRequiredViewAsType(source, R.id.tv_zongge_num, "field 'tvZonggeNum'", TextView.class);
    target.llZongge = Utils.findRequiredViewAsType(source, R.id.ll_zongge, "field 'llZongge'", LinearLayoutCompat.class);
    target.tvZonggeAs = Utils.findRequiredViewAsType(source, R.id.tv_zongge_as, "field 'tvZonggeAs'", AppCompatTextView.class);
  }

  /**
   * Releases everything in one call. It throws IllegalStateException if called again, because
   * this.target is cleared before any field is touched. Next it nulls each view field of the
   * target, so the fragment keeps no references into a discarded view hierarchy, and last it
   * detaches the two listeners. Any view added to the constructor needs a matching null assignment
   * here.
   */
  @Override
  public void unbind() {
    NameContentDelegate target = this.target;
    // Stops a second unbind(); without this check the second call would dereference a null target
    // at the first field assignment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the fragment once the call
    // returns.
    this.target = null;

    target.llAllContent = null;
    target.LlHua = null;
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
    target.llAll = null;
    target.llName = null;
    target.tvHua = null;
    target.tvTian = null;
    target.tvTian1 = null;
    target.tvTian2 = null;
    target.tvMan = null;
    target.tvMan1 = null;
    target.tvMan2 = null;
    target.tvDi = null;
    target.tvDi1 = null;
    target.tvDi2 = null;
    target.tvZong = null;
    target.tvZong1 = null;
    target.tvZong2 = null;
    target.tvWai = null;
    target.tvWai1 = null;
    target.tvWai2 = null;
    target.tvScore = null;
    target.tvExplainTitle = null;
    target.tvGaishu = null;
    target.llText1 = null;
    target.tvJichuJx = null;
    target.tvJichuTx = null;
    target.tvChenggongJx = null;
    target.tvChenggongTx = null;
    target.tvRenjiJx = null;
    target.tvRenjiTx = null;
    target.tvXinggeTx = null;
    target.tvTiangeName = null;
    target.tvTiangeNum = null;
    target.llTiange = null;
    target.tvTiangeAs = null;
    target.tvDigeName = null;
    target.tvDigeNum = null;
    target.llDige = null;
    target.tvDigeAs = null;
    target.tvRengeName = null;
    target.tvRengeNum = null;
    target.llRenge = null;
    target.tvRengeAs = null;
    target.tvWaigeName = null;
    target.tvWaigeNum = null;
    target.llWaige = null;
    target.tvWaigeAs = null;
    target.tvZonggeName = null;
    target.tvZonggeNum = null;
    target.llZongge = null;
    target.tvZonggeAs = null;

    // Both listeners capture target, so leaving them on the views would keep the fragment
    // reachable through view6bb and view78b. Setting them to null and dropping the references
    // breaks that link.
    view6bb.setOnClickListener(null);
    view6bb = null;
    view78b.setOnClickListener(null);
    view78b = null;
  }
}
