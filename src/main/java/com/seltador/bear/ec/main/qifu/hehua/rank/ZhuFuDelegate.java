/*
 * Shows a paged ranking of blessing posts in one of two modes, chosen by the name passed to
 * create. "HeHuaDelegate" uses ZhuFuAdapter and "WishTreeDelegate" uses TreeZhuFuAdapter. Both
 * adapters are built, but only one is attached to the list. getFavList fetches page NextPage of
 * Size items for the chosen mode, then replaces the shown data for page 1 or appends it for later
 * pages. Pull-to-refresh, an "updateUserInfo" event and the first lazy init all restart from page
 * 1, while load-more advances NextPage only while the reply's EndCount is 0. Views must be bound
 * in onBindView before any load, since every path touches the adapters and swipeLayout.
 */
package com.seltador.bear.ec.main.qifu.hehua.rank;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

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
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.index.huangli.HelpDelegate;
import com.seltador.bear.ec.main.qifu.tree.TreeZhuFuAdapter;
import com.seltador.bear.ec.main.user.publish.UserPublishDelegate;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bears.app.Bears;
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
 * Acts as its own refresh and load-more listener; both adapters share the one RecyclerView and
 * send their load-more requests here.
 */
public class ZhuFuDelegate extends BaseDelegate implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener
{

    //荷花灯、许愿树排行榜
    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;
    @BindView(R2.id.sw_refresh)
    SwipeRefreshLayout swipeLayout;
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    //空数据View
    @BindView(R2.id.view_empty)
    View view_empty;

    /**
     * Mode key read from the arguments in onCreate. Each branch compares it to "HeHuaDelegate" or
     * "WishTreeDelegate"; any other value attaches no adapter and leaves url and likeUrl
     * unchanged.
     */
    private String name;
    /**
     * Both adapters are created in initAdapter whatever the mode, because the load callbacks call
     * loadMoreEnd and loadMoreFail on both of them.
     */
    private ZhuFuAdapter favListAdapter;
    private TreeZhuFuAdapter treeZhuFuAdapter;
    /**
     * Both endpoints are picked per request from name, url in getFavList and likeUrl in
     * executeLike.
     */
    private String url = "";
    private String likeUrl = "";

    /**
     * Latest page parsed by ZhuFuEntity.convert; it is null when the reply carries no data array.
     */
    private List<ZhuFuEntity.ResultBean> list;
    private List<ZhuFuEntity.ResultBean> new_list = new ArrayList<>();

    /**
     * 1-based page to request next. Refresh and the "updateUserInfo" event reset it to 1,
     * load-more increments it, and a failed later page steps it back.
     */
    private int NextPage = 1;
    /**
     * Page size sent as "size"; a first page shorter than this ends load-more at once.
     */
    private int Size = 5;

    private GetRequest<String> stringGetRequest;


    /**
     * Taken from the last successful reply; load-more fetches another page only while it is 0.
     */
    private int EndCount;

    /**
     * Expects "HeHuaDelegate" or "WishTreeDelegate". The name travels in the argument bundle so
     * that onCreate can read it back when the fragment is recreated.
     */
    public static ZhuFuDelegate create(String name) {
        ZhuFuDelegate delegate=new ZhuFuDelegate();
        Bundle bundle=new Bundle();
        bundle.putSerializable("name",name);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the bundle set by create; an instance built any other way has no arguments to
        // read here.
        this.name=(String) getArguments().get("name");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_fav;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The order matters. initView registers for events, initAdapter builds both adapters, and
        // initEvent then attaches listeners to those adapters, which would still be null if it ran
        // first.
        initView();
        initAdapter();
        initEvent();

    }

    @Override
    public int getMainView() {
        return R.id.content;
    }

    private void initEvent() {
        //荷花灯
        favListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            private int newNum;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The like handling below changes the shown item in place and redraws it before
                // the server answers. A reply produces a toast, and a failed request rolls the item
                // back.
                ZhuFuEntity.ResultBean item = (ZhuFuEntity.ResultBean) adapter.getData().get(position);
                String dataId = item.getDataId();
                String userId = item.getUserId();
                int isView = item.getIsView();

                int i = view.getId();
                // The like branch runs only when checkUserLogin2Login returns true.
                if (checkUserLogin2Login()) {
                    // isView stays 0 until the user likes this item in this session, so a second
                    // tap on the same item changes nothing and sends nothing.
                    if (i == R.id.iv_like && isView == 0) {
                        //赞
                        newNum = 0;
                        item.setIsGood("1");
                        item.setIsView(1);
                        String endtime = item.getEndtime();
                        // Endtime holds a day count followed by 天, and a like adds one day: "3天"
                        // becomes "4天". The unchanged value is kept in endtime for rollback.
                        if (!TextUtils.isEmpty(item.getEndtime())) {
                            int i1 = Integer.parseInt(item.getEndtime().replaceAll("天", "")) + 1;
                            item.setEndtime(String.valueOf(i1 + "天"));
                        }
                        String userGood = item.getUserGood();
                        // UserGood holds the count between 到 and 人. For "已收到12人祝福" the indexes are
                        // 2 and 5, so substring(3, 5) gives "12" and the new text shows 13.
                        int i1 = userGood.indexOf("到");
                        int i2 = userGood.indexOf("人");
                        String substring = userGood.substring(i1 + 1, i2);
                        newNum = Integer.valueOf(substring) + 1;
                        String s = ("已收到" + newNum + "人祝福");
                        KLog.e(s);
                        item.setUserGood(s);
                        favListAdapter.notifyItemChanged(position);
                        //点赞
                        executeLike(dataId, item, userGood, endtime, adapter, position);
                    }
                }
                //点击用户头像
                if (i == R.id.iv_cover) {
                    // Avatar taps open that user's publish page whether or not the user is logged
                    // in, since this check sits outside the login branch.
                    UserPublishDelegate delegate = UserPublishDelegate.create(userId);
                    start(delegate);
                }
            }
        });

        //许愿树
        treeZhuFuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            private int newNum;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Follows the same flow as the lotus-lamp listener except that Endtime is not
                // changed, so a rollback passes back the current value.
                ZhuFuEntity.ResultBean item = (ZhuFuEntity.ResultBean) adapter.getData().get(position);
                String dataId = item.getDataId();
                String userId = item.getUserId();
                int isView = item.getIsView();

                int i = view.getId();
                if (checkUserLogin2Login()) {
                    if (i == R.id.iv_like && isView == 0) {
                        //赞
                        newNum = 0;
                        item.setIsGood("1");
                        item.setIsView(1);
                        String userGood = item.getUserGood();
                        int i1 = userGood.indexOf("到");
                        int i2 = userGood.indexOf("人");
                        String substring = userGood.substring(i1 + 1, i2);
                        newNum = Integer.valueOf(substring) + 1;
                        String s = ("已收到" + newNum + "人祝福");
                        KLog.e(s);
                        item.setUserGood(s);
                        treeZhuFuAdapter.notifyItemChanged(position);
                        //点赞
                        executeLike(dataId, item, userGood, item.getEndtime(), adapter, position);
                    }
                }
                //点击用户头像
                if (i == R.id.iv_cover) {
                    UserPublishDelegate delegate = UserPublishDelegate.create(userId);
                    start(delegate);
                }
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first fetch runs 250 ms after lazy init, on the handler returned by
        // Bears.getHandler().
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getFavList();
            }
        }, 250);
    }

    @OnClick(R2.id.ll_back)
    void ll_back() {
        _mActivity.onBackPressed();
        hideSoftInput();
    }

    @OnClick(R2.id.iv_help)
    void clickHelp() {
        // Opens the help page for entry 21 of CommonAPI.HELPPARAM; initView hides this icon in
        // wish-tree mode.
        HelpDelegate helpDelegate = HelpDelegate.create(CommonAPI.HELPPARAM[21]);
        start(helpDelegate);
    }

    private void initView() {
        // Registers on the activity-scoped bus so that onTabSelectedEvent receives String events;
        // onDestroyView unregisters from the same scope.
        EventBusActivityScope.getDefault(getActivity()).register(this);
        if ("WishTreeDelegate".equals(name)) {
            iv_help.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        swipeLayout.setOnRefreshListener(ZhuFuDelegate.this);

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.text_select_color), getResources().getColor(R.color.text_select_color), getResources().getColor(R.color.text_select_color), getResources().getColor(R.color.text_select_color));
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        //荷花灯的
        favListAdapter = new ZhuFuAdapter();
        favListAdapter.setOnLoadMoreListener(this, rv_list);
        // Keeps load-more from firing when the first page does not fill the screen.
        favListAdapter.disableLoadMoreIfNotFullPage();
        favListAdapter.openLoadAnimation();
        //许愿树的
        treeZhuFuAdapter=new TreeZhuFuAdapter();
        treeZhuFuAdapter.setOnLoadMoreListener(this,rv_list);
        treeZhuFuAdapter.disableLoadMoreIfNotFullPage();
        treeZhuFuAdapter.openLoadAnimation();

        // Only the adapter for the current mode is attached, and the title text is chosen
        // alongside it.
        if(!TextUtils.isEmpty(name)){
            if(name.equals("HeHuaDelegate")){
                rv_list.setAdapter(favListAdapter);
                tv_title.setText("排行榜");
            }else if(name.equals("WishTreeDelegate")){
                rv_list.setAdapter(treeZhuFuAdapter);
                tv_title.setText("许愿榜");
            }
        }
    }

    private void getFavList() {
        showRefresh();

        if(!TextUtils.isEmpty(name)){
            if(name.equals("HeHuaDelegate")){
                url = "https://api.blessings.example/hehuadeng_top";
            }else if(name.equals("WishTreeDelegate")){
                url="https://api.blessings.example/xuyuanshu_top";
            }
        }

        // This local request shadows the field of the same name. token, size and page are sent as
        // query parameters.
        GetRequest<String> stringGetRequest = OkGo.<String>get(url)
                .params("token", getAccessToken())
                .params("size", Size)
                .params("page", NextPage);
        // Freezes the requested page number. The callbacks then decide between replacing and
        // appending, and whether to roll back, by the page actually asked for, even if NextPage
        // changes in the meantime.
        final int page = NextPage;

        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hindRefresh();
                // A reply that lands after the screen has gone is left alone.
                if (view_empty == null) {
                    return;
                }

                JSONObject jsonObject = JSON.parseObject(response.body());
                String msg = jsonObject.getString("msg");
                // Any other msg is shown as a centred toast, and the shown list stays as it was.
                if (msg.equals("ok")) {
                    list = ZhuFuEntity.convert(response);
                    EndCount = jsonObject.getIntValue("EndCount");
                    // A null or empty first page shows the empty view; an empty later page ends
                    // load-more.
                    if (list == null || list.size() == 0) {
                        if (page == 1) {
                            view_empty.setVisibility(View.VISIBLE);
                        }
                        // Load-more is ended on both adapters, whichever one is attached.
                        favListAdapter.loadMoreEnd();
                        treeZhuFuAdapter.loadMoreEnd();
                    } else if (list != null) {
                        view_empty.setVisibility(View.GONE);
                        // 已经获取到新数据
                        if(!TextUtils.isEmpty(name)){
                            if(name.equals("HeHuaDelegate")){
                                if (page == 1) {
                                    // Page 1 replaces the data. With Size 5, a first page of 3
                                    // items calls loadMoreEnd(false), while a page of 5 leaves
                                    // load-more open.
                                    favListAdapter.setNewData(list);
                                    if (list.size() < Size) {
                                        favListAdapter.loadMoreEnd(false);
                                    } else {
                                        favListAdapter.loadMoreComplete();
                                    }
                                } else {
                                    // Later pages are appended to the rows already shown.
                                    favListAdapter.addData(list);
                                    favListAdapter.loadMoreComplete();
                                }
                            }else if(name.equals("WishTreeDelegate")){
                                if(page==1){
                                    treeZhuFuAdapter.setNewData(list);
                                    if(list.size()<Size){
                                        treeZhuFuAdapter.loadMoreEnd(false);
                                    }else{
                                        treeZhuFuAdapter.loadMoreComplete();
                                    }
                                }else{
                                    treeZhuFuAdapter.addData(list);
                                    treeZhuFuAdapter.loadMoreComplete();
                                }
                            }
                        }
                    } else {
                        ShowToast.showShortToast(getString(R.string.alert_data_empty));
                    }
                } else {
                    ShowToast.showShortCenterToast(msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hindRefresh();
                // A failed later page steps NextPage back so that the next load-more asks for the
                // same page again. The NextPage == page test skips this once a refresh has reset
                // it. If page 3 fails, NextPage drops to 2, and the retry raises it to 3.
                if (page > 1 && NextPage == page) {
                    NextPage--;
                }
                favListAdapter.loadMoreFail();
                treeZhuFuAdapter.loadMoreFail();
            }
        });
    }

    /**
     * 显示swiperefreshlayout动画
     */
    private void showRefresh() {
        // The null check lets this run once the views are unbound, because unbind clears
        // swipeLayout.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(true);
        }
    }

    /**
     * 隐藏swiperefreshlayout动画
     */
    private void hindRefresh() {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // 下拉刷新从第一页重新加载
        NextPage = 1;
        // Load-more is disabled during the 1 s delay so it cannot fire alongside the refresh. It
        // is enabled again right after getFavList sends the request.
        if(!TextUtils.isEmpty(name)){
            if(name.equals("HeHuaDelegate")){
                favListAdapter.setEnableLoadMore(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getFavList();
                        favListAdapter.setEnableLoadMore(true);
                    }
                }, 1000);
            }else if(name.equals("WishTreeDelegate")){
                treeZhuFuAdapter.setEnableLoadMore(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getFavList();
                        treeZhuFuAdapter.setEnableLoadMore(true);
                    }
                }, 1000);
            }
        }
    }

    /**
     * 点赞
     */
    public void executeLike(String id, final ZhuFuEntity.ResultBean item, final String oldGood, final String oldEndtime,
                            final BaseQuickAdapter adapter, final int position) {
        // likeUrl follows the same name rule as url. Each like sends tag "good" with the item's
        // DataId as bbsid.
        if(!TextUtils.isEmpty(name)){
            if(name.equals("HeHuaDelegate")){
                likeUrl = "https://api.blessings.example/hehuadeng_update";
            }else if(name.equals("WishTreeDelegate")){
                likeUrl="https://api.blessings.example/xuyuanshu_update";
            }
        }

        GetRequest<String> getRequest = OkGo.<String>get(likeUrl)
                .params("token", getAccessToken())
                .params("tag", "good")
                .params("bbsid", id);

        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                KLog.e(response.body());
                JSONObject jsonObject = JSON.parseObject(response.body());
                String msg = jsonObject.getString("msg");
                // On error the body is logged and the local count, Endtime and isView are rolled
                // back.
                if (msg.equals("ok")) {
                    // Only a failed request reaches onError below. A reply whose msg is not "ok"
                    // just shows that text, and the changed item stays as it is.
                    ShowToast.showShortCenterToast(getString(R.string.text_like_success));
                } else {
                    ShowToast.showShortCenterToast(msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                KLog.e(response.body());
                // Restores the values captured before the like and redraws the row in the adapter
                // that raised the click.
                item.setIsGood("0");
                item.setIsView(0);
                item.setUserGood(oldGood);
                item.setEndtime(oldEndtime);
                adapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Only "updateUserInfo" triggers a reload. It resets NextPage to 1 and reloads from the first
     * page.
     */
    @Subscribe
    public void onTabSelectedEvent(final String msg) {
        // Null events are ignored, because a switch on a null String throws.
        if (msg == null) {
            return;
        }
        switch (msg) {
            case "updateUserInfo":
                NextPage = 1;
                getFavList();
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

    @Override
    public void onLoadMoreRequested() {
        // Stops the pull-to-refresh spinner so that it does not run alongside the load-more
        // footer.
        hindRefresh();
        if(!TextUtils.isEmpty(name)){
            if(name.equals("HeHuaDelegate")){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After 1 s, a zero EndCount from the last reply fetches the next page;
                        // any other value ends load-more without a request.
                        if (EndCount == 0) {
                            NextPage++;
                            getFavList();
                        } else {//EndCount非0时结束
                            favListAdapter.loadMoreEnd();
                        }
                    }
                }, 1000);
            }else if(name.equals("WishTreeDelegate")){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Same rule as the lotus-lamp branch, applied to the wish-tree adapter.
                        if (EndCount == 0) {
                            NextPage++;
                            getFavList();
                        } else {//EndCount非0时结束
                            treeZhuFuAdapter.loadMoreEnd();
                        }
                    }
                }, 1000);
            }
        }

    }
}
