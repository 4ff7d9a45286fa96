/*
 * Binds UpdateMasterDetailFragment's twelve view fields by id and wires four click targets: save,
 * edit, the service list screen and back. The save view is both a bound field and a click target.
 * The constructor requires every view to exist with its type. unbind nulls the fields, detaches
 * the four listeners and throws if it is called a second time.
 */
package com.seltador.bear.ec.main.user.entering.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class UpdateMasterDetailFragment_ViewBinding implements Unbinder {
  private UpdateMasterDetailFragment target;

  /**
   * The four stored views exist so that unbind can detach their click listeners.
   */
  private View tvFinishView;

  private View editView;

  private View toAllView;

  private View llBackView;

  public UpdateMasterDetailFragment_ViewBinding(final UpdateMasterDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
    // One lookup serves both the tv_finish field and the tv_finish click handler. castView then
    // checks that the view is an AppCompatTextView.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'tv_finish'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", AppCompatTextView.class);
    tvFinishView = view;
    // Clicks pass through a debouncing listener, so a quick double tap on save sends only one
    // update request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_finish();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.cb_bazi = Utils.findRequiredViewAsType(source, R.id.cb_bazi, "field 'cb_bazi'", CheckBox.class);
    target.cb_fengshui = Utils.findRequiredViewAsType(source, R.id.cb_fengshui, "field 'cb_fengshui'", CheckBox.class);
    target.cb_liuyao = Utils.findRequiredViewAsType(source, R.id.cb_liuyao, "field 'cb_liuyao'", CheckBox.class);
    target.cb_jinkoujue = Utils.findRequiredViewAsType(source, R.id.cb_jinkoujue, "field 'cb_jinkoujue'", CheckBox.class);
    target.cb_ziwei = Utils.findRequiredViewAsType(source, R.id.cb_ziwei, "field 'cb_ziwei'", CheckBox.class);
    target.cb_qimen = Utils.findRequiredViewAsType(source, R.id.cb_qimen, "field 'cb_qimen'", CheckBox.class);
    target.cb_meihua = Utils.findRequiredViewAsType(source, R.id.cb_meihua, "field 'cb_meihua'", CheckBox.class);
    // The profile text field. validInput reads it and getInfo fills it, so it must be bound before
    // either of them runs.
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", EditText.class);
    // The grid RecyclerView is bound under the field name isSelectedlist, although its layout id
    // is isSelected.
    target.isSelectedlist = Utils.findRequiredViewAsType(source, R.id.isSelected, "field 'isSelectedlist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edit, "method 'edit'");
    editView = view;
    // Edit, service list and back clicks are wired the same way, each calling its matching
    // fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_all, "method 'to_all'");
    toAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_all();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_back();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateMasterDetailFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call fails at the check above.
    this.target = null;

    target.iv_help = null;
    target.tv_finish = null;
    target.tv_title = null;
    target.cb_bazi = null;
    target.cb_fengshui = null;
    target.cb_liuyao = null;
    target.cb_jinkoujue = null;
    target.cb_ziwei = null;
    target.cb_qimen = null;
    target.cb_meihua = null;
    // After this, the fragment's refresh handler sees detail as null and skips reloading.
    target.detail = null;
    target.isSelectedlist = null;

    // Listeners are removed before each stored view reference is dropped, so no click can reach
    // the fragment once it is unbound.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    editView.setOnClickListener(null);
    editView = null;
    toAllView.setOnClickListener(null);
    toAllView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
