/*
 * Wires the delegate's annotated view fields and its back click to views under a given root, and
 * clears them again in unbind. The constructor looks up each id and throws if a required view is
 * missing or has another type. Clicks on ll_back go through a debouncing listener to back().
 * unbind may run only once; a second call throws because target is already null.
 */
package com.seltador.bear.ec.main.personindex;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.view.swiperecycler.SwipeRecyclerView;

public class EditPersonIndexDelegate_ViewBinding implements Unbinder {
  private EditPersonIndexDelegate target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View llBackView;

  @UiThread
  public EditPersonIndexDelegate_ViewBinding(final EditPersonIndexDelegate target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SwipeRecyclerView.class);
    target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    target.ll_help = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'll_help'", LinearLayoutCompat.class);
    target.recycler_un_add = Utils.findRequiredViewAsType(source, R.id.recycler_un_add, "field 'recycler_un_add'", RecyclerView.class);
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
    EditPersonIndexDelegate target = this.target;
    // target doubles as the bound flag, and null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerview = null;
    target.tv_finish = null;
    target.ll_help = null;
    target.recycler_un_add = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
