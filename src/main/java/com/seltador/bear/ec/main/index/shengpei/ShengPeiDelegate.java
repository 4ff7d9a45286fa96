/*
 * Screen where the user picks one entry for the "my" side and one for the "other" side from a
 * shared popup, then opens ShengPeiContentDelegate with both picks. onBindView sets the title and
 * builds the popup, and onLazyInitView registers the popup callback afterwards, so the popup must
 * exist first. my() and other() set a tag on the popup before showing it, and the callback uses
 * that tag to decide which side's image, text and string field to update.
 */
package com.seltador.bear.ec.main.index.shengpei;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.seltador.bears.delegates.BearsDelegates;
import com.seltador.bears.util.CommonAPI;
import com.seltador.bears.util.toast.ShowToast;
import com.socks.library.KLog;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class ShengPeiDelegate extends BearsDelegates {

    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R2.id.tv_title_calendar)
    TextView tvTitleCalendar;
    @BindView(R2.id.tv_wen)
    TextView tvWen;
    @BindView(R2.id.tv_my_wen)
    TextView tvMyWen;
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
    @BindView(R2.id.ll_click)
    LinearLayoutCompat llClick;
    @BindView(R2.id.ll_other)
    LinearLayoutCompat llOther;
    @BindView(R2.id.iv_other_click)
    AppCompatImageView ivOtherClick;
    @BindView(R2.id.ll_other_click)
    LinearLayoutCompat llOtherClick;
    @BindView(R2.id.tv_start)
    TextView tvStart;
    /**
     * Built in iniView and shared by both sides; only its tag tells which side a pick belongs to.
     */
    private ShengPeiPopup shengPeiPopup;
    /**
     * Value picked for the "my" side, taken from SHENG_NUM; it stays null until a pick, and
     * startCheck treats null as not chosen.
     */
    private String str1;
    /**
     * Same as str1, for the "other" side.
     */
    private String str2;

    public static ShengPeiDelegate create() {
        return new ShengPeiDelegate();
    }

    /**
     * 一般是加载 布局
     */
    @Override
    public Object setLayout() {
        return R.layout.delegate_sheng_pei;
    }

    /**
     * 一般是获得控件对象等事件
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        iniView();
    }

    @Override
    public int getMainView() {
        return 0;
    }

    /**
     * 左往右 滑动
     */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    /**
     * 初始化数据和监听事件
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        initData();

        initEvent();

    }

    private void iniView() {
        tvTitle.setText("生肖配对");
        // The context is cast to Activity because the popup constructor takes one. The popup is
        // built here so that initEvent, which runs later from onLazyInitView, can attach its
        // callback.
        shengPeiPopup = new ShengPeiPopup((Activity) getContext());
    }

    private void initData() {
        getDate();
    }

    private void initEvent() {

        // The same position indexes SHENG_NUM for the stored value and SHENG_PEI for the image, so
        // both arrays must line up with the popup's list. Example: after my(), tapping position 3
        // sets str1 to SHENG_NUM[3], shows SHENG_PEI[3] in ivMyClick and writes str1 into tvMyWen.
        shengPeiPopup.setOnClickPopListener(new ShengPeiPopup.IShengPeiCallBack() {
            @Override
            public void onClickSuccess(BaseQuickAdapter adapter, View v, final int position, String tag) {

                KLog.e(tag);
                KLog.e(position);

                // The tag is whichever one my() or other() set last; any other value leaves the
                // screen unchanged.
                if (tag.equals("my")) {

                    str1 = CommonAPI.SHENG_NUM[position];

                    ivMyClick.setImageResource(com.seltador.bear.ec.utils.CommonAPI.SHENG_PEI[position]);
                    tvMyWen.setText(str1);
                    shengPeiPopup.dismiss();

                } else if (tag.equals("other")) {
                    ivOtherClick.setImageResource(com.seltador.bear.ec.utils.CommonAPI.SHENG_PEI[position]);

                    str2 = CommonAPI.SHENG_NUM[position];
                    tvWen.setText(str2);
                    shengPeiPopup.dismiss();
                }
            }
        });

    }

    @OnClick(R2.id.iv_help)
    void help() {
        start(HelpDelegate.create(com.seltador.bear.ec.utils.CommonAPI.HELPPARAM[2]));
    }

    /**
     * Opened from the image on the "my" side; the other side opens from its surrounding layout,
     * ll_other_click.
     */
    @OnClick(R2.id.iv_my_click)
    void my() {
        // The tag must be set before the popup is shown, because the popup passes it back with the
        // chosen position.
        shengPeiPopup.setTag("my");
        shengPeiPopup.showPopupWindow();
    }

    @OnClick(R2.id.ll_other_click)
    void other() {
        shengPeiPopup.setTag("other");
        shengPeiPopup.showPopupWindow();
    }

    @OnClick(R2.id.ll_back)
    void back() {
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.tv_start)
    void startCheck() {
        // TextUtils.isEmpty treats null and empty the same, so an untouched side counts as
        // missing. If both sides are missing, only the first toast shows before the method
        // returns.
        if (TextUtils.isEmpty(str1)) {
            ShowToast.showShortCenterToast("请选择我的生肖");
            return;
        }

        if (TextUtils.isEmpty(str2)) {
            ShowToast.showShortCenterToast("请选择对方生肖");
            return;
        }

        start(ShengPeiContentDelegate.create(str1, str2));

    }

    private void getDate() {
    }
}
