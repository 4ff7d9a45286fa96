/*
 * Shows an order confirmation screen for one payment item and drives its payment. create() stores
 * a ResultBean and a DaShiPayBean as fragment arguments, onCreate reads them back, and initView
 * fills the screen 250 ms after lazy init. The user picks a platform (WE_CHAT_PAY unless the
 * zhifubao row is tapped). Submit then requests a shop order, stores the returned PaySign and data
 * object, and calls pay(), which starts FastPay with that sign. Success arrives through either the
 * IAlPayResultListener or the WxPaySuccess callback, and both paths open PaySuccessFragment with
 * the stored result.
 */
package com.seltador.bear.ec.main.user.entering.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.user.entering.entity.StarMasterDetailData;
import com.seltador.bear.ec.pay.FastPay;
import com.seltador.bear.ec.pay.IAlPayResultListener;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bear.ec.utils.jpush.JEventUtils;
import com.seltador.bears.app.Bears;
import com.seltador.bears.util.toast.ShowToast;
import com.seltador.bears.wechat.template.WXPayStatusInterface;
import com.seltador.bears.wechat.template.WXPayStatusUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import de.hdodenhof.circleimageview.CircleImageView;

public class MasterOrderFragment extends BaseDelegate implements WXPayStatusInterface
{

    /**
     * Data object from the shop order response, passed on to PaySuccessFragment. It stays null
     * until that response arrives.
     */
    private JSONObject result;
    /**
     * The sign from the order response's "PaySign" value, handed to alPay or weChatPay.
     */
    private String paySign;
    private StarMasterDetailData.ResultBean bean;
    private StarMasterDetailData.ResultBean.DaShiPayBean data;

    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.product_price)
    AppCompatTextView product_price;
    @BindView(R.id.nickname)
    AppCompatTextView nickname;
    @BindView(R.id.product_name)
    AppCompatTextView product_name;
    @BindView(R.id.pay_price)
    AppCompatTextView pay_price;
    @BindView(R.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;

    @BindView(R.id.zhifubao_icon)
    AppCompatImageView zhifubao_icon;
    @BindView(R.id.weixin_icon)
    AppCompatImageView weixin_icon;

    /**
     * Platform codes compared with payPlatform in pay(). Any value other than A_LI_PAY takes the
     * weChatPay branch.
     */
    public static final String WE_CHAT_PAY = "1";
    public static final String A_LI_PAY = "0";
    private String payPlatform = WE_CHAT_PAY;

    public MasterOrderFragment()
    {
    }

    /**
     * The only path shown that fills the "bean" and "data" arguments, and onCreate requires both
     * of them. Because they travel in the arguments Bundle, the framework restores them when it
     * recreates the fragment.
     */
    public static MasterOrderFragment create(StarMasterDetailData.ResultBean bean, StarMasterDetailData.ResultBean.DaShiPayBean data)
    {
        MasterOrderFragment fragment = new MasterOrderFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registers this fragment with WXPayStatusUtil, so the outcome of weChatPay can reach
        // WxPaySuccess and WxPayCancel.
        WXPayStatusUtil.setWxPayStatusInterface(this);
        bean = (StarMasterDetailData.ResultBean) getArguments().getSerializable("bean");
        data = (StarMasterDetailData.ResultBean.DaShiPayBean) getArguments().getSerializable("data");
    }

    @Override
    public Object setLayout()
    {
        return R.layout.fragment_master_order;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view)
    {

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState)
    {
        super.onLazyInitView(savedInstanceState);
        setSwipeBackEnable(false);
        // initView runs 250 ms later on the Bears handler, so the views stay unfilled until that
        // delay has passed.
        Bears.getHandler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                initView();
            }
        }, 250);
    }

    /**
     * The avatar and nickname come from bean.getDaShi_Info(). The same getDaShi_Pay() string is
     * shown as both the product price and the pay price.
     */
    private void initView()
    {
        iv_help.setVisibility(View.GONE);
        tv_title.setText(R.string.confirm_order);
        Glide.with(_mActivity).load(bean.getDaShi_Info().getDaShi_Image()).into(avatar);
        nickname.setText(bean.getDaShi_Info().getDaShi_Name());
        product_name.setText(data.getDaShi_PayTxt());
        product_price.setText(data.getDaShi_Pay());
        pay_price.setText(data.getDaShi_Pay());
    }


    @OnClick(R.id.ll_back)
    void ll_back()
    {
        _mActivity.onBackPressed();
    }

    /**
     * This method and zhifubao() swap the selected icon and set payPlatform. Only the last tap
     * before submit counts.
     */
    @OnClick(R.id.weixin)
    void weixin()
    {
        weixin_icon.setImageResource(R.mipmap.btn_pay_sel);
        zhifubao_icon.setImageResource(R.mipmap.btn_pay_nor);
        payPlatform = WE_CHAT_PAY;
    }

    @OnClick(R.id.zhifubao)
    void zhifubao()
    {
        weixin_icon.setImageResource(R.mipmap.btn_pay_nor);
        zhifubao_icon.setImageResource(R.mipmap.btn_pay_sel);
        payPlatform = A_LI_PAY;
    }

    @OnClick(R.id.submit)
    void submit()
    {
        PostShopOrder();
    }


    /**
     * Sends a GET with the access token and the order's OrderSign. Only onSuccess is overridden,
     * so a failed request triggers nothing here beyond the StringCallback defaults. Payment starts
     * as soon as the response is stored.
     */
    private void PostShopOrder()
    {
        OkGo.<String>get("https://apis.fortune-app.example/shop_order")
                .params("token", getAccessToken())
                .params("ordersign", data.getOrderSign())
                .execute(new StringCallback()
                {
                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        // paySign and result must both be set before pay() runs, because both
                        // payment paths read them.
                        paySign = DataHandler.getValue(response, "PaySign");
                        result = DataHandler.getData2Obj(response);
                        pay();
                    }
                });
    }

    /**
     * The amount is parsed from the getDaShi_Pay() string; for example "9.90" becomes 9.9. A
     * non-numeric string makes Double.parseDouble throw NumberFormatException.
     */
    private void pay()
    {
        if (payPlatform.equals(A_LI_PAY))
        {//支付宝
            // On the A_LI_PAY path the outcome arrives through this listener. Success updates user
            // info, shows a toast and opens the success screen. Failure and cancel only show a
            // toast, while onPaying and connection errors are only logged.
            FastPay.create(this, Double.parseDouble(data.getDaShi_Pay()))
                    .setPayType("shop")
                    .setPayResultListener(new IAlPayResultListener()
                    {
                        @Override
                        public void onPaySuccess()
                        {
                            updateUserInfo();
                            ShowToast.showShortToast(R.string.text_pay_success);
                            start(PaySuccessFragment.create(result));
                        }

                        @Override
                        public void onPaying()
                        {
                            KLog.e();
                        }

                        @Override
                        public void onPayFail()
                        {
                            ShowToast.showShortToast(R.string.text_pay_fail);
                        }

                        @Override
                        public void onPayCancel()
                        {
                            ShowToast.showShortToast(R.string.text_pay_cancel);
                        }

                        @Override
                        public void onPayConnectError()
                        {
                            KLog.e();
                        }
                    }).isSignPay().alPay(paySign, Double.parseDouble(data.getDaShi_Pay()));
        }
        else
        {//微信
            // No listener is attached here. The result comes back through the WXPayStatusInterface
            // methods registered in onCreate.
            FastPay.create(this, Double.parseDouble(data.getDaShi_Pay()))
                    .isSignPay()
                    .setPayType("shop")
                    .weChatPay(paySign);
        }
    }

    @Override
    public void onSupportVisible()
    {
        super.onSupportVisible();
    }

    /**
     * Besides updating user info and opening the success screen, this path also reports a "shop"
     * pay event with the parsed amount to JEventUtils. The A_LI_PAY success path shows a toast
     * instead.
     */
    @Override
    public void WxPaySuccess()
    {
        updateUserInfo();
        JEventUtils.onPayEvent(getContext(), "shop", Double.parseDouble(data.getDaShi_Pay()));
        start(PaySuccessFragment.create(result));
    }

    @Override
    public void WxPayCancel()
    {

    }

    @Override
    public int getMainView()
    {
        return 0;
    }
}
