/*
 * Binds UserFeedBackDelegate's views in its constructor: it finds the help icon, submit text, both
 * input fields and title in the source view, assigns them to the delegate, and wires submit to
 * commit and the back area to back through debouncing click listeners. unbind clears the fields
 * and both listeners and throws if it is called twice.
 */
package com.seltador.bear.ec.main.user.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class UserFeedBackDelegate_ViewBinding implements Unbinder {
  private UserFeedBackDelegate target;

  /**
   * Kept only so unbind can detach the submit listener.
   */
  private View tvFinishView;

  private View llBackView;

  public UserFeedBackDelegate_ViewBinding(UserFeedBackDelegate target, View source) {
    this.target = target;

    View view;
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", ImageView.class);
    // Used both as a field and as the commit click target, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'commit'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back area has no field, only a click listener calling back.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    UserFeedBackDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the views are cleared, so any repeat call fails at the check above.
    this.target = null;

    target.iv_help = null;
    target.tv_finish = null;
    target.et_content = null;
    target.et_contact = null;
    target.tv_title = null;

    // Both listeners hold the delegate; detaching them stops the views from keeping it reachable.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
