/*
 * Shows a paged list of orders fetched with tag "3" in a swipe-to-refresh RecyclerView, and lets
 * the user delete, cancel, rate or pay for an order from its row. Paging is driven by NextPage:
 * pull-to-refresh and RefreshEvent reset it to 1, load-more increments it while the server's
 * EndCount is 0, and netError retries with its current value. getOrderList replaces the adapter
 * data on page 1 and appends on later pages. Each row tap stores the row in orderEntity, which the
 * WeChat pay callbacks read later. Successful pay, cancelled pay and delete all post a
 * RefreshEvent on the activity-scoped bus, which this fragment receives itself, so each of them
 * ends in a reload from page 1.
 */
package com.seltador.bear.ec.main.user.order;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.callback.StringDataCallBack;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.user.entering.fragment.PostEvaluationFragment;
import com.seltador.bear.ec.main.user.order.event.RefreshEvent;
import com.seltador.bear.ec.pay.FastPay;
import com.seltador.bear.ec.pay.IAlPayResultListener;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bear.ec.utils.jpush.JEventUtils;
import com.seltador.bears.app.Bears;
import com.seltador.bears.ui.loader.BearsLoader;
import com.seltador.bears.util.toast.ShowToast;
import com.seltador.bears.wechat.template.WXPayStatusInterface;
import com.seltador.bears.wechat.template.WXPayStatusUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单
 */
public class OrderFragment3 extends BaseDelegate implements WXPayStatusInterface, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Builds the fragment with an empty argument Bundle.
     */
    public static OrderFragment3 newInstance() {
        OrderFragment3 fragment = new OrderFragment3();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swipeLayout;

    private OrderListAdapter orderListAdapter;
    /**
     * The row most recently tapped in the list; it is overwritten on every child click and read
     * later by WxPaySuccess for the paid amount.
     */
    private MyOrderListData.ResultBean orderEntity;


    /**
     * 1-based page number sent as "page". It is reset to 1 before every full reload and
     * incremented only by load-more.
     */
    private int NextPage = 1;
    /**
     * Copied from every successful response. 0 lets onLoadMoreRequested fetch another page, and
     * any other value ends load-more.
     */
    private int EndCount;

    /**
     * Page size sent as "size". It is also the threshold for the first page: fewer rows than this
     * means there is nothing more to load.
     */
    private int Size = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes this fragment the receiver of WeChat pay results, so WxPaySuccess and WxPayCancel
        // are called on it.
        WXPayStatusUtil.setWxPayStatusInterface(this);
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_order;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The subscription for RefreshEvent starts here and must stay paired with the unregister
        // in onDestroyView.
        EventBusActivityScope.getDefault(getActivity()).register(this);
        setSwipeBackEnable(false);
        initView();
        initEvent();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load runs 250 ms after lazy init, with NextPage still at its initial 1.
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getOrderList();
            }
        }, 250L);
    }


    /**
     * Runs for every RefreshEvent in the activity scope, including those this fragment posts after
     * a payment or delete. NextPage is reset to 1, so the reload replaces the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event){
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                NextPage = 1;
                getOrderList();
            }
        }, 250L);
    }

    private void initView() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(
                getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color));

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));


        // With tag "3", OrderListAdapter shows only the evaluation button on each row, whatever
        // the order's status.
        orderListAdapter = new OrderListAdapter("3");
        orderListAdapter.openLoadAnimation();
        //空视图加载
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_list, null);
        orderListAdapter.setEmptyView(view);
        orderListAdapter.setOnLoadMoreListener(this, rv_list);
        rv_list.setAdapter(orderListAdapter);
        orderListAdapter.disableLoadMoreIfNotFullPage();
    }


    private void initEvent() {
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is stored before the button is dispatched, so the pay callbacks and the
                // delete use this order. getOrderId must be numeric, because parseInt throws on
                // anything else.
                orderEntity = orderListAdapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.delete) {
                    // Delete and cancel both send tag "del" with the order's id.
                    getDelete("del", Integer.parseInt(orderEntity.getOrderId()));
                } else if (id == R.id.cancle) {
                    getDelete("del", Integer.parseInt(orderEntity.getOrderId()));
                } else if (id == R.id.evaluation) {
                    // Opens the evaluation screen in the parent delegate and passes it the whole
                    // row.
                    getParentDelegate().start(PostEvaluationFragment.create(orderEntity));
                } else if (id == R.id.pay) {
                    // Starts a signed "shop" payment. The amount is parsed from getAllPay (for
                    // example "25.50" gives 25.5) and getPaySign is used as the pay order id. Only
                    // success and cancel trigger a reload; paying, failure and connection error do
                    // nothing here.
                    FastPay.create(OrderFragment3.this, Double.parseDouble(orderEntity.getAllPay()))
                            .setPayResultListener(new IAlPayResultListener() {
                                @Override
                                public void onPaySuccess() {
                                    updateUserInfo();
                                    EventBusActivityScope.getDefault(getActivity()).post(new RefreshEvent());
                                }

                                @Override
                                public void onPaying() {

                                }

                                @Override
                                public void onPayFail() {

                                }

                                @Override
                                public void onPayCancel() {
                                    ShowToast.showShortToast(R.string.text_pay_cancel);
                                    EventBusActivityScope.getDefault(getActivity()).post(new RefreshEvent());
                                }

                                @Override
                                public void onPayConnectError() {

                                }
                            })
                            .setPayType("shop")
                            .setPayOrderId(orderEntity.getPaySign())
                            .isSignPay()
                            .beginPayDialog();
                }
            }
        });


    }


    /**
     * Shows the spinner and then requests page NextPage of Size rows with tag "3". The response
     * handling depends on whether this is the first page or a later one.
     */
    public void getOrderList() {
        showRefresh();
        OkGo.<String>get("https://api.example/shop_order")
                .params("token", getAccessToken())
                .params("tag", "3")
                .params("page", NextPage)
                .params("size", Size)
                .execute(new StringDataCallBack<MyOrderListData>(this, MyOrderListData.class) {
                    @Override
                    public void onSuccess(String code, String msg, MyOrderListData result) {
                        super.onSuccess(code, msg, result);
                        hindRefresh();
                        EndCount = result.getEndCount();
                        // Example with Size 10: a first page of 7 rows calls loadMoreEnd(false)
                        // and stops further loading, while 10 rows calls loadMoreComplete so
                        // scrolling can ask for page 2.
                        if (NextPage == 1) {
                            orderListAdapter.setNewData(result.getResult());
                            if (result.getResult().size() < Size) {
                                orderListAdapter.loadMoreEnd(false);
                            } else {
                                orderListAdapter.loadMoreComplete();
                            }
                        } else {
                            // Later pages are appended and always marked complete; whether loading
                            // stops is decided by EndCount in onLoadMoreRequested.
                            orderListAdapter.addData(result.getResult());
                            orderListAdapter.loadMoreComplete();
                        }
                    }

                    // The spinner is hidden here as well, so it also stops when onSuccess is not
                    // reached.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hindRefresh();
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }


    /**
     * Sends the given tag and order id to the same endpoint behind a blocking loader. A success
     * status posts RefreshEvent to reload the list; otherwise the server's message is toasted. On
     * a network error the loader is stopped and the body is only logged.
     */
    private void getDelete(String tag, int orderid) {
        BearsLoader.showLoading(getContext());
        OkGo.<String>get("https://api.example/shop_order")
                .params("token", getAccessToken())
                .params("tag", tag)
                .params("orderid", orderid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BearsLoader.stopLoading();
                        if (DataHandler.getStatus(response)) {
                            ShowToast.showShortToast("删除成功");
                            EventBusActivityScope.getDefault(getActivity()).post(new RefreshEvent());
                        } else {
                            ToastUtils.showShort(DataHandler.getMsg(response));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        BearsLoader.stopLoading();
                        KLog.e(response.body());
                    }
                });
    }

    @Override
    public int getMainView() {
        return R.id.content;
    }

    /**
     * Retries the list request with the current NextPage, so a failed later page is requested
     * again rather than page 1.
     */
    @Override
    public void netError() {
        super.netError();
        getOrderList();
    }


    /**
     * The null check matters because the view binding sets swipeLayout to null on unbind, while
     * network callbacks can still arrive afterwards.
     */
    private void showRefresh() {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(true);
        }
    }

    private void hindRefresh() {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * Load-more is switched off during the 250 ms delay so that it cannot start a page request
     * alongside the reload. It is switched back on as soon as the request is sent, without waiting
     * for the response.
     */
    @Override
    public void onRefresh() {
        orderListAdapter.setEnableLoadMore(false);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                NextPage = 1;
                getOrderList();
                orderListAdapter.setEnableLoadMore(true);
            }
        }, 250L);
    }

    /**
     * Relies on orderEntity still holding the order whose pay button started this payment. Its
     * amount is reported to JEventUtils under type "shop" after the list reload is posted.
     */
    @Override
    public void WxPaySuccess() {
        updateUserInfo();
        EventBusActivityScope.getDefault(getActivity()).post(new RefreshEvent());
        JEventUtils.onPayEvent(getContext(), "shop", Double.parseDouble(orderEntity.getAllPay()));
    }

    @Override
    public void WxPayCancel() {
        EventBusActivityScope.getDefault(getActivity()).post(new RefreshEvent());
    }

    /**
     * Example: after a full first page with EndCount 0, this waits 250 ms, sets NextPage to 2 and
     * fetches that page; any nonzero EndCount ends load-more instead.
     */
    @Override
    public void onLoadMoreRequested() {
        hindRefresh();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (EndCount == 0) {
                    NextPage = NextPage + 1;
                    getOrderList();
                } else {
                    orderListAdapter.loadMoreEnd();
                }
            }
        }, 250L);
    }

    /**
     * Ends the bus subscription that was started in onBindView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(getActivity()).unregister(this);
    }
}
