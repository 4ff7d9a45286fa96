/*
 * Shows the user's orders filtered by tag "1" as a paged list with pull-to-refresh and load-more,
 * plus delete, cancel, review and pay actions on each row. getOrderList fetches page NextPage of
 * Size rows and replaces the adapter data on page 1 or appends it on later pages. A network-error
 * retry, pull-to-refresh and every RefreshEvent reset or reuse NextPage and call it again. A tap
 * stores its row in orderEntity, which WxPaySuccess reads later. Delete and payment outcomes post
 * a RefreshEvent on the activity-scoped bus, which this fragment also receives, so the list
 * reloads.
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
import com.seltador.bear.ec.R2;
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
 * One instance receives pay status, pull-to-refresh and load-more events through these interfaces.
 */
public class OrderFragment2 extends BaseDelegate implements WXPayStatusInterface, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.rv_list)
    RecyclerView rv_list;
    @BindView(R2.id.sw_refresh)
    SwipeRefreshLayout swipeLayout;
    private OrderListAdapter orderListAdapter;
    /**
     * Row last tapped; WxPaySuccess reads it after the click handler has returned.
     */
    private MyOrderListData.ResultBean orderEntity;

    /**
     * 1-based page to request next; reloads set it to 1 and only onLoadMoreRequested increments
     * it.
     */
    private int NextPage = 1;
    /**
     * Rows per request; a shorter first page ends paging.
     */
    private int Size = 10;
    /**
     * Taken from each list response; another page is fetched only while it is 0.
     */
    private int EndCount;

    /**
     * The bundle is empty; nothing here reads arguments.
     */
    public static OrderFragment2 newInstance() {
        final OrderFragment2 fragment = new OrderFragment2();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this instance for WxPaySuccess and WxPayCancel.
        WXPayStatusUtil.setWxPayStatusInterface(this);
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_order;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroyView.
        EventBusActivityScope.getDefault(getActivity()).register(this);
        setSwipeBackEnable(false);
        initView();
        initEvent();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // First load, posted 250 ms later on the shared app handler.
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getOrderList();
            }
        }, 250L);
    }

    /**
     * Runs on the main thread for each RefreshEvent on this activity's bus, including the ones
     * posted here after delete or payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent refreshEvent) {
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
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color));

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built with "1", the same value sent as the tag filter in getOrderList.
        orderListAdapter = new OrderListAdapter("1");
        orderListAdapter.openLoadAnimation();
        // Inflated without a parent; the adapter shows it when its data is empty.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_list, null);
        orderListAdapter.setEmptyView(view);
        // Scrolling rv_list to its end calls onLoadMoreRequested.
        orderListAdapter.setOnLoadMoreListener(this, rv_list);
        rv_list.setAdapter(orderListAdapter);
        orderListAdapter.disableLoadMoreIfNotFullPage();//自动判断是否显示加载更多
    }

    private void initEvent() {
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                orderEntity = (MyOrderListData.ResultBean) orderListAdapter.getData().get(position);
                int id = view.getId();
                // Dispatches on the tapped child view's id; other ids do nothing. Integer.parseInt
                // throws if the order id is not a decimal integer.
                if (id == R.id.delete) {
                    // Sends the order's id. The cancel button sends the same "del" request.
                    getDelete("del", Integer.parseInt(orderEntity.getOrderId()));
                } else if (id == R.id.cancle) {
                    getDelete("del", Integer.parseInt(orderEntity.getOrderId()));
                } else if (id == R.id.evaluation) {
                    // Opens the review screen through the parent delegate with the whole row.
                    getParentDelegate().start(PostEvaluationFragment.create(orderEntity));
                } else if (id == R.id.pay) {
                    // Double.parseDouble throws on a non-numeric amount; the request carries pay
                    // type "shop" and the row's pay sign as the order id.
                    FastPay.create(OrderFragment2.this, Double.parseDouble(orderEntity.getAllPay())).
                            setPayResultListener(new IAlPayResultListener() {
                                @Override
                                public void onPaySuccess() {
                                    // Refreshes user info, then posts a RefreshEvent that reloads
                                    // page 1.
                                    updateUserInfo();
                                    EventBusActivityScope.getDefault(getActivity()).post(new RefreshEvent());
                                }

                                // The paying, fail and connect-error outcomes change nothing.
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
                            }).setPayType("shop").setPayOrderId(orderEntity.getPaySign())
                            .isSignPay().beginPayDialog();
                }
            }
        });
    }

    //订单
    public void getOrderList() {
        // Both onSuccess and onFinish clear the spinner; OkGo calls onFinish after success or
        // error, so a failure stops it too.
        showRefresh();
        OkGo.<String>get("https://api.shop-service.example/shop_order")
                .params("token", getAccessToken())
                .params("tag", "1")
                .params("page", NextPage)
                .params("size", Size)
                .execute(new StringDataCallBack<MyOrderListData>(OrderFragment2.this, MyOrderListData.class) {
                    @Override
                    public void onSuccess(String result, String msg, MyOrderListData data) {
                        super.onSuccess(result, msg, data);
                        hindRefresh();
                        EndCount = data.getEndCount();
                        // Page 1 replaces the rows and a later page appends them.
                        if (NextPage == 1) {
                            orderListAdapter.setNewData(data.getResult());
                            if (data.getResult().size() < Size) {
                                orderListAdapter.loadMoreEnd(false);
                            }
                        } else {
                            orderListAdapter.addData(data.getResult());
                        }
                        // Page 1 with 7 of 10 rows already got loadMoreEnd(false) and fails this
                        // test, so paging stays ended; page 1 with 10 rows, or any later page,
                        // calls loadMoreComplete.
                        if (NextPage != 1 || data.getResult().size() >= Size) {
                            orderListAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hindRefresh();
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }

    //删除订单
    private void getDelete(String type, int orderid) {
        // The loader stays up until the request succeeds or fails.
        BearsLoader.showLoading(getContext());
        // Deletion reuses the list's URL, told apart by the tag and orderid parameters.
        OkGo.<String>get("https://api.shop-service.example/shop_order")
                .params("token", getAccessToken())
                .params("tag", type)
                .params("orderid", orderid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BearsLoader.stopLoading();
                        // On success a RefreshEvent reloads the list; otherwise the server's
                        // message is toasted.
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
                        // An error toasts a fixed message and logs the body; the list is not
                        // reloaded.
                        ShowToast.showShortToast("删除失败");
                        KLog.e(response.body());
                    }
                });
    }


    @Override
    public int getMainView() {
        return R.id.content;
    }

    //网络连接错误重新连接
    @Override
    public void netError() {
        // Retries with the current NextPage, not page 1.
        super.netError();
        getOrderList();
    }

    private void showRefresh() {
        // OrderFragment2_ViewBinding.unbind sets swipeLayout to null, so callbacks arriving later
        // skip it.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(true);
        }
    }

    private void hindRefresh() {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Load-more stays off during the 250 ms delay so no next page is requested while page 1
        // reloads; it is turned on again as soon as the request is sent.
        orderListAdapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                NextPage = 1;
                getOrderList();
                orderListAdapter.setEnableLoadMore(true);
            }
        }, 250L);
    }

    @Override
    public void WxPaySuccess() {
        // Besides reloading, reports the payment with the amount parsed from orderEntity, the row
        // last tapped.
        updateUserInfo();
        EventBusActivityScope.getDefault(getActivity()).post(new RefreshEvent());
        JEventUtils.onPayEvent(getContext(), "shop",
                Double.parseDouble(orderEntity.getAllPay()));
    }

    @Override
    public void WxPayCancel() {
        // A cancel only reloads the list.
        EventBusActivityScope.getDefault(getActivity()).post(new RefreshEvent());
    }

    @Override
    public void onLoadMoreRequested() {
        // Hides the pull spinner so it and the load-more footer do not show together.
        hindRefresh();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // EndCount 0 after page 1 makes NextPage 2 and appends that page; any other value
                // ends paging without a request.
                if (EndCount == 0) {
                    NextPage++;
                    getOrderList();
                } else {
                    orderListAdapter.loadMoreEnd();
                }
            }
        }, 250L);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onBindView.
        EventBusActivityScope.getDefault(getActivity()).unregister(this);
    }
}
