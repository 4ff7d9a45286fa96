/*
 * Connects the three annotated view fields of RankLevelDelegate and the back-area click to views
 * found under the source view, and clears them again in unbind. The constructor looks up each view
 * by id through ButterKnife's Utils, which throws if a view is missing or has the wrong type. The
 * click goes through a DebouncingOnClickListener, so rapid repeated taps are collapsed. unbind can
 * succeed only once for each binding object.
 */
package com.seltador.bear.ec.main.qifu.ranklevel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class RankLevelDelegate_ViewBinding implements Unbinder {
    private RankLevelDelegate target;

    private View llBackView;

    @UiThread
    public RankLevelDelegate_ViewBinding(RankLevelDelegate target, View source) {
        this.target = target;

        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);

        View view;
        // Kept in llBackView so that unbind can later detach this click listener.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                ((RankLevelDelegate)target).back();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RankLevelDelegate target = this.target;
        // target is set to null on the first unbind, so a second call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_list = null;
        target.iv_help = null;
        target.tv_title = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
