/*
 * Shows one paid reading section for a birth chart. The person's details come from the fragment
 * arguments and are sent to the server when the fragment is first lazily shown. The returned
 * BaZiAuto fills a list, the pay texts and an example card. A VIP-dependent switch then reveals
 * either the content block or the pay block. Example and payment clicks are handed to the parent
 * StartBaZiSuanMingDelegate, which the code casts to, so this fragment must be nested in one.
 * Registration on the activity-scoped event bus, from onCreate until onDestroy, lets a
 * RefreshBaZiEvent reload everything.
 */
package com.seltador.bear.ec.main.index.bazi.suanmingresult;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.callback.StringDataCallBack;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.index.bazi.StartBaZiSuanMingDelegate;
import com.seltador.bear.ec.main.index.bazi.adapter.ShiShenAdapter;
import com.seltador.bear.ec.main.index.bazi.bean.BaZiAuto;
import com.seltador.bear.ec.main.index.bazi.event.RefreshBaZiEvent;
import com.seltador.bear.ec.main.user.ApplyMemberDelegate;
import com.seltador.bear.ec.utils.MyUtils;
import com.seltador.bear.ec.utils.decoration.NormalLLRVDecoration;
import com.seltador.bears.util.image.ImageLoad;
import com.lzy.okgo.OkGo;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShiShenDetailDelegate extends BaseDelegate {
    @BindView(R2.id.tv_pay_ten)
    TextView tv_pay_ten;
    @BindView(R2.id.tv_jiesuo_all)
    TextView tv_jiesuo_all;
    @BindView(R2.id.text_pay_desc)
    TextView text_pay_desc;

    @BindView(R2.id.tv_name)
    TextView tv_name;
    @BindView(R2.id.tv_example_desc)
    TextView tv_example_desc;
    @BindView(R2.id.iv_example_head)
    ImageView iv_example_head;

    @BindView(R2.id.tv_apply_member)
    TextView tv_apply_member;

    @BindView(R2.id.recycler_content)
    RecyclerView recycler_content;

    @BindView(R2.id.linear_pay)
    LinearLayoutCompat linear_pay;
    @BindView(R2.id.cl_content)
    ConstraintLayout cl_content;

    /**
     * Set by the cast in onBindView; expample, payThis and payAll use it without a null check.
     */
    private StartBaZiSuanMingDelegate parentFragment;
    /**
     * Last successful reply from getData, replaced on every reload; null until the first reply,
     * which initUI and the click handlers check for.
     */
    private BaZiAuto baZiAuto;
    private ShiShenAdapter shiShenAdapter;

    /**
     * Filled from the arguments in onCreate; most of them are sent unchanged as query parameters
     * by both getData and payAll.
     */
    private String name, tagYear, tagTai, provinceName, countyName, bornTime, tagSex, tagRun, time;
    private boolean isExpample;

    public static ShiShenDetailDelegate newInstance(Bundle bundle) {
        ShiShenDetailDelegate shiShenDetailDelegate = new ShiShenDetailDelegate();
        shiShenDetailDelegate.setArguments(bundle);
        return shiShenDetailDelegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // A raw get with a String cast gives null for a missing key but throws ClassCastException
        // if the key holds another type; the bundle itself must be present, as newInstance
        // arranges.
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
        // Pairs with the unregister in onDestroy, so refresh only receives events posted within
        // this activity while the fragment exists.
        EventBusActivityScope.getDefault(getActivity()).register(this);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_shi_shen_detail;
    }

    @Override
    public int getMainView() {
        return R.id.scrollview;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        setSwipeBackEnable(false);

        recycler_content.setLayoutManager(new LinearLayoutManager(getContext()));

        // The guard keeps a repeated bind from stacking a second 1dp divider in line_color onto
        // the same RecyclerView.
        if (recycler_content.getItemDecorationCount() == 0) {
            NormalLLRVDecoration llrvDecoration = new NormalLLRVDecoration(getContext(), MyUtils.dip2px(getContext(), 1), R.color.line_color);
            recycler_content.addItemDecoration(llrvDecoration);
        }

        shiShenAdapter = new ShiShenAdapter();
        recycler_content.setAdapter(shiShenAdapter);

        // Both blocks start hidden, so neither the paywall nor the content flashes before initUI
        // picks one from the reply.
        linear_pay.setVisibility(View.GONE);
        cl_content.setVisibility(View.GONE);

        // setFlags replaces every paint flag with underline alone, which clears anti-aliasing; the
        // next line turns it back on.
        tv_apply_member.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_apply_member.getPaint().setAntiAlias(true);

        parentFragment = (StartBaZiSuanMingDelegate) getParentFragment();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first fetch waits for lazy init rather than onBindView, so the request is only made
        // once the fragment is actually shown.
        getData();
    }

    @OnClick(R2.id.cl_my_expample)
    void expample() {
        // Before the first reply there is no example to open, so the tap is ignored.
        if (baZiAuto == null)
            return;

        parentFragment.starExpample(baZiAuto);
    }

    @OnClick(R2.id.tv_apply_member)
    void applyMember() {
        // The member page opens only when this login check returns true.
        if (checkUserLogin2Login()) {
            getParentDelegate().start(new ApplyMemberDelegate());
        }
    }

    @OnClick(R2.id.tv_pay_ten)
    void payThis() {
        // A null at any level of the nested result means there is no pay sign to send, so the tap
        // does nothing.
        if (baZiAuto == null || baZiAuto.getResult() == null || baZiAuto.getResult().getShishen() == null
                || baZiAuto.getResult().getShishen().getPay() == null)
            return;

        // buy_shishen is turned into text by concatenation before being passed with the pay sign
        // to the parent's four-argument payBaZi.
        parentFragment.payBaZi("shishen", baZiAuto.getBuy_shishen() + "", baZiAuto.getResult().getShishen().getPay().getPaysign(), 1);
    }

    @OnClick(R2.id.iv_pay_all)
    void payAll() {
        // Repeats getData's request but keeps nothing from the reply. It only forwards buy_all and
        // unlock_all to the parent's three-argument payBaZi. Unlike getData, it sets no PAGE_LOAD
        // result type.
        OkGo.<String>get("https://api.suanming.example/suanming")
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
                    public void onSuccess(String code, String msg, BaZiAuto data) {
                        super.onSuccess(code, msg, data);
                        // A reply that lands after the reading has been left is left alone.
                        if (tv_pay_ten == null) {
                            return;
                        }
                        parentFragment.payBaZi("shishen", data.getBuy_all() + "", data.getUnlock_all());
                    }
                });
    }

    private void getData() {
        // Field names differ from the query keys: tagYear goes out as checkrili, tagRun as
        // leapmonth, tagTai as checkztys, countyName as city and bornTime as time.
        OkGo.<String>get("https://api.suanming.example/suanming")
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
                    public void onSuccess(String code, String msg, BaZiAuto data) {
                        super.onSuccess(code, msg, data);
                        // A reply that lands after the reading has been left is left alone.
                        if (tv_pay_ten == null) {
                            return;
                        }
                        // Stored before initUI so the click handlers see the same reply the screen
                        // shows.
                        baZiAuto = data;
                        initUI();
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }

    private void initUI() {
        if (baZiAuto == null)
            return;

        if (baZiAuto.getResult() != null && baZiAuto.getResult().getShishen() != null) {
            // Replaces the whole list with shishen_msg, so a reload never appends duplicates.
            shiShenAdapter.setNewData(baZiAuto.getResult().getShishen().getShishen_msg());

            // Without a pay section the three pay labels keep whatever text they had before.
            if (baZiAuto.getResult().getShishen().getPay() != null) {
                tv_pay_ten.setText(baZiAuto.getResult().getShishen().getPay().getPaytext());
                tv_jiesuo_all.setText(baZiAuto.getResult().getShishen().getPay().getAllpaytext());

                text_pay_desc.setText(baZiAuto.getResult().getShishen().getPay().getTitle());
            }
        }

        if (baZiAuto.getExample() != null) {
            tv_name.setText(baZiAuto.getExample().getName());
            tv_example_desc.setText(baZiAuto.getExample().getContent());
            ImageLoad.loadCircleImage(getContext(), baZiAuto.getExample().getImg_Url(), iv_example_head);
        }

        // Exactly one of the two blocks is visible after this step. Content shows when
        // getIsShowMsg accepts the user's VIP flag and the shishen value; otherwise the pay block
        // shows.
        if (baZiAuto.getIsShowMsg(getUserInfo().getIsVip(), baZiAuto.getShishen())) {
            linear_pay.setVisibility(View.GONE);
            cl_content.setVisibility(View.VISIBLE);
        } else {
            linear_pay.setVisibility(View.VISIBLE);
            cl_content.setVisibility(View.GONE);
        }

        // Concatenating with an empty string compares vipfree as text. A numeric 1 and the string
        // "1" both show the link, while null becomes "null" and hides it.
        if ("1".equals(baZiAuto.getVipfree() + "")) {
            tv_apply_member.setVisibility(View.VISIBLE);
        } else {
            tv_apply_member.setVisibility(View.GONE);
        }
    }

    @Override
    public void netError() {
        super.netError();
        // After the base class handles a network failure, the page request is sent again.
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshBaZiEvent event) {
        // Each event refetches, replacing baZiAuto and redrawing every part of initUI.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters through getActivity(), matching the scope used to register in onCreate.
        EventBusActivityScope.getDefault(getActivity()).unregister(this);
    }
}
