/*
 * Shows a paged list of masters in a RecyclerView that supports swipe-to-refresh and load-more.
 * getMasterList asks for page NextPage with Size entries per page. Page 1 replaces the adapter's
 * data, and later pages are appended to it. A refresh waits one second and then resets NextPage to
 * 1, while a load-more request increments NextPage only if the last response's EndCount was 0. The
 * first request is posted shortly after lazy init. Tapping a row opens the detail screen for that
 * row's id.
 */
package com.seltador.bear.ec.main.user.entering.fragment;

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
import com.seltador.bear.ec.callback.StringDataCallBack;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.user.entering.adapter.StarMasterListAdapter;
import com.seltador.bear.ec.main.user.entering.entity.StarMasterEntity;
import com.seltador.bear.ec.main.user.entering.entity.StarMasterListData;
import com.seltador.bears.app.Bears;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment itself is both the swipe layout's refresh listener and the adapter's load-more
 * listener, so both gestures end up calling getMasterList.
 */
public class StarMasterListFragment extends BaseDelegate implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Holds only the page from the most recent response, because each success reassigns it. The
     * full list shown on screen lives in the adapter.
     */
    private List<StarMasterEntity> list = new ArrayList<>();
    private StarMasterListAdapter adapter;

    /**
     * One-based page number sent as "page". onRefresh resets it to 1 and onLoadMoreRequested
     * increments it.
     */
    private int NextPage = 1;
    /**
     * Sent as "size", and also used as the full-page mark for page 1: a first page shorter than
     * this ends load-more.
     */
    private int Size = 10;
    /**
     * Copied from each response. A value of 0 lets load-more fetch another page, and any other
     * value ends load-more.
     */
    private int EndCount;

    @BindView(R2.id.sw_refresh)
    SwipeRefreshLayout swipeLayout;

    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;

    @Override
    public Object setLayout() {
        return R.layout.fragment_star_master_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initView();
        // initAdapter must run before initEvent, because initEvent uses the adapter it creates.
        initAdapter();
        initEvent();
    }

    private void initEvent() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's data, which after load-more holds every appended page,
                // so the position matches the tapped row rather than an index into list.
                StarMasterEntity entity = (StarMasterEntity) adapter.getData().get(position);
                start(MasterDetailFragment.newInstance(entity.getDaShi_Id()));
            }
        });
    }


    @Override
    public int getMainView() {
        return R.id.sw_refresh;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        setSwipeBackEnable(false);
        initView();

        // The first page is requested 250 ms after lazy init on the app-wide handler, while
        // NextPage is still at its initial 1.
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getMasterList();
            }
        }, 250L);
    }


    @OnClick(R2.id.ll_back)
    void ll_back() {
        _mActivity.onBackPressed();
    }

    private void initView() {
        iv_help.setVisibility(View.GONE);
        tv_title.setText(R.string.star_master_list);

    }

    private void initAdapter() {
        swipeLayout.setOnRefreshListener(this);
        // Passing the same color four times gives the refresh spinner a single color.
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color));
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new StarMasterListAdapter();
        // Load-more is tied to rv_list. Just below, disableLoadMoreIfNotFullPage keeps it from
        // firing while the items do not fill the list.
        adapter.setOnLoadMoreListener(this, rv_list);
        adapter.openLoadAnimation();
        rv_list.setAdapter(adapter);
        adapter.disableLoadMoreIfNotFullPage();
    }


    public void getMasterList() {
        // The spinner is shown for every request, including load-more pages.
        showRefresh();
        OkGo.<StarMasterListData>get("https://api.example/Apis/DaShi_List.aspx")
                .params("token", getAccessToken())
                .params("size", Size)
                .params("page", NextPage)
                .execute(new StringDataCallBack<StarMasterListData>(this, StarMasterListData.class) {
                    @Override
                    public void onSuccess(String code, String message, StarMasterListData responseBean) {
                        super.onSuccess(code, message, responseBean);
                        hindRefresh();
                        // Turns load-more back on after onRefresh switched it off.
                        adapter.setEnableLoadMore(true);
                        list = responseBean.getResult();
                        EndCount = responseBean.getEndCount();
                        // An empty first page shows the empty view and a toast. An empty later
                        // page ends load-more.
                        if (list.size() != 0) {
                            if (NextPage == 1) {
                                adapter.setNewData(list);
                                // With Size 10, a first page of 7 entries calls
                                // loadMoreEnd(false), so no further page is requested. A first
                                // page of 10 calls loadMoreComplete, so scrolling can load page 2.
                                if (list.size() < Size) {
                                    adapter.loadMoreEnd(false);
                                } else {
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                // Later pages are appended and always marked complete. Whether
                                // another page follows is decided by EndCount at the next
                                // load-more request.
                                adapter.addData(list);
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
                        // onFinish runs after a success or a failure. It also turns load-more back
                        // on if a failed request followed a refresh that had switched it off.
                        super.onFinish();
                        hindRefresh();
                        if (!adapter.isLoadMoreEnable()) {
                            adapter.setEnableLoadMore(true);
                        }
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));

    }


    private void showRefresh() {
        // Callbacks can arrive after unbind has set swipeLayout to null, so both spinner helpers
        // check it first.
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
        KLog.d("刷新");
        // Load-more is off during the one-second delay, so it cannot fire while a refresh is
        // pending. It is switched back on when the request returns, not as soon as it is sent.
        adapter.setEnableLoadMore(false);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // a refresh starts over from the first page
                NextPage = 1;
                getMasterList();
            }
        }, 1000L);

    }

    @Override
    public void onLoadMoreRequested() {
        KLog.d("load");
        // Stops the refresh spinner so it does not overlap the load-more footer during the
        // one-second wait.
        hindRefresh();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, after page 2 returns EndCount 0, this sets NextPage to 3 and
                // requests it. A nonzero EndCount makes no request and ends load-more.
                if (EndCount == 0) {
                    NextPage++;
                    getMasterList();
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, 1000L);
    }
}
