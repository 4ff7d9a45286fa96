/*
 * Screen where the user types a name, picks one of two modes and opens NameContentDelegate with
 * the result. Tapping iv_dan or iv_fu sets type to "0" or "1", changes the input length limit and
 * swaps the highlighted backgrounds. start() checks the text against the rules for the current
 * type. When it passes, start() clears the field and opens NameContentDelegate with the name and
 * type. The help icon opens HelpDelegate for the same HELPPARAM entry used as the title, and the
 * back area leaves the screen.
 */
package com.seltador.bear.ec.main.index.name;

import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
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

public class NameDelegate extends BearsDelegates {

    // "0" when ivDan is selected (name of 2-3 characters), "1" when ivFu is selected (3-4 characters)
    private String type=null;
    @BindView(R2.id.tv_fen_num)
    AppCompatTextView tvFenNum;
    @BindView(R2.id.et_input)
    AppCompatEditText etInput;
    @BindView(R2.id.iv_right1_icon)
    ImageView ivRight1Icon;
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R2.id.iv_fu)
    AppCompatTextView ivFu;
    @BindView(R2.id.iv_dan)
    AppCompatTextView ivDan;
    @BindView(R2.id.tv_start)
    AppCompatTextView tvStart;
    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.tv_title_calendar)
    TextView tvTitleCalendar;
    @BindView(R2.id.tv_flower)
    TextView tvFlower;
    @BindView(R2.id.tv_finish)
    AppCompatTextView tvFinish;
    @BindView(R2.id.rl_top_content)
    RelativeLayout rlTopContent;
    @BindView(R2.id.ll_back)
    LinearLayoutCompat llBack;
    @BindView(R2.id.goods_detail_toolbar)
    Toolbar goodsDetailToolbar;
    @BindView(R2.id.iv_help)
    ImageView ivHelp;
    @BindView(R2.id.ll_help)
    LinearLayoutCompat llHelp;
    @BindView(R2.id.ll_submit_vow)
    LinearLayoutCompat llSubmitVow;
    @BindView(R2.id.rl_bg)
    RelativeLayout rlBg;

    public static NameDelegate create() {
        return new NameDelegate();
    }

    public NameDelegate() {

   }

    @Override
    public Object setLayout() {
        return  R.layout.delegate_name;
    }


    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        iniView();
    }

    /**
     * Uses the Fragmentation library's horizontal slide animation for this screen's transitions.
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
        // The limit of 3 matches the initial type "0". danXing() sets the same pair, and the two places
        // must change together.
        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        // Index 7 of CommonAPI.HELPPARAM is also passed to HelpDelegate in help(), which pairs the
        // title with the help topic; changing one index without the other splits them.
        tvTitle.setText(CommonAPI.HELPPARAM[7]);
        type="0";

        String name = getString(R.string.text_name_info);
        // Html.fromHtml turns the markup in the string resource into styled text; setting the raw
        // string would show the tags.
        Spanned nameS = Html.fromHtml(name);
        tvFenNum.setText(nameS);
    }

    /**
     * Every character must be Chinese according to RegexUtils.isZh. For "0" the length must be 2
     * or 3, so a two-character name passes and a one-character name gets the toast. For "1" the
     * check length > 2 && length <= 4 allows only 3 or 4, so a two-character name is rejected.
     * Empty input, or a type matching neither branch, falls through to the final toast. The field
     * is cleared before navigating, so it is empty when the user comes back.
     */
    @OnClick(R2.id.tv_start)
    void start(){
        String num = etInput.getText().toString();
        if (!num.isEmpty()&&type=="0") {
            if(RegexUtils.isZh(num)&&num.length()>=2&&num.length()<=3){
                etInput.setText("");
                start(NameContentDelegate.create(num,type));
            }else {
                ShowToast.showShortCenterToast("请填写正确的姓名");
            }
        }else if (!num.isEmpty()&&type=="1") {
            if(RegexUtils.isZh(num)&&num.length()>2&&num.length()<=4){
                etInput.setText("");
                start(NameContentDelegate.create(num,type));
            }else {
                ShowToast.showShortCenterToast("请填写正确的姓名");
            }
        }else {
            ShowToast.showShortCenterToast("请填写正确的姓名");
        }
    }

    private void initEvent(){

    }

    @OnClick(R2.id.ll_back)
    void back(){
        _mActivity.onBackPressed();
        hideSoftInput();
    }

    @OnClick(R2.id.iv_dan)
    void danXing(){
        type="0";
        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        // The selected mode's button gets oval_bule_shape and the other gets oval_gray_shape, with
        // rlBg switching too; fuXing() does the reverse, so the two methods must stay mirrored.
        ivFu.setBackgroundResource(R.drawable.oval_gray_shape);
        ivDan.setBackgroundResource(R.drawable.oval_bule_shape);
        rlBg.setBackgroundResource(R.mipmap.icon_phone_dailog);
    }
    @OnClick(R2.id.iv_fu)
    void fuXing(){
        type="1";
        // Mirror of danXing() for type "1", with a limit of 4 to match the check in start().
        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        ivDan.setBackgroundResource(R.drawable.oval_gray_shape);
        ivFu.setBackgroundResource(R.drawable.oval_bule_shape);
        rlBg.setBackgroundResource(R.mipmap.icon_qq_dailog);
    }
    @OnClick(R2.id.iv_help)
    void help(){
        start(HelpDelegate.create(CommonAPI.HELPPARAM[7]));
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getMainView() {
        return 0;
    }
}
