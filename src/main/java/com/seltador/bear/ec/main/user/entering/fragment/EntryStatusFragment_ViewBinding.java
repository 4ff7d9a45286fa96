/*
 * Connects the views of an EntryStatusFragment layout to its fields and wires two click targets.
 * The retry view "again" is both a field and a click target calling submit, and the back row only
 * calls ll_back. Both click views are stored so unbind can detach their listeners. unbind may run
 * once; a second call throws.
 */
package com.seltador.bear.ec.main.user.entering.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class EntryStatusFragment_ViewBinding implements Unbinder {
  private EntryStatusFragment target;

  private View view7f08002b;

  private View view7f080008;

  public EntryStatusFragment_ViewBinding(final EntryStatusFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class fails here with an exception naming the quoted
    // field.
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.status_img = Utils.findRequiredViewAsType(source, R.id.img, "field 'status_img'", AppCompatImageView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", AppCompatTextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", AppCompatTextView.class);
    // Fetched as a plain View first because the same view feeds both the again field and the
    // submit listener.
    view = Utils.findRequiredView(source, R.id.again, "field 'again' and method 'submit'");
    target.again = Utils.castView(view, R.id.again, "field 'again'", AppCompatTextView.class);
    // Held only so unbind can clear this listener.
    view7f08002b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
    view7f080008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_back();
      }
    });
  }

  @Override
  public void unbind() {
    EntryStatusFragment target = this.target;
    // target doubles as the bound flag, so repeated unbind calls fail loudly instead of acting
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_help = null;
    target.tv_title = null;
    target.status_img = null;
    target.txt = null;
    target.txt2 = null;
    target.again = null;

    // Removing the listeners drops the anonymous listeners that still capture the fragment.
    view7f08002b.setOnClickListener(null);
    view7f08002b = null;
    view7f080008.setOnClickListener(null);
    view7f080008 = null;
  }
}
