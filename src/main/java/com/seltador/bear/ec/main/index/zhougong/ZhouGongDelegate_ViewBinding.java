/*
 * Binds the views of a ZhouGongDelegate layout to the delegate's fields, and routes clicks on the
 * help, back and check views to its help, back and check methods through debouncing listeners. The
 * constructor looks up each view by id in the given root view and casts it to the field's type,
 * using the description string in the error raised when a required view is missing. The three
 * clickable views are also kept in fields of the binding. This lets unbind detach their listeners
 * after it has nulled every field of the delegate and cleared target, so a second unbind call
 * throws.
 */
package com.seltador.bear.ec.main.index.zhougong;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class ZhouGongDelegate_ViewBinding implements Unbinder {
    /**
     * The delegate whose fields are filled; unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private ZhouGongDelegate target;

    /**
     * Clickable views kept here because the delegate's own fields are nulled in unbind before the
     * listeners are removed, and viewCheck has no delegate field at all.
     */
    private View viewHelp;
    private View viewBack;
    private View viewCheck;

    public ZhouGongDelegate_ViewBinding(final ZhouGongDelegate target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvTitleCalendar = Utils.findRequiredViewAsType(source, R.id.tv_title_calendar, "field 'tvTitleCalendar'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.llSubmitVow = Utils.findRequiredViewAsType(source, R.id.ll_submit_vow, "field 'llSubmitVow'", LinearLayoutCompat.class);
        target.tvRight1Icon = Utils.findRequiredViewAsType(source, R.id.tv_right1_icon, "field 'tvRight1Icon'", AppCompatTextView.class);
        target.ivRight1Icon = Utils.findRequiredViewAsType(source, R.id.iv_right1_icon, "field 'ivRight1Icon'", ImageView.class);
        // Looked up as a plain View first, so one reference serves both the ivHelp field and the
        // click listener.
        View view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'help'");
        target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
        viewHelp = view;
        // The debouncing listener ignores rapid repeated clicks, so help runs once per burst of
        // taps rather than once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Uses the final constructor parameter rather than this.target, so the call does
                // not depend on unbind having run; unbind removes the listener instead.
                target.help();
            }
        });
        target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
        target.tvFlower = Utils.findRequiredViewAsType(source, R.id.tv_flower, "field 'tvFlower'", TextView.class);
        target.llHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayoutCompat.class);
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", AppCompatTextView.class);
        // The same local variable is reused for each clickable view; its value is copied into
        // viewBack before it is overwritten below.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'back'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayoutCompat.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rlTopContent'", RelativeLayout.class);
        target.goodsDetailToolbar = Utils.findRequiredViewAsType(source, R.id.goods_detail_toolbar, "field 'goodsDetailToolbar'", Toolbar.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // iv_check is bound only for its click, so no delegate field receives it and unbind has no
        // field to null for it.
        view = Utils.findRequiredView(source, R.id.iv_check, "method 'check'");
        viewCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.check();
            }
        });
    }

    @Override
    public void unbind() {
        ZhouGongDelegate target = this.target;
        // A second unbind finds target already null and fails here instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the guard above trips even if a later step
        // throws.
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.tvTitleCalendar = null;
        target.ivRight = null;
        target.llSubmitVow = null;
        target.tvRight1Icon = null;
        target.ivRight1Icon = null;
        target.ivHelp = null;
        target.ivDel = null;
        target.tvFlower = null;
        target.llHelp = null;
        target.tvFinish = null;
        target.llBack = null;
        target.rlTopContent = null;
        target.goodsDetailToolbar = null;
        target.rvList = null;

        // Removing the listeners drops the anonymous classes' hold on the delegate, so the
        // released views no longer reference it.
        viewHelp.setOnClickListener(null);
        viewHelp = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCheck.setOnClickListener(null);
        viewCheck = null;
    }
}
