/*
 * Drives a screen where an intro animation on tvDegree hands off to a shake on ivGuiKe and then to
 * a fade-in of ivJie, which opens the content screen. iniView, called from onBindView, loads or
 * builds all three animations. initEvent, called from onLazyInitView, chains them through
 * listeners, so it relies on iniView having run first or it would dereference null animations. The
 * shared open flag stays false until the intro ends, which keeps taps on ivGuiKe from shaking it
 * early. Back and help taps navigate away through the activity or the fragment stack.
 */
package com.seltador.bear.ec.main.index.liuren;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.index.huangli.HelpDelegate;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bears.delegates.BearsDelegates;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class LiuRenDelegate extends BearsDelegates {

    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R2.id.tv_title_calendar)
    TextView tvTitleCalendar;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.ll_submit_vow)
    LinearLayoutCompat llSubmitVow;
    @BindView(R2.id.iv_right1_icon)
    ImageView ivRight1Icon;
    @BindView(R2.id.iv_help)
    ImageView ivHelp;
    @BindView(R2.id.tv_flower)
    TextView tvFlower;
    @BindView(R2.id.ll_help)
    LinearLayoutCompat llHelp;
    @BindView(R2.id.tv_finish)
    AppCompatTextView tvFinish;
    @BindView(R2.id.ll_back)
    LinearLayoutCompat llBack;
    @BindView(R2.id.rl_top_content)
    RelativeLayout rlTopContent;
    @BindView(R2.id.goods_detail_toolbar)
    Toolbar goodsDetailToolbar;
    @BindView(R2.id.tv_degree)
    AppCompatTextView tvDegree;
    @BindView(R2.id.iv_gui_ke)
    AppCompatImageView ivGuiKe;
    @BindView(R2.id.iv_jie)
    AppCompatImageView ivJie;

    /**
     * Built in iniView and reused for every shake, so its listener (set once in initEvent) fires
     * on each run.
     */
    private TranslateAnimation translateAnimation;
    private Animation tvDegreeAnimation, animationAlpha;

    /**
     * Set only when the tvDegree intro ends; gates ke().
     */
    private boolean open = false;

    public static LiuRenDelegate create() {
        return new LiuRenDelegate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_liu_ren;
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        iniView();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Gives this fragment horizontal enter and exit transitions instead of the default.
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initEvent();
    }

    private void iniView() {

        tvTitle.setText("六壬预测");

        // The animation is attached rather than started, so it runs when tvDegree is next drawn,
        // which is normally right after the layout first appears.
        tvDegreeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.liu_ren);
        tvDegree.setAnimation(tvDegreeAnimation);

        animationAlpha = AnimationUtils.loadAnimation(getContext(), R.anim.liu_ren_alpha);

        // Coordinates are pixel offsets: x moves from 0 to -15 while y moves from -5 to 0.
        translateAnimation = new TranslateAnimation(0, -15, -5, 0);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setDuration(100);
        // Three repeats in REVERSE mode give four 100 ms passes (forward, back, forward, back),
        // about 400 ms in all, ending where it started.
        translateAnimation.setRepeatCount(3);
        translateAnimation.setRepeatMode(Animation.REVERSE);

    }

    private void initEvent() {
        tvDegreeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view fields are cleared on unbind, so an animation that ends after the view
                // is gone must not touch them.
                if (tvDegree != null) {
                    tvDegree.setVisibility(View.GONE);
                }
                open = true;


                // Attaching the shake here, rather than in iniView, keeps it from playing before
                // the intro is done.
                if (ivGuiKe != null) {
                    ivGuiKe.setAnimation(translateAnimation);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // ivJie is revealed only after a full shake, so it cannot be tapped before ivGuiKe
                // has played at least once.
                if (ivJie != null) {
                    ivJie.setVisibility(View.VISIBLE);
                    ivJie.startAnimation(animationAlpha);
                }
                translateAnimation.cancel();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    @OnClick(R2.id.ll_back)
    void back() {

        _mActivity.onBackPressed();

    }

    @OnClick(R2.id.iv_gui_ke)
    void ke() {
        // Before the intro ends, taps on ivGuiKe are ignored.
        if (open) {
            ivGuiKe.startAnimation(translateAnimation);
        }
    }

    @OnClick(R2.id.iv_jie)
    void jie() {
        start(LiuRenContentDelegate.create());
    }

    @OnClick(R2.id.iv_help)
    void help() {

        // Passes the fifth entry of the shared help-parameter array to pick which help page is
        // shown.
        start(HelpDelegate.create(CommonAPI.HELPPARAM[4]));

    }


}
