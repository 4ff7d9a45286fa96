/*
 * Shows the life-luck part of a reading: it fetches the reading from the server, fills two lists
 * and an example card, and either shows the content or a pay panel. Arguments from newInstance are
 * read in onCreate. onBindView prepares the views and hides both panels, and the first fetch runs
 * in onLazyInitView. Replies are stored in baZiAuto, which the tap handlers read, so taps before
 * the first reply do nothing. The parent fragment handles example display and payment. An
 * activity-scoped event bus registration, opened in onCreate and closed in onDestroy, lets a
 * RefreshBaZiEvent trigger a fresh fetch.
 */
package com.seltador.bear.ec.main.index.bazi.suanmingresult;

import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.callback.StringDataCallBack;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.index.bazi.StartBaZiSuanMingDelegate;
import com.seltador.bear.ec.main.index.bazi.adapter.LuckAdapter;
import com.seltador.bear.ec.main.index.bazi.adapter.LuckLiuNianAdapter;
import com.seltador.bear.ec.main.index.bazi.bean.BaZiAuto;
import com.seltador.bear.ec.main.index.bazi.event.RefreshBaZiEvent;
import com.seltador.bear.ec.main.user.ApplyMemberDelegate;
import com.seltador.bear.ec.utils.decoration.NormalLLRVDecoration;
import com.seltador.bears.util.image.ImageLoad;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LifeLuckDelegate extends BaseDelegate {


    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_example_desc)
    TextView tv_example_desc;
    @BindView(R.id.iv_example_head)
    ImageView iv_example_head;
    @BindView(R.id.text_pay_desc)
    TextView text_pay_desc;
    @BindView(R.id.tv_pay_ten)
    TextView tv_pay_ten;
    @BindView(R.id.tv_jiesuo_all)
    TextView tv_jiesuo_all;

    @BindView(R.id.tv_life_content)
    TextView tv_life_content;
    @BindView(R.id.recycler_life)
    RecyclerView recycler_life;

    @BindView(R.id.tv_now_content)
    TextView tv_now_content;
    @BindView(R.id.recycler_now)
    RecyclerView recycler_now;

    @BindView(R.id.linear_pay)
    LinearLayoutCompat linear_pay;
    @BindView(R.id.linear_life_luck)
    LinearLayout linear_life_luck;

    @BindView(R.id.tv_apply_member)
    TextView tv_apply_member;
    /**
     * Cast in onBindView, so the parent must be a StartBaZiSuanMingDelegate or that cast throws.
     */
    private StartBaZiSuanMingDelegate parentFragment;
    private boolean isExpample;
    private String provinceName;
    private String countyName;
    private String bornTime;
    private String tagSex;
    private String tagRun;
    private String tagTai;
    private String tagYear;
    private String time;
    private String name;
    private LuckAdapter dayunAdapter;
    private LuckLiuNianAdapter liuLianAdapter;
    /**
     * The last successful reply, or null until one arrives. expample and payThis check it before
     * use.
     */
    private BaZiAuto baZiAuto;

    /**
     * The caller supplies the bundle. onCreate expects the birth details under the keys it reads,
     * such as name, tagYear and bornTime.
     */
    public static LifeLuckDelegate newInstance(Bundle args) {

        LifeLuckDelegate fragment = new LifeLuckDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The string fields below are copied into the query parameters of each request, so every
        // fetch uses the same birth data.
        Bundle bundle = getArguments();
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
        // Registered here and unregistered in onDestroy, so refresh events reach this delegate for
        // its whole life, not only while its views exist.
        EventBusActivityScope.getDefault(getActivity()).register(this);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_life_luck;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        setSwipeBackEnable(false);
        recycler_life.setLayoutManager(new LinearLayoutManager(getContext()));
        // Decorations are added only when none are present, so binding the same RecyclerView again
        // does not stack extra dividers.
        if (recycler_life.getItemDecorationCount() == 0) {
            Resources resource = getResources();
            float normal_dividerHeight = resource.getDimension(R.dimen.dp_10);
            NormalLLRVDecoration decoration = new NormalLLRVDecoration(getContext(), (int) normal_dividerHeight, R.color.white);
            recycler_life.addItemDecoration(decoration);
        }
        dayunAdapter = new LuckAdapter();
        recycler_life.setAdapter(dayunAdapter);

        recycler_now.setLayoutManager(new LinearLayoutManager(getContext()));
        if (recycler_now.getItemDecorationCount() == 0) {
            Resources resource = getResources();
            float normal_dividerHeight = resource.getDimension(R.dimen.dp_10);
            NormalLLRVDecoration decoration = new NormalLLRVDecoration(getContext(), (int) normal_dividerHeight, R.color.white);
            recycler_now.addItemDecoration(decoration);
        }
        liuLianAdapter = new LuckLiuNianAdapter();
        recycler_now.setAdapter(liuLianAdapter);

        // Both panels stay hidden until initUI has a reply and decides which one to show.
        linear_pay.setVisibility(View.GONE);
        linear_life_luck.setVisibility(View.GONE);
        // Setting the flag replaces the paint's flags, so any earlier paint flags give way to
        // underline, and anti-aliasing is switched back on in the next step.
        tv_apply_member.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_apply_member.getPaint().setAntiAlias(true);
        parentFragment = (StartBaZiSuanMingDelegate) getParentFragment();
    }

    @Override
    public int getMainView() {
        return R.id.scrollview;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first fetch waits for lazy init, so the request is sent when the delegate is first
        // shown, not when its view is built.
        getData();
    }

    /**
     * Requests the "dayun" section with the stored birth data and the access token. The callback
     * is given BaZiAuto.class to produce the reply and is marked as a page load.
     */
    private void getData() {
        ((GetRequest) OkGo.get("https://apis.fortune.example/suanming")//
                .params("token", getAccessToken())
                .params("name", name)
                .params("checkrili", tagYear)
                .params("leapmonth", tagRun)
                .params("checkztys", tagTai)
                .params("province", provinceName)
                .params("city", countyName)
                .params("time", bornTime)
                .params("sex", tagSex)
                .params("tag", "dayun"))
                .execute(new StringDataCallBack<BaZiAuto>(this, BaZiAuto.class) {
                    @Override
                    public void onSuccess(String status, String msg, BaZiAuto datas) {
                        super.onSuccess(status, msg, datas);
                        // A reply that lands after the reading has been left is left alone.
                        if (tv_name == null) {
                            return;
                        }
                        // Stored before initUI, so the tap handlers act on the same data the
                        // screen shows.
                        baZiAuto = datas;
                        initUI(datas);
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }

    /**
     * A null reply changes nothing, leaving both panels as they were.
     */
    private void initUI(BaZiAuto datas) {
        if (datas != null) {
            // The lists and titles are filled only when both result and dayun are present. Pay
            // texts also need a pay object, so without one the pay labels keep their previous
            // text.
            if (datas.getResult() != null && datas.getResult().getDayun() != null) {
                if (datas.getResult().getDayun().getPay() != null) {
                    text_pay_desc.setText(datas.getResult().getDayun().getPay().getTitle());
                    tv_pay_ten.setText(datas.getResult().getDayun().getPay().getPaytext());
                    tv_jiesuo_all.setText(datas.getResult().getDayun().getPay().getAllpaytext());
                }
                tv_life_content.setText(datas.getResult().getDayun().getDayun_title());
                tv_now_content.setText(datas.getResult().getDayun().getLiunian_title());
                dayunAdapter.setNewData(datas.getResult().getDayun().getDayun_msg());
                liuLianAdapter.setNewData(datas.getResult().getDayun().getLiunian());
            }

            if (datas.getExample() != null) {
                tv_name.setText(datas.getExample().getName());
                tv_example_desc.setText(datas.getExample().getContent());
                ImageLoad.loadCircleImage(getContext(), datas.getExample().getImg_Url(), iv_example_head);
            }

            // The reply decides visibility from the user's VIP flag and its dayun value. True
            // shows the content and hides the pay panel; false does the reverse.
            if (datas.getIsShowMsg(getUserInfo().getIsVip(), datas.getDayun())) {
                linear_life_luck.setVisibility(View.VISIBLE);
                linear_pay.setVisibility(View.GONE);
            } else {
                linear_life_luck.setVisibility(View.GONE);
                linear_pay.setVisibility(View.VISIBLE);
            }

            // Concatenating with "" turns any value into text, so 1 or "1" shows the apply-member
            // link, while 0 or null (giving "null") hides it.
            if ("1".equals("" + datas.getVipfree())) {
                tv_apply_member.setVisibility(View.VISIBLE);
            } else {
                tv_apply_member.setVisibility(View.GONE);
            }

        }
    }

    @OnClick(R.id.cl_my_expample)
    void expample() {
        // Taps before the first reply are ignored, because the parent needs the loaded reply to
        // show the example.
        if (baZiAuto == null) {
            return;
        }
        parentFragment.starExpample(baZiAuto);
    }

    @OnClick(R.id.tv_apply_member)
    void applyMember() {
        // The apply-member screen is opened from the parent delegate, and only when
        // checkUserLogin2Login returns true.
        if (checkUserLogin2Login()) {
            getParentDelegate().start(new ApplyMemberDelegate());
        }
    }

    @OnClick(R.id.tv_pay_ten)
    void payThis() {
        // Each level is checked in turn so that a reply missing result, dayun or pay makes the tap
        // a no-op, not a NullPointerException.
        if (baZiAuto == null || baZiAuto.getResult() == null || baZiAuto.getResult().getDayun() == null
                || baZiAuto.getResult().getDayun().getPay() == null) {
            return;
        }
        // The purchase flag is turned into text by concatenation, so a value of 0 is passed as
        // "0".
        parentFragment.payBaZi("dayun", baZiAuto.getBuy_dayun() + "", baZiAuto.getResult().getDayun().getPay().getPaysign(),5);
    }

    /**
     * Sends a separate request tagged "bazi_all" on every tap and, when it succeeds, passes the
     * whole-reading purchase flag and unlock value to the parent's payment. Unlike getData, it
     * does not set a page-load result type and does not store the reply.
     */
    @OnClick(R.id.iv_pay_all)
    void payAll() {
        ((GetRequest) OkGo.get("https://apis.fortune.example/suanming")//
                .params("token", getAccessToken())
                .params("name", name)
                .params("checkrili", tagYear)
                .params("leapmonth", tagRun)
                .params("checkztys", tagTai)
                .params("province", provinceName)
                .params("city", countyName)
                .params("time", bornTime)
                .params("sex", tagSex)
                .params("tag", "bazi_all"))
                .execute(new StringDataCallBack<BaZiAuto>(this, BaZiAuto.class) {
                    @Override
                    public void onSuccess(String status, String msg, BaZiAuto datas) {
                        super.onSuccess(status, msg, datas);
                        // A reply that lands after the reading has been left is left alone.
                        if (tv_name == null) {
                            return;
                        }
                        parentFragment.payBaZi("dayun", datas.getBuy_all() + "", datas.getUnlock_all());
                    }
                });
    }

    /**
     * Runs on the main thread, so getData and its view updates start from the UI thread whichever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshBaZiEvent event) {
        getData();
    }

    @Override
    public void netError() {
        super.netError();
        // After the base handling, the same request is sent again.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate, so the bus keeps no reference to this delegate
        // once it is destroyed.
        EventBusActivityScope.getDefault(getActivity()).unregister(this);
    }
}
