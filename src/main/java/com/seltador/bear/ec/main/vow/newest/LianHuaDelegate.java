/*
 * Shows the lotus wish list: a paged, pull-to-refresh list fetched with the tag "lianhua" plus the
 * user's province and city, where a tap on the like icon updates the row at once and then notifies
 * the server. getData requests the page held in NextPage. onRefresh resets NextPage to 1 and
 * cancels any pending load-more, and onLoadMoreRequested advances it after a delay unless EndCount
 * says to stop. The list reloads from page 1 whenever the delegate becomes visible and on a
 * "publishSuccess" event.
 */
package com.seltador.bear.ec.main.vow.newest;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.user.like.LikeListDelegate;
import com.seltador.bear.ec.main.user.publish.ParamsUserPublish;
import com.seltador.bear.ec.main.user.publish.UserPublishDelegate;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bear.ec.utils.recycler.MultipleItemEntity;
import com.seltador.bear.ec.utils.recycler.MultipleQiYUanFields;
import com.seltador.bears.app.Bears;
import com.seltador.bears.map.UserLocationEntity;
import com.seltador.bears.util.storage.SPUtil;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描述 : 莲花许愿池列表
 */
public class LianHuaDelegate extends BaseDelegate implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Key shared by create and onCreate for passing the ParamsUserPublish through the arguments.
     */
    private static final String PARAMS_USER_PARAMS = "userParams";
    @BindView(R2.id.rv_list)
    RecyclerView rv_list = null;
    @BindView(R2.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;
    private NewestAdapter newestAdapter = null;
    private ParamsUserPublish paramsUserPublish;
    private UserLocationEntity userLocationEntity;
    private String tag = "zuixin";
    /**
     * Set from the latest successful response. Zero allows another page, and any other value makes
     * load-more close the list.
     */
    private int EndCount;
    /**
     * One-based page to request next. A failed later page is stepped back so it can be retried.
     */
    private int NextPage = 1;
    /**
     * Requested page size. A first page shorter than this means no further pages exist.
     */
    private int Size = 10;
    /**
     * Holds only the delayed load-more tasks, so onRefresh can cancel them without touching other
     * queued work.
     */
    private final Handler loadMoreHandler = new Handler();

    /**
     * Passing null leaves paramsUserPublish null, which is the state in which tapping the like
     * area or the cover opens another screen.
     */
    public static LianHuaDelegate create(ParamsUserPublish params) {
        LianHuaDelegate delegate = new LianHuaDelegate();
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAMS_USER_PARAMS, params);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramsUserPublish = (ParamsUserPublish) getArguments().getSerializable(PARAMS_USER_PARAMS);
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_qi_fu;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroyView, so events are handled only while the view
        // exists.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        setSwipeBackEnable(false);
        // Falls back to a fixed default location, so the request parameters are never read from
        // null.
        userLocationEntity = SPUtil.getUserLocation();
        if (userLocationEntity == null) {
            userLocationEntity = new UserLocationEntity("广东省", "广州市", "天河区");
        }
        initData();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public int getMainView() {
        return 0;
    }

    private void initData() {
        initRecyclerView();
        initEvent();
    }

    private void initEvent() {
        // The like area and the cover navigate only without ParamsUserPublish. Any other child
        // first needs checkUserLogin2Root to pass, and then only the like icon does anything.
        newestAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MultipleItemEntity multipleItemEntity = (MultipleItemEntity) adapter.getData().get(position);
            int id = view.getId();
            if (id == R.id.rl_like || id == R.id.tv_like_empty) {
                // Starting from the grandparent delegate requires this delegate to be nested two
                // levels deep.
                if (paramsUserPublish == null) getParentDelegate().getParentDelegate().start(LikeListDelegate.create(multipleItemEntity));
            }else if (id == R.id.iv_cover){
                if (paramsUserPublish == null) getParentDelegate().getParentDelegate().start(UserPublishDelegate.create((String) multipleItemEntity.getField(MultipleQiYUanFields.USER_ID)));
            } else if (checkUserLogin2Root()) {
                if (id == R.id.iv_like)
                    executeLike(multipleItemEntity, position);
            }

        });
    }

    private void initRecyclerView() {
        sw_refresh.setOnRefreshListener(this);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        rv_list.setLayoutManager(manager);

        newestAdapter = new NewestAdapter();
        newestAdapter.setOnLoadMoreListener(this, rv_list);
        // Displayed whenever the adapter holds no rows.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_list, null);
        newestAdapter.setEmptyView(view);
        rv_list.setAdapter(newestAdapter);
    }

    public void getData() {
        showRefresh();
        // Copied before the request, so a refresh that resets NextPage mid-flight doesn't change
        // which page the callbacks handle.
        final int page = NextPage;
        GetRequest<String> request = OkGo.get("https://api.wishpool.example/xuyuanchi_list");
        request.params("token", getAccessToken());
        request.params("tag", "lianhua");
        request.params("province", userLocationEntity.getProvince());
        request.params("city", userLocationEntity.getCity());
        request.params("page", page);
        request.params("size", Size);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hindRefresh();
                EndCount = DataHandler.getRootObject(response).getIntValue("EndCount");
                List<MultipleItemEntity> data = new NewDataConverter().setJsonData(DataHandler.getData2Array(response)).convert();
                // With Size 10, a first page of 4 rows replaces the list and ends paging. A first
                // page of 10, or any later page, is followed by loadMoreComplete.
                if (page == 1) {
                    newestAdapter.setNewData(data);
                    if (data.size() < Size)
                        newestAdapter.loadMoreEnd(false);
                } else {
                    newestAdapter.addData(data);
                }
                if (page != 1 || data.size() >= Size)
                    newestAdapter.loadMoreComplete();
            }

            @Override
            public void onError(Response<String> response) {
                // The spinner is stopped and the list stays as it was; a failed later page is
                // rolled back so it can be retried.
                super.onError(response);
                hindRefresh();
                // Rolls back only a later page that is still current. If page 2 fails, NextPage
                // returns to 1 and the next load-more retries page 2.
                if (page > 1 && NextPage == page) {
                    NextPage--;
                    newestAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Sends the like and shows the same toast on each success. On failure it only logs the
     * response body, and the row keeps its local changes.
     */
    public void executeLike(String bbsid) {
        showRefresh();
        GetRequest<String> request = OkGo.get("https://api.wishpool.example/xuyuanchi_update");
        request.params("token", getAccessToken());
        request.params("tag", "good");
        request.params("bbsid", bbsid);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hindRefresh();
                ShowToast.showShortCenterToast("已加持");
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hindRefresh();
                KLog.e(response.body());
            }
        });
    }

    /**
     * Runs only for an entry whose IS_VIEW is 0. It changes the row locally and then sends the
     * like.
     */
    private void executeLike(MultipleItemEntity entry, int position) {
        int isView = (int) entry.getField(MultipleQiYUanFields.IS_VIEW);
        String bbsid = (String) entry.getField(MultipleQiYUanFields.ID);
        if (isView == 0) {

            ArrayList userImage = entry.getField(MultipleQiYUanFields.VIEW_USER);
            if (userImage == null)
                userImage = new ArrayList();
            // The user's image is inserted first in the list of those who liked the entry.
            userImage.add(0, getUserInfo().getUserImage());
            entry.setField(MultipleQiYUanFields.VIEW_USER, userImage);

            String view = entry.getField(MultipleQiYUanFields.VIEW);
            // The count is read as a string and written back as an Integer; for example, "5"
            // becomes 6.
            entry.setField(MultipleQiYUanFields.VIEW, Integer.parseInt(view) + 1);

            // Marking the entry stops later taps from counting the same like again.
            entry.setField(MultipleQiYUanFields.IS_VIEW, 1);

            // 去掉末尾的"天"后加一
            String endTime = entry.getField(MultipleQiYUanFields.END_TIME);
            // For example, "9天" becomes "10天". Anything other than digits before the last
            // character makes parseInt throw.
            endTime = endTime.substring(0, endTime.length() - 1);
            endTime = Integer.parseInt(endTime) + 1 +"天";
            entry.setField(MultipleQiYUanFields.END_TIME, endTime);
            newestAdapter.notifyItemChanged(position);
            executeLike(bbsid);
        }
    }

    private void showRefresh() {
        if (sw_refresh != null)
            sw_refresh.setRefreshing(true);
    }

    private void hindRefresh() {
        if (sw_refresh != null)
            sw_refresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        NextPage = 1;
        // Drops a queued load-more so it can't raise NextPage after this reset and fetch a later
        // page before page 1.
        loadMoreHandler.removeCallbacksAndMessages(null);
        // Load-more is off until the delayed page-1 fetch has been started.
        newestAdapter.setEnableLoadMore(false);
        new Handler().postDelayed(() -> {
            getData();
            newestAdapter.setEnableLoadMore(true);
        }, 1000);
    }

    @Override
    public void onLoadMoreRequested() {
        // Stops the spinner, then after one second either fetches the next page or, if EndCount is
        // non-zero, ends the list.
        hindRefresh();
        loadMoreHandler.postDelayed(() -> {
            if (EndCount == 0) {
                NextPage++;
                getData();
            } else {
                newestAdapter.loadMoreEnd();
            }
        }, 1000);
    }

    /**
     * Every time the delegate becomes visible, a refresh is scheduled 250 ms later on the app-wide
     * handler.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LianHuaDelegate.this.onRefresh();
            }
        }, 250);
    }

    /**
     * Called for each String on the activity bus. Only "publishSuccess" refreshes, and only after
     * the adapter is built.
     */
    @Subscribe
    public void onTabSelectedEvent(String event) {
        if (event == null) return;

        switch (event) {
            case "publishSuccess":
                if (newestAdapter != null)
                    onRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }
}
