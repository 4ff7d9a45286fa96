/*
 * Shows the signed-in user's daily horoscope page. Arguments from create() are read in onCreate.
 * Once the views are bound, initView either sends a user with no birthday to the profile editor or
 * turns the birthday into a sign name held in replace. onLazyInitView calls getDate only when
 * replace is set. getDate's success callback fills the bound views and reveals the content block,
 * and a network error sends the same request again through netError.
 */
package com.seltador.bear.ec.main.user;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.callback.StringDataCallBack;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.user.bean.TodayYun;
import com.seltador.bear.ec.main.user.setting.UserInfoDelegate;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;

import java.text.SimpleDateFormat;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * A fragment page whose bound view fields are package-private, so the binding class in the same
 * package can assign and clear them.
 */
public class TodayYunDelegate extends BaseDelegate {

    @BindView(R2.id.goods_detail_toolbar)
    Toolbar goodsDetailToolbar;
    @BindView(R2.id.tv_xingzuo)
    AppCompatTextView tvXingzuo;
    @BindView(R2.id.tv_yunshi)
    AppCompatTextView tvYunshi;
    @BindView(R2.id.tv_zong)
    AppCompatImageView tvZong;
    @BindView(R2.id.tv_aiqing)
    AppCompatTextView tvAiqing;
    @BindView(R2.id.iv_ai)
    AppCompatImageView ivAi;
    @BindView(R2.id.iv_icon)
    AppCompatImageView ivCon;
    @BindView(R2.id.tv_gongzuo)
    AppCompatTextView tvGongzuo;
    @BindView(R2.id.iv_gong)
    AppCompatImageView ivGong;
    @BindView(R2.id.tv_caiyun)
    AppCompatTextView tvCaiyun;
    @BindView(R2.id.iv_cai)
    AppCompatImageView ivCai;
    @BindView(R2.id.tv_score)
    AppCompatTextView tvScore;
    @BindView(R2.id.iv_gui)
    AppCompatImageView ivGui;
    @BindView(R2.id.tv_guiren)
    AppCompatTextView tvGuiren;
    @BindView(R2.id.tv_guiren_xing)
    AppCompatTextView tvGuirenXing;
    @BindView(R2.id.iv_xingyun)
    AppCompatImageView ivXingyun;
    @BindView(R2.id.tv_xingyun)
    AppCompatTextView tvXingyun;
    @BindView(R2.id.tv_yanse)
    AppCompatTextView tvYanse;
    @BindView(R2.id.iv_jiankang)
    AppCompatImageView ivJiankang;
    @BindView(R2.id.tv_jiankang)
    AppCompatTextView tvJiankang;
    @BindView(R2.id.tv_aiqing_yun)
    AppCompatTextView tvAiqingYun;
    @BindView(R2.id.iv_kaiyun)
    AppCompatImageView ivKaiyun;
    @BindView(R2.id.tv_shuijing)
    AppCompatTextView tvShuijing;
    @BindView(R2.id.tv_kaishui)
    AppCompatTextView tvKaishui;
    @BindView(R2.id.tv_tian_yun)
    AppCompatTextView tvTianYun;
    /**
     * Filled from the "name" and "type" arguments in onCreate, and null when the page was built
     * without arguments.
     */
    private String name;
    private String type;
    @BindView(R2.id.ll_all_content)
    LinearLayout llAllContent;
    @BindView(R2.id.ll_back)
    LinearLayoutCompat llBack;
    @BindView(R2.id.rl_top_content)
    RelativeLayout rlTopContent;
    /**
     * The sign name sent as the xingzuo query parameter. It stays null when the user has no
     * birthday or no sign could be derived, which keeps getDate from running.
     */
    private String replace;
    private View item_name;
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
    @BindView(R2.id.ll_help)
    LinearLayoutCompat llHelp;
    @BindView(R2.id.tv_finish)
    AppCompatTextView tvFinish;
    @BindView(R2.id.tv_riqi)
    AppCompatTextView tvRiqi;
    @BindView(R2.id.tv_flower)
    TextView tvFlower;

    /**
     * Both values travel as Serializable entries under "name" and "type", the same keys onCreate
     * reads back.
     */
    public static TodayYunDelegate create(String name, String type) {
        TodayYunDelegate delegate = new TodayYunDelegate();
        Bundle args = new Bundle();
        args.putSerializable("name", name);
        args.putSerializable("type", type);
        delegate.setArguments(args);

        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Built through create() the page has both values; built with new TodayYunDelegate() (the
        // index tabs) it has no arguments and both stay null. The casts assume Strings.
        if (bundle != null) {
            name = (String) bundle.get("name");
            type = (String) bundle.get("type");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_today_yun;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Runs after the views are bound, so initView can touch every bound field.
        initView();
    }

    @Override
    public int getMainView() {
        return R.id.scrollview;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // This page's enter and exit transitions slide horizontally.
        return new DefaultHorizontalAnimator();
    }

    @OnClick({R2.id.ll_back})
    void back() {

        // Hands leaving the page to the hosting activity's back handling rather than popping
        // directly.
        _mActivity.onBackPressed();

    }

    private final void initView() {
        // The help icon is hidden on this page, so its click handler is not reachable here.
        ivHelp.setVisibility(View.GONE);

        hideSoftInput();

        tvTitle.setText("今日运势");
        userInfo = getUserInfo();
        if (userInfo != null) {
            // start opens the profile editor and pop removes this page, so the user lands on the
            // editor and replace stays null.
            if (TextUtils.isEmpty(userInfo.getUserShengRi())) {
                ShowToast.showShortToast(getString(R.string.text_alert_set_birthday));
                start(new UserInfoDelegate());
                pop();
            } else {
                // The birthday is parsed with the pattern "yyyy/M/dd HH:mm:ss" and reformatted to
                // "yyyy-MM-dd HH:mm:ss", the layout TimeUtils.getZodiac(String) parses by default.
                // For example, "1990/3/25 08:00:00" becomes "1990-03-25 08:00:00", which falls in
                // Aries (白羊座).
                String zodiac = TimeUtils.getZodiac(TimeUtils.millis2String(TimeUtils.string2Millis(userInfo.getUserShengRi(), new SimpleDateFormat("yyyy/M/dd HH:mm:ss")), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                if (!TextUtils.isEmpty(zodiac)) {

                    // the service expects the "摩" spelling of the sign name
                    if (zodiac.contains("魔")) {
                        // For example, "魔羯座" becomes "摩羯座", while every other sign name passes
                        // through unchanged.
                        replace = zodiac.replace("魔", "摩");
                    } else {
                        replace = zodiac;
                    }
                }

            }
        }

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Without a birthday there is no sign to ask for: the user was already sent to set one.
        if (!TextUtils.isEmpty(replace)) {
            getDate();
        }

    }

    private void getDate() {
        // A GET request carrying the access token and the sign name. StringDataCallBack parses the
        // body into a TodayYun before onSuccess runs.
        OkGo.<String>get("https://apis.yuce168.com/xingzuo_day")
                .params("token", getAccessToken())
                .params("xingzuo", replace)
                .execute(new StringDataCallBack<TodayYun>(this, TodayYun.class) {
                    @Override
                    public void onSuccess(String code, String message, TodayYun data) {
                        super.onSuccess(code, message, data);

                        // All displayed values are read from the single result object before any
                        // view is touched.
                        String xingZuo = data.getResult().getXingZuo();
                        String zongHeYunShi = data.getResult().getZongHeYunShi();
                        String aiQingYun = data.getResult().getAiQingYun();
                        String gongZuoYun = data.getResult().getGongZuoYun();
                        String caiYun = data.getResult().getCaiYun();
                        String jianKangZhi = data.getResult().getJianKangZhi();

                        String kaiYunShuiJing = data.getResult().getKaiYunShuiJing();
                        String xingYunYanSe = data.getResult().getXingYunYanSe();
                        String xingYunShuZi = data.getResult().getXingYunShuZi();
                        String guiRenXingZuo = data.getResult().getGuiRenXingZuo();
                        String html = data.getResult().getZhengTiYun();

                        // HTML rendering collapses plain newlines, so each "\n" becomes "<br>" to
                        // keep the line breaks. For example, "a\nb" shows as two lines.
                        Spanned spanned = Html.fromHtml(html.replaceAll("\n", "<br>"));

                        tvXingzuo.setText(xingZuo);
                        // The date line comes from the sign name through
                        // CommonUtils.getXingYearDoStr, not from the response.
                        tvRiqi.setText(CommonUtils.getXingYearDoStr(xingZuo));

                        // The sign icon and the four rating images are chosen by CommonUtils from
                        // the returned strings. getXingIcon maps the sign name, and getTianIcon
                        // maps each rating text to a drawable id.
                        ivCon.setImageResource(CommonUtils.getXingIcon(xingZuo));
                        tvZong.setBackgroundResource(CommonUtils.getTianIcon(zongHeYunShi));
                        ivGong.setBackgroundResource(CommonUtils.getTianIcon(gongZuoYun));
                        ivAi.setBackgroundResource(CommonUtils.getTianIcon(aiQingYun));
                        ivCai.setBackgroundResource(CommonUtils.getTianIcon(caiYun));

                        tvScore.setText(xingYunShuZi);
                        tvGuirenXing.setText(guiRenXingZuo);
                        tvYanse.setText(xingYunYanSe);
                        tvAiqingYun.setText(jianKangZhi);

                        tvKaishui.setText(kaiYunShuiJing);

                        tvTianYun.setText(spanned);
                        // The content block is made visible only after every field has been
                        // filled, so a failed request leaves it as the layout declares it.
                        llAllContent.setVisibility(View.VISIBLE);
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }

    @Override
    public void netError() {
        super.netError();
        // Retries by sending the same request, with the current replace and token, after the base
        // class has handled the error.
        getDate();
    }

    @OnClick(R2.id.iv_help)
    void help() {
    }
}
