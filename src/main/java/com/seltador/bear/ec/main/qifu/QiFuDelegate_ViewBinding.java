/*
 * Connects QiFuDelegate's four annotated view fields to views found in the given root. Each view
 * is looked up as required with its declared type, so a missing or mismatched view fails at bind
 * time. unbind nulls those fields and the stored target. A second call to unbind throws
 * IllegalStateException because the target is already gone.
 */
package com.seltador.bear.ec.main.qifu;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class QiFuDelegate_ViewBinding implements Unbinder {
  private QiFuDelegate target;

  public QiFuDelegate_ViewBinding(QiFuDelegate target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayoutCompat.class);
    target.ll_help = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'll_help'", LinearLayoutCompat.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QiFuDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.ll_help = null;
    target.tv_title = null;
    target.rv_list = null;
  }
}
