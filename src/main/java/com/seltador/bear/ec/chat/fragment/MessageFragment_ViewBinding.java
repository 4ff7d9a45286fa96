/*
 * Connects a MessageFragment to its layout. The constructor fills the title and help-icon fields
 * and routes debounced back-row clicks to ll_back. unbind clears the fields and detaches the
 * listener, and it throws if called a second time.
 */
package com.seltador.bear.ec.chat.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View llBackView;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    View view;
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
    MessageFragment target = this.target;
    // this.target is nulled right after this check, so the binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_help = null;
    target.tv_title = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
