/*
 * Connects MasterOrderFragment's nine view fields to views found by id under a root view, and
 * sends debounced clicks on ll_back, weixin, zhifubao and submit to the matching fragment methods.
 * unbind() clears all of it, and a second call throws.
 */
package com.seltador.bear.ec.main.user.entering.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MasterOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null is what lets a repeated unbind() be detected.
   */
  private MasterOrderFragment target;

  /**
   * This field and the three below hold the click targets, which have no field on the fragment, so
   * unbind() can still reach them to remove their listeners.
   */
  private View llBackView;

  private View weixinView;

  private View zhifubaoView;

  private View submitView;

  /**
   * Every id must exist in source with a compatible type, or Utils throws with the quoted field or
   * method name in its message.
   */
  public MasterOrderFragment_ViewBinding(final MasterOrderFragment target, View source) {
    this.target = target;

    View view;
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", AppCompatTextView.class);
    target.product_name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", AppCompatTextView.class);
    target.product_price = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'product_price'", AppCompatTextView.class);
    target.pay_price = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'pay_price'", AppCompatTextView.class);
    target.weixin_icon = Utils.findRequiredViewAsType(source, R.id.weixin_icon, "field 'weixin_icon'", AppCompatImageView.class);
    target.zhifubao_icon = Utils.findRequiredViewAsType(source, R.id.zhifubao_icon, "field 'zhifubao_icon'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
    llBackView = view;
    // The debouncing listener drops a tap that follows another debounced tap too closely. A fast
    // double tap on submit therefore runs submit() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ll_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin, "method 'weixin'");
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.weixin();
      }
    });
    view = Utils.findRequiredView(source, R.id.zhifubao, "method 'zhifubao'");
    zhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.zhifubao();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
  }

  /**
   * Clears target first so a repeated call fails the null check. Then it sets the view fields to
   * null and detaches each listener, which removes the captured references from the views back to
   * the fragment.
   */
  @Override
  public void unbind() {
    MasterOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_help = null;
    target.tv_title = null;
    target.avatar = null;
    target.nickname = null;
    target.product_name = null;
    target.product_price = null;
    target.pay_price = null;
    target.weixin_icon = null;
    target.zhifubao_icon = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    zhifubaoView.setOnClickListener(null);
    zhifubaoView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
