/*
 * Binds RenGongDelegate's view fields to views found by id in a root view, and connects the back
 * row to target.back() through ButterKnife's Unbinder contract. The constructor runs once with the
 * inflated layout. unbind() reverses it by nulling every bound field and removing the click
 * listener. The binding holds the target until unbind, and a second unbind call throws.
 */
package com.seltador.bear.ec.main.index.bazi;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class RenGongDelegate_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(). A null value here is how unbind detects that
     * it already ran.
     */
    private RenGongDelegate target;

    /**
     * Kept only so that unbind() can remove the click listener from the same view it was set on.
     */
    private View llBackView;

    public RenGongDelegate_ViewBinding(final RenGongDelegate target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field, when the id is
        // missing from source or the view is not of the given class. A layout change therefore
        // fails at bind time rather than with a later NullPointerException.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvTitleCalendar = Utils.findRequiredViewAsType(source, R.id.tv_title_calendar, "field 'tvTitleCalendar'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.llSubmitVow = Utils.findRequiredViewAsType(source, R.id.ll_submit_vow, "field 'llSubmitVow'", LinearLayoutCompat.class);
        target.tvRight1Icon = Utils.findRequiredViewAsType(source, R.id.tv_right1_icon, "field 'tvRight1Icon'", AppCompatTextView.class);
        target.ivRight1Icon = Utils.findRequiredViewAsType(source, R.id.iv_right1_icon, "field 'ivRight1Icon'", ImageView.class);
        target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
        target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
        target.tvFlower = Utils.findRequiredViewAsType(source, R.id.tv_flower, "field 'tvFlower'", TextView.class);
        target.llHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayoutCompat.class);
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", AppCompatTextView.class);
        View view;
        // ll_back is looked up once and used twice: it is cast into the llBack field and also
        // given the click handler, which is why the description string mentions both.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'back'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayoutCompat.class);
        llBackView = view;
        // DebouncingOnClickListener lets only one click through until the main thread has handled
        // it, so a fast double tap calls back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rlTopContent'", RelativeLayout.class);
        target.goodsDetailToolbar = Utils.findRequiredViewAsType(source, R.id.goods_detail_toolbar, "field 'goodsDetailToolbar'", Toolbar.class);
        target.tvStateTitle = Utils.findRequiredViewAsType(source, R.id.tv_state_title, "field 'tvStateTitle'", TextView.class);
        target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.ivBa = Utils.findRequiredViewAsType(source, R.id.iv_ba, "field 'ivBa'", AppCompatImageView.class);
        target.tvEr = Utils.findRequiredViewAsType(source, R.id.tv_er, "field 'tvEr'", TextView.class);
        target.ivEr = Utils.findRequiredViewAsType(source, R.id.iv_er, "field 'ivEr'", AppCompatImageView.class);
        target.tvBaZi = Utils.findRequiredViewAsType(source, R.id.tv_ba_zi, "field 'tvBaZi'", TextView.class);
        target.ivBaZi = Utils.findRequiredViewAsType(source, R.id.iv_ba_zi, "field 'ivBaZi'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the nulling below still reaches the
        // target.
        RenGongDelegate target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a second unbind() reaches the exception above.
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
        target.tvStateTitle = null;
        target.flTitle = null;
        target.tvStart = null;
        target.ivBa = null;
        target.tvEr = null;
        target.ivEr = null;
        target.tvBaZi = null;
        target.ivBaZi = null;

        // Removing the listener drops the anonymous class's reference to target, so the view no
        // longer keeps the fragment reachable.
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
