/*
 * Binds a QiuQianDelegate's view fields to views found under a source root, and sends clicks on
 * five of those views to methods of the delegate. The constructor looks each id up as a required
 * view and casts it to the field's type. For every clickable view it also keeps the raw View in a
 * field of its own, so that unbind can detach the listener later. Clicks go through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat taps. unbind reverses all of this and may
 * run only once, because the first call clears target and a second call throws.
 */
package com.seltador.bear.ec.main.qifu.qiuqian;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

/**
 * Implements Unbinder so the owner can release every view reference and click listener with a
 * single unbind call.
 */
public class QiuQianDelegate_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null value here is how unbind detects
   * that it has already run.
   */
  private QiuQianDelegate target;

  /**
   * The raw views that were given click listeners. They are kept only so unbind can remove those
   * listeners, and they are nulled after that.
   */
  private View tvSubView;

  private View ivQianView;

  private View tvResultView;

  private View ivPlayMusicView;

  /**
   * Unlike the other click views, this one has no matching field on the target; it exists only to
   * route clicks to back().
   */
  private View llBackView;

  /**
   * Every id looked up here must exist under source. ButterKnife's required lookups throw, with
   * the quoted description in the message, when a view is missing or has the wrong type.
   */
  public QiuQianDelegate_ViewBinding(final QiuQianDelegate target, View source) {
    this.target = target;

    // Reused scratch variable that holds each clickable view between its lookup, its cast into the
    // field and its listener setup.
    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.iv_oil_left_fire = Utils.findRequiredViewAsType(source, R.id.iv_oil_left_fire, "field 'iv_oil_left_fire'", AppCompatImageView.class);
    target.iv_oil_right_fire = Utils.findRequiredViewAsType(source, R.id.iv_oil_right_fire, "field 'iv_oil_right_fire'", AppCompatImageView.class);
    target.iv_left_la_top = Utils.findRequiredViewAsType(source, R.id.iv_left_la_top, "field 'iv_left_la_top'", AppCompatImageView.class);
    target.iv_right_la_top = Utils.findRequiredViewAsType(source, R.id.iv_right_la_top, "field 'iv_right_la_top'", AppCompatImageView.class);
    target.iv_xiang_smoke = Utils.findRequiredViewAsType(source, R.id.iv_xiang_smoke, "field 'iv_xiang_smoke'", AppCompatImageView.class);
    target.iv_god_light_left = Utils.findRequiredViewAsType(source, R.id.iv_god_light_left, "field 'iv_god_light_left'", AppCompatImageView.class);
    target.iv_god_light_right = Utils.findRequiredViewAsType(source, R.id.iv_god_light_right, "field 'iv_god_light_right'", AppCompatImageView.class);
    target.iv_god_light_center = Utils.findRequiredViewAsType(source, R.id.iv_god_light_center, "field 'iv_god_light_center'", AppCompatImageView.class);
    target.iv_god_light_right_2 = Utils.findRequiredViewAsType(source, R.id.iv_god_light_right_2, "field 'iv_god_light_right_2'", AppCompatImageView.class);
    target.tv_qiu_info = Utils.findRequiredViewAsType(source, R.id.tv_qiu_info, "field 'tv_qiu_info'", AppCompatTextView.class);
    // The lookup and the cast are separate steps because the same View both fills tv_sub and
    // receives the click listener. The description names both uses so a failure message shows
    // which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tv_sub' and method 'startQiu'");
    target.tv_sub = Utils.castView(view, R.id.tv_sub, "field 'tv_sub'", AppCompatTextView.class);
    tvSubView = view;
    // The anonymous listener captures the final target parameter, so it keeps the delegate
    // reachable until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startQiu();
      }
    });
    target.tv_yao_info = Utils.findRequiredViewAsType(source, R.id.tv_yao_info, "field 'tv_yao_info'", AppCompatTextView.class);
    target.view_qiu_alert = Utils.findRequiredViewAsType(source, R.id.view_qiu_alert, "field 'view_qiu_alert'", NestedScrollView.class);
    target.rl_qiu_content_bg = Utils.findRequiredViewAsType(source, R.id.rl_qiu_content_bg, "field 'rl_qiu_content_bg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_qian, "field 'iv_qian' and method 'btnQiuQian'");
    target.iv_qian = Utils.castView(view, R.id.iv_qian, "field 'iv_qian'", AppCompatImageView.class);
    ivQianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnQiuQian();
      }
    });
    target.rl_qiu_success = Utils.findRequiredViewAsType(source, R.id.rl_qiu_success, "field 'rl_qiu_success'", RelativeLayout.class);
    target.tv_qian_num = Utils.findRequiredViewAsType(source, R.id.tv_qian_num, "field 'tv_qian_num'", AppCompatTextView.class);
    target.tv_qian_num_alert = Utils.findRequiredViewAsType(source, R.id.tv_qian_num_alert, "field 'tv_qian_num_alert'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_result, "field 'tv_result' and method 'tv_result'");
    target.tv_result = Utils.castView(view, R.id.tv_result, "field 'tv_result'", AppCompatTextView.class);
    tvResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_result();
      }
    });
    target.ll_cup = Utils.findRequiredViewAsType(source, R.id.ll_cup, "field 'll_cup'", LinearLayoutCompat.class);
    target.ll_cup_1 = Utils.findRequiredViewAsType(source, R.id.ll_cup_1, "field 'll_cup_1'", LinearLayoutCompat.class);
    target.ll_cup_2 = Utils.findRequiredViewAsType(source, R.id.ll_cup_2, "field 'll_cup_2'", LinearLayoutCompat.class);
    target.ll_cup_3 = Utils.findRequiredViewAsType(source, R.id.ll_cup_3, "field 'll_cup_3'", LinearLayoutCompat.class);
    target.iv_cup_1 = Utils.findRequiredViewAsType(source, R.id.iv_cup_1, "field 'iv_cup_1'", AppCompatImageView.class);
    target.iv_cup_2 = Utils.findRequiredViewAsType(source, R.id.iv_cup_2, "field 'iv_cup_2'", AppCompatImageView.class);
    target.iv_cup_3 = Utils.findRequiredViewAsType(source, R.id.iv_cup_3, "field 'iv_cup_3'", AppCompatImageView.class);
    target.tv_cup_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_cup_name_1, "field 'tv_cup_name_1'", AppCompatTextView.class);
    target.tv_cup_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_cup_name_2, "field 'tv_cup_name_2'", AppCompatTextView.class);
    target.tv_cup_name_3 = Utils.findRequiredViewAsType(source, R.id.tv_cup_name_3, "field 'tv_cup_name_3'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_music, "field 'iv_play_music' and method 'playMusic'");
    target.iv_play_music = Utils.castView(view, R.id.iv_play_music, "field 'iv_play_music'", AppCompatImageView.class);
    ivPlayMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playMusic();
      }
    });
    target.iv_add_fo = Utils.findRequiredViewAsType(source, R.id.iv_add_fo, "field 'iv_add_fo'", AppCompatImageView.class);
    // This view is looked up only for its click handler, so the description mentions just the
    // method and no cast is done.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local first, because the field is nulled before the view fields are
    // cleared through it.
    QiuQianDelegate target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the delegate no longer holds views from a layout that is being
    // torn down.
    target.tv_title = null;
    target.iv_oil_left_fire = null;
    target.iv_oil_right_fire = null;
    target.iv_left_la_top = null;
    target.iv_right_la_top = null;
    target.iv_xiang_smoke = null;
    target.iv_god_light_left = null;
    target.iv_god_light_right = null;
    target.iv_god_light_center = null;
    target.iv_god_light_right_2 = null;
    target.tv_qiu_info = null;
    target.tv_sub = null;
    target.tv_yao_info = null;
    target.view_qiu_alert = null;
    target.rl_qiu_content_bg = null;
    target.iv_qian = null;
    target.rl_qiu_success = null;
    target.tv_qian_num = null;
    target.tv_qian_num_alert = null;
    target.tv_result = null;
    target.ll_cup = null;
    target.ll_cup_1 = null;
    target.ll_cup_2 = null;
    target.ll_cup_3 = null;
    target.iv_cup_1 = null;
    target.iv_cup_2 = null;
    target.iv_cup_3 = null;
    target.tv_cup_name_1 = null;
    target.tv_cup_name_2 = null;
    target.tv_cup_name_3 = null;
    target.iv_play_music = null;
    target.iv_add_fo = null;

    // The listeners are removed as well as the references nulled, because each anonymous listener
    // still points at the delegate and would keep it reachable from the views.
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    ivQianView.setOnClickListener(null);
    ivQianView = null;
    tvResultView.setOnClickListener(null);
    tvResultView = null;
    ivPlayMusicView.setOnClickListener(null);
    ivPlayMusicView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
