/*
 * Connects CheckDelegate's annotated fields to the views with matching ids under a given root
 * view, and routes clicks on iv_left, iv_right, iv_help and ll_back to left, right, help and back.
 * The constructor does every lookup at once and fails on the first missing or wrongly typed view.
 * unbind reverses it: it nulls each field on the delegate, detaches the four click listeners and
 * can succeed only once per binding.
 */
package com.seltador.bear.ec.main.index.huangli;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;
import com.necer.ncalendar.calendar.MonthCalendar;

public class CheckDelegate_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind; null afterwards marks the binding
     * as spent.
     */
    private CheckDelegate target;

    /**
     * Each of these four keeps one clickable view, so unbind can detach its listener after the
     * delegate's own fields are already null.
     */
    private View view2130968898;
    private View view2130969107;
    private View view2130968897;
    private View view2130969195;

    @UiThread
    public CheckDelegate_ViewBinding(final CheckDelegate target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id, putting the description
        // string in the message; this one view then backs both a field and a click method.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'left'");
        // castView checks the view against ImageView and throws with the field description if the
        // class differs.
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        view2130968898 = view;
        // DebouncingOnClickListener filters clicks that follow in quick succession, so rapid taps
        // do not stack calls to left.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.left();
            }
        });
        // Views with no click method use findRequiredViewAsType, which does the lookup and the
        // type check in one call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvTitleCalendar = Utils.findRequiredViewAsType(source, R.id.tv_title_calendar, "field 'tvTitleCalendar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'right'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view2130969107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.right();
            }
        });
        target.llSubmitVow = Utils.findRequiredViewAsType(source, R.id.ll_submit_vow, "field 'llSubmitVow'", LinearLayoutCompat.class);
        target.ivRight1Icon = Utils.findRequiredViewAsType(source, R.id.iv_right1_icon, "field 'ivRight1Icon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'help'");
        target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
        view2130968897 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.help();
            }
        });
        target.tvFlower = Utils.findRequiredViewAsType(source, R.id.tv_flower, "field 'tvFlower'", TextView.class);
        target.llHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayoutCompat.class);
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'back'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayoutCompat.class);
        view2130969195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rlTopContent'", RelativeLayout.class);
        target.goodsDetailToolbar = Utils.findRequiredViewAsType(source, R.id.goods_detail_toolbar, "field 'goodsDetailToolbar'", Toolbar.class);
        // mcCalendar is the widget CheckDelegate pages, dates and marks; the view must be a
        // MonthCalendar or binding fails.
        target.mcCalendar = Utils.findRequiredViewAsType(source, R.id.mc_calendar, "field 'mcCalendar'", MonthCalendar.class);
        target.llCalendar = Utils.findRequiredViewAsType(source, R.id.ll_calendar, "field 'llCalendar'", LinearLayout.class);
        target.rvLuck = Utils.findRequiredViewAsType(source, R.id.rv_luck, "field 'rvLuck'", RecyclerView.class);
        target.tvGong = Utils.findRequiredViewAsType(source, R.id.tv_gong, "field 'tvGong'", TextView.class);
        target.tvNong = Utils.findRequiredViewAsType(source, R.id.tv_nong, "field 'tvNong'", TextView.class);
        target.tvJiRi = Utils.findRequiredViewAsType(source, R.id.tv_ji_ri, "field 'tvJiRi'", TextView.class);
        target.tvBaZi = Utils.findRequiredViewAsType(source, R.id.tv_ba_zi, "field 'tvBaZi'", TextView.class);
        target.tvRiChong = Utils.findRequiredViewAsType(source, R.id.tv_ri_chong, "field 'tvRiChong'", TextView.class);
        target.tvJiTime = Utils.findRequiredViewAsType(source, R.id.tv_ji_time, "field 'tvJiTime'", TextView.class);
        target.rlJiTime = Utils.findRequiredViewAsType(source, R.id.rl_ji_time, "field 'rlJiTime'", RelativeLayout.class);
        target.tvYi = Utils.findRequiredViewAsType(source, R.id.tv_yi, "field 'tvYi'", TextView.class);
        target.tvYiDetail = Utils.findRequiredViewAsType(source, R.id.tv_yi_detail, "field 'tvYiDetail'", TextView.class);
        target.tvJi = Utils.findRequiredViewAsType(source, R.id.tv_ji, "field 'tvJi'", TextView.class);
        target.tvJiDetail = Utils.findRequiredViewAsType(source, R.id.tv_ji_detail, "field 'tvJiDetail'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CheckDelegate target = this.target;
        // A second call throws here because the first cleared target, so unbind succeeds once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the delegate can no longer reach its views, so its code must not
        // touch them once unbound.
        target.ivLeft = null;
        target.tvTitle = null;
        target.tvTitleCalendar = null;
        target.ivRight = null;
        target.llSubmitVow = null;
        target.ivRight1Icon = null;
        target.ivHelp = null;
        target.tvFlower = null;
        target.llHelp = null;
        target.tvFinish = null;
        target.llBack = null;
        target.rlTopContent = null;
        target.goodsDetailToolbar = null;
        target.mcCalendar = null;
        target.llCalendar = null;
        target.rvLuck = null;
        target.tvGong = null;
        target.tvNong = null;
        target.tvJiRi = null;
        target.tvBaZi = null;
        target.tvRiChong = null;
        target.tvJiTime = null;
        target.rlJiTime = null;
        target.tvYi = null;
        target.tvYiDetail = null;
        target.tvJi = null;
        target.tvJiDetail = null;

        // Listeners are removed through the kept references, since the delegate's fields for these
        // views are already null; this lets the views drop the anonymous listeners that hold the
        // delegate.
        view2130968898.setOnClickListener(null);
        view2130968898 = null;
        view2130969107.setOnClickListener(null);
        view2130969107 = null;
        view2130968897.setOnClickListener(null);
        view2130968897 = null;
        view2130969195.setOnClickListener(null);
        view2130969195 = null;
    }
}
