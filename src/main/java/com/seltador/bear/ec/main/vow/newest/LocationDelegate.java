/*
 * Shows a one-column, pull-to-refresh, paged list of vow posts filtered by the user's saved
 * province and city, and lets the user like a post or open its author or liker list. Each refresh
 * resets to page 1 and calls getData, whose callback either replaces the adapter data or appends a
 * page. Load-more advances NextPage only while the server's EndCount is zero. Refreshes come from
 * the swipe gesture, from each time the delegate becomes visible, and from a "publishSuccess"
 * message on the activity-scoped bus registered in onBindView and released in onDestroyView.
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

import com.alibaba.fastjson.JSONObject;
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

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;

public class LocationDelegate extends BaseDelegate implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String PARAMS_USER_PARAMS = "userParams";
    /**
     * Null when the delegate was created without arguments; only while it is null do taps on a
     * cover or like area open new screens.
     */
    private ParamsUserPublish paramsUserPublish;

    @BindView(R2.id.rv_list)
    RecyclerView rv_list = null;
    @BindView(R2.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;

    private NewestAdapter newestAdapter = null;
    private String tag = "zuixin";
    /**
     * Page number for the next request: it starts at 1, is reset to 1 on refresh, is raised by
     * load-more and is lowered again when that page fails.
     */
    private int NextPage = 1;
    private int Size = 10;
    /**
     * Read from the root of each list response; load-more fetches another page only while it is
     * zero.
     */
    private int EndCount;
    private UserLocationEntity userLocationEntity;

    /**
     * Stores the parameters, which may be null, in the arguments bundle so onCreate can read them
     * back.
     */
    public static LocationDelegate create(ParamsUserPublish paramsUserPublish) {
        final LocationDelegate delegate = new LocationDelegate();
        final Bundle args = new Bundle();
        args.putSerializable(PARAMS_USER_PARAMS, paramsUserPublish);
        delegate.setArguments(args);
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
        // The register here is paired with the unregister in onDestroyView, so the two must stay
        // together.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        userLocationEntity = SPUtil.getUserLocation();
        setSwipeBackEnable(false);
        // Without a saved location, a fixed default province, city and district is used, so
        // getData always has values to send.
        if (userLocationEntity == null)
            userLocationEntity = new UserLocationEntity("广东省", "广州市", "天河区");
        initData();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    private void initData() {
        initRecyclerView();
        initEvent();
    }

    private void initEvent() {
        // Routes child-view taps by id. The like-count area or its empty placeholder opens the
        // liker list, the cover opens the author's posts, and the like icon likes the post once
        // the login check passes. Both screens start on the grandparent delegate, and only when no
        // publish parameters were given.
        newestAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MultipleItemEntity item = (MultipleItemEntity) adapter.getData().get(position);
                int id = view.getId();
                if (id != R.id.rl_like && id != R.id.tv_like_empty) {
                    if (id == R.id.iv_cover) {
                        if (paramsUserPublish == null) {
                            getParentDelegate().getParentDelegate().start(UserPublishDelegate.create((String) item.getField(MultipleQiYUanFields.USER_ID)));
                        }
                        return;
                    }
                    // The login check runs first, so it is invoked for every tapped id that
                    // reaches here, not only the like icon.
                    if (checkUserLogin2Root() && id == R.id.iv_like) {
                        executeLike(item, position);
                    }
                    return;
                }
                if (paramsUserPublish == null) {
                    getParentDelegate().getParentDelegate().start(LikeListDelegate.create(item));
                }
            }
        });
    }

    private void initRecyclerView() {
        sw_refresh.setOnRefreshListener(this);
        // A span count of 1 makes the grid a single column, matching the span size of 1 that
        // NewDataConverter sets on each item.
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        rv_list.setLayoutManager(manager);
        newestAdapter = new NewestAdapter();
        newestAdapter.setOnLoadMoreListener(this, rv_list);
        final View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_list, null);
        //自定义 empty View
        newestAdapter.setEmptyView(emptyView);
        rv_list.setAdapter(newestAdapter);
    }

    /**
     * Fetches the page in NextPage for the saved province and city. The page is copied to a local,
     * so the callbacks act on the page they asked for even if NextPage changes meanwhile.
     */
    public void getData() {
        showRefresh();
        final GetRequest request = OkGo.get("https://api.vow-service.example/xuyuanchi_list");
        request.params("token", getAccessToken());
        request.params("tag", "fujin");
        request.params("province", userLocationEntity.getProvince());
        request.params("city", userLocationEntity.getCity());
        request.params("page", NextPage);
        request.params("size", Size);
        final int page = NextPage;
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hindRefresh();
                final JSONObject json = DataHandler.getRootObject(response);
                EndCount = json.getIntValue("EndCount");
                final ArrayList<MultipleItemEntity> converter = new NewDataConverter().setJsonData(DataHandler.getData2Array(response)).convert();
                // Page 1 replaces the list, and a page with fewer than Size rows (for example 7 of
                // 10) ends paging without the complete call. Later pages are appended, and the
                // load-more spinner is cleared.
                switch (page) {
                    case 1:
                        newestAdapter.setNewData(converter);
                        if (converter.size() < Size) {
                            //没有更多数据
                            newestAdapter.loadMoreEnd(false);
                            return;
                        }
                        break;
                    default:
                        newestAdapter.addData(converter);
                }
                newestAdapter.loadMoreComplete();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hindRefresh();
                // Only load-more failures are handled. NextPage steps back so the next attempt
                // asks for the same page, unless a refresh has already reset it; for example, page
                // 3 fails, NextPage becomes 2, and the next load-more asks for 3 again.
                if (page > 1) {
                    if (NextPage == page) {
                        NextPage = page - 1;
                    }
                    newestAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Sends the like request for a post id. One post type gets its own toast text, and errors only
     * log the response body.
     */
    public void executeLike(final String type, String bbsId) {
        showRefresh();
        final GetRequest request = OkGo.get("https://api.vow-service.example/xuyuanchi_update");
        request.params("token", getAccessToken());
        request.params("tag", "good");
        request.params("bbsid", bbsId);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                hindRefresh();
                if ("莲花灯".equals(type)) {
                    ShowToast.showShortCenterToast("已加持");
                    return;
                }
                ShowToast.showShortCenterToast(getString(R.string.text_like_success));
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                hindRefresh();
                KLog.e(response.body());
            }
        });
    }

    /**
     * Acts only when IS_VIEW is 0. It puts the current user's image at the front of the liker
     * list, adds 1 to the count and sets IS_VIEW to 1, so this branch cannot run again for the
     * item. It then redraws the row and sends the request.
     */
    private void executeLike(MultipleItemEntity item, int position) {
        boolean liked = ((int) item.getField(MultipleQiYUanFields.IS_VIEW)) == 0;
        String bbsId = ((String) item.getField(MultipleQiYUanFields.ID));
        if (liked) {
            ArrayList<String> users = item.getField(MultipleQiYUanFields.VIEW_USER);
            if (users == null) {
                users = new ArrayList<>();
            }
            users.add(0, getUserInfo().getUserImage());
            item.setField(MultipleQiYUanFields.VIEW_USER, users);
            String view = item.getField(MultipleQiYUanFields.VIEW);
            // VIEW arrives from the converter as a string such as "12" and is stored back as the
            // Integer 13.
            item.setField(MultipleQiYUanFields.VIEW, Integer.parseInt(view) + 1);
            item.setField(MultipleQiYUanFields.IS_VIEW, 1);
            String endTimeStr = item.getField(MultipleQiYUanFields.END_TIME);
            // END_TIME is a number followed by one suffix character. The last character is
            // dropped, the number is raised by 1 and the suffix is added back, so 5 with the
            // suffix becomes 6 with the suffix.
            String subEndTime = endTimeStr.substring(0, endTimeStr.length() - 1);
            item.setField(MultipleQiYUanFields.END_TIME, (Integer.parseInt(subEndTime) + 1) + "天");
            newestAdapter.notifyItemChanged(position);
            executeLike(item.getField(MultipleQiYUanFields.TYPE), bbsId);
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
        // Load-more stays disabled during the 1 s delay so it cannot run alongside the reload, and
        // is re-enabled right after getData is issued.
        newestAdapter.setEnableLoadMore(false);
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // a refresh always reloads from the first page
                NextPage = 1;
                getData();
                newestAdapter.setEnableLoadMore(true);
            }
        }, 1000);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the delegate becomes visible it refreshes after 250 ms, and onRefresh then
        // waits a further 1 s.
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 250);
    }

    @Override
    public void onLoadMoreRequested() {
        hindRefresh();
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // EndCount comes from the latest successful response; any non-zero value ends
                // paging.
                if (EndCount == 0) {
                    NextPage = NextPage + 1;
                    getData();
                } else {
                    //数据全部加载完毕
                    newestAdapter.loadMoreEnd();
                }
            }
        }, 1000);
    }

    /**
     * Only the "publishSuccess" message triggers a reload, and only once the adapter exists; other
     * strings and null are ignored.
     */
    @Subscribe
    public void onTabSelectedEvent(String msg) {
        if (msg == null) {
            return;
        }

        switch (msg) {
            case "publishSuccess":
                if (newestAdapter != null) {
                    onRefresh();
                }
                break;
        }
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

}
