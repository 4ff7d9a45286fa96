/*
 * Wires a UserDelegate to its layout. The constructor looks up each required view under source by
 * resource id, stores some of them in the delegate's fields, and attaches click listeners that
 * forward taps to delegate methods. Each clickable view is also kept in a private field so unbind
 * can later detach its listener. The constructor runs first and unbind may succeed only once: it
 * nulls the delegate's fields, removes every listener and drops the stored views, after which this
 * object no longer reaches the delegate.
 */
package com.seltador.bear.ec.main.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserDelegate_ViewBinding implements Unbinder {
  /**
   * The delegate being bound. unbind sets it to null and treats a null here as the sign that the
   * bindings were already cleared.
   */
  private UserDelegate target;

  /**
   * This and each following view field keep one clickable view from the constructor, only so
   * unbind can call setOnClickListener(null) on it and release it.
   */
  private View view1611;

  private View view1530;

  private View view1459;

  private View view1461;

  private View view12ec;

  private View view12d8;

  private View view12e2;

  private View view12b3;

  private View view12b2;

  private View view1299;

  private View view144b;

  private View view1456;

  private View view1445;

  private View view1442;

  private View view1431;

  private View view1458;

  private View view1443;

  private View view1460;

  private View view126f;

  private View view127b;

  private View view1274;

  private View view1271;

  /**
   * ButterKnife uses the description strings passed to Utils to name the field or method in the
   * error it throws when a required id is absent or has the wrong type. A layout missing any of
   * these ids therefore fails here, not later through a null field.
   */
  public UserDelegate_ViewBinding(final UserDelegate target, View source) {
    this.target = target;

    View view;
    // tv_nickname is both a field and a click target, so it is found once as a plain View, cast
    // for the field, saved for unbind, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname' and method 'login'");
    target.tv_nickname = Utils.castView(view, R.id.tv_nickname, "field 'tv_nickname'", AppCompatTextView.class);
    view1611 = view;
    // Each listener is an anonymous DebouncingOnClickListener that captures the final target
    // parameter. ButterKnife's debouncing ignores further clicks on any such listener until it
    // re-enables them on the main thread, so a fast double tap does not call login twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
    // Display-only views go through findRequiredViewAsType, which finds and casts in one call. No
    // reference is kept here because there is no listener to remove.
    target.tv_publish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tv_publish'", AppCompatTextView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", AppCompatTextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", AppCompatTextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.iv_vip_head = Utils.findRequiredViewAsType(source, R.id.iv_vip_head, "field 'iv_vip_head'", AppCompatImageView.class);
    // The field type here is TextView. If the layout element for tv_apply_vip is not a TextView or
    // a subclass, the cast fails at bind time, before applyMember is ever wired.
    view = Utils.findRequiredView(source, R.id.tv_apply_vip, "field 'tv_apply_vip' and method 'applyMember'");
    target.tv_apply_vip = Utils.castView(view, R.id.tv_apply_vip, "field 'tv_apply_vip'", TextView.class);
    view1530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyMember();
      }
    });
    // iv_level is bound as a TextView despite its prefix, so the layout element for this id must
    // be a TextView or a subclass.
    target.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", TextView.class);
    target.linear_desc = Utils.findRequiredViewAsType(source, R.id.linear_desc, "field 'linear_desc'", LinearLayout.class);
    target.ic_gender = Utils.findRequiredViewAsType(source, R.id.ic_gender, "field 'ic_gender'", ImageView.class);
    target.tv_xing_zuo = Utils.findRequiredViewAsType(source, R.id.tv_xing_zuo, "field 'tv_xing_zuo'", TextView.class);
    target.iv_apply_vip_bg = Utils.findRequiredViewAsType(source, R.id.iv_apply_vip_bg, "field 'iv_apply_vip_bg'", ImageView.class);
    target.dashi_title = Utils.findRequiredViewAsType(source, R.id.dashi_title, "field 'dashi_title'", TextView.class);
    target.dashi_card = Utils.findRequiredViewAsType(source, R.id.dashi_card, "field 'dashi_card'", CardView.class);
    // The field is named unread but the id is unread_number, so renaming one does not require
    // renaming the other.
    target.unread = Utils.findRequiredViewAsType(source, R.id.unread_number, "field 'unread'", AppCompatTextView.class);
    // rl_status must be an AppCompatTextView in the layout, because castView checks the class
    // before the listener for dashi_status is attached.
    view = Utils.findRequiredView(source, R.id.rl_status, "field 'rl_status' and method 'dashi_status'");
    target.rl_status = Utils.castView(view, R.id.rl_status, "field 'rl_status'", AppCompatTextView.class);
    view1459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dashi_status();
      }
    });
    target.cardView1 = Utils.findRequiredViewAsType(source, R.id.cardView1, "field 'cardView1'", CardView.class);
    target.cardView2 = Utils.findRequiredViewAsType(source, R.id.cardView2, "field 'cardView2'", CardView.class);
    // From here on each view is needed only for its click. Nothing is written to the delegate, and
    // the view is kept only in its own field for unbind.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'userInfo'");
    view1461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set, "method 'startSetting'");
    view12ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg, "method 'startMsg'");
    view12d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish, "method 'publish'");
    view12e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.publish();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'viewFollow'");
    view12b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewFollow();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'viewFans'");
    view12b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewFans();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'addMoney'");
    view1299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'order'");
    view144b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.order();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sheng_xiao, "method 'rl_sheng_xiao'");
    view1456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_sheng_xiao();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_xing_zuo, "method 'rl_my_xing_zuo'");
    view1445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_my_xing_zuo();
      }
    });
    // The rl_my_buy row calls myBuy().
    view = Utils.findRequiredView(source, R.id.rl_my_buy, "method 'myBuy'");
    view1442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myBuy();
      }
    });
    // Handler names do not always follow the view ids: rl_fav calls ll_fav and rl_shouyi calls
    // linear_shouyi. Search by method name when tracing a click.
    view = Utils.findRequiredView(source, R.id.rl_fav, "method 'll_fav'");
    view1431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_fav();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shouyi, "method 'linear_shouyi'");
    view1458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.linear_shouyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_kehu, "method 'kehu'");
    view1443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.kehu();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_detail, "method 'linear_update_detail'");
    view1460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.linear_update_detail();
      }
    });
    // Like every handler above, each of the last four calls its delegate method with no arguments.
    // The delegate cannot tell from the call alone which view was tapped.
    view = Utils.findRequiredView(source, R.id.linear_dashi, "method 'startDashi'");
    view126f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startDashi();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_onebyone, "method 'startOneByOne'");
    view127b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startOneByOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_invite, "method 'invite'");
    view1274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.invite();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_feed_back, "method 'feedBack'");
    view1271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.feedBack();
      }
    });
  }

  @Override
  public void unbind() {
    UserDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same eighteen delegate fields the constructor assigned, so the delegate holds no
    // view references after unbinding.
    target.tv_nickname = null;
    target.tv_publish = null;
    target.tv_follow = null;
    target.tv_fans = null;
    target.iv_head = null;
    target.iv_vip_head = null;
    target.tv_apply_vip = null;
    target.iv_level = null;
    target.linear_desc = null;
    target.ic_gender = null;
    target.tv_xing_zuo = null;
    target.iv_apply_vip_bg = null;
    target.dashi_title = null;
    target.dashi_card = null;
    target.unread = null;
    target.rl_status = null;
    target.cardView1 = null;
    target.cardView2 = null;

    // Removing each listener matters because the anonymous listeners hold the delegate. Without
    // this, a view that outlives the binding would keep the delegate reachable and could still
    // call into it. Each of the 22 view fields is then nulled so this object releases the views
    // too.
    view1611.setOnClickListener(null);
    view1611 = null;
    view1530.setOnClickListener(null);
    view1530 = null;
    view1459.setOnClickListener(null);
    view1459 = null;
    view1461.setOnClickListener(null);
    view1461 = null;
    view12ec.setOnClickListener(null);
    view12ec = null;
    view12d8.setOnClickListener(null);
    view12d8 = null;
    view12e2.setOnClickListener(null);
    view12e2 = null;
    view12b3.setOnClickListener(null);
    view12b3 = null;
    view12b2.setOnClickListener(null);
    view12b2 = null;
    view1299.setOnClickListener(null);
    view1299 = null;
    view144b.setOnClickListener(null);
    view144b = null;
    view1456.setOnClickListener(null);
    view1456 = null;
    view1445.setOnClickListener(null);
    view1445 = null;
    view1442.setOnClickListener(null);
    view1442 = null;
    view1431.setOnClickListener(null);
    view1431 = null;
    view1458.setOnClickListener(null);
    view1458 = null;
    view1443.setOnClickListener(null);
    view1443 = null;
    view1460.setOnClickListener(null);
    view1460 = null;
    view126f.setOnClickListener(null);
    view126f = null;
    view127b.setOnClickListener(null);
    view127b = null;
    view1274.setOnClickListener(null);
    view1274 = null;
    view1271.setOnClickListener(null);
    view1271 = null;
  }
}
