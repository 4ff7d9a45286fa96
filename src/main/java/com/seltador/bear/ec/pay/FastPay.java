/*
 * Shows a bottom payment panel and, depending on the button tapped, asks a server for Alipay or
 * WeChat payment data and hands it to the matching payment route. Callers build it with create,
 * then chain setPayOrderId, setPayType, setPayResultListener and optionally isSignPay before
 * beginPayDialog, because onClick reads those fields when a button is tapped. Both alPay and
 * weChatPay send a GET request carrying the stored access token, then either a single paysign
 * value or the tag, str and os values. The Alipay result string goes to PayAsyncTask with the
 * listener, while the WeChat reply is turned into a PayReq sent through the WeChat API.
 */
package com.seltador.bear.ec.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bears.app.Bears;
import com.seltador.bears.app.ConfigType;
import com.seltador.bears.delegates.BearsDelegates;
import com.seltador.bears.ui.loader.BearsLoader;
import com.seltador.bears.util.storage.SPUtil;
import com.seltador.bears.wechat.BearsWeChat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class FastPay implements View.OnClickListener {
    public static final String PAY_PAY = "1";//充值
    public static final String PAY_SHENG = "shengxiaoyear";//生肖
    public static final String PAY_XING = "xingzuoyear";//星座
    public static final String PAY_MONEY = "money";//赏金
    public static final String PAY_SHOP = "shop";
    public static final String PAY_ANALYSIS = "compass";//解析单
    public static final String PAY_ANALYSIS_TEN = "2";//解析单
    String str = "";
    /**
     * Only the Alipay path uses this: it is passed to PayAsyncTask, and it stays null if
     * setPayResultListener was never called.
     */
    private IAlPayResultListener mIAlPayResultListener = null;
    private Activity mActivity = null;
    private AlertDialog mDialog = null;
    /**
     * Sent as paysign or str when a pay button is tapped; it is null until setPayOrderId is
     * called.
     */
    private String mOrderID = null;
    private String mTag = null;
    /**
     * Set by isSignPay and never cleared, it chooses which request form both payment methods send.
     */
    private boolean isSignPay = false;
    /**
     * Amount given at construction; onClick passes it to alPay, which forwards it to PayAsyncTask.
     */
    private double money;

    public FastPay(BearsDelegates delegates, double money) {
        this.mActivity = delegates.getActivity();
        // The dialog is only created here; its panel layout and button listeners are attached in
        // beginPayDialog.
        this.mDialog = new AlertDialog.Builder(delegates.getContext()).create();
        this.money = money;
    }

    public static FastPay create(BearsDelegates delegates, double money) {
        return new FastPay(delegates, money);
    }

    public void beginPayDialog() {


        // The dialog is shown before its window content is set, so the AlertDialog's own layout
        // setup has already run and does not replace the panel layout.
        mDialog.show();
        final Window window = mDialog.getWindow();
        // If getWindow returns null, the dialog is shown with no panel and no button listeners.
        if (window != null) {
            window.setContentView(R.layout.dialog_pay_panel);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
            // A fully transparent background lets the panel layout's own shape show in place of
            // the dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0));

            //获得window窗口的属性
            final WindowManager.LayoutParams params = window.getAttributes();
            //设置窗口宽度为充满全屏
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            //背景变暗
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            //将属性设置给窗体
            window.setAttributes(params);

            // All three buttons route to onClick on this object, which tells them apart by view
            // id.
            window.findViewById(R.id.btn_dialog_pay_alpay).setOnClickListener(this);
            window.findViewById(R.id.btn_dialog_pay_wechat).setOnClickListener(this);
            window.findViewById(R.id.btn_dialog_pay_cancel).setOnClickListener(this);
        }


    }

    public FastPay setPayResultListener(IAlPayResultListener listener) {
        this.mIAlPayResultListener = listener;
        return this;
    }

    public FastPay setPayOrderId(String orderId) {
        this.mOrderID = orderId;

        return this;
    }

    public FastPay setPayType(String text) {
        this.mTag = text;
        return this;
    }

    /**
     * One-way switch: once it is called, every later request from this instance sends only paysign
     * in place of tag, str and os.
     */
    public FastPay isSignPay() {
        isSignPay = true;
        return this;
    }

    /**
     * Posts to the Alipay endpoint and, on success, reads the result field of the reply and runs
     * PayAsyncTask with it; money is passed through unchanged.
     */
    public final void alPay(String orderInfo, final double money) {
        GetRequest<String> params = OkGo.<String>get("https://apis.example/pay_zfb");
        params.params("token", SPUtil.getAccessToken());
        if (isSignPay) {
            str = "";
            params.params("paysign", orderInfo);
        } else {
            str = orderInfo;
            params.params("tag", mTag);
            params.params("str", orderInfo);
            params.params("os", "android");
        }
        // execute with a callback is asynchronous, so onClick cancels the dialog before this reply
        // arrives.
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                final String PayStr = jsonObject.getString("result");
                // 构造PayAsyncTask 对象
                final PayAsyncTask payAsyncTask = new PayAsyncTask(mActivity, mIAlPayResultListener, mTag, money);
                // The thread pool executor lets this task run alongside other AsyncTasks instead
                // of waiting in the default serial queue.
                payAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, PayStr);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request only shows a toast; PayAsyncTask is not started, so the
                // listener gets no call from this path.
                ToastUtils.showShort("支付请求失败");
            }
        });
    }

    /**
     * Checks that WeChat is installed, registers the configured app id, requests prepay data from
     * the server and forwards it to WeChat as a PayReq.
     */
    public final void weChatPay(String orderInfo) {
        // The loader is stopped first, so it closes even when the method returns early because
        // WeChat is missing.
        BearsLoader.stopLoading();
        final IWXAPI api = BearsWeChat.getInstence().getWXAPI();

        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort(R.string.check_wx);
            return;
        }

        final String appId = (String) Bears.getConfiguration(ConfigType.WE_CHAT_APP_ID.name());

        // The app must be registered, with the same id that is placed on the PayReq, before
        // sendReq is called.
        api.registerApp(appId);

        GetRequest<String> params = OkGo.<String>get("https://apis.example/pay_wx");
        params.params("token", SPUtil.getAccessToken());
        if (isSignPay) {
            params.params("paysign", orderInfo);
        } else {
            params.params("tag", mTag);
            params.params("str", orderInfo);
            params.params("os", "android");
        }

        params.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                KLog.e(response.body());

                // The six values are copied into the PayReq exactly as received, because the
                // server computed sign over them.
                final String prepayid = DataHandler.getData2Obj(response).getString("prepayid");
                final String partnerid = DataHandler.getData2Obj(response).getString("partnerid");
                final String packages = DataHandler.getData2Obj(response).getString("package");
                final String timestamp = DataHandler.getData2Obj(response).getString("timestamp");
                final String noncestr = DataHandler.getData2Obj(response).getString("noncestr");
                final String sign = DataHandler.getData2Obj(response).getString("sign");


                final PayReq request = new PayReq();
                request.appId = appId;
                request.prepayId = prepayid;
                request.partnerId = partnerid;
                request.packageValue = packages;
                request.timeStamp = timestamp;
                request.nonceStr = noncestr;
                request.sign = sign;
                // sendReq only hands the request to the WeChat app; the payment outcome is not
                // seen in this method.
                api.sendReq(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.d("错误", response.toString());
                ToastUtils.showShort("支付请求失败");
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id: each pay button starts its request and then cancels the dialog at
        // once, while the cancel button only closes it.
        int viewId = view.getId();
        if (viewId == R.id.btn_dialog_pay_alpay) {
            alPay(this.mOrderID, money);
            mDialog.cancel();

        } else if (viewId == R.id.btn_dialog_pay_wechat) {
            weChatPay(this.mOrderID);
            mDialog.cancel();

        } else if (viewId == R.id.btn_dialog_pay_cancel) {
            mDialog.cancel();

        }
    }
}
