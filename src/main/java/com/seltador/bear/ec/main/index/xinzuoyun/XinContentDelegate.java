/*
 * Shows the yearly reading for one sign and keeps it behind a pay panel until the user pays or
 * qualifies. The sign index given to create comes back in onCreate and picks both the title and
 * the name sent with the lazy first load. A successful load stores the entity whose price and
 * order sign the payment paths use, fills the texts, and unlocks when the user is a member on a
 * member-free reading or has already bought it. Balance payment, dialog payment, the WeChat
 * callback and bus events all unlock through isShowContent(true).
 */
package com.seltador.bear.ec.main.index.xinzuoyun;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.callback.StringDataCallBack;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.index.bazi.event.RefreshBaZiEvent;
import com.seltador.bear.ec.main.index.huangli.HelpDelegate;
import com.seltador.bear.ec.main.user.ApplyMemberDelegate;
import com.seltador.bear.ec.pay.FastPay;
import com.seltador.bear.ec.pay.IAlPayResultListener;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bear.ec.utils.jpush.JEventUtils;
import com.seltador.bears.util.storage.SPUtil;
import com.seltador.bears.util.toast.ShowToast;
import com.seltador.bears.wechat.template.WXPayStatusInterface;
import com.seltador.bears.wechat.template.WXPayStatusUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XinContentDelegate extends BaseDelegate implements WXPayStatusInterface {
    /**
     * Index into XinZuoConverter.XINGZUOS_JIEMI, restored from the arguments in onCreate; it must
     * lie within that twelve-entry array, since both the title and the request read it directly.
     */
    private int position;

    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R2.id.ll_submit_vow)
    LinearLayoutCompat llSubmitVow;
    @BindView(R2.id.ll_help)
    LinearLayoutCompat llHelp;
    @BindView(R2.id.ll_all_content)
    ConstraintLayout llAllContent;
    @BindView(R2.id.tv_finish)
    AppCompatTextView tvFinish;
    @BindView(R2.id.ll_back)
    LinearLayoutCompat llBack;
    @BindView(R2.id.rl_top_content)
    RelativeLayout rlTopContent;
    @BindView(R2.id.goods_detail_toolbar)
    Toolbar goodsDetailToolbar;
    @BindView(R2.id.iv_time)
    TextView ivTime;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.rl_text_bg)
    RelativeLayout rlTextBg;
    @BindView(R2.id.tv_jiesuo)
    AppCompatTextView tvJiesuo;
    @BindView(R2.id.tv_vip)
    TextView tv_vip;
    @BindView(R2.id.view_scroll)
    ScrollView view_scroll;
    @BindView(R2.id.cl_pay)
    ConstraintLayout cl_pay;

    /**
     * Set only by a successful reply in getDate; jiesuo, shengPay and WxPaySuccess read its price
     * and order sign, so they depend on that load having finished.
     */
    private XingZuoEntity xingZuo;

    /**
     * Returned from the scroll view's touch listener. True consumes every touch so the locked
     * reading cannot scroll; false passes touches on to the ScrollView once the reading is
     * unlocked.
     */
    private boolean onScroll = true;

    /**
     * Boxes the index as a Serializable under "key", and onCreate unboxes it from the same key.
     * Example: create(3) later titles the screen with the name at index 3.
     */
    public static XinContentDelegate create(int position) {
        XinContentDelegate delegate = new XinContentDelegate();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key", position);
        delegate.setArguments(bundle);
        return delegate;
    }

    /**
     * Lets the anonymous pay listener hand this delegate to FastPay, because inside that listener
     * the keyword this names the listener instead.
     */
    private XinContentDelegate xinContentDelegate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        xinContentDelegate = this;
        position = (int) getArguments().get("key");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_xing_content;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Makes this delegate the receiver of WxPaySuccess and WxPayCancel; the activity-scoped
        // bus registration is paired with the unregister in onDestroyView.
        WXPayStatusUtil.setWxPayStatusInterface(this);
        EventBusActivityScope.getDefault(getActivity()).register(this);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @OnClick(R2.id.ll_back)
    void back() {
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.tv_jiesuo)
    void jiesuo() {
        // Stops when the login check fails. After that it compares the stored balance with the
        // price. Example: a balance of 20.0 against a price of 9.9 pays through shengPay; a
        // balance of 5.0 opens the pay dialog for 9.9 with the reading's order sign.
        boolean b = checkUserLogin2Login();
        if (!b) {
            return;
        }
        // Whatever type getPay returns, it goes through its string form and is parsed to a double
        // before the comparison.
        if (userInfo.getUserPay() >= Double.parseDouble(String.valueOf(xingZuo.getPay()))) {
            shengPay();

        } else {
            FastPay.create(xinContentDelegate,
                    Double.parseDouble(String.valueOf(xingZuo.getPay())))
                    .setPayResultListener(new IAlPayResultListener() {
                        @Override
                        public void onPaySuccess() {
                            // After a dialog payment succeeds, the user info is refreshed and the
                            // pay panel is hidden.
                            updateUserInfo();
                            isShowContent(true);
                            onScroll = false;
                        }

                        @Override
                        public void onPayCancel() {
                        }

                        @Override
                        public void onPayConnectError() {
                        }

                        @Override
                        public void onPayFail() {
                        }

                        @Override
                        public void onPaying() {
                        }
                    })
                    .isSignPay()
                    .setPayType("xingzuoyear")
                    .setPayOrderId(xingZuo.getPaysign())
                    .beginPayDialog();

        }
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        tvTitle.setText(XinZuoConverter.XINGZUOS_JIEMI[position]);
        // The button label is the price followed by a fixed suffix.
        tvJiesuo.setText(xingZuo.getPay() + "元立即查看");
        // setFlags replaces every paint flag with underline alone, which also clears
        // anti-aliasing; the next line turns it back on.
        tv_vip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_vip.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Loading waits until the fragment first becomes visible rather than running when the view
        // is bound.
        super.onLazyInitView(savedInstanceState);
        initData();
        initEvent();
    }


    @OnClick(R2.id.tv_vip)
    public void applyMember() {
        if (checkUserLogin2Login()) {
            start(new ApplyMemberDelegate());
        }
    }

    @OnClick(R2.id.iv_help)
    void help() {
        start(HelpDelegate.create(CommonAPI.HELPPARAM[8]));
    }

    private void initData() {
        // Logged-out users send no request. Members are unlocked at once, before the reply
        // arrives.
        if (checkUserLogin()) {
            getDate();
            if(userInfo.getIsVip()){
                isShowContent(true);
                onScroll = false;
            }
        }
    }

    private void initEvent() {
        // The listener reads onScroll on every touch, so later changes to the flag apply without
        // registering it again.
        view_scroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onScroll;
            }
        });
    }


    private void getDate() {
        // The request carries the stored access token, a fixed language code and the sign name
        // chosen by position.
        OkGo.<String>get("https://api.horoscope.example/xingzuo_year")
                .params("token", SPUtil.getAccessToken())
                .params("app_lang", "zh-cn")
                .params("xingzuo", XinZuoConverter.XINGZUOS_JIEMI[position])
                .execute(new StringDataCallBack<XingZuoEntity>(this, XingZuoEntity.class) {
                    @Override
                    public void onSuccess(String code, String msg, XingZuoEntity data) {
                        super.onSuccess(code, msg, data);
                        // A reply that lands after the screen has gone is left alone.
                        if (tvTitle == null) {
                            return;
                        }
                        // A reply with no result shows the empty view and leaves xingZuo unset, so
                        // the unlock button still has no entity to read.
                        if (data.getResult() == null) {
                            getViewHeleper().showEmptyView();
                            return;
                        }
                        // Stored before initView, which reads the price from it.
                        xingZuo = data;
                        initView();

                        Spanned txt;

                        //服务器的换行符为"\n“需要转为"<br>"，fromHtml方可识别
                        String tn = data.getResult().getTitleName();
                        if (tn != null) {
                            // Example: "A\nB" becomes "A<br>B" and renders as two lines.
                            tn = tn.replaceAll("\n", "<br>");
                            txt = Html.fromHtml(tn);
                            tvTime.setText(txt);
                        }

                        //服务器的换行符为"\n“需要转为"<br>"，fromHtml方可识别
                        String tc = data.getResult().getXingZuoMsg();
                        if (tc != null) {
                            tc = tc.replaceAll("\n", "<br>");
                            txt = Html.fromHtml(tc);
                            tvContent.setText(txt);
                        }
                        // The content container becomes visible only after a reply with a result.
                        llAllContent.setVisibility(View.VISIBLE);

                        // The membership link shows only when vipfree equals 1.
                        if (data.getVipfree() == 1) {
                            tv_vip.setVisibility(View.VISIBLE);
                        } else {
                            tv_vip.setVisibility(View.GONE);
                        }

                        // Unlocks a member-free reading for a member, or any reading the user has
                        // already bought. Example: vipfree 0 with isBuy false stays locked even
                        // for a member.
                        if ((data.getVipfree() == 1
                                && getUserInfo().getIsVip())
                                || data.getIsBuy()) {
                            isShowContent(true);
                            onScroll = false;
                        }
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }

    /**
     * 余额支付
     */
    private void shengPay() {
        // Sends only the token and the order sign. On a successful reply it refreshes the user
        // info and hides the pay panel; on an error it shows the service-error text.
        OkGo.<String>get("https://api.horoscope.example/pay_send")
                .params("token", SPUtil.getAccessToken())
                .params("paysign", xingZuo.getPaysign())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        updateUserInfo();
                        isShowContent(true);
                        ShowToast.showShortCenterToast("余额支付成功");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ShowToast.showShortCenterToast(getString(R.string.error_service));
                    }
                });
    }


    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public void WxPaySuccess() {
        // Unlocks the reading, refreshes the user info and reports the payment with the same type
        // label and price that the pay dialog uses.
        isShowContent(true);
        onScroll = false;
        updateUserInfo();
        ShowToast.showShortCenterToast("微信支付成功");
        JEventUtils.onPayEvent(getContext(), "xingzuoyear", Double.parseDouble(String.valueOf(xingZuo.getPay())));

    }

    @Override
    public void WxPayCancel() {

    }

    /**
     * 是否展示内容
     *
     * @param isShow true展示内容，false不展示
     */
    private void isShowContent(boolean isShow) {
        // Only the pay panel's visibility changes. onScroll is cleared for both values of isShow.
        if (isShow) {
            cl_pay.setVisibility(View.GONE);
        } else {
            cl_pay.setVisibility(View.VISIBLE);
        }
        onScroll = false;
    }


    @Subscribe
    public void onTabSelectedEvent(String eventType) {
        // Receives plain string events from the activity-scoped bus; a null event is ignored, and
        // only "updateUserInfo" does anything.
        if (eventType == null) {
            return;
        }
        switch (eventType) {
            case "updateUserInfo":
                if (!checkUserLogin()) {
                    return;
                }
                // The return value of getUserInfo() is not used; the following check reads the
                // userInfo field. The reading is unlocked for members and is never locked again
                // here.
                getUserInfo();
                if (userInfo != null && userInfo.getIsVip()) {
                    isShowContent(true);
                }

                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshBaZiEvent event) {
        isShowContent(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in onBindView so the destroyed view stops receiving bus events.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }
}
