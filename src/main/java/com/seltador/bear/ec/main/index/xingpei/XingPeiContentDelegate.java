/*
 * Shows the pairing result for two names passed to create. onCreate reads the names back from the
 * arguments, and onBindView puts them and their icons on the two sides of the header.
 * onLazyInitView then requests the result over HTTP. The success callback renders the message as
 * HTML into tvContent, sets four rating bars from the reply and then reveals llAllContent.
 */
package com.seltador.bear.ec.main.index.xingpei;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.index.huangli.HelpDelegate;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bears.delegates.BearsDelegates;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class XingPeiContentDelegate extends BearsDelegates {

    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R2.id.goods_detail_toolbar)
    Toolbar goodsDetailToolbar;
    @BindView(R2.id.iv_help)
    ImageView ivHelp;
    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.iv_left_xing)
    AppCompatImageView ivLeftXing;
    @BindView(R2.id.tv_left)
    AppCompatTextView tvLeft;
    @BindView(R2.id.tv_tag1)
    AppCompatTextView tvTag1;
    @BindView(R2.id.tv_tag2)
    AppCompatTextView tvTag2;
    @BindView(R2.id.ll_left)
    LinearLayoutCompat llLeft;
    @BindView(R2.id.iv_vs)
    AppCompatImageView ivVs;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.tv_flower)
    TextView tvFlower;
    @BindView(R2.id.tv_finish)
    AppCompatTextView tvFinish;
    @BindView(R2.id.tv_right)
    AppCompatTextView tvRight;
    @BindView(R2.id.iv_right_xing)
    AppCompatImageView ivRightXing;
    @BindView(R2.id.tv_tag3)
    AppCompatTextView tvTag3;
    @BindView(R2.id.tv_tag4)
    AppCompatTextView tvTag4;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.ll_back)
    LinearLayoutCompat llBack;
    @BindView(R2.id.ll_help)
    LinearLayoutCompat llHelp;
    @BindView(R2.id.ll_submit_vow)
    LinearLayoutCompat llSubmitVow;
    @BindView(R2.id.ll_top)
    LinearLayoutCompat llTop;
    @BindView(R2.id.tv_xing_title)
    AppCompatTextView tvXingTitle;
    @BindView(R2.id.tv_title_calendar)
    TextView tvTitleCalendar;
    @BindView(R2.id.rl_top_content)
    RelativeLayout rlTopContent;

    @BindView(R2.id.rl_text_bg)
    RelativeLayout rlTextBg;
    @BindView(R2.id.ll_all_content)
    LinearLayoutCompat llAllContent;
    @BindView(R2.id.rb_youqing)
    SimpleRatingBar rbYouqing;
    @BindView(R2.id.rb_aiqing)
    SimpleRatingBar rbAiqing;
    @BindView(R2.id.rb_hunyin)
    SimpleRatingBar rbHunyin;
    @BindView(R2.id.rb_qinqing)
    SimpleRatingBar rbQinqing;
    @BindView(R2.id.ll_right)
    LinearLayoutCompat llRight;
    @BindView(R2.id.iv_right1_icon)
    ImageView ivRight1Icon;


    /**
     * Both names travel as bundle entries under the keys str1 and str2, which onCreate reads back.
     * Because they go through the arguments, a recreated fragment gets them again.
     */
    public static XingPeiContentDelegate create(String str1, String str2) {
        final XingPeiContentDelegate delegate = new XingPeiContentDelegate();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("str1", str1);
        bundle.putSerializable("str2", str2);
        delegate.setArguments(bundle);
        return delegate;
    }

    /**
     * Set in onCreate; used as the header labels, for the icon lookups and as the two query
     * parameters.
     */
    private String str1;
    private String str2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects an instance built by create; otherwise there are no arguments to read, and both
        // entries must be strings for the casts.
        Bundle arguments = getArguments();
        str1 = (String) arguments.get("str1");
        str2 = (String) arguments.get("str2");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_xing_content_pei;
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
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
        initRecyclerView();
        initEvent();
    }

    private void iniView() {
        ivHelp.setVisibility(View.GONE);
        tvTitle.setText("星座配对");
        KLog.e(str1);
        KLog.e(str2);
        // CommonUtils.getXingIcon turns each name into the drawable id shown on its side of the
        // header.
        ivLeftXing.setImageResource(CommonUtils.getXingIcon(str1));
        ivRightXing.setImageResource(CommonUtils.getXingIcon(str2));

        tvLeft.setText(str1);
        tvRight.setText(str2);
    }


    private void initData() {
        // Fetching the reply is the only data work here; every screen value after the header comes
        // from its callback.
        getDate();
    }

    @OnClick(R2.id.ll_back)
    void back() {
        _mActivity.onBackPressed();
    }

    /**
     * Bound to iv_help, which iniView hides, so this fires only if the icon becomes visible again.
     */
    @OnClick(R2.id.iv_help)
    void help() {
        // Index 1 of CommonAPI.HELPPARAM picks this screen's help entry.
        start(HelpDelegate.create(CommonAPI.HELPPARAM[1]));
    }

    private void getDate() {
        String url = "https://apis.fortune.example/xingzuo_peidui";
        // The two names are sent as the query parameters xingzuo1 and xingzuo2. Only onSuccess is
        // overridden, so a failed request changes nothing on screen.
        OkGo.<String>get(url)
                .params("xingzuo1", str1)
                .params("xingzuo2", str2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        KLog.e(response.body());
                        // A reply that lands after the screen has gone is left alone.
                        if (tvContent == null) {
                            return;
                        }
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        String   msg        = jsonObject.getString("msg");
                        // The five fields come from the object DataHandler.getData2Obj extracts
                        // from the same response. Each must be present, since isEmpty and
                        // replaceAll are called on them directly.
                        JSONObject jsonObject1 = DataHandler.getData2Obj(response);
                        String aiqing = jsonObject1.getString("Aiqing");
                        String hunyin = jsonObject1.getString("Hunyin");
                        String peiduimsg = jsonObject1.getString("PeiDuiMsg");
                        String qinqing = jsonObject1.getString("Qinqing");
                        String youqing = jsonObject1.getString("Youqing");
                        // Html.fromHtml folds plain newlines into spaces, so they become <br>
                        // first to keep the line breaks: "a\nb" renders as two lines.
                        peiduimsg=peiduimsg.replaceAll("\n","<br>");
                        Spanned test = Html.fromHtml(peiduimsg);
                        tvContent.setText(test);
                        // the rating is the length of the returned string
                        if (!youqing.isEmpty()) {
                            // For youqing "ABC", the length 3 becomes the string "3" and then the
                            // rating 3. With a step size of 1, the bar shows three whole units. An
                            // empty string leaves the bar at its layout value.
                            String s=String.valueOf(youqing.length());
                            float yQFloat= Float.parseFloat(s + ".0");
                            rbYouqing.setStepSize(1.0f);
                            rbYouqing.setRating(Integer.parseInt(s));
                        }
                        if (!aiqing.isEmpty()) {
                            String s=String.valueOf(aiqing.length());
                            // Same length-to-rating rule for aiqing; the float form is used only
                            // in the log line.
                            float yQFloat= Float.parseFloat(s + ".0");
                            KLog.e("aiqing"+yQFloat);
                            rbAiqing.setStepSize(1.0f);
                            rbAiqing.setRating(Integer.parseInt(s));
                        }
                        if (!hunyin.isEmpty()) {
                            // hunyin and qinqing follow the same rule for their own bars.
                            String s=String.valueOf(hunyin.length());
                            float yQFloat= Float.parseFloat(s + ".0");
                            KLog.e("hunyin"+yQFloat);
                            rbHunyin.setStepSize(1.0f);
                            rbHunyin.setRating(Integer.parseInt(s));
                        }
                        if (!qinqing.isEmpty()) {
                            String s=String.valueOf(qinqing.length());
                            float yQFloat= Float.parseFloat(s + ".0");
                            KLog.e("qinqing"+yQFloat);
                            rbQinqing.setStepSize(1.0f);
                            rbQinqing.setRating(Integer.parseInt(s));
                        }
                        // Shown last, once the text and every non-empty rating hold the reply's
                        // values.
                        llAllContent.setVisibility(View.VISIBLE);

                    }
                });
    }

    private void initEvent() {
    }


    private void initRecyclerView() {
    }

    @Override
    public int getMainView() {
        return 0;
    }
}
