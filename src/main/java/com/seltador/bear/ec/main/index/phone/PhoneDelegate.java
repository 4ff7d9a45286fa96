/*
 * Entry screen where the user picks a mobile or QQ number mode and types a number. The type field
 * holds the mode: qq() and phone() switch it and swap the icons and input background. start()
 * checks the input for the current mode and opens PhoneContentDelegate with the input and type.
 * Help and back open the shared help screen or leave.
 */
package com.seltador.bear.ec.main.index.phone;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.index.huangli.HelpDelegate;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bears.delegates.BearsDelegates;
import com.seltador.bears.util.toast.ShowToast;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Description:号码测测题划分云评测
 */
public class PhoneDelegate extends BearsDelegates {

    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.tv_title_calendar)
    TextView tvTitleCalendar;
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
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
    LinearLayoutCompat llHelp;//帮助区域
    @BindView(R2.id.tv_finish)
    AppCompatTextView tvFinish;//完成按钮
    @BindView(R2.id.ll_back)
    LinearLayoutCompat llBack;
    @BindView(R2.id.rl_top_content)
    RelativeLayout rlTopContent;
    @BindView(R2.id.goods_detail_toolbar)
    Toolbar goodsDetailToolbar;
    @BindView(R2.id.iv_qq)
    AppCompatImageView ivQq;
    @BindView(R2.id.iv_phone)
    AppCompatImageView ivPhone;
    @BindView(R2.id.et_input)
    AppCompatEditText etInput;
    @BindView(R2.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R2.id.tv_start)
    AppCompatTextView tvStart;
    @BindView(R2.id.tv_fen_num)
    AppCompatTextView tvFenNum;

    /**
     * Rule: assign only string literals here, since start() compares with ==, which matches only
     * the same interned instance.
     */
    private String type = null;

    /**
     * create Delegate
     *
     * @return delegate
     */
    public static PhoneDelegate create() {
        // Needs no arguments; the mode starts at "0" in iniView().
        PhoneDelegate phoneDelegate = new PhoneDelegate();
        return phoneDelegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_phone;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        iniView();
    }

    @Nullable
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initEvent();
    }

    private void iniView() {
        tvTitle.setText("号码分析");

        type = "0";//0代表手机号码1代表qq
        // The string resource is rendered as HTML, so markup inside it styles tvFenNum.
        String infoFen = getString(R.string.text_phone_info2);
        tvFenNum.setText(Html.fromHtml(infoFen));

    }

    private void initEvent() {
    }

    @OnClick(R2.id.tv_start)
    void start() {

        // Worked cases: empty input in either mode gives the general toast. "12345" in mobile mode
        // fails isMobileExact and asks for a valid mobile. The same "12345" in QQ mode is passed
        // on with no check.
        String input = etInput.getText().toString();

        if (!input.isEmpty() && type == "0") {
            if (RegexUtils.isMobileExact(input)){
                // The field is cleared before the result screen opens, so returning here shows an
                // empty input.
                etInput.setText("");
                start(PhoneContentDelegate.create(input,type));
            }else{
                ShowToast.showShortToast("请填写您的合法手机号码");
            }
        } else if (!input.isEmpty() && type == "1") {
            etInput.setText("");
            start(PhoneContentDelegate.create(input,type));
        } else {
            ShowToast.showShortToast("请填写您的号码");
        }
    }

    @OnClick(R2.id.ll_back)
    void back() {
        // The keyboard is hidden after the back press, so it does not stay up over the previous
        // screen.
        _mActivity.onBackPressed();
        hideSoftInput();
    }

    @OnClick(R2.id.iv_qq)
    void qq() {
        // Switches to QQ mode: the QQ icon turns active, the phone icon turns gray and the input
        // background changes.
        type = "1";

        ivQq.setImageResource(R.mipmap.icon_qq);
        ivPhone.setImageResource(R.mipmap.icon_phone_gray);
        rlBg.setBackgroundResource(R.mipmap.icon_qq_dailog);
    }

    @OnClick(R2.id.iv_phone)
    void phone() {
        // Switches back to mobile mode and restores the matching icons and background.
        type = "0";

        ivPhone.setImageResource(R.mipmap.icon_phone);
        rlBg.setBackgroundResource(R.mipmap.icon_phone_dailog);
        ivQq.setImageResource(R.mipmap.icon_qq_gray);
    }

    @OnClick(R2.id.iv_help)
    void help() {
        start(HelpDelegate.create(CommonAPI.HELPPARAM[5]));
    }

    @Override
    public int getMainView() {
        return 0;
    }
}
