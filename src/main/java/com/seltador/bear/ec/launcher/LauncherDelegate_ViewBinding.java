/*
 * Binds LauncherDelegate's timer text view to its field and sends debounced clicks on it to
 * onClickTimerView; unbind clears both again.
 */
package com.seltador.bear.ec.launcher;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class LauncherDelegate_ViewBinding implements Unbinder {
  private LauncherDelegate target;

  private View timerView;

  public LauncherDelegate_ViewBinding(final LauncherDelegate target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used both for the field and as the click target, so a missing
    // id or a view that is not an AppCompatTextView fails here with the quoted field and method
    // names.
    target.tv_launcher_timer = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_launcher_timer, "field 'tv_launcher_timer' and method 'onClickTimerView'"), R.id.tv_launcher_timer, "field 'tv_launcher_timer'", AppCompatTextView.class);
    timerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTimerView();
      }
    });
  }

  @Override
  public void unbind() {
    LauncherDelegate target = this.target;
    // unbind may run only once, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_launcher_timer = null;

    // timerView still holds the same view, so the listener can be removed after the field is
    // nulled.
    timerView.setOnClickListener(null);
    timerView = null;
  }
}
