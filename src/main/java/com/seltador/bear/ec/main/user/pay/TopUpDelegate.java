/*
 * Top-up screen: shows the user's name, avatar and balance, a two-column grid of amounts and a
 * list of payment methods, and starts a payment for the chosen pair. onLazyInitView registers for
 * WeChat pay results and activity-scoped events, binds the user info and an empty grid, then after
 * 250 ms fetches the options. A successful reply fills the grid, picks its first entry and only
 * then builds the payment list. The chosen amount is held in mMoneyEntity and mirrored to SPUtil
 * for TopUpAdapter's highlight, while payPlatform holds the chosen method.
 */
package com.seltador.bear.ec.main.user.pay;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.pay.FastPay;
import com.seltador.bear.ec.pay.IAlPayResultListener;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bear.ec.utils.jpush.JEventUtils;
import com.seltador.bear.ec.utils.storage.SPUtil;
import com.seltador.bear.ec.utils.view.NumAnim;
import com.seltador.bears.app.Bears;
import com.seltador.bears.entity.SignInEntity;
import com.seltador.bears.ui.loader.BearsLoader;
import com.seltador.bears.util.image.ImageLoad;
import com.seltador.bears.util.toast.ShowToast;
import com.seltador.bears.wechat.template.WXPayStatusInterface;
import com.seltador.bears.wechat.template.WXPayStatusUtil;
import com.fischer.liudao.ui.layout.MyLinearLayoutManager;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.socks.library.KLog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;

/**
 * FileName: TopUpDelegate
 * Profile:充值
 */
public class TopUpDelegate extends BaseDelegate implements WXPayStatusInterface {
    /**
     * Compared with the tag of the tapped payment row: "0" takes the Alipay branch in tv_top_up,
     * and any other value takes the WeChat branch.
     */
    public static final String WE_CHAT_PAY = "1";
    public static final String A_LI_PAY = "0";
    @BindView(R2.id.tv_nickname)
    AppCompatTextView tv_nickname;
    @BindView(R2.id.tv_balance)
    AppCompatTextView tv_balance;
    @BindView(R2.id.iv_head)
    CircleImageView iv_head;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;
    @BindView(R2.id.rv_pay_list)
    RecyclerView rv_pay_list;
    private List<MoneyEntity> moneyEntities;

    @Nullable
    @Override
    public Object setLayout() {
        return R.layout.delegate_top_up;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        setSwipeBackEnable(false);
        // Registers this screen to receive WxPaySuccess and WxPayCancel, since the WeChat branch
        // of tv_top_up has no listener of its own.
        WXPayStatusUtil.setWxPayStatusInterface(this);
        // Needed for onTabSelectedEvent; onDestroy removes it.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        initUserInfo();
        initAdapter();
        // The request is posted 250 ms later rather than sent immediately.
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing is asked once the screen has been left.
                if (getContext() == null) {
                    return;
                }
                getTopUpInfo();
            }
        }, 250);

    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

    }

    @Override
    public int getMainView() {
        return 0;
    }

    @OnClick(R2.id.ll_back)
    void ll_back() {
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.tv_top_up)
    void tv_top_up() {
        // Uses mMoneyEntity, which is set only once getTopUpInfo succeeds or a grid cell is
        // tapped, and the amount string must parse as a double.
        if (payPlatform.equals(A_LI_PAY)) {
            FastPay.create(this, Double.parseDouble(mMoneyEntity.getMoney()))
                    .setPayType("money")
                    .setPayResultListener(new IAlPayResultListener() {
                        @Override
                        public void onPaySuccess() {
                            // Refreshes the user data, then redraws and animates the balance from
                            // userInfo.
                            updateUserInfo();
                            tv_balance.setText(String.format(getString(R.string.text_price_symbol), "" + userInfo.getUserPay()));
                            NumAnim.startAnim(tv_balance, userInfo.getUserPay());
                            ShowToast.showShortToast(R.string.text_pay_success);
                        }

                        @Override
                        public void onPaying() {
                            KLog.e();
                        }

                        @Override
                        public void onPayFail() {
                            ShowToast.showShortToast(R.string.text_pay_fail);
                        }

                        @Override
                        public void onPayCancel() {
                            ShowToast.showShortToast(R.string.text_pay_cancel);
                        }

                        @Override
                        public void onPayConnectError() {
                            KLog.e();
                        }
                    })
                    .isSignPay()
                    .alPay(mMoneyEntity.getPaySign(), Double.parseDouble(mMoneyEntity.getMoney()));
        } else {
            // WeChat payments report their result through WxPaySuccess and WxPayCancel instead of
            // a listener here.
            FastPay.create(this, Double.parseDouble(mMoneyEntity.getMoney()))
                    .isSignPay()
                    .setPayType("money")
                    .weChatPay(mMoneyEntity.getPaySign());
        }
    }

    /**
     * 获取充值信息
     */
    private void getTopUpInfo() {
        BearsLoader.showLoading(getContext());
        // The token, app version and OS are sent as query parameters.
        OkGo.<String>get("https://api.host.example/pay_main")
                .params("token", getAccessToken())
                .params("ver", SPUtil.getVersionName())
                .params("os", "android")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        com.alibaba.fastjson.JSONObject jsonObject = DataHandler.getRootObject(response);
                        if (jsonObject != null) {
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            // The lists are used only when status is "0" and msg is "ok";
                            // otherwise the server's message is shown. The loader stops either
                            // way.
                            if (status.equals("0") && msg.equals("ok")) {
                                moneyEntities = MoneyTypeDataConver.initData(response);
                                // The first entry becomes the default and is stored in SPUtil
                                // before setNewData, so the grid draws it highlighted on its first
                                // bind.
                                mMoneyEntity = moneyEntities.get(0);
                                payType = MoneyTypeDataConver.converPayType(response);
                                SPUtil.setSelMoney(moneyEntities.get(0));
                                topUpAdapter.setNewData(moneyEntities);
                                // Built only here, after payType is filled, because the rows come
                                // from that list.
                                initPayTypeAdapter();
                            } else {
                                ToastUtils.showShort(msg);
                            }
                        }
                        BearsLoader.stopLoading();
                    }
                });

    }

    private SignInEntity.ResultBean userInfo;

    private void initUserInfo() {
        userInfo = getUserInfo();
        if (userInfo != null) {
            tv_nickname.setText(userInfo.getUserName());
            // The balance is shown through the price-symbol format, and NumAnim then animates the
            // same value.
            tv_balance.setText(String.format(getString(R.string.text_price_symbol), "" + userInfo.getUserPay()));
            NumAnim.startAnim(tv_balance, userInfo.getUserPay());
            // The female default avatar is used only when the sex string equals the female string
            // resource; any other value gets the general default.
            int defaultHeader = (userInfo.getUserSex().equals(getString(R.string.text_female))) ? R.mipmap.default_head_women : R.mipmap.default_head;
            ImageLoad.loadCircleImage(getContext(), userInfo.getUserImage(), iv_head,defaultHeader);
        }
    }

    private TopUpAdapter topUpAdapter;
    private MoneyEntity mMoneyEntity;

    private void initAdapter() {
        topUpAdapter = new TopUpAdapter(getContext());
        // Two columns with 20 spacing; the final true also puts spacing on the outer edges.
        rv_list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rv_list.addItemDecoration(new GridSpacingItemDecoration(2, 20, true));
        rv_list.setNestedScrollingEnabled(false);
        // moneyEntities is still unset at this point; the grid is filled later by getTopUpInfo.
        topUpAdapter.setNewData(moneyEntities);
        rv_list.setAdapter(topUpAdapter);
        topUpAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Stores the tapped option in SPUtil and rebinds all cells, because TopUpAdapter reads
            // the highlight from SPUtil rather than from this field.
            mMoneyEntity = (MoneyEntity) adapter.getData().get(position);
            SPUtil.setSelMoney(mMoneyEntity);
            topUpAdapter.notifyDataSetChanged();
        });
    }


    private PaymentAdapter mPaymentAdapter;
    private String payPlatform = WE_CHAT_PAY;

    private void initPayTypeAdapter() {
        rv_pay_list.setLayoutManager(new MyLinearLayoutManager(getContext()));
        mPaymentAdapter = new PaymentAdapter();
        List<PayTypeEntity> payList = PayTypeEntity.getPayList(payType);
        mPaymentAdapter.setNewData(payList);
        // Marks the first row, but payPlatform changes only when a row is tapped.
        mPaymentAdapter.checked(0);
        rv_pay_list.setNestedScrollingEnabled(false);
        rv_pay_list.setAdapter(mPaymentAdapter);
        mPaymentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_item) {
                mPaymentAdapter.checked(position);
                // The tag holds the row's payment type set in PaymentAdapter.convert; it is
                // compared with A_LI_PAY when paying.
                payPlatform = view.getTag().toString();
            }
        });

    }

    @Override
    public void WxPaySuccess() {
        updateUserInfo();
        tv_balance.setText(String.format(getString(R.string.text_price_symbol), "" + userInfo.getUserPay()));
        NumAnim.startAnim(tv_balance, userInfo.getUserPay());
        // Reports a pay event for "money" with the amount parsed from the selected option.
        JEventUtils.onPayEvent(getContext(),"money",Double.parseDouble(mMoneyEntity.getMoney()));
    }

    @Override
    public void WxPayCancel() {
        KLog.e("哈哈哈哈");
    }

    private List<String> payType = new ArrayList<>();


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Receives strings posted on the activity-scoped bus; only "updateUserInfo" triggers a redraw
     * of name, balance and avatar, and null or other tags are ignored.
     */
    @Subscribe
    public void onTabSelectedEvent(String tag) {
        if (tag == null) return;
        switch (tag) {
            case "updateUserInfo":
                initUserInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because unregistering a subscriber that is not registered is rejected by
        // EventBus.
        if (EventBusActivityScope.getDefault(_mActivity).isRegistered(this)) {
            EventBusActivityScope.getDefault(_mActivity).unregister(this);
        }
    }
}
