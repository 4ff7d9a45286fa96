/*
 * Shows a paged, pull-to-refresh list of comments for one uid taken from the "id" argument. Each
 * fetch sends uid, token, page size and NextPage to the comment endpoint. Page 1 replaces the
 * adapter's data, and later pages are appended. The first fetch runs 250 ms after lazy init.
 * Pull-to-refresh resets NextPage to 1, while load-more advances it only while the server's
 * EndCount is 0. NextPage, EndCount and list are shared by the request callback and both
 * listeners, all on the main thread.
 */
package com.seltador.bear.ec.main.user.entering.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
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
import com.seltador.bear.ec.callback.StringDataCallBack;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.user.entering.adapter.EvaluationListAdapter;
import com.seltador.bear.ec.main.user.entering.entity.EvaluationEntity;
import com.seltador.bears.app.Bears;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class EvaluationListFragment extends BaseDelegate implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.sw_refresh)
    SwipeRefreshLayout swipeLayout;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;

    private String uid;
    private EvaluationListAdapter adapter;
    private List<EvaluationEntity.ResultBean> list = new ArrayList<>();

    /**
     * 1-based page number sent as "page"; a refresh resets it to 1, and each accepted load-more
     * adds one.
     */
    private int NextPage = 1;
    /**
     * Parsed from the response; onLoadMoreRequested fetches another page only while it is 0.
     */
    private int EndCount;
    /**
     * Sent as "size" and also the threshold for a short first page: fewer than 10 items there ends
     * load-more at once.
     */
    private int Size = 10;

    public static EvaluationListFragment create(String uid) {
        EvaluationListFragment fragment = new EvaluationListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            uid = getArguments().getString("id");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_star_master_list;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initView();
        initAdapter();
    }

    @Override
    public int getMainView() {
        return R.id.sw_refresh;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        setSwipeBackEnable(false);
        initView();
        // The first fetch waits 250 ms on the app-wide handler after lazy init rather than running
        // immediately.
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getMasterList();
            }
        }, 250);
    }


    @OnClick(R2.id.ll_back)
    void ll_back() {
        _mActivity.onBackPressed();
    }

    private void initView() {
        iv_help.setVisibility(View.GONE);
        tv_title.setText("全部评论");
    }

    private void initAdapter() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.text_select_color), getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color), getResources().getColor(R.color.text_select_color));
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new EvaluationListAdapter();
        adapter.setOnLoadMoreListener(this, rv_list);
        adapter.openLoadAnimation();
        rv_list.setAdapter(adapter);
        adapter.disableLoadMoreIfNotFullPage();

    }

    public void getMasterList() {
        showRefresh();

        OkGo.<String>get("https://api.example/Apis/DaShi_Comment.aspx")
                .params("dashiid", uid)
                .params("token", getAccessToken())
                .params("size", Size)
                .params("page", NextPage)
                .execute(new StringDataCallBack<EvaluationEntity>(this, EvaluationEntity.class) {
                    @Override
                    public void onSuccess(String status, String msg, EvaluationEntity entity) {
                        super.onSuccess(status, msg, entity);
                        hindRefresh();

                        // list holds only the latest page's items; accumulated rows live in the
                        // adapter.
                        list = entity.getResult();
                        // Integer.parseInt throws if endCount is missing or not numeric.
                        EndCount = Integer.parseInt(entity.getEndCount());

                        // With Size 10: page 1 returning 7 items sets the data and ends load-more;
                        // page 1 returning 10 marks load-more complete; page 3 returning 4 appends
                        // them and completes; an empty page 1 shows the empty view and a toast; an
                        // empty later page ends load-more.
                        if (list.size() != 0) {
                            if (NextPage == 1) {
                                adapter.setNewData(list);
                                if (list.size() < Size) {
                                    adapter.loadMoreEnd(false);
                                }
                            } else {
                                adapter.addData(list);
                            }
                            if (NextPage != 1 || list.size() >= Size) {
                                adapter.loadMoreComplete();
                            }
                        } else if (NextPage == 1) {
                            getViewHeleper().showEmptyView();
                            ShowToast.showShortToast(getString(R.string.alert_data_empty));
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hindRefresh();
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }

    private void showRefresh() {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(true);
        }
    }

    /**
     * The null check covers a response arriving after the view fields have been cleared.
     */
    private void hindRefresh() {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        KLog.d("刷新");
        // Load-more stays off during the one-second delay so a refresh and a page load do not
        // overlap. It is turned back on right after the request is issued, not when the response
        // arrives.
        adapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // a refresh reloads from the first page
                NextPage = 1;
                getMasterList();
                adapter.setEnableLoadMore(true);
            }
        }, 1000);
    }

    @Override
    public void onLoadMoreRequested() {
        KLog.d("load");
        // Stops the pull spinner so it does not show alongside the load-more footer.
        hindRefresh();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A non-zero EndCount ends paging without another request; otherwise the next page
                // number is fetched after a one-second delay.
                if (EndCount == 0) {
                    NextPage++;
                    getMasterList();
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, 1000);
    }
}
