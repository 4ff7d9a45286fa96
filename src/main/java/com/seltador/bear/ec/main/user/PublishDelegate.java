/*
 * Shows the user's own posts (request tag "user") as a paged list with pull-to-refresh, load-more
 * and like buttons. onBindView resets the page and sets the title bar. onLazyInitView waits 250
 * ms, then builds the adapter, attaches listeners and fetches the first page. getData asks for the
 * page held in the static pagingBean, then either replaces or appends the adapter's data and
 * advances the page. Tapping a like icon first updates that row locally, then sends the like
 * request.
 */
package com.seltador.bear.ec.main.user;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.vow.newest.NewDataConverter;
import com.seltador.bear.ec.main.vow.newest.NewestAdapter;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bear.ec.utils.recycler.MultipleItemEntity;
import com.seltador.bear.ec.utils.recycler.MultipleQiYUanFields;
import com.seltador.bear.ec.utils.refresh.PagingBean;
import com.seltador.bears.app.Bears;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布
 */
public class PublishDelegate extends BaseDelegate implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Static, so the page position is shared by every instance and outlives this screen.
     * onBindView and onRefresh reset it to page 1.
     */
    private static final PagingBean pagingBean = new PagingBean();
    @BindView(R2.id.rv_list)
    RecyclerView rv_list = null;
    @BindView(R2.id.sw_refresh)
    SwipeRefreshLayout sw_refresh = null;
    private NewestAdapter newestAdapter = null;
    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help = null;
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title = null;
    @BindView(R2.id.view_empty)
    View view_empty = null;

    @Override
    public Object setLayout() {
        return R.layout.delegate_publish;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        pagingBean.setPageIndex(1);
        initView();
    }

    @OnClick(R2.id.ll_back)
    void ll_back() {
        pop();
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Handler handler = Bears.getHandler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing is asked once the screen has been left.
                if (getContext() == null) {
                    return;
                }
                initData();
            }
        }, 250);
    }

    private void initView() {
        iv_help.setVisibility(View.GONE);
        tv_title.setText(R.string.text_user_publish);
    }

    private void initData() {
        // Order matters: the adapter must exist before initEvent attaches its click listener, and
        // before getData's callback uses it.
        showRefresh();
        initRecyclerView();
        initEvent();
        getData();
    }

    private void initRecyclerView() {
        sw_refresh.setOnRefreshListener(this);
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        rv_list.setLayoutManager(manager);
        newestAdapter = new NewestAdapter();
        // Passing rv_list lets the adapter call onLoadMoreRequested as the list scrolls near its
        // end.
        newestAdapter.setOnLoadMoreListener(this, rv_list);
        rv_list.setAdapter(newestAdapter);
    }

    public void getData() {
        OkGo.<String>get("https://api.vowpool.example/xuyuanchi_list")
                .params("token", getAccessToken())
                .params("page", pagingBean.getPageIndex())
                .params("size", pagingBean.getPageSize())
                .params("tag", "user")
                .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                hindRefresh();
                                // view_empty is set to null when the views are unbound, so this
                                // keeps a late response from touching a screen that is gone.
                                // hindRefresh above does its own null check.
                                if (view_empty == null) {
                                    return;
                                }
                                final JSONArray data = DataHandler.getData2Array(response);
                                final List<MultipleItemEntity> newestData = new NewDataConverter().setJsonData(data).convert();
                                // Page 1 (first load or refresh) replaces the whole list, and
                                // later pages append. For example, a refresh while on page 3
                                // resets to page 1 and replaces the list.
                                if (pagingBean.getPageIndex() == 1) {
                                    newestAdapter.setNewData(newestData);
                                } else {
                                    newestAdapter.addData(newestData);
                                }
                                // && binds tighter than ||, so the list shows if this page brought
                                // items or the adapter already holds some. An empty page 1 shows
                                // the empty view and leaves the page index unchanged.
                                if (newestData != null && newestData.size() != 0 || newestAdapter.getData().size() != 0) {
                                    view_empty.setVisibility(View.GONE);
                                    // The page index advances only when something is shown, so it
                                    // goes from 1 to 2 after a first load that returns items.
                                    isEnd = DataHandler.pageEnd(response);
                                    pagingBean.addIndex();
                                    newestAdapter.loadMoreComplete();
                                } else {
                                    view_empty.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                hindRefresh();
                                // Puts the loader into its failure state. pagingBean is not
                                // advanced, so the next attempt asks for the same page.
                                newestAdapter.loadMoreFail();
                            }
                        }

                );
    }

    @Override
    public void onRefresh() {
        pagingBean.setPageIndex(1);
        showRefresh();
        getData();
    }

    /**
     * Set only from DataHandler.pageEnd in getData. When true, onLoadMoreRequested fetches the
     * next page; when false, it shows the end of the list.
     */
    private boolean isEnd = false;

    @Override
    public void onLoadMoreRequested() {
        hindRefresh();
        if (isEnd) {
            getData();
        } else {
            newestAdapter.loadMoreEnd();
        }
    }

    /**
     * Sends the like for post id as bbsid. The row was already changed locally, and nothing here
     * undoes that change on error.
     */
    public void executeLike(String id) {
        OkGo.<String>get("https://api.vowpool.example/xuyuanchi_update")
                .params("token", getAccessToken())
                .params("tag", "good")
                .params("bbsid", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hindRefresh();
                        // After the screen has gone there is nothing to tell.
                        if (sw_refresh == null) {
                            return;
                        }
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

    private void initEvent() {
        newestAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_like) {
                    MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
                    executeLike(entity, position);
                }
            }
        });
    }

    /**
     * Acts only when IS_VIEW is 0, so each loaded row can be liked once; a second tap does
     * nothing. The field must hold an Integer, because unboxing a missing value throws
     * NullPointerException.
     */
    private void executeLike(MultipleItemEntity entity, int position) {
        int isClick = (int) entity.getField(MultipleQiYUanFields.IS_VIEW);
        String id = entity.getField(MultipleQiYUanFields.ID);
        if (isClick == 0) {
            ArrayList<String> viewList = entity.getField(MultipleQiYUanFields.VIEW_USER);
            if (viewList == null) {
                viewList = new ArrayList<>();
            }
            // Adds the current user's image to the row's viewer list, creating the list if it is
            // absent.
            viewList.add(getUserInfo().getUserImage());
            entity.setField(MultipleQiYUanFields.VIEW_USER, viewList);
            String views = entity.getField(MultipleQiYUanFields.VIEW);
            // VIEW is read as text and stored back as a number one higher: "12" becomes 13.
            // Integer.parseInt throws on text that is not a number.
            entity.setField(MultipleQiYUanFields.VIEW, Integer.parseInt(views) + 1);
            entity.setField(MultipleQiYUanFields.IS_VIEW, 1);
            String timeLeft = entity.getField(MultipleQiYUanFields.END_TIME);
            // END_TIME ends in a one-character unit. The unit is cut off, the number is raised by
            // one and the unit is appended again: "5天" becomes "6天".
            timeLeft = timeLeft.substring(0, timeLeft.length() - 1);
            entity.setField(MultipleQiYUanFields.END_TIME, Integer.parseInt(timeLeft) + 1 + "天");
            newestAdapter.notifyItemChanged(position);
            executeLike(id);
        }
    }

    /**
     * Both helpers check sw_refresh for null because network callbacks can run after the views
     * have been unbound.
     */
    private void showRefresh() {
        if (sw_refresh != null) {
            sw_refresh.setRefreshing(true);
        }
    }

    private void hindRefresh() {
        if (sw_refresh != null) {
            sw_refresh.setRefreshing(false);
        }
    }
}
