/*
 * Shows a paged list of wish posts from the user-list endpoint and lets the user like a post or
 * open its like list. Lazy init builds the RecyclerView and adapter first, then the child-click
 * handler that needs that adapter. Each time the screen becomes visible, and on a "publishSuccess"
 * event, onRefresh resets NextPage to 1 and calls getData after a delay. Load-more raises NextPage
 * only while the last successful response had EndCount 0. A failed later page lowers NextPage
 * again so the same page is asked for next time.
 */
package com.seltador.bear.ec.main.user.publish;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import com.seltador.bear.ec.main.vow.newest.NewDataConverter;
import com.seltador.bear.ec.main.vow.newest.NewestAdapter;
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
 * Paged list of wish posts. Pull-to-refresh and load-more both go through getData, and the page a
 * request asked for decides whether its response replaces the list or is appended to it.
 */
public class UserPublishNewDelegate extends BaseDelegate implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Bundle key under which create stores the parameters and onCreate reads them back.
     */
    private static final String PARAMS_USER_PARAMS = "userParams";
    /**
     * Null when no arguments were given; when it carries a non-empty id, getData asks for that
     * user's posts under its tag.
     */
    private ParamsUserPublish paramsUserPublish;
    @BindView(R2.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;
    /**
     * Copied from the root object of every successful list response; onLoadMoreRequested fetches
     * another page only while it is 0.
     */
    private int EndCount;

    @Override
    public int getMainView() {
        return 0;
    }

    @BindView(R2.id.rv_list)
    RecyclerView rv_list = null;
    private NewestAdapter newestAdapter = null;

    /**
     * Read once in onBindView with a fixed fallback; it is sent with requests only when tag is
     * "fujin".
     */
    private UserLocationEntity userLocationEntity;// 登陆者位置
    private String tag = "zuixin";
    /**
     * Page the next getData call asks for: set to 1 by onRefresh, raised by load-more and lowered
     * again when that page fails.
     */
    private int NextPage = 1;
    /**
     * Page size sent to the server; a first page shorter than this ends load-more at once.
     */
    private int Size = 10;
    /**
     * Holds only the delayed load-more runnables, so onRefresh can drop all of them without
     * touching other posted work.
     */
    private final Handler loadMoreHandler = new Handler();

    /**
     * Puts the parameters into the arguments Bundle with putSerializable, so onCreate can read
     * them back.
     */
    public static UserPublishNewDelegate create(ParamsUserPublish params) {
        final UserPublishNewDelegate delegate = new UserPublishNewDelegate();
        final Bundle args = new Bundle();
        args.putSerializable(PARAMS_USER_PARAMS, params);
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
    public void onBindView(@Nullable Bundle savedInstanceState, View root) {
        // Registered on the activity-scoped bus so onTabSelectedEvent gets posted strings;
        // onDestroyView unregisters, matching this call to the view's life.
        EventBusActivityScope.getDefault(_mActivity).register(this);

        userLocationEntity = SPUtil.getUserLocation();
        if (userLocationEntity == null) {
            userLocationEntity = new UserLocationEntity("广东省", "广州市", "天河区");// 默认地址
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The adapter exists only after this runs, which is why onTabSelectedEvent checks it for
        // null.
        initData();
    }

    /**
     * initRecyclerView must run before initEvent, because the click listener is attached to the
     * adapter created there.
     */
    private void initData() {
        //初始化RecyclerView
        initRecyclerView();
        //点赞点击
        initEvent();
    }

    private void initEvent() {
        newestAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The entity comes from the adapter's current data at the clicked position, so
                // executeLike edits that same row object in place.
                final MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rl_like:
                    case R.id.tv_like_empty:
                        // 点赞列表
                        getParentDelegate().start(LikeListDelegate.create(entity));
                        break;

                    case R.id.iv_like:
                        executeLike(entity, position);
                        break;

                    default:
                        break;
                }
            }
        });

    }

    private void initRecyclerView() {
        sw_refresh.setOnRefreshListener(this);// 刷新监听
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        rv_list.setLayoutManager(manager);

        newestAdapter = new NewestAdapter();
        // Ties load-more to rv_list; the adapter calls onLoadMoreRequested when the end of the
        // list is reached.
        newestAdapter.setOnLoadMoreListener(this, rv_list);// 加载更多

        final View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_list, null);
        // Shown whenever the adapter holds no rows, for example when the first page comes back
        // empty.
        newestAdapter.setEmptyView(emptyView);

        rv_list.setAdapter(newestAdapter);
    }

    public void getData() {
        showRefresh();
        // Copy of NextPage taken now, so both callbacks judge the page this request asked for even
        // if NextPage changes meanwhile.
        final int page = NextPage;
        final GetRequest request = OkGo.get("https://api.example/xuyuanchi_user_list")
                .params("token", getAccessToken(), new boolean[0])// 用户标识
                .params("tag", tag, new boolean[0])// 资讯分类
                .params("page", page, new boolean[0])// 要求获得的页数
                .params("size", Size, new boolean[0]);// 每页显示的条数

        // Province and city are added only for the "fujin" tag; any other tag leaves the stored
        // location out.
        if (tag.equals("fujin")) {
            request.params("province", userLocationEntity.getProvince(), new boolean[0])
                    .params("city", userLocationEntity.getCity(), new boolean[0]);
        }

        // 查看指定用户的发布时，覆盖分类
        if (paramsUserPublish != null && !TextUtils.isEmpty(paramsUserPublish.getId())) {
            request.params("userid", paramsUserPublish.getId(), new boolean[0]);
            request.params("tag", paramsUserPublish.getTag(), new boolean[0]);
        }

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hindRefresh();

                // Stored before the rows are converted; it is only read later by
                // onLoadMoreRequested.
                EndCount = DataHandler.getRootObject(response).getIntValue("EndCount");

                final List<MultipleItemEntity> data = new NewDataConverter().setJsonData(DataHandler.getData2Array(response)).convert();
                // Page 1 replaces the rows. With Size 10, a reply of 7 rows calls
                // loadMoreEnd(false) and returns before loadMoreComplete, while 10 rows fall
                // through to loadMoreComplete and keep load-more on.
                if (page == 1) {
                    newestAdapter.setNewData(data);
                    if (data.size() < Size) {
                        newestAdapter.loadMoreEnd(false);//加载完成了，这是最后一页
                        return;
                    }
                } else {
                    newestAdapter.addData(data);
                }
                newestAdapter.loadMoreComplete();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                KLog.e(response.body());
                hindRefresh();
                // Rolls back only a later page that is still current: if page 3 fails while
                // NextPage is 3, NextPage goes back to 2 and the next load-more asks for 3 again.
                // If a refresh reset NextPage in between, nothing is changed.
                if (page > 1 && NextPage == page) {
                    NextPage--;
                    newestAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Sends the like for one post id; both outcomes stop the refresh spinner, and only success
     * shows a toast.
     */
    public void executeLike(String id) {
        OkGo.<String>get("https://api.example/xuyuanchi_update")
                .params("token", getAccessToken(), new boolean[0])
                .params("tag", "good", new boolean[0])
                .params("bbsid", id, new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hindRefresh();
                        ShowToast.showShortCenterToast(getString(R.string.text_like_success));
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
     * @param entity   点赞资讯实体
     * @param position 列表item
     */
    private void executeLike(MultipleItemEntity entity, int position) {
        // Returns without changing anything when checkUserLogin2ParentLogin reports false.
        if (!checkUserLogin2ParentLogin()) return;
        // 当前状态是否已点赞
        final int isView = entity.getField(MultipleQiYUanFields.IS_VIEW);// 是否已经赞即访问过了
        final String id = entity.getField(MultipleQiYUanFields.ID);// 赞的资讯id

        // Acts only on a post not yet liked; IS_VIEW is set to 1 below, so later taps on the same
        // row do nothing.
        if (isView == 0) {// 没有点过赞
            ArrayList<String> views = entity.getField(MultipleQiYUanFields.VIEW_USER);// 点赞用户头像列表
            if (views == null) views = new ArrayList<>();// 第一次创建
            // The current user's avatar goes to the front of the avatar list.
            views.add(0, getUserInfo().getUserImage());// 我插入第一位
            entity.setField(MultipleQiYUanFields.VIEW_USER, views);

            final String field = entity.getField(MultipleQiYUanFields.VIEW);
            // VIEW is read as a string and stored back as a number, e.g. "12" becomes 13.
            entity.setField(MultipleQiYUanFields.VIEW, Integer.parseInt(field) + 1);//点赞数量
            entity.setField(MultipleQiYUanFields.IS_VIEW, 1);
            //剩余天数+1
            final String endTime = entity.getField(MultipleQiYUanFields.END_TIME);
            // END_TIME holds a number followed by one unit character: "5天" drops its last
            // character to give 5 and is stored as "6天".
            final String days = endTime.substring(0, endTime.length() - 1);
            entity.setField(MultipleQiYUanFields.END_TIME, Integer.parseInt(days) + 1 + "天");
            // The row is redrawn from the edited entity before the request below is sent.
            newestAdapter.notifyItemChanged(position);// 刷新适配器
            // 提交到服务器
            executeLike(id);
        }
    }

    private void showRefresh() {
        // The null check covers callbacks that arrive after the views were unbound.
        if (sw_refresh != null) sw_refresh.setRefreshing(true);
    }

    private void hindRefresh() {
        if (sw_refresh != null) sw_refresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        //刷新数据
        newestAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        NextPage = 1;
        // Drops any queued load-more runnable so it cannot raise NextPage after the reset to 1.
        loadMoreHandler.removeCallbacksAndMessages(null);
        // After one second getData asks for page 1, and only then is load-more turned back on.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();

                newestAdapter.setEnableLoadMore(true);// 启用加载更多功能
            }
        }, 1000);// 延迟1秒
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Runs every time the screen becomes visible, so the list is reloaded about 1.25 seconds
        // later, counting both delays.
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 250);
    }

    @Override
    public void onLoadMoreRequested() {// 加载更多
        hindRefresh();
        // After one second, another page is fetched only while EndCount from the last response is
        // 0; otherwise the adapter shows that no more data exists.
        loadMoreHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (EndCount == 0) {
                    NextPage++;
                    getData();
                } else {// 则显示没有更多数据
                    newestAdapter.loadMoreEnd();
                }
            }
        }, 1000);
    }

    @Subscribe
    public void onTabSelectedEvent(final String event) {
        // A null event is ignored; only "publishSuccess" triggers a refresh, and any other string
        // does nothing.
        if (event == null) return;
        switch (event) {
            case "publishSuccess":
                if (newestAdapter != null) onRefresh();// 刷新数据
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onBindView, so events no longer reach this instance once its
        // view is gone.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }
}
