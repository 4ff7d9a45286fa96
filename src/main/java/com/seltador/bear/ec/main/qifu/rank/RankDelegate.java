/*
 * Shows a paged rank list of users, with a header holding the current user's rank, value and name,
 * loaded from a remote endpoint in pages of Size items. On lazy init it sets up the views, the
 * adapter and the row click handling, then fetches page 1 after a short delay. A pull-to-refresh
 * or an "updateUserInfo" event resets NextPage to 1 and reloads. Load-more raises NextPage unless
 * the last response reported a nonzero EndCount. Page 1 results replace the list and later pages
 * are appended, and a failed later page rolls NextPage back so the next load-more asks for the
 * same page again.
 */
package com.seltador.bear.ec.main.qifu.rank;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.user.publish.UserPublishDelegate;
import com.seltador.bear.ec.utils.MyUtils;
import com.seltador.bear.ec.utils.decoration.NormalLLRVDecoration;
import com.seltador.bears.app.Bears;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own pull-to-refresh and load-more listener, so both gestures lead into getRandList.
 */
public class RankDelegate extends BaseDelegate implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;
    @BindView(R2.id.sw_refresh)
    SwipeRefreshLayout swipeLayout;
    @BindView(R2.id.view_empty)
    View view_empty;
    @BindView(R2.id.iv_cover)
    AppCompatImageView iv_cover;
    @BindView(R2.id.tv_nickname)
    AppCompatTextView tv_nickname;
    @BindView(R2.id.tv_rank)
    AppCompatTextView tv_rank;
    @BindView(R2.id.tv_value)
    AppCompatTextView tv_value;
    private RankAdapter rankAdapter;
    /**
     * The 1-based page that the next request asks for; it is decremented again when a later page
     * fails to load.
     */
    private int NextPage = 1;
    /**
     * Copied from each response; any nonzero value stops further load-more requests.
     */
    private int EndCount;
    /**
     * The page size sent with each request. It is also the threshold for a short first page: fewer
     * than Size items ends loading at once.
     */
    private int Size = 5;
    private RankEntity rankEntity;

    @Override
    public Object setLayout() {
        return R.layout.delegate_rank;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registered here and unregistered in onDestroy so onTabSelectedEvent receives
        // activity-scoped events while the screen exists.
        EventBusActivityScope.getDefault(_mActivity).register(this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
        initAdapter();
        initEvent();
        // The first fetch runs 250 ms later on the Bears handler, after initAdapter has created
        // rankAdapter, which the callback uses.
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getRandList();
            }
        }, 250);
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @OnClick(R2.id.ll_back)
    void ll_back() {
        _mActivity.onBackPressed();
        // Hides the keyboard after going back.
        hideSoftInput();
    }

    /**
     * 初始化一些视图
     */
    private void initView() {
        iv_help.setVisibility(View.GONE);
        tv_title.setText(R.string.text_rand_list);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(
                getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.colorPrimaryDark),
                getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.colorPrimaryDark)
        );
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        NormalLLRVDecoration decoration = new NormalLLRVDecoration(getContext(), MyUtils.dip2px(getContext(), 1), R.color.app_background);
        rv_list.addItemDecoration(decoration);
        rankAdapter = new RankAdapter();
        rankAdapter.setOnLoadMoreListener(this, rv_list);
        // Keeps load-more from firing when the first page does not fill the screen.
        rankAdapter.disableLoadMoreIfNotFullPage();
        rankAdapter.openLoadAnimation();
        rv_list.setAdapter(rankAdapter);
    }

    /**
     * 事件在此定义
     */
    private void initEvent() {
        rankAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data list. A tap on rl_item opens that user's
                // UserPublishDelegate.
                RankEntity.RankItem item = ((RankEntity.RankItem) adapter.getData().get(position));
                if (view.getId() == R.id.rl_item) start(UserPublishDelegate.create(item.getUserId()));
            }
        });
    }

    /**
     * 初始化头部视图的数据
     */
    private void initHeaderView() {
        // The response can arrive after the views are unbound, so this returns when they are null.
        // The guard does not check rankEntity or its user info.
        if (tv_rank == null || tv_value == null || tv_nickname == null) return;
        tv_rank.setText(rankEntity.getUserinfo().getUserTop());
        tv_value.setText(rankEntity.getUserinfo().getUserExp());
        tv_nickname.setText(rankEntity.getUserinfo().getUserName());
    }

    /**
     * 获取达人榜数据
     */
    private void getRandList() {
        showRefresh();
        // Sends the token together with the current Size and NextPage, so callers set NextPage
        // before calling this.
        OkGo.<String>get("https://api.example/user_top")
                .params("token", getAccessToken())
                .params("size", Size)
                .params("page", NextPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hindRefresh();
                        rankEntity = RankEntity.convert(response);
                        initHeaderView();
                        EndCount = rankEntity.getEndCount();
                        // Example with Size 5: if page 1 returns 3 items, the list is replaced and
                        // loading is ended; if it returns 5 items, the list is replaced and
                        // load-more is marked complete.
                        if (NextPage == 1) {
                            rankAdapter.setNewData(rankEntity.getResult());
                            if (rankEntity.getResult().size() < Size) rankAdapter.loadMoreEnd(false);
                        } else {
                            rankAdapter.addData(rankEntity.getResult());
                        }
                        // Called after every success, unless page 1 already ended loading, so the
                        // load-more state returns to idle.
                        if (NextPage != 1 || rankEntity.getResult().size() >= Size) rankAdapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hindRefresh();
                        // Nothing is rolled back for page 1. For a later page, say NextPage 3
                        // fails, it drops to 2, and the next load-more raises it to 3 again.
                        if (NextPage > 1) {
                            NextPage--;
                            rankAdapter.loadMoreFail();
                        }
                    }
                });
    }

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

    @Override
    public void onRefresh() {
        // Load-more is off while the delayed refresh is pending, and it is turned back on right
        // after the request is issued, not when the request finishes.
        rankAdapter.setEnableLoadMore(false);
        // The Handler is created on the calling thread's looper, so the reload runs on the thread
        // that delivered onRefresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                NextPage = 1;
                getRandList();
                rankAdapter.setEnableLoadMore(true);
            }
        }, 1000);
    }

    @Subscribe
    public void onTabSelectedEvent(String event) {
        if (event == null) return;
        // Only "updateUserInfo" triggers a reload from page 1; any other string is ignored.
        switch (event) {
            case "updateUserInfo":
                NextPage = 1;
                getRandList();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checks registration first so that unregistering cannot be attempted for a subscriber
        // that is not registered.
        if (EventBusActivityScope.getDefault(_mActivity).isRegistered(this)) {
            EventBusActivityScope.getDefault(_mActivity).unregister(this);
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Stops the refresh spinner so it does not show at the same time as the load-more footer.
        hindRefresh();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // EndCount 0 means more pages remain, so the next page is requested; any other
                // value shows the end-of-list footer.
                if (EndCount == 0) {
                    NextPage++;
                    getRandList();
                } else rankAdapter.loadMoreEnd();
            }
        }, 1000);
    }
}
