/*
 * Binds StartBaZiSuanMingDelegate's seven view fields to views found by id in the inflated root,
 * and hooks the back row to target.back() without storing that row in a field. unbind() nulls
 * those fields and removes the listener. A second call throws IllegalStateException because target
 * has already been cleared.
 */
package com.seltador.bear.ec.main.index.bazi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;
import com.google.android.material.tabs.TabLayout;

public class StartBaZiSuanMingDelegate_ViewBinding implements Unbinder {
    private StartBaZiSuanMingDelegate target;

    private View llBackView;

    public StartBaZiSuanMingDelegate_ViewBinding(final StartBaZiSuanMingDelegate target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException, naming the field, when the id is
        // absent or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_brithday = Utils.findRequiredViewAsType(source, R.id.tv_brithday, "field 'tv_brithday'", TextView.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        View view;
        // ll_back has no field on the target, so this view is kept only in llBackView for unbind()
        // to detach. A missing ll_back still fails with the quoted description.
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
        StartBaZiSuanMingDelegate target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tablayout = null;
        target.viewpager = null;
        target.iv_help = null;
        target.tv_name = null;
        target.tv_brithday = null;
        target.iv_head = null;

        // Detaching the listener releases its reference to the target fragment.
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
