/*
 * Connects an OnlineStatusFragment to its inflated layout. The constructor looks up four views and
 * stores them in the fragment's fields, then attaches click listeners to four more views that
 * forward taps to the fragment's ll_back, online, busy and submit methods. The views that carry
 * listeners are also kept in this object's own fields so unbind can detach them later. unbind may
 * be called once, and afterwards the fragment holds none of these view references.
 */
package com.seltador.bear.ec.main.user.entering.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class OnlineStatusFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value is how a second unbind call is detected.
   */
  private OnlineStatusFragment target;

  private View llBackView;

  private View onlineView;

  private View busyView;

  private View submitView;

  public OnlineStatusFragment_ViewBinding(final OnlineStatusFragment target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent from source or
    // the view has another type, so a layout mismatch shows up at bind time rather than at first
    // use.
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.online_img = Utils.findRequiredViewAsType(source, R.id.online_img, "field 'online_img'", AppCompatImageView.class);
    target.busy_img = Utils.findRequiredViewAsType(source, R.id.busy_img, "field 'busy_img'", AppCompatImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
    llBackView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.online, "method 'online'");
    onlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.online();
      }
    });
    view = Utils.findRequiredView(source, R.id.busy, "method 'busy'");
    busyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.busy();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    OnlineStatusFragment target = this.target;
    // Reading target and nulling it first makes a repeated unbind throw instead of clearing the
    // views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_help = null;
    target.tv_title = null;
    target.online_img = null;
    target.busy_img = null;

    // The listeners are removed because each anonymous listener captures the fragment; a view that
    // outlives the fragment would otherwise keep it reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    onlineView.setOnClickListener(null);
    onlineView = null;
    busyView.setOnClickListener(null);
    busyView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
