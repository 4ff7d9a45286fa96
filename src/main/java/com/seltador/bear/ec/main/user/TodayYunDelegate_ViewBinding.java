/*
 * Connects a TodayYunDelegate to the views under a root view. The constructor looks up each view
 * by id, checks its type and stores it in the delegate's field. It also attaches debounced click
 * listeners that call help() for iv_help and back() for ll_back. unbind reverses this by clearing
 * every field it set and detaching both listeners; it may run once, and a second call throws. The
 * constructor throws if a required view is missing or has the wrong class, so it needs the
 * inflated layout.
 */
package com.seltador.bear.ec.main.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

/**
 * Holds the target only between construction and unbind, so a null target marks the bindings as
 * released.
 */
public class TodayYunDelegate_ViewBinding implements Unbinder {
    private TodayYunDelegate target;

    /**
     * The clickable views are kept so unbind can remove their listeners, which otherwise keep a
     * reference to the target.
     */
    private View helpView;
    private View backView;

    @UiThread
    public TodayYunDelegate_ViewBinding(final TodayYunDelegate target, View source) {
        this.target = target;

        // One scratch variable is reused for both views that need a listener as well as a field.
        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing from the layout or the view has another class. The quoted text only feeds that
        // message.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvTitleCalendar = Utils.findRequiredViewAsType(source, R.id.tv_title_calendar, "field 'tvTitleCalendar'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.llSubmitVow = Utils.findRequiredViewAsType(source, R.id.ll_submit_vow, "field 'llSubmitVow'", LinearLayoutCompat.class);
        target.ivRight1Icon = Utils.findRequiredViewAsType(source, R.id.iv_right1_icon, "field 'ivRight1Icon'", ImageView.class);
        // The view is looked up once and then cast, because the same object serves both as the
        // ivHelp field and as the listener's source. The message names both uses.
        view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'help'");
        target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
        // Kept for unbind.
        helpView = view;
        // DebouncingOnClickListener shares one enabled flag across all debounced views. After a
        // click, it ignores further clicks until a re-enable posted to the main thread has run, so
        // a quick double tap calls help() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.help();
            }
        });
        target.tvFlower = Utils.findRequiredViewAsType(source, R.id.tv_flower, "field 'tvFlower'", TextView.class);
        target.llHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayoutCompat.class);
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", AppCompatTextView.class);
        // Same pattern as iv_help: one lookup feeds the llBack field and the click listener that
        // calls back().
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'back'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayoutCompat.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rlTopContent'", RelativeLayout.class);
        target.goodsDetailToolbar = Utils.findRequiredViewAsType(source, R.id.goods_detail_toolbar, "field 'goodsDetailToolbar'", Toolbar.class);
        target.tvXingzuo = Utils.findRequiredViewAsType(source, R.id.tv_xingzuo, "field 'tvXingzuo'", AppCompatTextView.class);
        target.tvYunshi = Utils.findRequiredViewAsType(source, R.id.tv_yunshi, "field 'tvYunshi'", AppCompatTextView.class);
        target.tvZong = Utils.findRequiredViewAsType(source, R.id.tv_zong, "field 'tvZong'", AppCompatImageView.class);
        target.tvAiqing = Utils.findRequiredViewAsType(source, R.id.tv_aiqing, "field 'tvAiqing'", AppCompatTextView.class);
        target.ivAi = Utils.findRequiredViewAsType(source, R.id.iv_ai, "field 'ivAi'", AppCompatImageView.class);
        // The field ivCon is bound to the view with id iv_icon, so the field name and id differ.
        target.ivCon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivCon'", AppCompatImageView.class);
        target.tvGongzuo = Utils.findRequiredViewAsType(source, R.id.tv_gongzuo, "field 'tvGongzuo'", AppCompatTextView.class);
        target.ivGong = Utils.findRequiredViewAsType(source, R.id.iv_gong, "field 'ivGong'", AppCompatImageView.class);
        target.tvCaiyun = Utils.findRequiredViewAsType(source, R.id.tv_caiyun, "field 'tvCaiyun'", AppCompatTextView.class);
        target.ivCai = Utils.findRequiredViewAsType(source, R.id.iv_cai, "field 'ivCai'", AppCompatImageView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", AppCompatTextView.class);
        target.ivGui = Utils.findRequiredViewAsType(source, R.id.iv_gui, "field 'ivGui'", AppCompatImageView.class);
        target.tvGuiren = Utils.findRequiredViewAsType(source, R.id.tv_guiren, "field 'tvGuiren'", AppCompatTextView.class);
        target.tvGuirenXing = Utils.findRequiredViewAsType(source, R.id.tv_guiren_xing, "field 'tvGuirenXing'", AppCompatTextView.class);
        target.ivXingyun = Utils.findRequiredViewAsType(source, R.id.iv_xingyun, "field 'ivXingyun'", AppCompatImageView.class);
        target.tvXingyun = Utils.findRequiredViewAsType(source, R.id.tv_xingyun, "field 'tvXingyun'", AppCompatTextView.class);
        target.tvYanse = Utils.findRequiredViewAsType(source, R.id.tv_yanse, "field 'tvYanse'", AppCompatTextView.class);
        target.ivJiankang = Utils.findRequiredViewAsType(source, R.id.iv_jiankang, "field 'ivJiankang'", AppCompatImageView.class);
        target.tvJiankang = Utils.findRequiredViewAsType(source, R.id.tv_jiankang, "field 'tvJiankang'", AppCompatTextView.class);
        target.tvAiqingYun = Utils.findRequiredViewAsType(source, R.id.tv_aiqing_yun, "field 'tvAiqingYun'", AppCompatTextView.class);
        target.ivKaiyun = Utils.findRequiredViewAsType(source, R.id.iv_kaiyun, "field 'ivKaiyun'", AppCompatImageView.class);
        target.tvShuijing = Utils.findRequiredViewAsType(source, R.id.tv_shuijing, "field 'tvShuijing'", AppCompatTextView.class);
        target.tvKaishui = Utils.findRequiredViewAsType(source, R.id.tv_kaishui, "field 'tvKaishui'", AppCompatTextView.class);
        target.tvTianYun = Utils.findRequiredViewAsType(source, R.id.tv_tian_yun, "field 'tvTianYun'", AppCompatTextView.class);
        target.tvRiqi = Utils.findRequiredViewAsType(source, R.id.tv_riqi, "field 'tvRiqi'", AppCompatTextView.class);
        // Assigned last. The delegate makes this container visible only after a successful load.
        target.llAllContent = Utils.findRequiredViewAsType(source, R.id.ll_all_content, "field 'llAllContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field cleared before anything else, so a
        // repeated call hits the null check and throws instead of clearing twice.
        TodayYunDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field set in the constructor is nulled, so the delegate stops referencing the
        // views once unbound.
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
        target.tvXingzuo = null;
        target.tvYunshi = null;
        target.tvZong = null;
        target.tvAiqing = null;
        target.ivAi = null;
        target.ivCon = null;
        target.tvGongzuo = null;
        target.ivGong = null;
        target.tvCaiyun = null;
        target.ivCai = null;
        target.tvScore = null;
        target.ivGui = null;
        target.tvGuiren = null;
        target.tvGuirenXing = null;
        target.ivXingyun = null;
        target.tvXingyun = null;
        target.tvYanse = null;
        target.ivJiankang = null;
        target.tvJiankang = null;
        target.tvAiqingYun = null;
        target.ivKaiyun = null;
        target.tvShuijing = null;
        target.tvKaishui = null;
        target.tvTianYun = null;
        target.tvRiqi = null;
        target.llAllContent = null;

        // Removing the listeners drops the anonymous classes, each of which holds the target. Both
        // views are non-null here because a constructor that returns has assigned them.
        helpView.setOnClickListener(null);
        helpView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
