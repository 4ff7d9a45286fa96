/*
 * Connects the vow screen's layout views to its fields and click methods, then disconnects them
 * again. The constructor looks up each required view by id, casts it to the field type and stores
 * it on the target. It also keeps each clicked view so its listener can be removed later. Clicks
 * go through debouncing listeners into the target's methods. unbind clears the target's view
 * fields and every listener, and it may run only once per binding.
 */
package com.seltador.bear.ec.main.vow;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class MakeAVowDelegate_ViewBinding implements Unbinder {
    /**
     * Delegate receiving the views; set to null by unbind, which marks the binding as cleared.
     */
    private MakeAVowDelegate target;

    /**
     * Clicked views kept only so unbind can remove their listeners.
     */
    private View llNewestView;
    private View llLianHuaView;
    private View llLocationView;
    private View llHotView;
    private View llSubmitVowView;
    private View llSubVowView;

    /**
     * Each required lookup throws if the id is absent or the view has the wrong type; the quoted
     * text names the field or method in that error.
     */
    public MakeAVowDelegate_ViewBinding(final MakeAVowDelegate target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.goods_detail_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_detail, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar_detail, "field 'mAppBar'", AppBarLayout.class);
        target.rl_top_content = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rl_top_content'", RelativeLayout.class);

        target.cfl_container = Utils.findRequiredViewAsType(source, R.id.cfl_container, "field 'cfl_container'", ContentFrameLayout.class);

        // Looked up as a plain view first, because the same view is both stored in a field and
        // given a click listener.
        View llNewest = Utils.findRequiredView(source, R.id.ll_newest, "field 'll_newest' and method 'newest'");
        target.ll_newest = Utils.castView(llNewest, R.id.ll_newest, "field 'll_newest'", AppCompatTextView.class);
        llNewestView = llNewest;
        // The debouncing listener drops further clicks until its posted re-enable runs, so a
        // double tap calls newest once.
        llNewest.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.newest();
            }
        });

        // The lian hua tab calls kongMing.
        View llLianHua = Utils.findRequiredView(source, R.id.ll_lian_hua, "field 'll_lian_hua' and method 'kongMing'");
        target.ll_lian_hua = Utils.castView(llLianHua, R.id.ll_lian_hua, "field 'll_lian_hua'", AppCompatTextView.class);
        llLianHuaView = llLianHua;
        llLianHua.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.kongMing();
            }
        });

        // The location tab calls lianHua.
        View llLocation = Utils.findRequiredView(source, R.id.ll_location, "field 'll_location' and method 'lianHua'");
        target.ll_location = Utils.castView(llLocation, R.id.ll_location, "field 'll_location'", AppCompatTextView.class);
        llLocationView = llLocation;
        llLocation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lianHua();
            }
        });

        View llHot = Utils.findRequiredView(source, R.id.ll_hot, "field 'll_hot' and method 'hot'");
        target.ll_hot = Utils.castView(llHot, R.id.ll_hot, "field 'll_hot'", AppCompatTextView.class);
        llHotView = llHot;
        llHot.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hot();
            }
        });

        // The two submit views have no field; both only route to publishVow.
        View llSubmitVow = Utils.findRequiredView(source, R.id.ll_submit_vow, "method 'publishVow'");
        llSubmitVowView = llSubmitVow;
        llSubmitVow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.publishVow();
            }
        });

        View llSubVow = Utils.findRequiredView(source, R.id.ll_sub_vow, "method 'publishVow'");
        llSubVowView = llSubVow;
        llSubVow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.publishVow();
            }
        });
    }

    @Override
    public void unbind() {
        MakeAVowDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields are reset, so this binding no longer
        // holds the delegate.
        this.target = null;

        // The view fields are nulled so the delegate keeps no views of the destroyed layout.
        target.mToolbar = null;
        target.mCollapsingToolbarLayout = null;
        target.mAppBar = null;
        target.rl_top_content = null;
        target.cfl_container = null;
        target.ll_newest = null;
        target.ll_lian_hua = null;
        target.ll_location = null;
        target.ll_hot = null;

        // Listeners capture the target, so each one is removed before its view reference is
        // dropped.
        llNewestView.setOnClickListener(null);
        llNewestView = null;
        llLianHuaView.setOnClickListener(null);
        llLianHuaView = null;
        llLocationView.setOnClickListener(null);
        llLocationView = null;
        llHotView.setOnClickListener(null);
        llHotView = null;
        llSubmitVowView.setOnClickListener(null);
        llSubmitVowView = null;
        llSubVowView.setOnClickListener(null);
        llSubVowView = null;
    }
}
