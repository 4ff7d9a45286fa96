/*
 * Binds four required view fields of PersonIndexDelegate from a root view: a list, a title, a
 * scroll view and a top bar. unbind nulls them again, and no click handlers are wired here.
 */
package com.seltador.bear.ec.main.personindex;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class PersonIndexDelegate_ViewBinding implements Unbinder {
  private PersonIndexDelegate target;

  @UiThread
  public PersonIndexDelegate_ViewBinding(PersonIndexDelegate target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.linear_top = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linear_top'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonIndexDelegate target = this.target;
    // A null target means unbind already ran, so a second call throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tv_title = null;
    target.scrollview = null;
    target.linear_top = null;
  }
}
