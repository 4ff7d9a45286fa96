/*
 * Connects the activity's layout to its fields and click methods. The constructor looks up each
 * required view by id, assigns it to the matching field of the target, and attaches debounced
 * listeners to four views. It keeps those four views in its own fields. unbind reverses every step
 * and may run only once per binding.
 */
package com.seltador.bear.ec.main.qifu.qifudian;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class QiFuDianActivity_ViewBinding implements Unbinder {
  private QiFuDianActivity target;

  private View rlBackClick;
  private View llBackClick;
  private View musicClick;
  private View playMusicClick;

  public QiFuDianActivity_ViewBinding(QiFuDianActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public QiFuDianActivity_ViewBinding(final QiFuDianActivity target, View source) {
    this.target = target;

    View view;
    target.vp_fo = Utils.findRequiredViewAsType(source, R.id.vp_fo, "field 'vp_fo'", ViewPager.class);
    target.vp_qing = Utils.findRequiredViewAsType(source, R.id.vp_qing, "field 'vp_qing'", ViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_qi_yuan_img = Utils.findRequiredViewAsType(source, R.id.iv_qi_yuan_img, "field 'iv_qi_yuan_img'", AppCompatImageView.class);
    target.iv_jia_chi_img = Utils.findRequiredViewAsType(source, R.id.iv_jia_chi_img, "field 'iv_jia_chi_img'", AppCompatImageView.class);
    // iv_play_music is both a field and a click target, so it is looked up once and then cast,
    // rather than found twice.
    view = Utils.findRequiredView(source, R.id.iv_play_music, "field 'iv_play_music' and method 'playMusic'");
    target.iv_play_music = Utils.castView(view, R.id.iv_play_music, "field 'iv_play_music'", AppCompatImageView.class);
    playMusicClick = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so
    // playMusic runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playMusic();
      }
    });
    target.iv_last = Utils.findRequiredViewAsType(source, R.id.iv_last, "field 'iv_last'", AppCompatImageView.class);
    target.iv_next = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'iv_next'", AppCompatImageView.class);
    // The id, the method and the holding field are paired as written here: ll_music calls backView
    // and is held in musicClick. unbind clears listeners through these fields, so any change must
    // keep the pairs consistent.
    view = Utils.findRequiredView(source, R.id.ll_music, "method 'backView'");
    musicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backView();
      }
    });
    // rl_back calls llBack and is held in rlBackClick; the next block pairs ll_back with rl_back
    // and llBackClick.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'llBack'");
    rlBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'rl_back'");
    llBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back();
      }
    });
  }

  @Override
  public void unbind() {
    QiFuDianActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_fo = null;
    target.vp_qing = null;
    target.tv_title = null;
    target.iv_qi_yuan_img = null;
    target.iv_jia_chi_img = null;
    target.iv_play_music = null;
    target.iv_last = null;
    target.iv_next = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reference it.
    playMusicClick.setOnClickListener(null);
    playMusicClick = null;
    musicClick.setOnClickListener(null);
    musicClick = null;
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
    llBackClick.setOnClickListener(null);
    llBackClick = null;
  }
}
