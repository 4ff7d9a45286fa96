/*
 * ButterKnife-style binder for AnalysisDelegate. The constructor finds each required view by id in
 * source, casts it into the matching field of target, and attaches debouncing click listeners that
 * call jiesuo, zao, applyMember and ll_back. unbind clears those fields, removes the listeners,
 * and throws if it is called a second time.
 */
package com.seltador.bear.ec.main.index.luopan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class AnalysisDelegate_ViewBinding implements Unbinder {
    private AnalysisDelegate target;

    /**
     * These keep the views that have click listeners, so unbind can remove the listeners later.
     */
    private View view2;
    private View view3;
    private View view4;
    private View view5;

    /**
     * Each findRequired call throws if the id is missing from source, so the layout must contain
     * every id listed here.
     */
    public AnalysisDelegate_ViewBinding(final AnalysisDelegate target, View source) {
        this.target = target;

        target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
        // The description names both the field and the method so that a lookup error points at
        // both uses of tv_jiesuo.
        view2 = Utils.findRequiredView(source, R.id.tv_jiesuo, "field 'tvJieSuo' and method 'jiesuo'");
        target.tvJieSuo = Utils.castView(view2,R.id.tv_jiesuo, "field 'tvJieSuo'",AppCompatTextView.class);
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on unlock does not
        // start two payments.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jiesuo();
            }
        });
        view3 = Utils.findRequiredView(source, R.id.cl_pay, "field 'cl_pay' and method 'zao'");
        target.cl_pay = Utils.castView(view3,R.id.cl_pay, "field 'cl_pay'",ConstraintLayout.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.zao();
            }
        });
        view4 = Utils.findRequiredView(source, R.id.tv_vip, "field 'tv_vip' and method 'applyMember'");
        target.tv_vip = Utils.castView(view4, R.id.tv_vip, "field 'tv_vip'", TextView.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.applyMember();
            }
        });
        target.ll_content = Utils.findRequiredView(source, R.id.ll_content, "field 'll_content'");

        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);

        // ll_back has no field. Its view is kept only so its click listener can be removed in
        // unbind.
        view5 = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_back();
            }
        });
    }

    @Override
    public void unbind() {
        AnalysisDelegate target = this.target;
        // A null target means the bindings were already cleared, so a second unbind fails instead
        // of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_help = null;
        target.tv_title = null;
        target.rv_list = null;
        target.swipeLayout = null;
        target.view_empty = null;
        target.tvJieSuo = null;
        target.cl_pay = null;
        target.tv_vip = null;
        target.ll_content = null;
        target.rlContent = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // listener classes.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
    }
}
