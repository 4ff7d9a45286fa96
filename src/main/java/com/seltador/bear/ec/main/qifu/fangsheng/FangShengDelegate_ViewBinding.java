/*
 * Connects FangShengDelegate's annotated fields and click methods to the views of its layout. The
 * constructor looks up each view in source and stores it on the target. For four views it attaches
 * a DebouncingOnClickListener that calls help, playMusic, back or rank. unbind reverses this: it
 * clears the target's view fields, detaches the four listeners and refuses to run twice.
 */
package com.seltador.bear.ec.main.qifu.fangsheng;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class FangShengDelegate_ViewBinding implements Unbinder {
  private FangShengDelegate target;

  /**
   * These four fields keep the clickable views so that unbind can remove their listeners. ll_back
   * and iv_rank have no field on the target, so these fields are the only references to them.
   */
  private View view2131231151;

  private View view2131231007;

  private View view2131231150;

  private View view2131231160;

  public FangShengDelegate_ViewBinding(FangShengDelegate target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when the id is absent from source, or, for
    // the typed form, when the view has another type. The quoted text names the field in that
    // error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'iv_help' and method 'help'");
    target.iv_help = Utils.castView(view, R.id.iv_help, "field 'iv_help'", ImageView.class);
    view2131231151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.iv_gui = Utils.findRequiredViewAsType(source, R.id.iv_gui, "field 'iv_gui'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_music, "field 'iv_play_music' and method 'playMusic'");
    target.iv_play_music = Utils.castView(view, R.id.iv_play_music, "field 'iv_play_music'", AppCompatImageView.class);
    view2131231007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playMusic();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
    view2131231150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rank, "method 'rank'");
    view2131231160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rank();
      }
    });
  }

  @Override
  public void unbind() {
    FangShengDelegate target = this.target;
    // A second call finds target already null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_help = null;
    target.rv_list = null;
    target.iv_gui = null;
    target.iv_play_music = null;

    view2131231151.setOnClickListener(null);
    view2131231151 = null;
    view2131231007.setOnClickListener(null);
    view2131231007 = null;
    view2131231150.setOnClickListener(null);
    view2131231150 = null;
    view2131231160.setOnClickListener(null);
    view2131231160 = null;
  }
}
