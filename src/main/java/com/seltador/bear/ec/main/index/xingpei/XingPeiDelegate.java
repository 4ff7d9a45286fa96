/*
 * Screen where the user picks two signs, one for themselves and one for the other person, then
 * opens a XingPeiContentDelegate for the pair. A single XingPeiPopup is created in onBindView and
 * reused by both pickers. my() and other() set its tag before showing it. The callback registered
 * in initEvent uses that tag to decide whether the chosen position fills str1 and the first
 * picker's image and text, or str2 and the second's. startCheck() moves on only when both strings
 * are non-empty.
 */
package com.seltador.bear.ec.main.index.xingpei;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.index.huangli.HelpDelegate;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bears.delegates.BearsDelegates;
import com.seltador.bears.util.toast.ShowToast;
import com.socks.library.KLog;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class XingPeiDelegate extends BearsDelegates {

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
    @BindView(R2.id.iv_middle)
    AppCompatImageView ivMiddle;
    @BindView(R2.id.ll_my)
    LinearLayoutCompat llMy;
    @BindView(R2.id.iv_my_click)
    AppCompatImageView ivMyClick;
    @BindView(R2.id.tv_wen)
    TextView tvWen;
    @BindView(R2.id.ll_click)
    LinearLayoutCompat llClick;
    @BindView(R2.id.ll_other)
    LinearLayoutCompat llOther;
    @BindView(R2.id.iv_other_click)
    AppCompatImageView ivOtherClick;
    @BindView(R2.id.tv_my_wen)
    TextView tvMyWen;
    @BindView(R2.id.ll_other_click)
    LinearLayoutCompat llOtherClick;
    @BindView(R2.id.tv_start)
    TextView tvStart;
    /**
     * Created in iniView() and given its listener in initEvent(). Its tag is "my" or "other",
     * depending on which picker opened it last.
     */
    private XingPeiPopup xingPeiPopup;

    /**
     * str1 and str2 hold the names chosen in the "my" and "other" pickers. Each stays null until
     * its picker is used, which startCheck() treats as not chosen.
     */
    private String str1;
    private String str2;
    public static XingPeiDelegate create() {
        return new XingPeiDelegate();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_xing_pei;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        iniView();
    }
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onLazyInitView(
            @Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // initEvent() uses xingPeiPopup, so it depends on onBindView() having already run
        // iniView().
        initData();
        initEvent();
    }

    private void iniView(){
        // The same HELPPARAM[1] entry is passed to HelpDelegate in help(), so the title and the
        // help page stay paired.
        tvTitle.setText(CommonAPI.HELPPARAM[1]);
        // The popup needs an Activity, and getContext() is cast to one, so this delegate must be
        // attached to an Activity when the view is bound.
        xingPeiPopup = new XingPeiPopup(((Activity) getContext()));
    }

    private void initData(){
        getDate();
    }

    private void getDate(){

    }

    private void initEvent(){
        xingPeiPopup.setOnClickPopListener(new XingPeiPopup.IShengPeiCallBack() {
            @Override
            public void onClickSuccess(BaseQuickAdapter adapter, View view, int position, String tag) {
                KLog.e(tag);
                KLog.e(position);
                // position indexes both XINGZUOS and XING_PEI, so both arrays must follow the
                // order of the popup's list. For example, tapping the third cell gives position 2,
                // which stores XINGZUOS[2] and shows XING_PEI[2].
                if (tag.equals("my")){
                    str1 = CommonAPI.XINGZUOS[position];
                    ivMyClick.setImageResource(CommonAPI.XING_PEI[position]);
                    tvMyWen.setText(str1);
                    xingPeiPopup.dismiss();
                    KLog.e(str1);
                }else if (tag.equals("other")){
                    ivOtherClick.setImageResource(CommonAPI.XING_PEI[position]);
                    str2 = CommonAPI.XINGZUOS[position];
                    tvWen.setText(str2);
                    xingPeiPopup.dismiss();
                    KLog.e(str2);
                }
            }
        });
    }

    @OnClick(R2.id.iv_help)
    void help(){
        start(HelpDelegate.create(CommonAPI.HELPPARAM[1]));
    }


    @Override
    public int getMainView() {
        return 0;
    }


    @OnClick(R2.id.iv_my_click)
    void my(){
        // The tag must be set before showing, because the popup passes whatever tag it holds at
        // click time to the callback.
        xingPeiPopup.setTag("my");
        xingPeiPopup.showPopupWindow();
    }

    @OnClick(R2.id.ll_other_click)
    void other(){
        xingPeiPopup.setTag("other");
        xingPeiPopup.showPopupWindow();
    }

    @OnClick(R2.id.ll_back)
    void back(){
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.tv_start)
    void startCheck(){
        // The checks run in order, so when neither sign is chosen only the prompt for the user's
        // own sign appears.
        if (TextUtils.isEmpty(str1)){
            ShowToast.showShortCenterToast("请选择我的星座");
        }else if (TextUtils.isEmpty(str2)){
            ShowToast.showShortCenterToast("请选择对方星座");
        }else {
            KLog.e(str1);
            KLog.e(str2);
            start(XingPeiContentDelegate.create(str1,str2));
        }
    }
}
