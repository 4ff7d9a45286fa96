/*
 * Screen where the user types a company name and opens a detail screen for it. iniView is called
 * from onBindView and writes to tvTitle and tvFenNum, so the bound fields must already be set when
 * it runs. Taps on the start button, back area and help icon call start, back and help. start
 * validates the input before pushing CompanyContentDelegate with the name.
 */
package com.seltador.bear.ec.main.index.company;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class CompanyDelegate extends BearsDelegates {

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
    @BindView(R2.id.iv_gong)
    AppCompatImageView ivGong;
    @BindView(R2.id.et_input)
    AppCompatEditText etInput;
    @BindView(R2.id.tv_start)
    AppCompatTextView tvStart;
    @BindView(R2.id.tv_fen_num)
    AppCompatTextView tvFenNum;

    /**
     * Factory with no arguments; the screen holds no state besides its bound views.
     */
    public static CompanyDelegate create() {
        return new CompanyDelegate();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_company;
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        iniView();
    }

    /**
     * Enter and exit transitions use the library's default horizontal slide.
     */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initEvent();
    }

    private void iniView() {
        tvTitle.setText(CommonAPI.HELPPARAM[6]);
        String content1 = getString(R.string.text_company_info);
        // Html.fromHtml parses markup in the string resource, so its tags show as styling and not
        // as literal text.
        tvFenNum.setText(Html.fromHtml(content1));
    }

    @OnClick(R2.id.tv_start)
    void start() {
        // An empty field only shows a toast and keeps this screen. Text that is present must then
        // pass the Chinese-character check.
        String name = etInput.getText().toString();
        if (!name.isEmpty()) {
            // RegexUtils.isZh accepts only Chinese characters. A name such as 'ab公司' is rejected
            // with a toast, and the input is kept so it can be edited.
            if( !RegexUtils.isZh(name)){
                ShowToast.showShortToast("请入正确的公司名称");
                return;
            }
            // Clearing before pushing means the field is empty when the user comes back to this
            // screen.
            etInput.setText("");
            start(CompanyContentDelegate.create(name));
        } else {
            ShowToast.showShortToast("请填写公司姓名");
        }
    }

    @OnClick(R2.id.ll_back)
    void back() {
        // Pops this screen through the host activity, then closes the keyboard that may still be
        // open from etInput.
        _mActivity.onBackPressed();
        hideSoftInput();
    }

    @OnClick(R2.id.iv_help)
    void help() {
        // Passes the same HELPPARAM entry that sets the title, so the help screen gets the same
        // key as this screen.
        start(HelpDelegate.create(CommonAPI.HELPPARAM[6]));
    }

    private void initEvent() {

    }
}
