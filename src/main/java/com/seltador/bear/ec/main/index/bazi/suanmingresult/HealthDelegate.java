/*
 * Shows the "jiankang" health section of a birth-chart reading inside a parent
 * StartBaZiSuanMingDelegate. It follows the same flow as the other result pages: bundle arguments
 * are read in onCreate, the first request is sent from onLazyInitView, and a successful reply is
 * stored and rendered by initUI. Besides the text fields, the reply fills a RecyclerView through
 * HealthAdapter with four fixed-title advice entries. Pay and example clicks forward to the
 * parent. A RefreshBaZiEvent or a network error reloads the data.
 */
package com.seltador.bear.ec.main.index.bazi.suanmingresult;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.callback.StringDataCallBack;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.index.bazi.StartBaZiSuanMingDelegate;
import com.seltador.bear.ec.main.index.bazi.adapter.HealthAdapter;
import com.seltador.bear.ec.main.index.bazi.bean.BaZiAuto;
import com.seltador.bear.ec.main.index.bazi.bean.HealthItem;
import com.seltador.bear.ec.main.index.bazi.event.RefreshBaZiEvent;
import com.seltador.bear.ec.main.user.ApplyMemberDelegate;
import com.seltador.bear.ec.utils.decoration.NormalLLRVDecoration;
import com.seltador.bears.util.image.ImageLoad;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HealthDelegate extends BaseDelegate {

    @BindView(R2.id.tv_life_content)
    TextView tv_life_content;
    @BindView(R2.id.tv_yihuan)
    TextView tv_yihuan;
    @BindView(R2.id.tv_yifa)
    TextView tv_yifa;
    @BindView(R2.id.tv_zheng_zhuang)
    TextView tv_zheng_zhuang;
    @BindView(R2.id.tv_jibing)
    TextView tv_jibing;
    @BindView(R2.id.recycler_health)
    RecyclerView recycler_health;
    private String tagYear;
    private String tagTai;
    private String name;
    private String provinceName;
    private String countyName;
    private String tagSex;
    private String bornTime;
    private String tagRun;
    private String time;
    private boolean isExpample;
    /**
     * The last rendered reply. It is null until getData first succeeds.
     */
    BaZiAuto baZiAuto;
    @BindView(R2.id.tv_jiesuo_all)
    TextView tv_jiesuo_all;
    @BindView(R2.id.tv_pay_ten)
    TextView tv_pay_ten;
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
    @BindView(R2.id.linear_pay)
    LinearLayoutCompat linear_pay;
    @BindView(R2.id.linear_health)
    LinearLayoutCompat linear_health;
    /**
     * The bundle should carry the string keys that onCreate reads.
     */
    public static HealthDelegate newInstance(Bundle args) {
        HealthDelegate fragment = new HealthDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getMainView() {
        return R.id.scrollview;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_health;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        name = (String) args.get("name");
        tagYear = (String) args.get("tagYear");
        tagTai = (String) args.get("tagTai");
        provinceName = (String) args.get("provinceName");
        countyName = (String) args.get("countyName");
        bornTime = (String) args.get("bornTime");
        tagSex = (String) args.get("tagSex");
        tagRun = (String) args.get("tagRun");
        time = args.getString("time");
        isExpample = args.getBoolean("isExpample", false);
        // This registration is paired with the unregister in onDestroy.
        EventBusActivityScope.getDefault(getActivity()).register(this);
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        setSwipeBackEnable(false);
        recycler_health.setLayoutManager(new LinearLayoutManager(getContext()));
        // The spacing decoration is added only when the list has none, so binding again does not
        // stack extra gaps.
        if (recycler_health.getItemDecorationCount() == 0) {
            NormalLLRVDecoration decoration = new NormalLLRVDecoration(getContext(), (int) getResources().getDimension(R.dimen.dp_15), R.color.transparent);
            recycler_health.addItemDecoration(decoration);
        }
        // The adapter starts empty and is filled by initUI. It must exist before any reply
        // arrives, because initUI uses it without a check.
        healthAdapter = new HealthAdapter(new ArrayList<HealthItem>());
        recycler_health.setAdapter(healthAdapter);
        // Both panels stay hidden until initUI picks which one to show.
        linear_pay.setVisibility(View.GONE);
        linear_health.setVisibility(View.GONE);
        // setFlags replaces every paint flag, so anti-aliasing is turned back on by the next line.
        tv_apply_member.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_apply_member.getPaint().setAntiAlias(true);
        // This cast only works when the fragment is a child of StartBaZiSuanMingDelegate.
        parentFragment = (StartBaZiSuanMingDelegate) getParentFragment();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getData();
    }

    /**
     * Sends the same request as the other reading pages. PAGE_LOAD ties the reply to this page,
     * and a failure comes back through netError, which calls this method again.
     */
    private void getData() {
        ((GetRequest) OkGo.get("https://apis.example/suanming")
                .params("token", getAccessToken())
                .params("app_lang", "zh-cn")
                .params("name", name)
                .params("checkrili", tagYear)
                .params("leapmonth", tagRun)
                .params("checkztys", tagTai)
                .params("province", provinceName)
                .params("city", countyName)
                .params("time", bornTime)
                .params("sex", tagSex))
                .execute(new StringDataCallBack<BaZiAuto>(this, BaZiAuto.class) {
                    @Override
                    public void onSuccess(String msg, String message, BaZiAuto data) {
                        super.onSuccess(msg, message, data);
                        // A reply that lands after the reading has been left is left alone.
                        if (tv_life_content == null) {
                            return;
                        }
                        // Stored first so the click handlers read the reply that was rendered.
                        baZiAuto = data;
                        initUI(data);
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }

    /**
     * Created in onBindView and refilled by each initUI call.
     */
    HealthAdapter healthAdapter;
    StartBaZiSuanMingDelegate parentFragment;

    private void initUI(BaZiAuto data) {
        if (data == null) return;
        if (data.getExample() != null) {
            tv_name.setText(data.getExample().getName());
            tv_example_desc.setText(data.getExample().getContent());
            ImageLoad.loadCircleImage(getContext(), data.getExample().getImg_Url(), iv_example_head);
        }

        // The health texts and the list are only touched when jiankang is present. A reply without
        // it leaves them as they were.
        if (data.getResult() != null && data.getResult().getJiankang() != null) {
            if (data.getResult().getJiankang().getPay() != null) {
                text_pay_desc.setText(data.getResult().getJiankang().getPay().getTitle());
                tv_jiesuo_all.setText(data.getResult().getJiankang().getPay().getAllpaytext());
                tv_pay_ten.setText(data.getResult().getJiankang().getPay().getPaytext());
            }
            tv_life_content.setText(data.getResult().getJiankang().getTitleDesc());
            // The two sub-headings are wrapped in corner brackets. A missing title shows as the
            // text "null" inside them.
            tv_yihuan.setText("【" + data.getResult().getJiankang().getYiHuanTitle() + "】");
            tv_jibing.setText(data.getResult().getJiankang().getYiHuan());
            tv_yifa.setText("【" + data.getResult().getJiankang().getYiFaTitle() + "】");
            tv_zheng_zhuang.setText(data.getResult().getJiankang().getYiFa());

            // The list is cleared before adding, so every load replaces the rows instead of
            // appending. For example, after two loads the list still has four rows, not eight.
            healthAdapter.getData().clear();

            healthAdapter.addData(new HealthItem("养生要点", data.getResult().getJiankang().getYangShen()));

            healthAdapter.addData(new HealthItem("生活起居", data.getResult().getJiankang().getShengHuo()));

            healthAdapter.addData(new HealthItem("饮食调整", data.getResult().getJiankang().getYinShi()));

            healthAdapter.addData(new HealthItem("保健膳食", data.getResult().getJiankang().getBaoJian()));

            // Tells the adapter to redraw every row after the four additions.
            healthAdapter.notifyDataSetChanged();
        }

        // getIsShowMsg takes the VIP flag and the reply's jiankang value. When it returns true the
        // health panel is shown and the pay panel hidden; when it returns false the opposite
        // happens.
        if (data.getIsShowMsg(getUserInfo().getIsVip(), data.getJiankang())) {
            linear_health.setVisibility(View.VISIBLE);
            linear_pay.setVisibility(View.GONE);
        } else {
            linear_health.setVisibility(View.GONE);
            linear_pay.setVisibility(View.VISIBLE);
        }
        // The "" concatenation turns vipfree into text. Only a value that reads as "1" shows the
        // member link.
        if ("1".equals("" + data.getVipfree())) {
            tv_apply_member.setVisibility(View.VISIBLE);
        } else {
            tv_apply_member.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.cl_my_expample)
    void expample() {
        if(baZiAuto == null){
            return;
        }
        parentFragment.starExpample(baZiAuto);
    }

    @OnClick(R2.id.tv_apply_member)
    void applyMember() {
        // The membership page opens on the parent delegate, and only after the login check passes.
        if (checkUserLogin2Login()) {
            ApplyMemberDelegate applyMemberDelegate = new ApplyMemberDelegate();
            getParentDelegate().start(applyMemberDelegate);
        }
    }

    @OnClick(R2.id.tv_pay_ten)
    void payThis(){
        // Ignored unless the loaded response has a jiankang pay block. "jiangkang" is the key
        // passed to the parent for both pay paths.
        if (baZiAuto.getResult() == null || baZiAuto.getResult().getJiankang() == null
                || baZiAuto.getResult().getJiankang().getPay() == null) {
            return;
        }
        // buy_jiankang is turned into text by concatenation, so a null value is passed as "null".
        parentFragment.payBaZi("jiangkang", "" + baZiAuto.getBuy_jiankang(), baZiAuto.getResult().getJiankang().getPay().getPaysign(),6);
    }

    /**
     * Sends a fresh request instead of using baZiAuto. It sets no result type and does not store
     * the reply.
     */
    @OnClick(R2.id.iv_pay_all)
    void payAll(){
        ((GetRequest) OkGo.get("https://apis.example/suanming")
                .params("token", getAccessToken())
                .params("app_lang", "zh-cn")
                .params("name", name)
                .params("checkrili", tagYear)
                .params("leapmonth", tagRun)
                .params("checkztys", tagTai)
                .params("province", provinceName)
                .params("city", countyName)
                .params("time", bornTime)
                .params("sex", tagSex))
                .execute(new StringDataCallBack<BaZiAuto>(this,BaZiAuto.class) {
                    @Override
                    public void onSuccess(String msg, String message, BaZiAuto data) {
                        super.onSuccess(msg, message, data);
                        // A reply that lands after the reading has been left is left alone.
                        if (tv_life_content == null) {
                            return;
                        }
                        // The pay-all values buy_all and unlock_all come from the fresh reply and
                        // are passed under the "jiangkang" key.
                        parentFragment.payBaZi("jiangkang","" + data.getBuy_all(),data.getUnlock_all());
                    }
                });
    }

    /**
     * Delivered on the main thread, so the reload starts from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshBaZiEvent event) {
        getData();
    }

    @Override
    public void netError() {
        super.netError();
        // Repeats the same request once the base class has handled the error.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusActivityScope.getDefault(getActivity()).unregister(this);
    }
}
