/*
 * Shows the current user's own entries, paged from a server, with pull-to-refresh and load-more.
 * The "name" argument passed to create chooses both the title and the endpoint that getFavList
 * calls. onBindView builds the views and adapter, and the first fetch runs 250 ms after lazy init.
 * Refresh resets NextPage to 1 and load-more increments it; each reply then replaces the list,
 * appends to it or ends it, and failLoadMore steps the page back when a later page fails. Tapping
 * a row's avatar opens that user's publish screen.
 */
package com.seltador.bear.ec.main.qifu.hehua.rank;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.user.publish.UserPublishDelegate;
import com.seltador.bears.app.Bears;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

public class MyDianDelegate extends BaseDelegate implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Empty until getFavList picks an endpoint from name; a name it does not recognise leaves
     * whatever value was there before.
     */
    private String url = "";
    private GetRequest<String> stringGetRequest;
    @BindView(5233)
    RecyclerView rv_list;
    @BindView(5341)
    SwipeRefreshLayout swipeLayout;
    private MyDianAdapter favListAdapter;
    /**
     * One-based page number sent as "page". Page 1 replaces the adapter data; any higher page
     * appends to it.
     */
    private int NextPage = 1;
    /**
     * Page size sent as "size". A first page with fewer rows than this is taken as the whole list,
     * and paging ends.
     */
    private int Size = 5;
    private List<MyDianEntity.ResultBean> list;
    /**
     * Copied from every successful reply. onLoadMoreRequested asks for another page only while
     * this is 0.
     */
    private int EndCount;
    @BindView(5762)
    AppCompatTextView tv_title;
    @BindView(4483)
    AppCompatImageView iv_help;
    @BindView(4235)
    LinearLayout content;
    @BindView(5905)
    View view_empty;

    /**
     * Stores name in the fragment arguments, which onCreate reads back into the name field.
     */
    public static MyDianDelegate create(String name) {
        MyDianDelegate delegate = new MyDianDelegate();
        Bundle bundle = new Bundle();
        bundle.putSerializable("name", name);
        delegate.setArguments(bundle);
        return delegate;
    }

    private String name;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the delegate to have been built with create; otherwise there are no arguments
        // holding "name".
        name= (String) getArguments().get("name");

    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_fav;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Order matters. initAdapter creates favListAdapter, and initEvent attaches its listener
        // to it, so initEvent must run after initAdapter.
        initView();
        initAdapter();
        initEvent();
    }

    private void initEvent() {
        favListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data. Only the avatar view acts, and it
                // opens the publish screen for that row's UserId.
                MyDianEntity.ResultBean resultBean= (MyDianEntity.ResultBean) adapter.getData().get(position);
                if (view.getId() == R.id.iv_cover) {
                    start(UserPublishDelegate.create(resultBean.getUserId()));
                }
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first page load waits 250 ms on the app-wide handler after lazy init, instead of
        // running at bind time.
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getFavList();
            }
        }, 250L);
    }

    @OnClick(4760)
    void ll_back() {
        // Back is delegated to the activity, and then the soft keyboard is hidden.
        this._mActivity.onBackPressed();
        hideSoftInput();
    }

    private void initView() {
        iv_help.setVisibility(View.GONE);
        // Only the two known names set a title; any other value leaves tv_title unchanged.
        if(!TextUtils.isEmpty(name)){
            if(name.equals("HeHuaDelegate")){
                tv_title.setText("我的点灯");
            }else if(name.equals("WishTreeDelegate")){
                tv_title.setText("我的许愿");
            }
        }
    }

    private void initAdapter() {
        //设置颜色
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(
                getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color));
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        favListAdapter = new MyDianAdapter();
        //设置监听
        favListAdapter.setOnLoadMoreListener(this, rv_list);
        // With BaseQuickAdapter, this stops load-more from firing when the first page does not
        // fill the list.
        favListAdapter.disableLoadMoreIfNotFullPage();
        //第一次进入加载动画
        favListAdapter.openLoadAnimation();
        rv_list.setAdapter(favListAdapter);
    }

    private void getFavList() {
        // The spinner is shown for every fetch, load-more included. Both callbacks clear it
        // through hindRefresh.
        showRefresh();
        if(!TextUtils.isEmpty(name)){
            if(name.equals("HeHuaDelegate")){
                url= "https://apis.sample-host.example/hehuadeng_my";
            }else if(name.equals("WishTreeDelegate")){
                url= "https://apis.sample-host.example/xuyuanshu_my";
            }
        }
        // Sends token, size and page. The reply is parsed once here for msg and EndCount, and
        // again by MyDianEntity.convert for the rows.
        OkGo.<String>get(url)
                .params("token", getAccessToken())
                .params("size", Size)
                .params("page", NextPage)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hindRefresh();
                // A reply that lands after the screen has gone is left alone.
                if (view_empty == null) {
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(response.body());
                String msg = jsonObject.getString("msg");
                // fastjson's getIntValue yields 0 when the key is absent, which lets load-more
                // continue.
                EndCount = jsonObject.getIntValue("EndCount");
                if (msg.equals("ok")) {
                    list = MyDianEntity.convert(response);
                    // An empty later page ends load-more and keeps the loaded rows. An empty first
                    // page hides content, shows view_empty and returns without calling
                    // loadMoreComplete.
                    if (list.size() == 0) {
                        if (NextPage > 1) {
                            favListAdapter.loadMoreEnd();
                            return;
                        }
                        view_empty.setVisibility(View.VISIBLE);
                        content.setVisibility(View.GONE);
                        return;
                    } else {
                        content.setVisibility(View.VISIBLE);
                        view_empty.setVisibility(View.GONE);
                        // Size is 5, so a 3-row first page calls setNewData and then
                        // loadMoreEnd(false), and the check at 242 skips loadMoreComplete. A 5-row
                        // first page is not ended and reaches loadMoreComplete.
                        if (NextPage == 1) {
                            favListAdapter.setNewData(list);
                            if (list.size() < Size) {
                                // true表示不显示loadmoreview
                                favListAdapter.loadMoreEnd(false);
                            }
                        } else {
                            favListAdapter.addData(list);
                        }
                        // Runs for every appended page and for a full first page, which are
                        // exactly the cases not already ended above.
                        if (NextPage != 1 || list.size() >= Size) {
                            favListAdapter.loadMoreComplete();
                        }
                    }
                } else {
                    // Any msg other than "ok" is shown as a toast and handled as a failed load.
                    ShowToast.showShortCenterToast(msg);
                    failLoadMore();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hindRefresh();
                failLoadMore();
            }
        });
    }

    /**
     * For a later page, steps NextPage back so that the next load-more asks for the same page
     * again. For example, a failed page 3 leaves NextPage at 2, and the retry requests 3. A failed
     * first page changes nothing.
     */
    private void failLoadMore() {
        if (NextPage > 1) {
            NextPage -= 1;
            favListAdapter.loadMoreFail();
        }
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
        // Load-more is disabled during the 1 s delay so that paging cannot start while a refresh
        // is pending. It is re-enabled right after getFavList sends the request, not when the
        // reply arrives.
        favListAdapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // a refresh reloads from the first page
                NextPage = 1;
                getFavList();
                favListAdapter.setEnableLoadMore(true);
            }
        }, 1000L);
    }

    @Override
    public void onLoadMoreRequested() {
        // Clears any refresh spinner. After 1 s it fetches the next page only if the last reply's
        // EndCount was 0; otherwise it ends paging.
        hindRefresh();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (EndCount == 0) {
                    NextPage += 1;
                    getFavList();
                } else {
                    favListAdapter.loadMoreEnd();
                }
            }
        }, 1000L);
    }
}
