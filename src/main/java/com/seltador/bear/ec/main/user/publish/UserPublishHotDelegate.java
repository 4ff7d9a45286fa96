/*
 * Lists posts page by page from a remote endpoint in one column, and refreshes on swipe, on
 * becoming visible and on a publishSuccess event; a logged-in user can also like a post. create
 * passes parameters as fragment arguments, which onCreate reads back, and onBindView subscribes to
 * the activity-scoped bus and builds the adapter. onRefresh resets NextPage to 1, and
 * onLoadMoreRequested advances it while EndCount is 0. Both lead into getData, whose callbacks
 * replace or append rows and set the adapter's load-more state.
 */
package com.seltador.bear.ec.main.user.publish;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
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

public class UserPublishHotDelegate extends BaseDelegate implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Read from each successful response; onLoadMoreRequested fetches another page only while it
     * is 0, and otherwise ends loading.
     */
    private int EndCount;
    private static final String PARAMS_USER_PARAMS = "userParams";
    private ParamsUserPublish paramsUserPublish;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list = null;
    @BindView(R2.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;
    private NewestAdapter newestAdapter = null;
    private UserLocationEntity userLocationEntity;
    /**
     * Default tag sent with every list request; getData also sends paramsUserPublish's tag when
     * that object has a non-empty id.
     */
    private String tag = "zuixin";
    /**
     * NextPage is the 1-based page the next getData asks for; Size is the page size and also the
     * row count a first page must reach for more pages to be offered.
     */
    private int NextPage = 1, Size = 10;
    /**
     * Kept in a field so onRefresh can cancel a pending load-more before it increments NextPage
     * past the reset.
     */
    private final Handler loadMoreHandler = new Handler();

    /**
     * The parameters go into the arguments bundle that onCreate reads back, so the type must be
     * Serializable.
     */
    public static UserPublishHotDelegate create(ParamsUserPublish paramsUserPublish) {
        final UserPublishHotDelegate delegate = new UserPublishHotDelegate();
        final Bundle bundle = new Bundle();
        bundle.putSerializable(PARAMS_USER_PARAMS, paramsUserPublish);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, paramsUserPublish stays null and getData requests the list with no
        // userid.
        if (getArguments() != null) {
            paramsUserPublish = (ParamsUserPublish) getArguments().getSerializable(PARAMS_USER_PARAMS);
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_qi_fu;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        EventBusActivityScope.getDefault(_mActivity).register(this);
        userLocationEntity = SPUtil.getUserLocation();
        if (userLocationEntity == null) {
            userLocationEntity = new UserLocationEntity("广东省", "广州市", "天河区");
        }
        initData();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    private void initData() {
        // Order matters: initEvent attaches a listener to newestAdapter, which initRecyclerView
        // creates.
        initRecyclerView();
        initEvent();
    }

    private void initEvent() {
        newestAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data. The like area or the empty-like label opens
                // the like list in the parent delegate, while the like icon runs the view-and-like
                // update.
                final MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
                final int id = view.getId();
                if (id == R.id.rl_like || id == R.id.tv_like_empty) {
                    getParentDelegate().start(LikeListDelegate.create(entity));
                } else if (id == R.id.iv_like) {
                    executeLike(entity, position);
                }
            }
        });
    }

    private void initRecyclerView() {
        sw_refresh.setOnRefreshListener(this);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        rv_list.setLayoutManager(manager);
        newestAdapter = new NewestAdapter();
        // Ties load-more to rv_list so the adapter calls onLoadMoreRequested when the list is
        // scrolled to its end.
        newestAdapter.setOnLoadMoreListener(this, rv_list);
        rv_list.setAdapter(newestAdapter);
    }

    //数据获取
    public void getData() {
        showRefresh();
        // Captured so the callbacks judge the response by the page requested, even if a refresh
        // resets NextPage to 1 meanwhile.
        final int page = NextPage;
        GetRequest request = OkGo.get("https://apis.wishpool.example/xuyuanchi_user_list");
        request.params("token", getAccessToken());
        request.params("tag", tag);
        request.params("page", page);
        request.params("size", Size);
        if (paramsUserPublish != null && !TextUtils.isEmpty(paramsUserPublish.getId())) {
            request.params("userid", paramsUserPublish.getId());
            request.params("tag", paramsUserPublish.getTag());
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hindRefresh();
                final JSONObject jsonObject = DataHandler.getRootObject(response);
                EndCount = jsonObject.getIntValue("EndCount");
                NewDataConverter converter = new NewDataConverter();
                converter.setJsonData(DataHandler.getData2Array(response));
                List<MultipleItemEntity> arrayList = converter.convert();
                // Page 1 replaces the rows, and a short first page, such as 7 rows with Size 10,
                // ends loading at once with the end footer kept. Later pages are appended.
                if (page == 1) {
                    newestAdapter.setNewData(arrayList);
                    if (arrayList.size() < Size)
                        newestAdapter.loadMoreEnd(false);
                } else
                    newestAdapter.addData(arrayList);
                // Re-arms load-more after every later page and after a full first page; ending
                // after a later page is left to EndCount.
                if (page != 1 || arrayList.size() >= Size)
                    newestAdapter.loadMoreComplete();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                KLog.e(response.body());
                hindRefresh();
                // Rolls back only a failed later page that is still current: if NextPage 3 fails
                // it becomes 2, so the retry asks for page 3 again. A first-page failure, or one
                // overtaken by a refresh, leaves NextPage alone.
                if (page > 1 && NextPage == page) {
                    NextPage--;
                    newestAdapter.loadMoreFail();
                }
            }
        });
    }

    //点赞
    public void executeLike(String id) {
        // Sends a good update for the post id; success shows a toast, failure is only logged, and
        // the local list is not touched here.
        final GetRequest request = OkGo.get("https://apis.wishpool.example/xuyuanchi_update");
        request.params("token", getAccessToken());
        request.params("tag", "good");
        request.params("bbsid", id);
        request.execute(new StringCallback() {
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

    //观看+1+点赞
    private void executeLike(MultipleItemEntity entity, int position) {
        if (!checkUserLogin2ParentLogin())
            return;
        final int isView = (int) entity.getField(MultipleQiYUanFields.IS_VIEW);
        final String id = (String) entity.getField(MultipleQiYUanFields.ID);
        // Entries already marked viewed are left unchanged and send no request.
        if (isView == 0) {
            //设置+1后的观看用户列表
            ArrayList<String> viewUsers = (ArrayList<String>) entity.getField(MultipleQiYUanFields.VIEW_USER);
            if (viewUsers == null) {
                viewUsers = new ArrayList<>();
            }
            // Prepends the current user's image so they appear first in the viewer list.
            viewUsers.add(0, getUserInfo().getUserImage());
            entity.setField(MultipleQiYUanFields.VIEW_USER, viewUsers);

            //观看数+1并标记已观看
            final String view = (String) entity.getField(MultipleQiYUanFields.VIEW);
            // VIEW is read as a numeric string and written back as an Integer one higher; setting
            // IS_VIEW to 1 blocks a second increment.
            entity.setField(MultipleQiYUanFields.VIEW, Integer.parseInt(view) + 1);
            entity.setField(MultipleQiYUanFields.IS_VIEW, 1);

            //结束时间+1天
            final String time = (String) entity.getField(MultipleQiYUanFields.END_TIME);
            // END_TIME is a number followed by one suffix character; stripping it and adding one
            // turns 5天 into 6天.
            final String substring = time.substring(0, time.length() - 1);
            entity.setField(MultipleQiYUanFields.END_TIME, (Integer.parseInt(substring) + 1) + "天");
            newestAdapter.notifyItemChanged(position);
            executeLike(id);
        }
    }

    /**
     * sw_refresh is null after the view is unbound, so network callbacks that arrive later skip
     * the spinner.
     */
    private void showRefresh(){
        if (sw_refresh!=null){
            sw_refresh.setRefreshing(true);
        }
    }

    private void hindRefresh(){
        if (sw_refresh!=null){
            sw_refresh.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Load-more stays off during the delay so a scroll to the end cannot fetch with the reset
        // page, and pending load-more posts are cancelled for the same reason.
        newestAdapter.setEnableLoadMore(false);
        NextPage = 1;
        loadMoreHandler.removeCallbacksAndMessages(null);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
                newestAdapter.setEnableLoadMore(true);
            }
        }, 1000);
    }

    @Override
    public void onLoadMoreRequested() {
        // Clears the refresh spinner, then after one second fetches the next page if EndCount is
        // 0, or otherwise marks the list ended.
        hindRefresh();
        loadMoreHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (EndCount == 0) {
                    NextPage++;
                    getData();
                } else
                    newestAdapter.loadMoreEnd();
            }
        }, 1000);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the fragment becomes visible, it reloads from page 1 after 250 ms on the
        // app-wide handler.
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 250);
    }

    @Subscribe
    public void onTabSelectedEvent(String event) {
        // Events are strings posted on the activity-scoped bus. Only publishSuccess acts, and only
        // once the adapter exists, because onRefresh uses it.
        if (event == null)
            return;
        switch (event) {
            case "publishSuccess":
                if (newestAdapter != null)
                    onRefresh();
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
    public int getMainView() {
        return 0;
    }
}
