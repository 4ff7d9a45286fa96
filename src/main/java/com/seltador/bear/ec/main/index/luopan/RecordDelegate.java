/*
 * Shows a paged, pull-to-refresh list of compass records fetched from a remote list endpoint and
 * lets the user pick several and delete them. Pages of 10 come in through getFavList: a page 1
 * response refills listBean, which is the adapter's backing list, and later pages are appended to
 * it. The server's endCount decides whether another page is requested. The isOpen flag switches
 * between browse mode, where a tap opens the record, and selection mode, where a tap toggles the
 * row's tag and passes its id to the adapter's changeIds. A successful delete posts "bazaisuccess"
 * on the activity-scoped event bus, and this class receives that itself to reload from page 1.
 */
package com.seltador.bear.ec.main.index.luopan;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.callback.StringDataCallBack;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bears.app.Bears;
import com.seltador.bears.ui.loader.BearsLoader;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;

public class RecordDelegate extends BaseDelegate implements SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.tv_finish)
    AppCompatTextView tvFinish;
    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;
    @BindView(R2.id.sw_refresh)
    SwipeRefreshLayout swipeLayout;
    @BindView(R2.id.tv_delete)
    AppCompatTextView tvDelete;
    private RecordAdapter favListAdapter;
    /**
     * Taken from each successful response's endCount. 0 lets onLoadMoreRequested fetch another
     * page, and any other value ends loading more.
     */
    private int EndCount;
    private SimpleDateFormat format;
    private String shengTime;
    /**
     * true means browse mode and false means selection mode. finish and deleteItem flip it
     * together with the button text and the delete button's visibility.
     */
    private boolean isOpen = true;
    /**
     * The 1-based page sent with each list request. It is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int NextPage = 1;
    private int Size = 10;
    /**
     * Handed to the adapter by setNewData on page 1, so it is the adapter's own data and also
     * grows when later pages are added.
     */
    private ArrayList<RecordEntity.ResultBean> listBean = new ArrayList<>();

    private String ids;

    public static RecordDelegate create() {
        return new RecordDelegate();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_fav_luo;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initView();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so onTabSelectedEvent receives the
        // strings posted on this activity's bus, including the one postDelInfo sends.
        EventBusActivityScope.getDefault(getActivity()).register(this);
        // The adapter, its listeners and the first request are set up 250 ms later on the app
        // handler, not at once.
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing is asked once the screen has been left.
                if (getContext() == null) {
                    return;
                }
                initAdapter();
                initEvent();
                //网络请求数据
                getFavList();
            }
        },250);
    }

    //事件的处理
    private void initEvent() {
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @OnClick(R2.id.ll_back)
    void ll_back() {
        _mActivity.onBackPressed();
        hideSoftInput();
    }

    private void initView() {
        iv_help.setVisibility(View.GONE);
        tvFinish.setVisibility(View.VISIBLE);
        // The button reads 多选 in browse mode and 取消 in selection mode, matching what finish sets.
        if (isOpen) {
            tvFinish.setText("多选");
        } else {
            tvFinish.setText("取消");
        }
        tv_title.setText("罗盘记录");
    }

    private void initAdapter() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color));
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        favListAdapter = new RecordAdapter();
        favListAdapter.setOnLoadMoreListener(this);
        favListAdapter.openLoadAnimation();
        // The adapter shows this view while its data list is empty.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_list, null);
        favListAdapter.setEmptyView(view);
        rv_list.setAdapter(favListAdapter);
        //item跳转
        favListAdapter.setOnItemClickListener((adapter, view1, position) -> {
            RecordEntity.ResultBean bean = favListAdapter.getData().get(position);
            // In selection mode a tap flips the tag between 0 and 1, redraws that row and passes
            // the record's id to changeIds. In browse mode the tap opens BaZaiDelegate for that
            // id.
            if (!isOpen) {
                if (bean.getTag() == 0) {
                    bean.setTag(1);
                } else {
                    bean.setTag(0);
                }
                favListAdapter.notifyItemChanged(position);
                favListAdapter.changeIds(bean.getCompassId());
                Log.d("打印数据--点击", favListAdapter.getIds());
            } else {
                start(BaZaiDelegate.create(bean.getCompassId()));
            }
        });
    }

    @OnClick(R2.id.tv_finish)
    void finish() {
        Log.d("打印数据", favListAdapter.getIds());
        // Entering selection mode, setIds passes the id of each bean in listBean already tagged 1
        // to changeIds again. Leaving it only closes selection on the adapter and hides the delete
        // button, and the tags stay as they are.
        if (isOpen) {
            favListAdapter.setOpen(true);
            setIds();
            tvFinish.setText("取消");
            tvDelete.setVisibility(View.VISIBLE);
            isOpen = false;
        } else {
            favListAdapter.setOpen(false);
            tvFinish.setText("多选");
            tvDelete.setVisibility(View.GONE);
            isOpen = true;
        }
    }


    private void setIds() {
        for (RecordEntity.ResultBean bean : listBean) {
            if (bean.getTag() == 1) {
                favListAdapter.changeIds(bean.getCompassId());
            }
        }
    }

    @OnClick(R2.id.tv_delete)
    void deleteItem() {
        //删除数据，并且更新当前数据
        ids = favListAdapter.getIds();
        // The id string is read from the adapter before selection mode is closed.
        postDelInfo(ids);
        // While the delete button is shown after finish, isOpen is false, so this closes selection
        // on the adapter before the flag is reset to true.
        favListAdapter.setOpen(isOpen);
        tvFinish.setText("多选");
        tvDelete.setVisibility(View.GONE);
        isOpen = true;
    }


    private void getFavList() {
        // A refresh that comes due after the screen has gone asks nothing.
        if (tvDelete == null) {
            return;
        }
        // With nothing loaded yet, the delete button is hidden before the request is sent.
        if (favListAdapter.getData().size() <= 0) {
            tvDelete.setVisibility(View.GONE);
        }
        showRefresh();
        OkGo.<String>get("https://apis.compass.example/cpmpass_list")
                .params("token", getAccessToken())
                .params("page", NextPage)
                .params("size", Size)
                .execute(new StringDataCallBack<RecordEntity>(this, RecordEntity.class) {
                             @Override
                             public void onSuccess(String message, String msgf, RecordEntity entity) {
                                 hindRefresh();
                                 String status = entity.getStatus();
                                 // Status "0" is the success case. Any other status shows the
                                 // server's message and leaves the list and NextPage unchanged.
                                 if (status.equals("0")) {
                                     EndCount = Integer.parseInt(entity.getEndCount());
                                     // The adapter holds listBean itself, so page 1 refills it and
                                     // later pages are added once, through the adapter.
                                     if (NextPage == 1) {
                                         listBean.clear();
                                         listBean.addAll(entity.getResult());
                                         favListAdapter.setNewData(listBean);
                                     } else {
                                         favListAdapter.addData(entity.getResult());
                                     }
                                     favListAdapter.loadMoreComplete();
                                 } else {
                                     ShowToast.showShortCenterToast(message);
                                 }
                             }

                             @Override
                             public void onError(Response<String> response) {
                                 super.onError(response);
                                 hindRefresh();
                                 // Only a failed load-more is rolled back. If page 3 fails,
                                 // NextPage returns to 2 and loadMoreFail lets the adapter retry,
                                 // which raises it to 3 again. A failed page 1 keeps NextPage at
                                 // 1.
                                 if (NextPage > 1) {
                                     NextPage--;
                                     favListAdapter.loadMoreFail();
                                 }
                             }
                         }
                );
    }


    /**
     * Sends the adapter's id string as a single id parameter with tag del. The loader stays up
     * until one of the two callbacks stops it.
     */
    public void postDelInfo(String ids) {
        BearsLoader.showLoading(getContext());
        OkGo.<String>get("https://apis.compass.example/cpmpass_update")
                .params("token", getAccessToken())
                .params("tag", "del")
                .params("id", ids)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BearsLoader.stopLoading();
                        KLog.e(response.body());
                        JSONObject object = JSON.parseObject(response.body());
                        String msg = object.getString("msg");
                        // Only a msg of "ok" counts as success. It posts bazaisuccess, which
                        // reloads the list through onTabSelectedEvent.
                        if (msg.equals("ok")) {
                            ShowToast.showShortCenterToast("删除成功");
                            EventBusActivityScope.getDefault(_mActivity).post("bazaisuccess");
                        } else {
                            ShowToast.showShortCenterToast(msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        BearsLoader.stopLoading();
                        // Any request error, whatever its cause, shows the prompt to select
                        // records first.
                        ShowToast.showShortCenterToast("请先选择要删除的记录");
                    }
                });
    }


    private void showRefresh() {
        // swipeLayout is set to null when the view binding is unbound, so callbacks that arrive
        // late skip it.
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
        // Load-more is kept off during the one-second wait so it cannot run alongside the refresh.
        // It is switched back on after page 1 has been requested.
        favListAdapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                NextPage = 1;
                getFavList();
                favListAdapter.setEnableLoadMore(true);
            }
        }, 1000);
    }

    @Override
    public void onLoadMoreRequested() {
        // Stops any refresh spinner, then waits a second before deciding whether to fetch the next
        // page.
        hindRefresh();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // An EndCount of 0 from the last response means more pages remain. For example, 0
                // moves NextPage from 1 to 2 and fetches that page, while 1 tells the adapter that
                // loading has ended.
                if (EndCount == 0) {
                    NextPage++;
                    getFavList();
                } else {
                    favListAdapter.loadMoreEnd();
                }
            }
        }, 1000);
    }


    @Subscribe
    public void onTabSelectedEvent(String  action) {
        if (action == null) return;
        switch (action) {
            case "bazaisuccess":
                // This clears listBean itself, because it is the adapter's data, before page 1 is
                // reloaded.
                favListAdapter.getData().clear();
                NextPage = 1;
                getFavList();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

}
