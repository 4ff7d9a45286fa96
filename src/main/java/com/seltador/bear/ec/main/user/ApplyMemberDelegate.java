/*
 * Runs the screen where a user buys or renews VIP membership. onBindView registers this instance
 * for WeChat pay results and calls getData, which stores the response in vipbean and fills the
 * price labels and the WebView. Tapping buy first needs vipbean to be set. It then asks for
 * confirmation, and pay() chooses between paying from the balance (buy4Balance) and the FastPay
 * dialog, using the paySign as the order id. Each success path refreshes user info, posts
 * RefreshBaZiEvent(-1), shows a toast and closes the screen.
 */
package com.seltador.bear.ec.main.user;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.callback.StringDataCallBack;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.index.bazi.event.RefreshBaZiEvent;
import com.seltador.bear.ec.main.user.bean.VipBean;
import com.seltador.bear.ec.pay.FastPay;
import com.seltador.bear.ec.pay.IAlPayResultListener;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bear.ec.utils.dialog.DefaultCommonDialog;
import com.seltador.bear.ec.utils.jpush.JEventUtils;
import com.seltador.bears.util.storage.SPUtil;
import com.seltador.bears.util.toast.ShowToast;
import com.seltador.bears.wechat.template.WXPayStatusInterface;
import com.seltador.bears.wechat.template.WXPayStatusUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

/**
 * Implementing WXPayStatusInterface lets WXPayStatusUtil call WxPaySuccess and WxPayCancel on this
 * instance once onBindView has registered it.
 */
public class ApplyMemberDelegate extends BaseDelegate implements WXPayStatusInterface {
    @BindView(R2.id.tv_buy)
    TextView tv_buy;
    @BindView(R2.id.iv_image)
    WebView iv_image;
    @BindView(R2.id.tv_price)
    TextView tv_price;
    @BindView(R2.id.tv_original_price)
    TextView tv_original_price;
    /**
     * Holds the amount string that pay() picked; WxPaySuccess parses it later, so it only has
     * meaning after pay() has run.
     */
    String pay = "";
    /**
     * Stays null until getData succeeds; buyMember tests it, so no payment starts before prices
     * and paySign are known.
     */
    VipBean vipbean;

    @Override
    public Object setLayout() {
        return R.layout.delegate_apply_member;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registered before the data request so that a WeChat result arriving at any point reaches
        // this screen.
        WXPayStatusUtil.setWxPayStatusInterface(this);
        getData();

        //判断是否开通过 VIP，false，没有开通 true开通
        if (getUserInfo().getIsVip()){
            tv_buy.setText("续费");
            // The struck-through original price only shows for existing VIPs, matching getData,
            // which fills that label only in the VIP branch.
            tv_original_price.setVisibility(View.VISIBLE);
        }else {
            tv_original_price.setVisibility(View.GONE);
        }
        tv_original_price.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces the whole flag set, so ANTI_ALIAS_FLAG is passed again here; otherwise
        // the strike-through would drop the anti-aliasing set on the line above.
        tv_original_price.getPaint().setFlags (Paint. STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
    }


    @Override
    public int getMainView() {
        return R.id.scrollview;
    }

    public void getData() {

        // Sends only the token; StringDataCallBack turns the reply into a VipBean before onSuccess
        // runs.
        OkGo.<String>get("https://api.app.example/vip_buy")
                .params("token",getAccessToken())
                .execute(new StringDataCallBack<VipBean>(this,VipBean.class) {
                    @Override
                    public void onSuccess(String status, String msg, VipBean data) {
                        super.onSuccess(status, msg, data);
                        // A reply that lands after the screen has gone is left alone.
                        if (tv_price == null) {
                            return;
                        }
                        // Kept so that buyMember and pay() can read the prices and paySign without
                        // another request.
                        vipbean = data;

                        //判断是否开通过 VIP，false，没有开通 true开通
                        if (getUserInfo().getIsVip()){

                            // VIPs see getPay as the original price and are shown getPay_Vip;
                            // others are shown getPay. pay() makes the same choice, so the amount
                            // charged matches the label.
                            tv_original_price.setText("原价："+data.getResult().getPay());
                            tv_price.setText("¥"+data.getResult().getPay_Vip());
                        }else {
                            tv_price.setText("¥"+data.getResult().getPay());
                        }



                        // The item image is shown as a page; wide viewport plus overview mode
                        // scales a wide page down to the WebView's width.
                        iv_image.loadUrl(data.getResult().getItemImage());
                        WebSettings settings = iv_image.getSettings();
                        settings.setAppCacheEnabled(true);
                        settings.setDatabaseEnabled(true);
                        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                        settings.setUseWideViewPort(true);
                        settings.setLoadWithOverviewMode(true);

                        settings.setDisplayZoomControls(false);//隐藏webview缩放按钮
                        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
                        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }

    @OnClick(R2.id.ll_back)
    void back() {
        pop();
    }

    @OnClick(R2.id.tv_buy)
    void buyMember(){

        // A tap made before the data has arrived, or after the request failed, starts a new fetch
        // instead of opening the dialog; the user has to tap again once the data is in.
        if (vipbean == null){
            getData();
            return;
        }


        final DefaultCommonDialog.Builder builder = new DefaultCommonDialog.Builder(getContext());
        builder.setTitle("提示");
        // The wording depends on whether the user is already a VIP, for example a renewal prompt
        // for an existing member.
        builder.setMessage(getUserInfo().getIsVip()?"是否续费VIP？":"是否支付成为VIP？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is closed before payment starts, so it is gone before the balance
                // request or the FastPay dialog begins.
                dialog.dismiss();
                pay();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void pay(){

        // The price is chosen the same way as the displayed label in getData.
        if (getUserInfo().getIsVip()){
            pay = vipbean.getResult().getPay_Vip();
        }else {
            pay = vipbean.getResult().getPay();
        }


        // The paySign from the vip_buy reply serves as the order id on both payment routes.
        String orderId = vipbean.getResult().getPaySign();
        // The boolean from checkBalance for this amount picks the route: true pays from the
        // balance, false opens FastPay.
        boolean havePlentyOfBalance = checkBalance(pay, false);
        if(havePlentyOfBalance){
            buy4Balance(orderId);
        }else{
            // Double.parseDouble throws NumberFormatException if the price string is not numeric.
            FastPay.create(this,Double.parseDouble(pay)) //参数：上下文,实付金额
                    .setPayResultListener(new IAlPayResultListener() {
                        @Override
                        public void onPaySuccess() {
                            // Same success sequence as buy4Balance and WxPaySuccess: refresh the
                            // user, notify listeners with RefreshBaZiEvent(-1), toast, close.
                            updateUserInfo();
                            EventBusActivityScope.getDefault(getActivity()).post(new RefreshBaZiEvent(-1));
                            if (getUserInfo().getIsVip()){
                                ShowToast.showShortToast("续费成功");
                            }else {
                                ShowToast.showShortToast("购买VIP成功");
                            }
                            pop();
                        }

                        // The paying, failure, cancel and connection-error callbacks are empty, so
                        // in those cases the screen stays open with no message from here.
                        @Override
                        public void onPaying() {

                        }

                        @Override
                        public void onPayFail() {

                        }

                        @Override
                        public void onPayCancel() {

                        }

                        @Override
                        public void onPayConnectError() {

                        }
                    }).isSignPay()
                    .setPayOrderId(orderId)
                    .setPayType("buyvip")   //支付类型
                    .beginPayDialog();
        }
    }


    private void buy4Balance(String orderId){
        // Charges the balance server-side for the order identified by paysign, sent together with
        // the stored token.
        OkGo.<String>get("https://api.app.example/pay_send")
                .params("token", SPUtil.getAccessToken())
                .params("paysign", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply's status decides the outcome; on failure the server's message
                        // is shown and the screen stays open.
                        if (DataHandler.getStatus(response)) {
                            updateUserInfo();
                            EventBusActivityScope.getDefault(getActivity()).post(new RefreshBaZiEvent(-1));
                            if (getUserInfo().getIsVip()){
                                ShowToast.showShortToast("续费成功");
                            }else {
                                ShowToast.showShortToast("购买VIP成功");
                            }
                            pop();
                        }else{
                            ToastUtils.showShort(DataHandler.getMsg(response));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP or network errors show the generic service-error string as a
                        // centred toast.
                        ShowToast.showShortCenterToast(getString(R.string.error_service));
                    }
                });
    }

    @Override
    public void WxPaySuccess() {
        updateUserInfo();
        // Reports a "buyvip" pay event with the amount that pay() stored in the pay field.
        JEventUtils.onPayEvent(getContext(), "buyvip", Double.parseDouble(pay));
        EventBusActivityScope.getDefault(getActivity()).post(new RefreshBaZiEvent(-1));
        if (getUserInfo().getIsVip()){
            ShowToast.showShortToast("续费成功");
        }else {
            ShowToast.showShortToast("购买VIP成功");
        }

        pop();
    }

    @Override
    public void WxPayCancel() {

    }

    @Override
    public void netError() {
        // After the base class handles a network error, the VIP data is fetched again.
        super.netError();
        getData();
    }
}
