/*
 * Connects the views of an EntryFromFragment layout to the fragment's fields and wires five click
 * targets to its methods, then undoes all of it in unbind. The constructor looks up each required
 * view in the given source view by resource id. It keeps every clickable view in its own field so
 * that unbind can detach the listener later. A binding supports one unbind call; the target
 * reference doubles as the "still bound" flag.
 */
package com.seltador.bear.ec.main.user.entering.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class EntryFromFragment_ViewBinding implements Unbinder {
  private EntryFromFragment target;

  private View view7f0900f5;

  private View view7f080008;

  private View view7f080886;

  private View view7f080535;

  private View view7f080265;

  public EntryFromFragment_ViewBinding(final EntryFromFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // from the layout or the view is not of the requested class, so a layout change surfaces here
    // rather than as a later null.
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", EditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", EditText.class);
    target.positive_photo = Utils.findRequiredViewAsType(source, R.id.positive_photo, "field 'positive_photo'", AppCompatImageView.class);
    target.obverse_photo = Utils.findRequiredViewAsType(source, R.id.obverse_photo, "field 'obverse_photo'", AppCompatImageView.class);
    target.cb_bazi = Utils.findRequiredViewAsType(source, R.id.cb_bazi, "field 'cb_bazi'", CheckBox.class);
    target.cb_fengshui = Utils.findRequiredViewAsType(source, R.id.cb_fengshui, "field 'cb_fengshui'", CheckBox.class);
    target.cb_liuyao = Utils.findRequiredViewAsType(source, R.id.cb_liuyao, "field 'cb_liuyao'", CheckBox.class);
    target.cb_jinkoujue = Utils.findRequiredViewAsType(source, R.id.cb_jinkoujue, "field 'cb_jinkoujue'", CheckBox.class);
    target.cb_ziwei = Utils.findRequiredViewAsType(source, R.id.cb_ziwei, "field 'cb_ziwei'", CheckBox.class);
    target.cb_qimen = Utils.findRequiredViewAsType(source, R.id.cb_qimen, "field 'cb_qimen'", CheckBox.class);
    target.cb_meihua = Utils.findRequiredViewAsType(source, R.id.cb_meihua, "field 'cb_meihua'", CheckBox.class);
    // The field names differ from the ids here: tv_detail binds to R.id.detail and et_more to
    // R.id.more.
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'tv_detail'", EditText.class);
    target.et_more = Utils.findRequiredViewAsType(source, R.id.more, "field 'et_more'", EditText.class);
    // The isdefault view is both a field and a click target, so it is looked up once as a plain
    // View and then cast for the field.
    view = Utils.findRequiredView(source, R.id.isdefault, "field 'isdefault_check' and method 'setIsdefault'");
    target.isdefault_check = Utils.castView(view, R.id.isdefault, "field 'isdefault_check'", AppCompatImageView.class);
    // Held so unbind can remove this listener; the anonymous listener captures target, which the
    // view would otherwise keep reachable.
    view7f0900f5 = view;
    // Debouncing lets a rapid double tap reach setIsdefault only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIsdefault();
      }
    });
    // ll_back, submit, positive and obverse have no fields on the fragment, only click methods, so
    // they are fetched untyped and kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
    view7f080008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    view7f080886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.positive, "method 'getPositivePhoto'");
    view7f080535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPositivePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.obverse, "method 'getObversePhoto'");
    view7f080265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getObversePhoto();
      }
    });
  }

  @Override
  public void unbind() {
    EntryFromFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so the binding reports itself unbound even if a later
    // step throws.
    this.target = null;

    target.iv_help = null;
    target.tv_title = null;
    target.et_nickname = null;
    target.tv_code = null;
    target.tv_phone = null;
    target.positive_photo = null;
    target.obverse_photo = null;
    target.cb_bazi = null;
    target.cb_fengshui = null;
    target.cb_liuyao = null;
    target.cb_jinkoujue = null;
    target.cb_ziwei = null;
    target.cb_qimen = null;
    target.cb_meihua = null;
    target.tv_detail = null;
    target.et_more = null;
    target.isdefault_check = null;

    // Each stored click view drops its listener before its reference is cleared.
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
    view7f080008.setOnClickListener(null);
    view7f080008 = null;
    view7f080886.setOnClickListener(null);
    view7f080886 = null;
    view7f080535.setOnClickListener(null);
    view7f080535 = null;
    view7f080265.setOnClickListener(null);
    view7f080265 = null;
  }
}
