/*
 * Connects a ZhouContentCheckDelegate to its layout. The constructor finds each required view by
 * id, stores it in the matching field, and makes ll_back call back when tapped. unbind clears
 * those fields and the listener, and it refuses to run a second time.
 */
package com.seltador.bear.ec.main.index.zhougong;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class ZhouContentCheckDelegate_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to reject a second call with
   * IllegalStateException.
   */
  private ZhouContentCheckDelegate target;

  /**
   * Kept only so unbind can remove the back listener.
   */
  private View viewLlBack;

  public ZhouContentCheckDelegate_ViewBinding(final ZhouContentCheckDelegate target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is absent from source,
    // so the layout must contain all of these views.
    target.editQuery = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'editQuery'", AppCompatEditText.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llSubmitVow = Utils.findRequiredViewAsType(source, R.id.ll_submit_vow, "field 'llSubmitVow'", LinearLayoutCompat.class);
    target.tvRight1Icon = Utils.findRequiredViewAsType(source, R.id.tv_right1_icon, "field 'tvRight1Icon'", AppCompatTextView.class);
    target.ivRight1Icon = Utils.findRequiredViewAsType(source, R.id.iv_right1_icon, "field 'ivRight1Icon'", ImageView.class);
    target.llHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayoutCompat.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", AppCompatTextView.class);
    // ll_back is looked up once, then cast into the llBack field and also given the click
    // listener, since it serves as both a field and a click target.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'back'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayoutCompat.class);
    viewLlBack = view;
    // Debounced: a second tap that arrives before the first has been handled does not call back
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rlTopContent'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhouContentCheckDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editQuery = null;
    target.ivRight = null;
    target.llSubmitVow = null;
    target.tvRight1Icon = null;
    target.ivRight1Icon = null;
    target.llHelp = null;
    target.tvFinish = null;
    target.llBack = null;
    target.rlTopContent = null;
    target.rvList = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
