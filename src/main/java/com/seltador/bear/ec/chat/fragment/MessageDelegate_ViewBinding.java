/*
 * Connects a MessageDelegate to its layout. The constructor fills the title and help-icon fields
 * and attaches debouncing click listeners: the back row goes to ll_back, the qa row to qa, and the
 * consulting row to consulting. Each clickable view is kept in a field so that unbind can detach
 * its listener, and unbind may run only once.
 */
package com.seltador.bear.ec.chat.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class MessageDelegate_ViewBinding implements Unbinder {
  private MessageDelegate target;

  private View llBackView;

  private View qaView;

  private View consultingView;

  public MessageDelegate_ViewBinding(final MessageDelegate target, View source) {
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
    // The same local view variable is reused for each clickable row. Its value is copied into a
    // dedicated field before being overwritten, because unbind needs all three views.
    view = Utils.findRequiredView(source, R.id.qa, "method 'qa'");
    qaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qa();
      }
    });
    view = Utils.findRequiredView(source, R.id.consulting, "method 'consulting'");
    consultingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.consulting();
      }
    });
  }

  @Override
  public void unbind() {
    MessageDelegate target = this.target;
    // Clearing target first means any second call reaches this check and throws instead of
    // touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_help = null;
    target.tv_title = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    qaView.setOnClickListener(null);
    qaView = null;
    consultingView.setOnClickListener(null);
    consultingView = null;
  }
}
