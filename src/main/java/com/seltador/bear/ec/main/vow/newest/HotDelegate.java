/*
 * Shows a paged, pull-to-refresh list of wish entries fetched over HTTP with the fixed tag "zuire"
 * and the user's province and city, and lets the user like an entry in place. Refresh and
 * load-more both end in getData, which asks for the page held in NextPage. onRefresh resets
 * NextPage to 1, and onLoadMoreRequested raises it unless the last response's EndCount says to
 * stop. The list reloads from page 1 each time the delegate becomes visible and on a
 * "publishSuccess" bus event.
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
 * 描述 : 热门愿池子列表
 */
public class HotDelegate extends BaseDelegate implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Bundle key that create writes the ParamsUserPublish under and onCreate reads it back from.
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
     * Copied from each successful response: zero lets load-more fetch another page, and any other
     * value makes the next load-more end the list.
     */
    private int EndCount;
    /**
     * One-based page for the next getData call: set to 1 by refresh, raised by load-more, and
     * lowered again when that later page fails.
     */
    private int NextPage = 1;
    /**
     * Sent as the page size, and compared with the length of page 1 to decide whether more pages
     * can follow.
     */
    private int Size = 10;

    /**
     * params may be null; a null value is what lets taps on the like area or the cover open other
     * screens.
     */
    public static HotDelegate create(ParamsUserPublish params) {
        HotDelegate delegate = new HotDelegate();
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
        // Registered here and unregistered in onDestroyView, so bus events reach the delegate only
        // while its view exists.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        setSwipeBackEnable(false);
        // A stored location is used when present; otherwise a fixed default is set, so getData
        // never reads a null location.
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
        // The like area and the cover act only when no ParamsUserPublish was passed in. Any other
        // child view first goes through checkUserLogin2Root, and after that only the like icon
        // acts.
        newestAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MultipleItemEntity multipleItemEntity = (MultipleItemEntity) adapter.getData().get(position);
            int id = view.getId();
            if (id == R.id.rl_like || id == R.id.tv_like_empty) {
                // The screen is started from the grandparent delegate, so both parent levels must
                // exist.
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
        // Shown while the adapter has no items, for example when page 1 comes back empty.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_list, null);
        newestAdapter.setEmptyView(view);
        rv_list.setAdapter(newestAdapter);
    }

    public void getData() {
        showRefresh();
        // Captured so the callbacks act on the page that was requested, even if NextPage changes
        // while the request is in flight.
        final int page = NextPage;
        GetRequest<String> request = OkGo.get("https://api.wishpool.example/xuyuanchi_list");
        request.params("token", getAccessToken());
        request.params("tag", "zuire");
        request.params("province", userLocationEntity.getProvince());
        request.params("city", userLocationEntity.getCity());
        request.params("page", page);
        request.params("size", Size);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hindRefresh();
                // onLoadMoreRequested reads this value, so it always reflects the latest
                // successful page.
                EndCount = DataHandler.getRootObject(response).getIntValue("EndCount");
                List<MultipleItemEntity> data = new NewDataConverter().setJsonData(DataHandler.getData2Array(response)).convert();
                // Page 1 replaces the list, and later pages are appended. With Size 10, a first
                // page of 7 items ends the list at once, while 10 items leaves load-more open.
                if (page == 1) {
                    newestAdapter.setNewData(data);
                    if (data.size() < Size)
                        newestAdapter.loadMoreEnd(false);
                    else
                        newestAdapter.loadMoreComplete();
                } else {
                    newestAdapter.addData(data);
                    newestAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a failed load-more, NextPage is rolled back and the footer shows the retry
                // state; a failed page 1 only stops the spinner.
                super.onError(response);
                hindRefresh();
                // The rollback is skipped if a refresh has reset NextPage since. Example: page 3
                // fails, NextPage drops back to 2, and the next load-more asks for page 3 again.
                if (page > 1 && NextPage == page) {
                    NextPage--;
                    newestAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Sends the like for one entry. The type only selects the toast; on failure the body is logged
     * and the entry's local changes stay as they are.
     */
    public void executeLike(String type, String bbsid) {
        showRefresh();
        GetRequest<String> request = OkGo.get("https://api.wishpool.example/xuyuanchi_update");
        request.params("token", getAccessToken());
        request.params("tag", "good");
        request.params("bbsid", bbsid);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hindRefresh();
                // The "莲花灯" type gets the fixed "已加持" toast, and every other type gets the
                // like-success string resource.
                if ("莲花灯".equals(type)) {
                    ShowToast.showShortCenterToast("已加持");
                } else {
                    ShowToast.showShortCenterToast(getString(R.string.text_like_success));
                }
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
     * Updates the entry on screen first and then sends the like. Nothing happens when IS_VIEW is
     * already non-zero.
     */
    private void executeLike(MultipleItemEntity entry, int position) {
        int isView = (int) entry.getField(MultipleQiYUanFields.IS_VIEW);
        String bbsid = (String) entry.getField(MultipleQiYUanFields.ID);
        if (isView == 0) {

            // The current user's image goes to index 0, so it is listed first.
            ArrayList userImage = entry.getField(MultipleQiYUanFields.VIEW_USER);
            if (userImage == null)
                userImage = new ArrayList();
            userImage.add(0, getUserInfo().getUserImage());
            entry.setField(MultipleQiYUanFields.VIEW_USER, userImage);

            String view = entry.getField(MultipleQiYUanFields.VIEW);
            // VIEW holds a numeric string and is replaced by an Integer one higher; for example,
            // "12" becomes 13.
            entry.setField(MultipleQiYUanFields.VIEW, Integer.parseInt(view) + 1);

            // Setting this to 1 stops a second tap from repeating these updates on the same entry.
            entry.setField(MultipleQiYUanFields.IS_VIEW, 1);

            // 去掉末尾的"天"后加一
            String endTime = entry.getField(MultipleQiYUanFields.END_TIME);
            // "3天" ends up as "4天". The text before the last character must parse as an int, or
            // parseInt throws NumberFormatException.
            endTime = endTime.substring(0, endTime.length() - 1);
            endTime = Integer.parseInt(endTime) + 1 + "天";
            entry.setField(MultipleQiYUanFields.END_TIME, endTime);
            newestAdapter.notifyItemChanged(position);
            executeLike(entry.getField(MultipleQiYUanFields.TYPE), bbsid);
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
        // Load-more stays off during the one-second delay, so it cannot raise NextPage before page
        // 1 is fetched.
        NextPage = 1;
        newestAdapter.setEnableLoadMore(false);
        new Handler().postDelayed(() -> {
            getData();
            newestAdapter.setEnableLoadMore(true);
        }, 1000);
    }

    /**
     * Stops the spinner, then after one second either fetches the next page or, if the last
     * EndCount was non-zero, ends the list.
     */
    @Override
    public void onLoadMoreRequested() {
        hindRefresh();
        new Handler().postDelayed(() -> {
            if (EndCount == 0) {
                NextPage++;
                getData();
            } else {
                newestAdapter.loadMoreEnd();
            }
        }, 1000);
    }

    /**
     * Posted through the app-wide handler, so each time the delegate becomes visible the list
     * reloads from page 1 after 250 ms.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HotDelegate.this.onRefresh();
            }
        }, 250);
    }

    /**
     * Receives every String posted on the activity-scoped bus. Only "publishSuccess" acts, and
     * only once the adapter exists.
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
