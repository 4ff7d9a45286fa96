/*
 * Connects WishTreeDelegate's annotated fields and click handlers to views found in the given
 * source view, and undoes those links on unbind. The constructor looks up each required view,
 * casts it into the target's field and attaches debouncing listeners that call help, playMusic,
 * rank, myPublish and back. Each clickable view is also kept in a field here so unbind can clear
 * its listener later. unbind works once and throws on any later call.
 */
package com.seltador.bear.ec.main.qifu.tree;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class WishTreeDelegate_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private WishTreeDelegate target;

  /**
   * The clickable views are held only so unbind can remove their listeners. The rank, publish-list
   * and back views have no field on the target.
   */
  private View view1183;

  private View view11d2;

  private View view11dc;

  private View view1444;

  private View view1298;

  public WishTreeDelegate_ViewBinding(final WishTreeDelegate target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    // iv_help is both a field and a click target, so it is looked up once, cast into the field and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'iv_help' and method 'help'");
    target.iv_help = Utils.castView(view, R.id.iv_help, "field 'iv_help'", ImageView.class);
    view1183 = view;
    // The debouncing listener drops taps that come right after one already handled, so a double
    // tap does not open help twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rl_wish_cards = Utils.findRequiredViewAsType(source, R.id.rl_wish_cards, "field 'rl_wish_cards'", ConstraintLayout.class);
    target.iv_publish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'iv_publish'", AppCompatImageView.class);
    target.iv_conver = Utils.findRequiredViewAsType(source, R.id.iv_conver, "field 'iv_conver'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_music, "field 'iv_play_music' and method 'playMusic'");
    target.iv_play_music = Utils.castView(view, R.id.iv_play_music, "field 'iv_play_music'", AppCompatImageView.class);
    view11d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playMusic();
      }
    });
    // rank needs only a listener, so the view is found without casting or storing it on the
    // target.
    view = Utils.findRequiredView(source, R.id.iv_rank, "method 'rank'");
    view11dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rank();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_publish, "method 'myPublish'");
    view1444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myPublish();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
    view1298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    WishTreeDelegate target = this.target;
    // Blocks a second unbind, which would otherwise clear listeners on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above fails on every later call.
    this.target = null;

    target.tv_title = null;
    target.iv_help = null;
    target.rv_list = null;
    target.rl_wish_cards = null;
    target.iv_publish = null;
    target.iv_conver = null;
    target.iv_play_music = null;

    // Removing each listener stops the view from holding a reference to the target through its
    // anonymous click handler.
    view1183.setOnClickListener(null);
    view1183 = null;
    view11d2.setOnClickListener(null);
    view11d2 = null;
    view11dc.setOnClickListener(null);
    view11dc = null;
    view1444.setOnClickListener(null);
    view1444 = null;
    view1298.setOnClickListener(null);
    view1298 = null;
  }
}
