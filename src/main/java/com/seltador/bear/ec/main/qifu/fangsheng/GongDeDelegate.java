/*
 * Screen with a paged ranking list and a header summarising the signed-in user. `getFavList`
 * fetches page `NextPage` with page size `Size`, fills the header from the reply and either
 * replaces or appends rows. Swipe refresh resets to page 1, load-more advances the page while
 * `EndCount` is 0, and a failed later page steps the page back. Likes update the row at once and
 * are rolled back if the request errors. An activity-scoped event bus delivers "updateUserInfo" to
 * trigger a refetch; registration happens in `initView` and unregistration in `onDestroyView`.
 */
package com.seltador.bear.ec.main.qifu.fangsheng;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.user.publish.UserPublishDelegate;
import com.seltador.bear.ec.utils.MyUtils;
import com.seltador.bears.app.Bears;
import com.seltador.bears.util.image.ImageLoad;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.socks.library.KLog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;

public class GongDeDelegate extends BaseDelegate implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;
    private GongDeAdapter favListAdapter;

    /**
     * Pages are 1-based; `Size` is both the requested page size and the threshold for deciding
     * that page 1 was the last.
     */
    private int NextPage = 1;
    private int Size = 5;
    @BindView(R2.id.view_empty)
    View view_empty;
    private List<GongDeEntity.ResultBean> list;
    /**
     * `EndCount` is taken from the latest reply; 0 lets `onLoadMoreRequested` fetch another page,
     * and any other value ends paging.
     */
    private int EndCount;
    private GetRequest<String> stringGetRequest;
    @BindView(R2.id.sw_refresh)
    SwipeRefreshLayout swipeLayout;
    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    private CircleImageView iv_cover;
    private AppCompatTextView tv_name;
    private AppCompatTextView tv_msg;
    private AppCompatTextView tv_level;
    private AppCompatImageView iv_level;
    private ConstraintLayout rl_bg;
    private ConstraintLayout ll_content;
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;

    public static GongDeDelegate create() {
        return new GongDeDelegate();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_fav;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // `initAdapter` must run before `initEvent`, which attaches the child-click listener to
        // the adapter it creates.
        initView();
        initAdapter();
        initEvent();
    }

    @Override
    public int getMainView() {
        return R.id.content;
    }

    private void initEvent() {
        favListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // This field belongs to the listener object and is reset on each like.
            private int newNum;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The list has one header view, so a data position p is adapter row p + 1, which
                // is why `notifyItemChanged` uses `position + 1`.
                GongDeEntity.ResultBean bean = (GongDeEntity.ResultBean) adapter.getData().get(position);
                String userId = bean.getUserId();
                int isLike = bean.getIsView();
                int id = view.getId();
                // A like is only processed when this check passes; the avatar tap below is handled
                // either way.
                if (checkUserLogin2Login()) {
                    if (id == R.id.iv_like) {
                        // `isView` is 0 for rows not yet liked, so tapping an already liked row
                        // does nothing.
                        if(isLike==0) {
                            newNum = 0;
                            bean.setIsGood("1");
                            bean.setIsView(1);
                            String userGood = bean.getUserGood();
                            // The count is the text between "到" and "人", so "已收到12人祝福" gives "12",
                            // then 13, and the new text "已收到13人祝福". Text without a number there
                            // makes `valueOf` throw.
                            String oldNum = userGood.substring(userGood.indexOf("到") + 1, userGood.indexOf("人"));
                            newNum = Integer.valueOf(oldNum) + 1;
                            String userGood1 = "已收到" + newNum + "人祝福";
                            KLog.e(userGood1);
                            bean.setUserGood(userGood1);
                            favListAdapter.notifyItemChanged(position + 1);
                            // The original text is passed along so the error path can restore it.
                            executeLike(userId, bean, userGood, position);
                        }
                    }
                }
                if (id == R.id.iv_cover) {
                    start(UserPublishDelegate.create(userId));
                }
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first fetch runs 250 ms after lazy init.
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

    private void initView() {
        EventBusActivityScope.getDefault(getActivity()).register(this);
        iv_help.setVisibility(View.GONE);
        tv_title.setText("功德榜");
    }

    private void initAdapter() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.text_select_color), getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color), getResources().getColor(R.color.text_select_color));

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        favListAdapter = new GongDeAdapter();
        favListAdapter.setOnLoadMoreListener(this, rv_list);
        // Load-more stays off while the first page does not fill the screen.
        favListAdapter.disableLoadMoreIfNotFullPage();
        favListAdapter.addHeaderView(getHeaderView());
        favListAdapter.openLoadAnimation();
        // The header's user section is hidden when no user is signed in and is shown again by the
        // "updateUserInfo" event.
        if (!checkUserLogin()) {
            ll_content.setVisibility(View.GONE);
        } else {
            ll_content.setVisibility(View.VISIBLE);
        }
        rv_list.setAdapter(favListAdapter);
    }

    private void getFavList() {
        showRefresh();
        // The request uses the current values of `NextPage` and `Size`, so callers set `NextPage`
        // before calling.
        stringGetRequest = OkGo.get("https://api.fortune-app.example/fangshengchi_top");
        stringGetRequest.params("token", getAccessToken());
        stringGetRequest.params("size", Size);
        stringGetRequest.params("page", NextPage);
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
                // `getIntValue` yields 0 when the key is absent, which counts as "more pages".
                EndCount = jsonObject.getIntValue("EndCount");
                if (msg.equals("ok")) {
                    GongDeEntity.UserinfoBean userinfoBean = GongDeEntity.convertObj(response);
                    initUserView(userinfoBean);
                    list = GongDeEntity.convert(response);
                    // An empty first page shows the empty view; an empty later page ends
                    // load-more.
                    if (list == null || list.size() == 0) {
                        if (NextPage == 1) {
                            view_empty.setVisibility(View.VISIBLE);
                        } else {
                            favListAdapter.loadMoreEnd();
                        }
                    } else {
                        view_empty.setVisibility(View.GONE);
                        if (list != null) {
                            // Page 1 replaces the rows. A short first page, such as 3 rows when
                            // `Size` is 5, ends load-more at once.
                            if (NextPage == 1) {
                                favListAdapter.setNewData(list);
                                if (list.size() < Size) {
                                    favListAdapter.loadMoreEnd(false);
                                }
                            } else {
                                favListAdapter.addData(list);
                            }
                            // Load-more is marked complete for every later page, and for page 1
                            // only when it was full.
                            if (NextPage != 1 || list.size() >= Size) {
                                favListAdapter.loadMoreComplete();
                            }
                        } else {
                            ShowToast.showShortToast(getString(R.string.alert_data_empty));
                        }
                    }
                } else {
                    ShowToast.showShortCenterToast(msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hindRefresh();
                // A failed later page rolls `NextPage` back so the retry asks for the same page; a
                // page-1 failure only stops the spinner.
                if (NextPage > 1) {
                    NextPage--;
                    favListAdapter.loadMoreFail();
                }
            }
        });
    }

    private void initUserView(GongDeEntity.UserinfoBean userinfoBean) {
        // The response can arrive after the fragment is detached, when getContext() is null. The
        // header is hidden when signed out, and the reply then has no userinfo, so it is skipped.
        if (getContext() != null && userinfoBean != null && checkUserLogin()) {
            int circleColorRes = -1;
            // VIP status comes from the locally stored user info, not from the reply: VIP gives a
            // badge and `vip_circle` border, and others get a `text_time_red` border.
            if (getUserInfo().getIsVip()) {
                ImageLoad.loadCircleImage(getContext(), userinfoBean.getUserImage(), iv_cover);
                circleColorRes = ContextCompat.getColor(getContext(), R.color.vip_circle);
                iv_vip_head.setVisibility(View.VISIBLE);
            } else {
                iv_vip_head.setVisibility(View.GONE);
                ImageLoad.loadCircleImage(getContext(), userinfoBean.getUserImage(), iv_cover);
                circleColorRes = ContextCompat.getColor(getContext(), R.color.text_time_red);
            }

            iv_cover.setBorderColor(circleColorRes);
            iv_cover.setBorderWidth(MyUtils.dip2px(getContext(), 1));

            Glide.with(getContext()).load(userinfoBean.getUserLevel()).into(iv_level);
            tv_name.setText(userinfoBean.getUserName());
            tv_msg.setText(userinfoBean.getUserMsg());
            tv_level.setText(userinfoBean.getUserTop());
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
        // Load-more is disabled during the 1 s wait and re-enabled right after the refetch is
        // started.
        favListAdapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                NextPage = 1;
                getFavList();
                favListAdapter.setEnableLoadMore(true);
            }
        }, 1000);
    }

    private View getHeaderView() {
        // The header is inflated without a parent and attached by `addHeaderView`.
        View headView = getActivity().getLayoutInflater().inflate(R.layout.head_gong_de, null);
        initHeadViewEvent(headView);
        return headView;
    }

    /**
     * Set in `initHeadViewEvent` and used by `initUserView` to show or hide the header's VIP
     * badge.
     */
    ImageView iv_vip_head;

    private void initHeadViewEvent(View headView) {
        iv_vip_head = headView.findViewById(R.id.iv_vip_head);
        iv_cover = headView.findViewById(R.id.iv_cover);
        tv_name = headView.findViewById(R.id.tv_name);
        tv_msg = headView.findViewById(R.id.tv_msg);
        tv_level = headView.findViewById(R.id.tv_level);
        iv_level = headView.findViewById(R.id.iv_level);

        rl_bg = headView.findViewById(R.id.rl_bg);
        ll_content = headView.findViewById(R.id.ll_content);
        iv_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header avatar opens the signed-in user's own page and does nothing when no
                // user info is stored.
                userInfo = getUserInfo();
                if (userInfo != null) {
                    start(UserPublishDelegate.create("" + userInfo.getUserId()));
                }
            }
        });
    }

    //给其他用户点赞
    public void executeLike(String otherUserId, final GongDeEntity.ResultBean bean, final String oldGood, final int position) {
        // Only an error response rolls back the like. A reply whose `msg` is not "ok" shows that
        // message and keeps the row as liked.
        OkGo.<String>get("https://api.fortune-app.example/fangshengchi_good")
                .params("token", getAccessToken())
                .params("otheruserid", otherUserId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        String msg = jsonObject.getString("msg");
                        if (msg.equals("ok")) {
                            ShowToast.showShortCenterToast(getString(R.string.text_like_success));
                        } else {
                            ShowToast.showShortCenterToast(msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        KLog.e(response.body());
                        // The row goes back to the unliked state and its old count text, then is
                        // redrawn at `position + 1` to skip the header.
                        bean.setIsGood("0");
                        bean.setIsView(0);
                        bean.setUserGood(oldGood);
                        favListAdapter.notifyItemChanged(position + 1);
                    }
                });
    }

    @Subscribe
    public void onTabSelectedEvent(String action) {
        // Only "updateUserInfo" is handled; null and other strings are ignored.
        if (action == null) return;
        switch (action) {
            case "updateUserInfo":
                // This refetch starts again from page 1.
                NextPage = 1;
                getFavList();
                ll_content.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the registration in `initView`, so the dead view no longer receives
        // events.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // The swipe spinner is stopped so it doesn't run alongside the load-more footer.
        hindRefresh();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After a 1 s delay, `EndCount` 0 fetches the next page; any other value marks the
                // list as fully loaded.
                if (EndCount == 0) {
                    NextPage++;
                    getFavList();
                } else {
                    favListAdapter.loadMoreEnd();
                }
            }
        }, 1000);
    }
}
