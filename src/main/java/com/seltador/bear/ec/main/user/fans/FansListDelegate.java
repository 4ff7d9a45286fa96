/*
 * Shows a paged, pull-to-refresh list of either the user's fans or the accounts they follow,
 * chosen by a tag passed through create and read back in onCreate. Once the view is bound,
 * onLazyInitView fetches page 1 after a short delay. onRefresh resets to page 1 and
 * onLoadMoreRequested advances NextPage while EndCount is 0; both lead into getFansList, whose
 * callback either replaces or appends adapter data. Deleting a row calls the update endpoint and
 * then reloads from page 1. An activity-scoped event bus delivers a list-change string that
 * triggers a refresh; the fragment registers in onBindView and unregisters in onDestroyView.
 */
package com.seltador.bear.ec.main.user.fans;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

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
import com.seltador.bear.ec.main.user.publish.UserPublishDelegate;
import com.seltador.bear.ec.utils.MyUtils;
import com.seltador.bear.ec.utils.decoration.NormalLLRVDecoration;
import com.seltador.bears.app.Bears;
import com.seltador.bears.ui.loader.BearsLoader;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;

public class FansListDelegate extends BaseDelegate implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Becomes the tag parameter of delete requests once a tag argument has been read.
     */
    public static final String PARAMS_DEL = "del";
    public static final String PARAMS_TAG = "tag";
    /**
     * Posting this string on the activity's event bus makes this screen reload from page 1.
     */
    public static final String EVENT_LIST_CHANGE = "listChange";

    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;

    @BindView(R2.id.content)
    LinearLayout content;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;
    @BindView(R2.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;
    @BindView(R2.id.view_empty)
    View view_empty;

    /**
     * These are the tag values sent to the list endpoint; the follow value also picks the follow
     * title and enables swipe-to-delete in the adapter.
     */
    public static final String PARAMS_FANS = "friend_select";
    public static final String PARAMS_FOLLOW = "focus_select";

    /**
     * Stays on the fans list when no arguments are supplied.
     */
    private String tag = PARAMS_FANS;
    /**
     * Stays empty unless getString returned a non-null tag.
     */
    private String del_tag = "";

    /**
     * 1-based page to request next: refresh and delete reset it to 1, and load-more increments it.
     * Size is both the page size sent to the server and the threshold for treating a first page as
     * the last.
     */
    private int NextPage = 1;
    private int Size = 10;
    private List<FansEntity.ResultBean> list = new ArrayList<>();
    /**
     * Taken from each reply; load-more asks for another page only while it is 0.
     */
    private int EndCount;

    /**
     * The tag travels in the arguments bundle, so it survives fragment recreation and is read
     * again in onCreate.
     */
    public static FansListDelegate create(String tag) {
        FansListDelegate fansListDelegate = new FansListDelegate();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_TAG,tag);
        fansListDelegate.setArguments(bundle);
        return fansListDelegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tag = getArguments().getString(PARAMS_TAG);
            if (tag != null) {
                del_tag = PARAMS_DEL;
            }
        }
    }

    private FansListAdapter fansListAdapter;

    @Override
    public Object setLayout() {
        return R.layout.delegate_fav;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        EventBusActivityScope.getDefault(getActivity()).register(this);
        // initAdapter must run before initEvent, because it creates the adapter that initEvent
        // attaches its click listener to.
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
        // The first page is requested 250 ms after the fragment's lazy init, not at bind time.
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getFansList();
            }
        }, 250);
    }

    @OnClick(R2.id.ll_back)void ll_back() {
        _mActivity.onBackPressed();
        hideSoftInput();
    }


    private void initView() {
        iv_help.setVisibility(View.GONE);
        if (tag.equals(PARAMS_FOLLOW)) {
            tv_title.setText(R.string.text_follow_title);
        }else {
            tv_title.setText(R.string.text_fans_title);
        }
    }

    private void initAdapter() {

        sw_refresh.setOnRefreshListener(this);
        sw_refresh.setColorSchemeColors(
                getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color));

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        NormalLLRVDecoration decoration = new NormalLLRVDecoration(getContext()
                , MyUtils.dip2px(getContext(),1)
                , R.color.app_background);
        rv_list.addItemDecoration(decoration);

        // The adapter gets the same tag, so swipe-to-delete only works on the follow list.
        fansListAdapter = new FansListAdapter(tag);
        fansListAdapter.setOnLoadMoreListener(this, rv_list);
        fansListAdapter.openLoadAnimation();
        rv_list.setAdapter(fansListAdapter);
        // Runs after the adapter is attached to rv_list, because this check looks at the list's
        // current content.
        fansListAdapter.disableLoadMoreIfNotFullPage();
    }

    private void initEvent() {

        fansListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both child views report through this one listener; the view id decides whether
                // to delete by friend id or open that user's publish page by their id.
                FansEntity.ResultBean resultBean = (FansEntity.ResultBean) adapter.getData().get(position);
                if (view.getId() == R.id.btn_delete){
                    getDelete(String.valueOf(resultBean.getFriendId()), position);
                }
                if (view.getId() == R.id.ll_item){
                    start(UserPublishDelegate.create(resultBean.getId()));
                }
            }
        });
    }

    private void getFansList() {
        showRefresh();
        OkGo.<String>get("https://api.app.example/user_friends_list")
                .params("token", getAccessToken())
                .params(PARAMS_TAG,tag)
                .params("page",NextPage)
                .params("size",Size)
                .execute(new StringDataCallBack<FansEntity>(this, FansEntity.class) {
                    @Override
                    public void onSuccess(String code, String msg, FansEntity entity) {
                        hindRefresh();
                        // view_empty is nulled when the view is unbound, so a null here means the
                        // reply came after the view was gone and no widget may be touched.
                        if (view_empty == null) {
                            return;
                        }
                        list = entity.getResult();
                        // EndCount is stored before the empty check, so load-more sees the latest
                        // value even when a page has no rows.
                        EndCount = Integer.parseInt(entity.getEndCount());
                        if (list.size() != 0) {
                            view_empty.setVisibility(View.GONE);
                            content.setVisibility(View.VISIBLE);
                            // With Size 10, a first page of 7 rows replaces the data and ends
                            // load-more at once. A first page of 10 replaces it and marks
                            // load-more complete, so page 2 can be requested. Any later page is
                            // appended and marked complete.
                            if (NextPage == 1) {
                                fansListAdapter.setNewData(list);
                                if (list.size() < Size) {
                                    fansListAdapter.loadMoreEnd(false);
                                }
                            }else {
                                fansListAdapter.addData(list);
                            }
                            if (NextPage != 1 || list.size() >= Size) {
                                fansListAdapter.loadMoreComplete();
                            }
                        }else if (NextPage > 1) {
                            fansListAdapter.loadMoreEnd();
                        }else {
                            view_empty.setVisibility(View.VISIBLE);
                            content.setVisibility(View.GONE);
                            ShowToast.showShortToast(getString(R.string.alert_data_empty));
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Also stops the spinner when the request fails, since onSuccess is not
                        // reached then.
                        hindRefresh();
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }

    private void getDelete(String id, final int position) {

        BearsLoader.showLoading(getContext());
        OkGo.<String>get("https://api.app.example/user_friends_update")
                .params("token", getAccessToken())
                .params(PARAMS_TAG, del_tag)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BearsLoader.stopLoading();
                        // The row leaves the adapter at once, before the reload below returns.
                        fansListAdapter.remove(position);
                        // The server's pages close up behind the removed row, so the list is
                        // loaded again from page 1 rather than going on from the next page.
                        NextPage = 1;
                        getFansList();
                        ShowToast.showShortToast("删除成功");
                        updateUserInfo();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure only the loading dialog closes; the row and the paging state
                        // stay as they were.
                        BearsLoader.stopLoading();
                    }
                });
    }

    private void showRefresh() {
        if (sw_refresh != null) {
            sw_refresh.setRefreshing(true);
        }
    }

    /**
     * The null checks cover calls that arrive after the views were unbound.
     */
    private void hindRefresh() {
        if (sw_refresh != null) {
            sw_refresh.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is off during the one-second wait, so reaching the bottom cannot request
        // another page while NextPage is being reset; it comes back on right after the fetch
        // starts.
        fansListAdapter.setEnableLoadMore(false);
        NextPage = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getFansList();
                fansListAdapter.setEnableLoadMore(true);
            }
        },1000);
    }

    @Subscribe
    public void onTabSelectedEvent(String eventParams) {
        // Switching on a null String would throw, so null returns first; strings other than
        // EVENT_LIST_CHANGE are ignored.
        if (eventParams==null) return;

        switch (eventParams) {
            case EVENT_LIST_CHANGE:
                onRefresh();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        hindRefresh();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: with EndCount 0 and NextPage 2, page 3 is fetched; any non-zero
                // EndCount ends load-more without a request.
                if (EndCount == 0) {
                    NextPage++;
                    getFansList();
                }else {
                    fansListAdapter.loadMoreEnd();
                }
            }
        },1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onBindView, so no events reach the fragment once its view
        // is destroyed.
        EventBusActivityScope.getDefault(getActivity()).unregister(this);
    }
}
