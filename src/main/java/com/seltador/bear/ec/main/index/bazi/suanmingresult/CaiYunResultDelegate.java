/*
 * Shows one section of a birth-chart reading inside a parent StartBaZiSuanMingDelegate, using the
 * "shicai" part of a server reply. onCreate reads the birth details from the argument bundle and
 * registers on the activity-scoped event bus. onBindView hides both result panels and captures the
 * parent, and onLazyInitView sends the first request. A successful reply is stored in baZiAuto and
 * rendered by initUI. The click handlers read that stored reply and hand payment and example
 * actions to the parent. A RefreshBaZiEvent or a network error repeats the same request.
 */
package com.seltador.bear.ec.main.index.bazi.suanmingresult;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.lzy.okgo.request.GetRequest;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CaiYunResultDelegate extends BaseDelegate {

    @BindView(R2.id.tv_caiyun_content)
    TextView tv_caiyun_content;
    @BindView(R2.id.tv_shiye_content)
    TextView tv_shiye_content;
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
    @BindView(R2.id.linear_caiyun)
    LinearLayoutCompat linear_caiyun;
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
     * The last reply that getData rendered. It is null until the first success, and the example
     * and pay-one handlers return early while it is null.
     */
    BaZiAuto baZiAuto;
    /**
     * The bundle should carry the string keys that onCreate reads. A key that is absent leaves its
     * field null.
     */
    public static CaiYunResultDelegate newInstance(Bundle args) {
        CaiYunResultDelegate fragment = new CaiYunResultDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Assigned in onBindView. Every payment and example action on this screen is forwarded to it.
     */
    StartBaZiSuanMingDelegate parentFragment;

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
        // This registration is paired with the unregister in onDestroy, so posted
        // RefreshBaZiEvents reach this fragment until it is destroyed.
        EventBusActivityScope.getDefault(getActivity()).register(this);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_cai_yun;
    }

    @Override
    public int getMainView() {
        return R.id.scrollview;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        setSwipeBackEnable(false);
        // Both panels stay hidden until a reply arrives. initUI then makes exactly one of them
        // visible.
        linear_pay.setVisibility(View.GONE);
        linear_caiyun.setVisibility(View.GONE);
        // setFlags replaces every paint flag, anti-aliasing included, so the next line turns
        // anti-aliasing back on.
        tv_apply_member.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_apply_member.getPaint().setAntiAlias(true);
        // This cast only works when the fragment is added as a child of StartBaZiSuanMingDelegate.
        parentFragment = (StartBaZiSuanMingDelegate) getParentFragment();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getData();
    }

    /**
     * Sends a GET with the access token and the birth details from the bundle. The PAGE_LOAD
     * result type ties the reply to this page, and a failed request comes back through netError,
     * which calls this method again.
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
                        if (tv_caiyun_content == null) {
                            return;
                        }
                        // The reply is stored before it is rendered, so the click handlers act on
                        // the same data the user sees.
                        baZiAuto = data;
                        initUI(baZiAuto);
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }

    private void initUI(BaZiAuto baZiBean) {
        if (baZiBean == null) {
            return;
        }
        if (baZiBean.getResult() != null) {
            // Each nested object is checked on its own. A reply without a pay block still fills
            // the two content texts, and the pay texts keep their previous values.
            if (baZiBean.getResult().getShicai() != null) {
                if (baZiBean.getResult().getShicai().getPay() != null) {
                    text_pay_desc.setText(baZiBean.getResult().getShicai().getPay().getTitle());
                    tv_pay_ten.setText(baZiBean.getResult().getShicai().getPay().getPaytext());
                    tv_jiesuo_all.setText(baZiBean.getResult().getShicai().getPay().getAllpaytext());
                }
                tv_caiyun_content.setText(baZiBean.getResult().getShicai().getCaiyun());
                tv_shiye_content.setText(baZiBean.getResult().getShicai().getShiye());
            }
        }
        if (baZiBean.getExample() != null) {
            tv_name.setText(baZiBean.getExample().getName());
            tv_example_desc.setText(baZiBean.getExample().getContent());
            ImageLoad.loadCircleImage(getContext(),baZiBean.getExample().getImg_Url(),iv_example_head);
        }
        // getIsShowMsg takes the user's VIP flag and the reply's shiye value. When it returns true
        // the content panel is shown and the pay panel hidden; when it returns false the opposite
        // happens.
        if (baZiBean.getIsShowMsg(getUserInfo().getIsVip(), baZiBean.getShiye())) {
            linear_pay.setVisibility(View.GONE);
            linear_caiyun.setVisibility(View.VISIBLE);
        } else {
            linear_pay.setVisibility(View.VISIBLE);
            linear_caiyun.setVisibility(View.GONE);
        }
        // Concatenating with "" turns any vipfree value into text. A value of 1 gives "1" and
        // shows the member link, while null gives "null" and hides it.
        if ("1".equals("" + baZiBean.getVipfree())) {
            tv_apply_member.setVisibility(View.VISIBLE);
        } else {
            tv_apply_member.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.tv_apply_member)
    void applyMember() {
        // The membership page only opens once the login check passes. It is started on the parent
        // delegate, so it stacks above the whole reading.
        if (checkUserLogin2Login()) {
            ApplyMemberDelegate applyMemberDelegate = new ApplyMemberDelegate();
            getParentDelegate().start(applyMemberDelegate);
        }
    }

    @OnClick(R2.id.cl_my_expample)
    void expample() {
        if(baZiAuto == null){
            return;
        }
        parentFragment.starExpample(baZiAuto);
    }

    @Override
    public void netError() {
        super.netError();
        // Repeats the same request after the base class has handled the error.
        getData();
    }

    @OnClick(R2.id.tv_pay_ten)
    void payThis(){
        // Does nothing unless getData has succeeded and the shicai pay block is present.
        if (baZiAuto == null || baZiAuto.getResult() == null || baZiAuto.getResult().getShicai() == null
                || baZiAuto.getResult().getShicai().getPay() == null) {
            return;
        }
        // Concatenating with "" turns buy_shiye into text, so a null value is passed to payBaZi as
        // "null".
        parentFragment.payBaZi("shicai", "" + baZiAuto.getBuy_shiye(), baZiAuto.getResult().getShicai().getPay().getPaysign(),2);
    }

    /**
     * Rather than reusing baZiAuto, this sends a fresh copy of the reading request. It sets no
     * result type and does not store the new reply.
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
                        if (tv_caiyun_content == null) {
                            return;
                        }
                        // Paying for everything uses buy_all and unlock_all from the fresh reply,
                        // under the same "shicai" key as the single payment.
                        parentFragment.payBaZi("shicai","" + data.getBuy_all(),data.getUnlock_all());
                    }
                });
    }

    /**
     * Runs on the main thread, so getData and the view updates after it start from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshBaZiEvent event) {
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusActivityScope.getDefault(getActivity()).unregister(this);
    }
}
