/*
 * Loads one result for the person described in the fragment arguments and shows its aiqing
 * section. onCreate copies those arguments into fields and registers with the activity-scoped
 * event bus. onLazyInitView calls getData, which sends the fields as query parameters; a
 * successful reply is stored in baZiAuto and drawn by initUI, which picks either the free panel or
 * the pay panel. Taps on the example or pay views hand the stored result to the parent
 * StartBaZiSuanMingDelegate. A RefreshBaZiEvent or a network error runs getData again, and
 * onDestroy undoes the bus registration.
 */
package com.seltador.bear.ec.main.index.bazi.suanmingresult;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.callback.StringDataCallBack;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.index.bazi.StartBaZiSuanMingDelegate;
import com.seltador.bear.ec.main.index.bazi.bean.BaZiAuto;
import com.seltador.bear.ec.main.index.bazi.event.RefreshBaZiEvent;
import com.seltador.bear.ec.main.user.ApplyMemberDelegate;
import com.seltador.bears.util.image.ImageLoad;
import com.lzy.okgo.OkGo;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AiQingDelegate extends BaseDelegate {

    /**
     * Assigned in onBindView by casting the parent fragment, so this delegate must be nested in a
     * StartBaZiSuanMingDelegate or the cast throws; the click handlers that call it run after that
     * point.
     */
    StartBaZiSuanMingDelegate parentFragment;
    /**
     * Null until the first successful getData; expample and payThis return early while it is null.
     */
    BaZiAuto baZiAuto;

    @BindView(R2.id.linear_ai_qing)
    LinearLayoutCompat linear_ai_qing;

    @BindView(R2.id.text_pay_desc)
    TextView text_pay_desc;

    @BindView(R2.id.tv_pay_ten)
    TextView tv_pay_ten;

    @BindView(R2.id.tv_jiesuo_all)
    TextView tv_jiesuo_all;

    @BindView(R2.id.tv_apply_member)
    TextView tv_apply_member;

    @BindView(R2.id.tv_example_desc)
    TextView tv_example_desc;

    @BindView(R2.id.iv_example_head)
    ImageView iv_example_head;

    @BindView(R2.id.tv_name)
    TextView tv_name;

    @BindView(R2.id.linear_pay)
    LinearLayoutCompat linear_pay;

    @BindView(R2.id.tv_sex)
    TextView tv_sex;

    @BindView(R2.id.tv_sex_content)
    TextView tv_sex_content;

    @BindView(R2.id.tv_brithday_desc)
    TextView tv_brithday_desc;

    @BindView(R2.id.tv_suggest)
    TextView tv_suggest;

    @BindView(R2.id.tv_yi)
    TextView tv_yi;

    @BindView(R2.id.tv_ji)
    TextView tv_ji;

    /**
     * Filled from the arguments in onCreate, then sent unchanged as query parameters by getData
     * and payAll.
     */
    private String name;
    private String provinceName;
    private String countyName;
    private String bornTime;
    private String tagSex;
    private String tagRun;
    private String tagTai;
    private String tagYear;
    private String time;
    private boolean isExpample;


    /**
     * The bundle must hold the string keys that onCreate reads, because onCreate reads the
     * arguments without a null check.
     */
    public static AiQingDelegate newInstance(Bundle args) {
        AiQingDelegate fragment = new AiQingDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Each value is cast to String, so a non-String value stored under one of these keys
        // throws ClassCastException here.
        name = (String) bundle.get("name");
        tagYear = (String) bundle.get("tagYear");
        tagTai = (String) bundle.get("tagTai");
        provinceName = (String) bundle.get("provinceName");
        countyName = (String) bundle.get("countyName");
        bornTime = (String) bundle.get("bornTime");
        tagSex = (String) bundle.get("tagSex");
        tagRun = (String) bundle.get("tagRun");
        time = bundle.getString("time");
        isExpample = bundle.getBoolean("isExpample", false);

        // Pairs with the unregister in onDestroy; without it refresh would never receive
        // RefreshBaZiEvent.
        EventBusActivityScope.getDefault(getActivity()).register(this);

    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_ai_qing;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        setSwipeBackEnable(false);
        // Both panels start hidden, and initUI shows exactly one of them once data arrives, so no
        // panel flashes before the reply.
        linear_pay.setVisibility(View.GONE);
        linear_ai_qing.setVisibility(View.GONE);
        // setFlags replaces every paint flag, including anti-aliasing, so anti-aliasing is turned
        // back on in the next line.
        tv_apply_member.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_apply_member.getPaint().setAntiAlias(true);//抗锯齿

        parentFragment = (StartBaZiSuanMingDelegate) getParentFragment();
    }

    @Override
    public int getMainView() {
        return R.id.scrollview;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loading waits for lazy init rather than onBindView, so the request goes out only when
        // this page is first initialised lazily.
        getData();
    }

    private void getData() {
        OkGo.<String>get("https://api.fortune.example/suanming")
                .params("token", getAccessToken())
                .params("app_lang", "zh-cn")
                .params("name", name)
                .params("checkrili", tagYear)
                .params("leapmonth", tagRun)
                .params("checkztys", tagTai)
                .params("province", provinceName)
                .params("city", countyName)
                .params("time", bornTime)
                .params("sex", tagSex)
                .execute(new StringDataCallBack<BaZiAuto>(this, BaZiAuto.class) {
                    @Override
                    public void onSuccess(String code, String msg, BaZiAuto baZiAuto) {
                        super.onSuccess(code, msg, baZiAuto);
                        // A reply that lands after the reading has been left is left alone.
                        if (linear_ai_qing == null) {
                            return;
                        }
                        // Stored before initUI so the click handlers see the same result that is
                        // on screen.
                        AiQingDelegate.this.baZiAuto = baZiAuto;
                        initUI(baZiAuto);
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }


    /**
     * Each nested block is skipped when its part of the reply is null, and a skipped block leaves
     * its views holding whatever text they had before.
     */
    private void initUI(BaZiAuto baZiAuto) {
        if (baZiAuto != null) {
            if (null != baZiAuto.getResult() && null != baZiAuto.getResult().getAiqing()) {
                if (null != baZiAuto.getResult().getAiqing().getPay()) {
                    text_pay_desc.setText(baZiAuto.getResult().getAiqing().getPay().getTitle());
                    tv_pay_ten.setText(baZiAuto.getResult().getAiqing().getPay().getPaytext());
                    tv_jiesuo_all.setText(baZiAuto.getResult().getAiqing().getPay().getAllpaytext());
                }

                // The label shows the opposite of the given sex: for example, when tagSex equals
                // the text_female string the heading reads 【男性】. The message is the same in both
                // branches, and a null tagSex throws here.
                if (tagSex.equals(getString(R.string.text_female))) {
                    tv_sex.setText("【男性】");
                    tv_sex_content.setText(baZiAuto.getResult().getAiqing().getAiQingMsg());
                } else {
                    tv_sex.setText("【女性】");
                    tv_sex_content.setText(baZiAuto.getResult().getAiqing().getAiQingMsg());
                }

                if (null != baZiAuto.getResult().getAiqing().getHunpei()) {
                    tv_brithday_desc.setText(baZiAuto.getResult().getAiqing().getHunpei().getTitleDesc());
                    if (null != baZiAuto.getResult().getAiqing().getHunpei().getListAdvice()) {
                        tv_suggest.setText("【" + baZiAuto.getResult().getAiqing().getHunpei().getListAdvice().getTitle() + "】");
                        tv_yi.setText(baZiAuto.getResult().getAiqing().getHunpei().getListAdvice().getYi());
                        tv_ji.setText(baZiAuto.getResult().getAiqing().getHunpei().getListAdvice().getJi());
                    }
                }
            }
            // The example block is checked apart from the result, so it can be filled even when
            // getResult is null.
            if (null != baZiAuto.getExample()) {
                tv_name.setText(baZiAuto.getExample().getName());
                tv_example_desc.setText(baZiAuto.getExample().getContent());
                ImageLoad.loadCircleImage(getContext(), baZiAuto.getExample().getImg_Url(), iv_example_head);
            }

            // Exactly one of the two panels ends up visible; the choice depends on the user's VIP
            // flag and the result's aiqing value as judged by getIsShowMsg.
            if (baZiAuto.getIsShowMsg(getUserInfo().getIsVip(), baZiAuto.getAiqing())) {//显示免费
                linear_pay.setVisibility(View.GONE);
                linear_ai_qing.setVisibility(View.VISIBLE);
            } else {//显示付费
                linear_pay.setVisibility(View.VISIBLE);
                linear_ai_qing.setVisibility(View.GONE);
            }

            // Prefixing with "" turns the value into text, so a number 1 and a string "1" both
            // match, while null becomes "null" and hides the link.
            if ("1".equals("" + baZiAuto.getVipfree())) {//显示申请会员
                tv_apply_member.setVisibility(View.VISIBLE);
            } else {
                tv_apply_member.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R2.id.cl_my_expample)
    void expample() {//我的范例
        // Taps that come before any reply has arrived are ignored.
        if (null == baZiAuto) {
            return;
        }
        parentFragment.starExpample(baZiAuto);
    }

    @OnClick(R2.id.tv_apply_member)
    void applyMember() {
        // The member page opens only when checkUserLogin2Login returns true.
        if (checkUserLogin2Login()) {
            getParentDelegate().start(new ApplyMemberDelegate());
        }
    }

    @OnClick(R2.id.tv_pay_ten)
    void payThis() {
        // Does nothing unless getData has succeeded and the aiqing pay block is present.
        if (baZiAuto == null || baZiAuto.getResult() == null || baZiAuto.getResult().getAiqing() == null
                || baZiAuto.getResult().getAiqing().getPay() == null) {
            return;
        }
        // The unlock price goes out as text, built by appending it to an empty string.
        parentFragment.payBaZi("aiqing", baZiAuto.getBuy_aiqing() + "", baZiAuto.getResult().getAiqing().getPay().getPaysign(), 3);
    }

    @OnClick(R2.id.iv_pay_all)
    void payAll() {
        // Sends the same query as getData again instead of reusing baZiAuto, and passes buy_all
        // and unlock_all from that fresh reply to the parent. This request sets no result type,
        // unlike getData.
        OkGo.<String>get("https://api.fortune.example/suanming")
                .params("token", getAccessToken())
                .params("app_lang", "zh-cn")
                .params("name", name)
                .params("checkrili", tagYear)
                .params("leapmonth", tagRun)
                .params("checkztys", tagTai)
                .params("province", provinceName)
                .params("city", countyName)
                .params("time", bornTime)
                .params("sex", tagSex)
                .execute(new StringDataCallBack<BaZiAuto>(this, BaZiAuto.class) {
                    @Override
                    public void onSuccess(String s, String s1, BaZiAuto baZiAuto) {
                        super.onSuccess(s, s1, baZiAuto);
                        // A reply that lands after the reading has been left is left alone.
                        if (linear_ai_qing == null) {
                            return;
                        }
                        parentFragment.payBaZi("aiqing", baZiAuto.getBuy_all() + "", baZiAuto.getUnlock_all());
                    }
                });
    }

    //刷新UI
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshBaZiEvent event) {
        // Runs on the main thread and repeats the full load, so the views are redrawn from a new
        // reply.
        getData();
    }

    @Override
    public void netError() {
        super.netError();
        // Retries the load each time the base class reports a network error.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy; registering again on a later onCreate works only
        // because of this call.
        EventBusActivityScope.getDefault(getActivity()).unregister(this);
    }
}
