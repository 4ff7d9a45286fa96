/*
 * Shows a paged list of the newest entries, fetched over HTTP for the user's stored province and
 * city, with pull-to-refresh, load-more and a like action on each row. onCreate reads the optional
 * publish params, and onBindView registers on the activity-scoped event bus and loads the
 * location. onLazyInitView then builds the list, attaches click handling and fetches page one.
 * NextPage and EndCount carry paging state between calls: refresh resets NextPage to 1, load-more
 * advances it while the last response's EndCount is 0, and a failed later page rolls it back. A
 * "publishSuccess" bus event triggers a refresh, and the bus registration is undone in
 * onDestroyView.
 */
package com.seltador.bear.ec.main.vow.newest;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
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

public class NewestDelegate extends BaseDelegate implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Bundle key under which create stores the publish params and onCreate reads them back.
     */
    private static final String PARAMS_USER_PARAMS = "userParams";
    @BindView(R2.id.rv_list)
    RecyclerView rv_list = null;
    private NewestAdapter newestAdapter = null;
    private UserLocationEntity userLocationEntity;
    private ParamsUserPublish paramsUserPublish;
    /**
     * One-based number of the page to request next, read by getData when it builds the request.
     */
    private int NextPage = 1;
    private int Size = 10;
    /**
     * Taken from the root of every successful response; any non-zero value makes the next
     * load-more end the list instead of requesting another page.
     */
    private int EndCount;
    @BindView(R2.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;

    /**
     * Params may be null; only a delegate created with null params opens the like list or the
     * publisher screen from row clicks.
     */
    public static NewestDelegate create(
            ParamsUserPublish params) {
        final NewestDelegate delegate = new NewestDelegate();
        final Bundle bundle = new Bundle();
        bundle.putSerializable(PARAMS_USER_PARAMS, params);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Left null when no arguments were set, which is the case that enables navigation in
            // initEvent.
            paramsUserPublish = (ParamsUserPublish) getArguments()
                    .getSerializable(PARAMS_USER_PARAMS);
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_qi_fu;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Must be balanced by the unregister in onDestroyView, or the bus keeps a reference to
        // this delegate after its view is gone.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        userLocationEntity = SPUtil.getUserLocation();
        setSwipeBackEnable(false);
        // Falls back to a fixed province, city and district so getData never reads a null
        // location.
        if (userLocationEntity == null) {
            userLocationEntity = new UserLocationEntity("广东省", "广州市", "天河区");
        }
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
    }


    /**
     * The order matters: initRecyclerView creates newestAdapter, which initEvent and the getData
     * callbacks both use.
     */
    private void initData() {
        initRecyclerView();
        initEvent();
        getData();
    }

    private void initEvent() {
        newestAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
                final int id = view.getId();
                if (id == R.id.rl_like || id == R.id.tv_like_empty) {
                    if (paramsUserPublish == null) {
                        // Navigation is started on the grandparent delegate, so this delegate must
                        // be nested two levels deep.
                        getParentDelegate().getParentDelegate().start(LikeListDelegate.create(entity));
                    }
                } else if (id == R.id.iv_cover) {
                    if (paramsUserPublish == null) {
                        getParentDelegate().getParentDelegate().start(UserPublishDelegate.create((String) entity.getField(MultipleQiYUanFields.USER_ID)));
                    }
                } else if (checkUserLogin2Root() && id == R.id.iv_like) {
                    executeLike(entity, position);
                }
            }
        });
    }

    private void initRecyclerView() {
        sw_refresh.setOnRefreshListener(this);
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rv_list.setLayoutManager(manager);
        newestAdapter = new NewestAdapter();
        newestAdapter.setOnLoadMoreListener(this, rv_list);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_list, null);
        newestAdapter.setEmptyView(emptyView);
        rv_list.setAdapter(newestAdapter);
    }

    public void getData() {
        showRefresh();
        Log.i("zyl", "----response=11111111111=");
        // Captured so that both callbacks act on the page that was requested, even if NextPage
        // changes before the response arrives.
        final int page = NextPage;
        final GetRequest<String> request = OkGo.<String>get("https://api.example/xuyuanchi_list")
                .params("token", getAccessToken())
                .params("tag", "zuixin")
                .params("province", userLocationEntity.getProvince())
                .params("city", userLocationEntity.getCity())
                .params("page", page)
                .params("size", Size);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("zyl", "----response=2222222=" + response.body());
                hindRefresh();
                EndCount = DataHandler.getRootObject(response).getIntValue("EndCount");
                List<MultipleItemEntity> data = new NewDataConverter()
                        .setJsonData(DataHandler.getData2Array(response)).convert();
                // Page one replaces the list. For example, 7 items with Size 10 ends load-more at
                // once, while a full 10 lets it fire. Later pages are appended without this size
                // check, so the list ends only through EndCount.
                if (page == 1) {
                    newestAdapter.setNewData(data);
                    if (data.size() < Size) {
                        newestAdapter.loadMoreEnd(false);
                    } else {
                        newestAdapter.loadMoreComplete();
                    }
                } else {
                    newestAdapter.addData(data);
                    newestAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hindRefresh();
                // Rolls back only when a later page failed and NextPage has not moved since. For
                // example, page 3 fails with NextPage still 3, NextPage drops to 2, and the next
                // load-more asks for page 3 again.
                if (page > 1 && NextPage == page) {
                    NextPage--;
                    newestAdapter.loadMoreFail();
                }
            }
        });
        request.getUrl();
    }

    /**
     * Sends the like for bbsId without touching local state. One specific type value gets its own
     * toast, and every other type gets the generic like-success text.
     */
    public void executeLike(String type, String bbsId) {
        showRefresh();
        OkGo.<String>get("https://api.example/xuyuanchi_update")
                .params("token", getAccessToken())
                .params("tag", "good")
                .params("bbsid", bbsId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hindRefresh();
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
     * Acts only when IS_VIEW is 0. It puts the current user's image first in the viewer list, adds
     * one to the VIEW count, marks the row as liked, redraws the row and then sends the request. A
     * row that is already liked is left unchanged.
     */
    private void executeLike(MultipleItemEntity entity, int position) {
        int isView = (int) entity.getField(MultipleQiYUanFields.IS_VIEW);
        String id = (String) entity.getField(MultipleQiYUanFields.ID);
        if (isView == 0) {
            ArrayList<String> users = (ArrayList<String>) entity.getField(MultipleQiYUanFields.VIEW_USER);
            if (users == null) {
                // A null viewer list is replaced so that the first like on an entry still works.
                users = new ArrayList<>();
            }
            users.add(0, getUserInfo().getUserImage());
            entity.setField(MultipleQiYUanFields.VIEW_USER, users);

            //点赞数+1
            String s = (String) entity.getField(MultipleQiYUanFields.VIEW);
            entity.setField(MultipleQiYUanFields.VIEW, Integer.parseInt(s) + 1);
            entity.setField(MultipleQiYUanFields.IS_VIEW, 1);

            String time = (String) entity.getField(MultipleQiYUanFields.END_TIME);
            // END_TIME has to be an integer followed by exactly one suffix character, such as
            // "5天", which becomes "6天". Any other shape makes parseInt throw.
            time = time.substring(0, time.length() - 1);
            entity.setField(MultipleQiYUanFields.END_TIME, Integer.parseInt(time) + 1 + "天");
            newestAdapter.notifyItemChanged(position);
            executeLike((String) entity.getField(MultipleQiYUanFields.TYPE), id);
        }

    }

    private void showRefresh() {
        // These null checks cover network callbacks that may arrive after the bound views are
        // gone.
        if (sw_refresh != null) {
            sw_refresh.setRefreshing(true);
        }
    }

    private void hindRefresh() {
        if (sw_refresh != null) {
            sw_refresh.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Load-more stays disabled during the one-second delay, so it cannot request a page while
        // the refresh is pending.
        newestAdapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                NextPage = 1;
                getData();
                newestAdapter.setEnableLoadMore(true);
            }
        }, 1000);
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onLoadMoreRequested() {
        hindRefresh();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // EndCount is the value from the most recent successful response, and 0 means more
                // pages remain.
                if (EndCount == 0) {
                    NextPage++;
                    getData();
                } else {
                    newestAdapter.loadMoreEnd();
                }
            }
        }, 1000);
    }

    /**
     * Only "publishSuccess" is handled here. The adapter check covers events that arrive before
     * onLazyInitView has built the list.
     */
    @Subscribe
    public void onTabSelectedEvent(String type) {
        if (type == null) {
            return;
        }
        switch (type) {
            case "publishSuccess":
                if (newestAdapter != null) {
                    onRefresh();
                }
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
