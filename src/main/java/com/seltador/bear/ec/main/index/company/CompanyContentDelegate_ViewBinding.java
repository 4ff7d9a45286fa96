/*
 * Binds CompanyContentDelegate's annotated fields to views found by id in the given root view. A
 * missing view or one of the wrong type throws at once. Two of the views also get debounced click
 * listeners that call the delegate's help and back methods. unbind reverses all of it by nulling
 * every field and detaching both listeners, and may run only once per binding.
 */
package com.seltador.bear.ec.main.index.company;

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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class CompanyContentDelegate_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private CompanyContentDelegate target;

    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View ivHelpView;
    private View llBackView;

    @UiThread
    public CompanyContentDelegate_ViewBinding(final CompanyContentDelegate target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field from the description string
        // when the id is missing from source or the view has another type.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvTitleCalendar = Utils.findRequiredViewAsType(source, R.id.tv_title_calendar, "field 'tvTitleCalendar'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.llSubmitVow = Utils.findRequiredViewAsType(source, R.id.ll_submit_vow, "field 'llSubmitVow'", LinearLayoutCompat.class);
        target.ivRight1Icon = Utils.findRequiredViewAsType(source, R.id.iv_right1_icon, "field 'ivRight1Icon'", ImageView.class);
        // Found and cast in two steps because the same view also gets a click listener that calls
        // help().
        View view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'help'");
        target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
        ivHelpView = view;
        // The debouncing listener ignores further clicks until it is re-enabled on the next
        // main-thread turn, so a quick double tap calls help() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.help();
            }
        });
        target.tvFlower = Utils.findRequiredViewAsType(source, R.id.tv_flower, "field 'tvFlower'", TextView.class);
        target.llHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayoutCompat.class);
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", AppCompatTextView.class);
        target.tvContentExt = Utils.findRequiredViewAsType(source, R.id.tv_content_ext, "field 'tvContentExt'", AppCompatTextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", AppCompatTextView.class);
        // The view variable is reused for the back button, which gets the same kind of listener
        // calling back().
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'back'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayoutCompat.class);
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rlTopContent'", RelativeLayout.class);
        target.goodsDetailToolbar = Utils.findRequiredViewAsType(source, R.id.goods_detail_toolbar, "field 'goodsDetailToolbar'", Toolbar.class);
        target.tvExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_explain_title, "field 'tvExplainTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
        target.tvJiXiong = Utils.findRequiredViewAsType(source, R.id.tv_ji_xiong, "field 'tvJiXiong'", AppCompatTextView.class);
        target.tvJNameTag = Utils.findRequiredViewAsType(source, R.id.tv_name_tag, "field 'tvJNameTag'", AppCompatTextView.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayoutCompat.class);
        target.llAllContent = Utils.findRequiredViewAsType(source, R.id.ll_all_content, "field 'llAllContent'", LinearLayout.class);
    }

    /**
     * Subclasses overriding unbind must call this one.
     */
    @CallSuper
    @Override
    public void unbind() {
        CompanyContentDelegate target = this.target;
        // A second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        target.tvContentExt = null;
        target.tvScore = null;
        target.llBack = null;
        target.rlTopContent = null;
        target.goodsDetailToolbar = null;
        target.tvExplainTitle = null;
        target.tvContent = null;
        target.tvJiXiong = null;
        target.tvJNameTag = null;
        target.llName = null;
        target.llAllContent = null;

        // Listeners are removed so the views no longer hold the anonymous listeners that reference
        // the delegate.
        ivHelpView.setOnClickListener(null);
        ivHelpView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
