/*
 * Connects a UserPublishDelegate to its inflated layout. The constructor finds each view by id in
 * source, stores it in the matching field of target, and attaches debouncing click listeners that
 * forward to seven target methods. The views that carry listeners are also held in this binder's
 * own fields so unbind can detach them later. unbind reverses everything: it nulls the target's
 * view fields, removes each listener and drops the held views. It must run at most once per
 * binder, because a second call throws.
 */
package com.seltador.bear.ec.main.user.publish;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ContentFrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserPublishDelegate_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind; a null value is what marks the bindings as already cleared.
   */
  private UserPublishDelegate target;

  /**
   * These seven fields keep the views that were given click listeners, one per handler, so unbind
   * can call setOnClickListener(null) on exactly those views after the target's fields are nulled.
   */
  private View view2131297079;

  private View view2131297715;

  private View view2131297423;

  private View view2131298512;

  private View view2131298513;

  private View view2131297562;

  private View view2131297560;

  public UserPublishDelegate_ViewBinding(final UserPublishDelegate target, View source) {
    this.target = target;

    // Scratch reference reused for every view that needs both a lookup and a listener, before it
    // is copied into its own field.
    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
    // from source or the view is not of the given class, so the layout must contain every id bound
    // here.
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.cfl_container = Utils.findRequiredViewAsType(source, R.id.cfl_container, "field 'cfl_container'", ContentFrameLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_detail, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar_detail, "field 'mAppBar'", AppBarLayout.class);
    // For views that have both a field and a click method, the view is looked up once, cast for
    // the field, then kept and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'iv_cover' and method 'viewCover'");
    target.iv_cover = Utils.castView(view, R.id.iv_cover, "field 'iv_cover'", CircleImageView.class);
    view2131297079 = view;
    // The listener captures target, which is why unbind must remove it; DebouncingOnClickListener
    // drops extra clicks that arrive before it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCover();
      }
    });
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", AppCompatTextView.class);
    target.tv_xin_zuo = Utils.findRequiredViewAsType(source, R.id.tv_xin_zuo, "field 'tv_xin_zuo'", AppCompatTextView.class);
    target.tv_fans_num = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tv_fans_num'", AppCompatTextView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow_btn, "field 'tv_follow_btn' and method 'follow'");
    target.tv_follow_btn = Utils.castView(view, R.id.tv_follow_btn, "field 'tv_follow_btn'", AppCompatTextView.class);
    view2131297715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.follow();
      }
    });
    target.tv_item_new = Utils.findRequiredViewAsType(source, R.id.tv_item_new, "field 'tv_item_new'", AppCompatTextView.class);
    target.tv_item_hot = Utils.findRequiredViewAsType(source, R.id.tv_item_hot, "field 'tv_item_hot'", AppCompatTextView.class);
    target.view_new_line = Utils.findRequiredView(source, R.id.view_new_line, "field 'view_new_line'");
    target.view_hot_line = Utils.findRequiredView(source, R.id.view_hot_line, "field 'view_hot_line'");
    target.iv_vip_head = Utils.findRequiredViewAsType(source, R.id.iv_vip_head, "field 'iv_vip_head'", AppCompatImageView.class);
    target.iv_gender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'iv_gender'", ImageView.class);
    // ll_back, ll_fans, ll_follow, rl_new and rl_hot only trigger methods, so they are found
    // without a cast and never stored on target.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'viewFans'");
    view2131298512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewFans();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'viewFollows'");
    view2131298513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewFollows();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new, "method 'newContent'");
    view2131297562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newContent();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hot, "method 'hotContent'");
    view2131297560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hotContent();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is nulled so the fields can still be cleared through
    // it.
    UserPublishDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_help = null;
    target.tv_title = null;
    target.cfl_container = null;
    target.mCollapsingToolbarLayout = null;
    target.mAppBar = null;
    target.iv_cover = null;
    target.tv_nickname = null;
    target.tv_xin_zuo = null;
    target.tv_fans_num = null;
    target.tv_follow = null;
    target.tv_follow_btn = null;
    target.tv_item_new = null;
    target.tv_item_hot = null;
    target.view_new_line = null;
    target.view_hot_line = null;
    target.iv_vip_head = null;
    target.iv_gender = null;

    // Removing the listeners drops the anonymous classes' reference to the delegate, so the views
    // no longer keep it reachable.
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131297715.setOnClickListener(null);
    view2131297715 = null;
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131298512.setOnClickListener(null);
    view2131298512 = null;
    view2131298513.setOnClickListener(null);
    view2131298513 = null;
    view2131297562.setOnClickListener(null);
    view2131297562 = null;
    view2131297560.setOnClickListener(null);
    view2131297560 = null;
  }
}
