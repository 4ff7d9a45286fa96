/*
 * Shows one animal's yearly zodiac reading and handles unlocking it by balance, quick pay or
 * WeChat pay. create() stores the animal index, and onCreate reads it back. The list and the
 * request start 250 ms after lazy init. The response decides whether the list opens or the pay
 * panel shows. Payment callbacks, an activity-scoped EventBus event and a user-info string event
 * all end in openShengXiao(true), which is the single switch between the locked and open states.
 */
package com.seltador.bear.ec.main.index.shengxiao;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.seltador.bears.app.Bears;
import com.seltador.bears.util.storage.SPUtil;
import com.seltador.bears.util.toast.ShowToast;
import com.seltador.bears.wechat.template.WXPayStatusInterface;
import com.seltador.bears.wechat.template.WXPayStatusUtil;
import com.fischer.liudao.ui.layout.MyLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShengContentDelegate extends BaseDelegate implements WXPayStatusInterface {

    @BindView(R2.id.goods_detail_toolbar)
    Toolbar goodsDetailToolbar;
    @BindView(R2.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    /**
     * Zodiac index from the arguments. It must be 0 to 11, since it indexes MENU_NAME for the
     * title and CommonAPI.ANIMALS for the request.
     */
    private int position;
    /**
     * Set to this in onCreate and handed to FastPay.create in jiesuo.
     */
    private ShengContentDelegate shengContentDelegate;
    private ShengContentAdapter contentAdapter;
    /**
     * Last non-empty response. It stays null until the first load succeeds, and the pay paths read
     * the price and pay sign from it.
     */
    private ShengContentEntity shengXiao;
    /**
     * Reused list: it is cleared and refilled on each load before it is passed to the adapter.
     */
    private ArrayList<ShengContentEntity.ResultBean> result = new ArrayList<>();
    @BindView(R2.id.cl_pay)
    ConstraintLayout cl_pay;
    @BindView(R2.id.tv_vip)
    TextView tv_vip;
    @BindView(R2.id.tv_jiesuo)
    TextView tv_jiesuo;
    @BindView(R2.id.rl_top_content)
    RelativeLayout rlTopContent;
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R2.id.ll_submit_vow)
    LinearLayoutCompat llSubmitVow;
    @BindView(R2.id.ll_help)
    LinearLayoutCompat llHelp;
    @BindView(R2.id.tv_finish)
    AppCompatTextView tvFinish;
    @BindView(R2.id.ll_back)
    LinearLayoutCompat llBack;


    public ShengContentDelegate() {
    }

    public static ShengContentDelegate create(int position) {
        ShengContentDelegate shengContentDelegate = new ShengContentDelegate();
        Bundle bundle = new Bundle();
        // The int is boxed to an Integer, and onCreate unboxes it from the "key" argument.
        bundle.putSerializable("key", position);
        shengContentDelegate.setArguments(bundle);
        return shengContentDelegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_animals;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shengContentDelegate = this;
        // Registers this screen with the static WeChat pay status setter so that WxPaySuccess and
        // WxPayCancel reach it.
        WXPayStatusUtil.setWxPayStatusInterface(this);

        Bundle arguments = getArguments();
        // Needs arguments carrying "key", which only create() supplies; a plain constructor call
        // leaves getArguments() null here.
        position = (int) arguments.get("key");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registration on the activity-scoped bus; onDestroyView removes it from the same bus.
        EventBusActivityScope.getDefault(getActivity()).register(this);
        tv_vip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_vip.getPaint().setAntiAlias(true);
    }

    @Override
    public int getMainView() {
        return R.id.sw_refresh;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @OnClick(R2.id.ll_back)
    void back() {
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.iv_help)
    void help() {
        start(HelpDelegate.create(CommonAPI.HELPPARAM[9]));
    }


    @OnClick(R2.id.tv_jiesuo)
    void jiesuo() {
        // Returns early when checkUserLogin2Login reports false, so userInfo is read only for a
        // logged-in user.
        if (!checkUserLogin2Login()) return;
        // The balance is compared with the price text parsed as a double. For example, a balance
        // of 10.0 against Pay "6.6" pays from the balance; a balance of 5.0 opens the pay dialog.
        if (userInfo.getUserPay() >= Double.parseDouble(shengXiao.getPay())) {
            shengPay();
        } else {
            // Opens the signed pay dialog for the full price, using type "shengxiaoyear" and the
            // loaded pay sign as the order id. Only a successful payment acts: it refreshes the
            // user and unlocks the list.
            FastPay.create(shengContentDelegate, Double.parseDouble(shengXiao.getPay()))
                    .setPayResultListener(new IAlPayResultListener() {
                        @Override
                        public void onPaySuccess() {
                            updateUserInfo();
                            openShengXiao(true);
                        }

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
                    })
                    .isSignPay()
                    .setPayType("shengxiaoyear")
                    .setPayOrderId(shengXiao.getPaySign()).beginPayDialog();
        }
    }

    private final void initView() {
        // The position must fall inside the twelve names.
        tvTitle.setText(ShengXiaoConverter.MENU_NAME[position]+"");
        // The price text is shown as given, followed by the fixed label.
        tv_jiesuo.setText(shengXiao.getPay() + "元立即查看");
        // The pay panel starts hidden and reappears only through openShengXiao(false), so a
        // visitor who is not logged in never sees it.
        cl_pay.setVisibility(View.GONE);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Defers list setup and the first request by 250 ms on the shared handler.
        // initRecyclerView runs first because onSuccess needs contentAdapter.
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing is asked once the screen has been left.
                if (getContext() == null) {
                    return;
                }
                initRecyclerView();
                initData();
            }
        }, 250);
    }

    private void initData() {
        getDate();
    }

    private void getDate() {
        // Asks for one animal's year reading with the stored token, a fixed language and the
        // animal name at the current position.
        OkGo.<String>get("https://apis.forecast.example/shengxiao_year")
                .params("token", SPUtil.getAccessToken())
                .params("app_lang", "zh-cn")
                .params("shengxiao", CommonAPI.ANIMALS[position])
                .execute(new StringDataCallBack<ShengContentEntity>(this, ShengContentEntity.class) {

                    @Override
                    public void onSuccess(String note, String info, ShengContentEntity entity) {
                        super.onSuccess(note, info, entity);
                        // A null or empty result shows the empty view and returns before
                        // shengXiao, the title or the list change.
                        if (entity.getResult() == null || entity.getResult().size() == 0) {
                            getViewHeleper().showEmptyView();
                            return;
                        }
                        shengXiao = entity;
                        initView();

                        // The lock state is decided only for a logged-in user. It opens for a VIP
                        // when vipfree is "1", or when the item is already bought. A VIP with
                        // vipfree "0" and isbuy 0 stays locked.
                        if (checkUserLogin()) {
                            if ((userInfo.getIsVip() && "1".equals(entity.getVipfree())) || entity.getIsBuy()) {
                                openShengXiao(true);
                            } else {
                                openShengXiao(false);
                            }
                        }
                        // The membership link shows only when members read free.
                        if ("1".equals(entity.getVipfree())) {
                            tv_vip.setVisibility(View.VISIBLE);
                        } else {
                            tv_vip.setVisibility(View.GONE);
                        }
                        result.clear();
                        result.addAll(entity.getResult());
                        // Replaces the adapter's rows with the refilled list.
                        contentAdapter.setNewData(result);
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }


    @OnClick(R2.id.tv_vip)
    public void applyMember() {
        if (!checkUserLogin2Login()) return;
        start(new ApplyMemberDelegate());
    }

    @Override
    public void netError() {
        super.netError();
        // After the base error handling, the same request is sent again.
        getDate();
    }

    private void initRecyclerView() {
        // Pull-to-refresh is turned off; the layout is used here only as the main content view.
        swRefresh.setEnabled(false);
        final MyLinearLayoutManager manager = new MyLinearLayoutManager(getContext());
        rvList.setLayoutManager(manager);

        contentAdapter = new ShengContentAdapter(getActivity());
        rvList.setAdapter(contentAdapter);

    }

    /**
     * Charges the balance by pay sign. A successful HTTP response is treated as paid: the user is
     * refreshed, the list unlocks and a toast shows. An error shows the service error toast.
     */
    private void shengPay() {
        OkGo.<String>get("https://apis.forecast.example/pay_send")
                .params("token", SPUtil.getAccessToken())
                .params("paysign", shengXiao.getPaySign())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        updateUserInfo();
                        openShengXiao(true);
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
    public void WxPaySuccess() {
        // Besides unlocking, reports a pay event of type "shengxiaoyear" with the parsed price, so
        // shengXiao must already be loaded.
        updateUserInfo();
        openShengXiao(true);
        ShowToast.showShortToast("微信支付成功");
        JEventUtils.onPayEvent(getContext(), "shengxiaoyear", Double.parseDouble(shengXiao.getPay()));
    }

    @Override
    public void WxPayCancel() {

    }

    /**
     * Every call redraws the rows. True swaps in a normal scrolling layout manager and hides the
     * pay panel; false shows the panel and freezes the list.
     */
    public void openShengXiao(boolean isGet) {
        contentAdapter.checked(true);
        if (isGet) {
            rvList.setLayoutManager(new LinearLayoutManager(getContext()));
            cl_pay.setVisibility(View.GONE);
        } else {
            cl_pay.setVisibility(View.VISIBLE);
            // Vertical scrolling is refused, so only the first rows stay in view while locked.
            LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rvList.setLayoutManager(manager);
        }
    }

    /**
     * Delivered on the main thread, and treated as a completed purchase: the user is refreshed and
     * the list unlocks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshBaZiEvent event) {
        updateUserInfo();
        openShengXiao(true);
    }

    @Subscribe
    public void onTabSelectedEvent(String event) {
        // A null event becomes "", which matches no case, because a switch on a null String throws
        // NullPointerException.
        switch (event != null ? event : "") {
            case "updateUserInfo":
                if (!checkUserLogin()) return;
                getUserInfo();
                // After fetching the user, only VIP status unlocks; a non-VIP keeps the current
                // state.
                if (userInfo != null && userInfo.getIsVip()) {
                    openShengXiao(true);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from the same activity-scoped bus, so no events reach the screen after its
        // view is gone.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

}
