/*
 * Fills LauncherScrollDelegate's viewPager field from the root view and clears it on unbind. A
 * second unbind throws.
 */
package com.seltador.bear.ec.launcher;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class LauncherScrollDelegate_ViewBinding implements Unbinder {
  private LauncherScrollDelegate target;

  public LauncherScrollDelegate_ViewBinding(LauncherScrollDelegate target, View source) {
    this.target = target;

    // Fails with the quoted field name if the id is missing or the view is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LauncherScrollDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
