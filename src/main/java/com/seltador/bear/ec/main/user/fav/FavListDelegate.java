/*
 * Shows a paged list of the user's saved entries in a swipe-refresh RecyclerView, loads pages from
 * a remote list endpoint, and lets each row open one of two screens or be deleted. getFavList is
 * the only fetch path. Its callback chooses between replacing rows, appending rows, showing the
 * empty view, or ending load-more. The first page is requested shortly after lazy init.
 * Pull-to-refresh and a successful delete reset NextPage to 1 and refetch, while load-more
 * advances NextPage only while EndCount is 0. NextPage and EndCount are state shared by all of
 * these paths.
 */
package com.seltador.bear.ec.main.user.fav;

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
import com.seltador.bear.ec.main.index.bazi.BaZiPaiPanDelegate;
import com.seltador.bear.ec.main.index.bazi.StartBaZiSuanMingDelegate;
import com.seltador.bear.ec.utils.MyUtils;
import com.seltador.bear.ec.utils.decoration.NormalLLRVDecoration;
import com.seltador.bears.app.Bears;
import com.seltador.bears.ui.loader.BearsLoader;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import java.util.List;

public class FavListDelegate extends BaseDelegate implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;

    @BindView(R2.id.rv_list)
    RecyclerView rv_list;
    @BindView(R2.id.sw_refresh)
    SwipeRefreshLayout swipeLayout;

    private FavListAdapter favListAdapter;

    /**
     * Page number sent with the next request. It starts at 1, is reset to 1 by refresh and delete,
     * and is incremented only in onLoadMoreRequested.
     */
    private int NextPage = 1;
    /**
     * Page size sent as "size". A first page shorter than this is taken to be the whole list.
     */
    private int Size = 10;
    /**
     * Copied from each response. onLoadMoreRequested fetches another page only while it is 0, and
     * otherwise ends load-more.
     */
    private int EndCount;
    /**
     * Holds only the most recent page's result, while the adapter keeps the accumulated rows.
     */
    private List<FavEntity> list;

    @Override
    public Object setLayout() {
        return R.layout.delegate_fav;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initView();
        initAdapter();
        initEvent();
    }

    @Override
    public int getMainView() {
        return R.id.sw_refresh;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load is posted 250 ms later on the app-wide handler instead of running at
        // once.
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getFavList();
            }
        }, 250L);
    }


    @OnClick(R2.id.ll_back)
    void ll_back() {
        // Leaves the screen first, then hides the soft keyboard.
        _mActivity.onBackPressed();
        hideSoftInput();
    }

    private void initView() {
        iv_help.setVisibility(View.GONE);
        tv_title.setText(R.string.text_fav_title);
    }

    private void initAdapter() {
        swipeLayout.setOnRefreshListener(this);
        // 设置下拉时圆圈的颜色
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.text_select_color), getResources().
                getColor(R.color.text_select_color), getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color));

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        NormalLLRVDecoration decoration = new NormalLLRVDecoration(getContext()
                , MyUtils.dip2px(getContext(), 1), R.color.app_background);
        rv_list.addItemDecoration(decoration);
        favListAdapter = new FavListAdapter();
        // Passing rv_list ties the load-more trigger to this RecyclerView.
        favListAdapter.setOnLoadMoreListener(this, rv_list);
        favListAdapter.openLoadAnimation();
        rv_list.setAdapter(favListAdapter);
        favListAdapter.disableLoadMoreIfNotFullPage();  // 当不满屏幕时，禁止上拉加载更多
    }

    private void initEvent() {
        favListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // The entity is taken from the adapter's current data at the tapped position, so
                // it matches the row shown.
                FavEntity data = (FavEntity) adapter.getData().get(position);
                if (id == R.id.linear_pai_pan) {
                    // Both target screens receive the same eight entity fields in the same order.
                    // The second screen also gets the birth-time text and false.
                    start(BaZiPaiPanDelegate.create(data.getBaziName(), data.getCheckRili(), data.getLeapMonth()
                            , data.getProvince(), data.getCity(), data.getShengRiTime(), data.getSex(), data.getCheckZtys()));

                } else if (id == R.id.linear_suan_ming) {
                    start(StartBaZiSuanMingDelegate.create(data.getBaziName(), data.getCheckRili(), data.getLeapMonth()
                            , data.getProvince(), data.getCity(), data.getShengRiTime(), data.getSex(), data.getCheckZtys()
                            , data.getShengRiTime_Text(), false));

                } else if (id == R.id.btn_delete) {
                    // The id is sent as a string, and position is kept so the row can be removed
                    // locally once the server replies.
                    getDelete(String.valueOf(data.getId()), position);
                }
            }
        });
    }


    /**
     * Requests page NextPage of Size items with tag "info". The refresh spinner is shown here and
     * hidden in both onSuccess and onFinish, so it stops even when onSuccess is never reached.
     */
    private void getFavList() {
        showRefresh();
        OkGo.<String>get("https://apis.service.example/my_collect")
                .params("token", getAccessToken())
                .params("app_lang", "zh-cn")
                .params("tag", "info")
                .params("page", NextPage)
                .params("size", Size)
                .execute(new StringDataCallBack<MyCollectData>(this, MyCollectData.class) {
                    @Override
                    public void onSuccess(String code, String msg, MyCollectData data) {
                        super.onSuccess(code, msg, data);
                        hindRefresh();
                        list = data.getResult();
                        EndCount = data.getEndCount();
                        // There are four cases: a non-empty first page replaces the data, a
                        // non-empty later page is appended, an empty first page shows the empty
                        // view and a toast, and an empty later page ends load-more.
                        if (list.size() != 0) {
                            if (NextPage == 1) {
                                favListAdapter.setNewData(list);
                                // For example, 7 items against a Size of 10 means there is no
                                // second page, so load-more ends with its end footer shown
                                // (false). A full 10 items leaves load-more open.
                                if (list.size() < Size) {
                                    favListAdapter.loadMoreEnd(false);
                                } else {
                                    favListAdapter.loadMoreComplete();
                                }
                            } else {
                                favListAdapter.addData(list);
                                favListAdapter.loadMoreComplete();
                            }
                        } else if (NextPage == 1) {
                            getViewHeleper().showEmptyView();
                            ShowToast.showShortToast(R.string.alert_data_empty);
                        } else {
                            favListAdapter.loadMoreEnd(false);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hindRefresh();
                    }

                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }

    /**
     * Sends a delete with tag "del" for baziId while a loading dialog shows. On success it removes
     * the row and reloads from page 1, and on error it only dismisses the dialog.
     */
    private void getDelete(String baziId, final int position) {
        BearsLoader.showLoading(getContext());
        OkGo.<String>get("https://apis.service.example/my_collect")
                .params("token", getAccessToken())
                .params("app_lang", "zh-cn")
                .params("tag", "del")
                .params("baziid", baziId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        KLog.e(response.body());
                        BearsLoader.stopLoading();
                        ShowToast.showShortToast("删除成功");
                        // The local removal gives immediate feedback, and the reload that follows
                        // replaces the rows with the server's list.
                        favListAdapter.remove(position);
                        favListAdapter.notifyDataSetChanged();
                        // Reset before getFavList so that the reload replaces the data through
                        // setNewData instead of appending.
                        NextPage = 1;
                        getFavList();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        BearsLoader.stopLoading();
                    }
                });
    }

    @Override
    public void netError() {
        super.netError();
        // Retries the current NextPage, so a failed later page is requested again rather than page
        // 1.
        getFavList();
    }


    private void showRefresh() {
        // The null check covers callbacks that arrive after unbind has set swipeLayout to null.
        if (swipeLayout != null)
            swipeLayout.setRefreshing(true);

    }

    private void hindRefresh() {
        if (swipeLayout != null)
            swipeLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {

        KLog.d("刷新");
        favListAdapter.setEnableLoadMore(false);  //这里的作用是防止下拉刷新的时候还可以上拉加载
        // After one second the page is reset and reloaded. Load-more is switched back on as soon
        // as the request is sent, not when it returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                /**
                 * 数据复位
                 */
                NextPage = 1;
                getFavList();
                favListAdapter.setEnableLoadMore(true);
            }
        }, 1000);
    }

    @Override
    public void onLoadMoreRequested() {
        KLog.d("load");
        // Stops the refresh spinner so the two indicators do not run together.
        hindRefresh();
        rv_list.postDelayed(new Runnable() {
            @Override
            public void run() {
                // EndCount from the last response decides the outcome. A value of 0 fetches the
                // next page (for example, page 1 becomes 2), and any other value ends load-more
                // with the default footer.
                if (EndCount == 0) {
                    NextPage++;
                    getFavList();
                } else {
                    /**
                     * 数据全部加载完毕
                     */
                    favListAdapter.loadMoreEnd();
                }
            }
        }, 1000);
    }

}
