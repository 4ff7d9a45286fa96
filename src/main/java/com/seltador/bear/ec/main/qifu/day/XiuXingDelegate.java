/*
 * Shows the user's daily task list and routes taps to the screen for each task. Task rows are
 * fetched with the access token on every visible event and on pull-to-refresh. They are converted
 * by XiuXingEntity.convert, kept in the list field and handed to XiuXingAdapter, whose child
 * clicks come back to the listener set in initEvent. That listener reads the clicked row from the
 * same list, so the adapter and the list must hold the same data. The share task fetches share
 * details and opens a share panel, and its outcome reaches shareListener.
 */
package com.seltador.bear.ec.main.qifu.day;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.qifu.fangsheng.FangShengDelegate;
import com.seltador.bear.ec.main.qifu.hehua.HeHuaDelegate;
import com.seltador.bear.ec.main.qifu.qifudian.QiFuDianActivity;
import com.seltador.bear.ec.main.user.setting.SharedDataConvert;
import com.seltador.bear.ec.main.user.setting.SharedEntity;
import com.seltador.bear.ec.main.user.setting.UserInfoDelegate;
import com.seltador.bear.ec.main.vow.PublishVowDelegate;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bear.ec.utils.MyUtils;
import com.seltador.bear.ec.utils.decoration.NormalLLRVDecoration;
import com.seltador.bears.ui.loader.BearsLoader;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

public class XiuXingDelegate extends BaseDelegate implements SwipeRefreshLayout.OnRefreshListener {
    public static XiuXingDelegate create() {
        return new XiuXingDelegate();
    }

    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    private XiuXingAdapter favListAdapter;
    /**
     * Last fetched rows. The click handler indexes this list by adapter position, which lines up
     * only because getFavList passes this same list to setNewData.
     */
    private List<XiuXingEntity.ResultBean> list;
    /**
     * Filled by getSharedInfo when the screen binds; the share click fetches its own copy rather
     * than reading this one.
     */
    private SharedEntity sharedEntity;

    @Override
    public Object setLayout() {
        return R.layout.delegate_fav;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // initAdapter has to come before initEvent, because initEvent attaches its listener to the
        // adapter that initAdapter creates.
        initView();
        initAdapter();
        initEvent();

        // This call opens the loading dialog, and both of its callbacks close it.
        getSharedInfo();
    }

    private UMWeb web;
    private void initEvent() {
        favListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter registers this click for status "0" rows. Each case below checks
                // that status again before opening its screen, except sharing, which runs for any
                // status.
                XiuXingEntity.ResultBean bean = list.get(position);
                String isTrue=bean.getIsTrue();
                // Titles are matched exactly, and a title not listed here does nothing.
                switch (bean.getTitle()){
                    case "完善资料":
                        if (isTrue.equals("0")) {
                            start(UserInfoDelegate.create());
                        }
                        break;
                    case "放荷花灯":
                        if (isTrue.equals("0")) {
                            start(HeHuaDelegate.create());
                        }
                        break;
                    case "每日放生":
                        if (isTrue.equals("0")){
                            start(new FangShengDelegate());
                        }
                        break;
                    case "上香祈福":
                        if (isTrue.equals("0")){
                            Intent intent = new Intent(_mActivity, QiFuDianActivity.class);
                            // Unlike the other tasks, this one opens a separate activity, so the
                            // transition is set on the host activity right after starting it.
                            startActivity(intent);
                            // overridePendingTransition 隐藏栈顶Activity和显示后退Activity时两者之间的切换动效。
                            _mActivity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                        }
                        break;
                    case "每日许愿":
                        if (isTrue.equals("0")){
                            PublishVowDelegate delegate = PublishVowDelegate.create();
                            start(delegate);
                        }
                        break;
                    case "好评鼓励":
                        if (isTrue.equals("0")){
                            // The market listing is opened for this app's own package name.
                            String packageName = AppUtils.getAppPackageName();
                            CommonUtils.goToMarket(getContext(), packageName);
                        }
                        break;
                    case "分享转发":
                        // The loader opened here is closed in both onSuccess and onError.
                        BearsLoader.showLoading(getContext());
                        OkGo.<String>get("https://apis.example/share_send")
                                .params("tag", "compass")
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        // Share details are fetched fresh on each tap with the
                                        // same tag as getSharedInfo. They fill the web card's URL,
                                        // title, thumbnail and description.
                                        SharedEntity info = SharedDataConvert.convert(response);
                                        UMWeb web = new UMWeb(info.getUrl());
                                        web.setTitle(info.getTitle());//标题
                                        UMImage image = new UMImage(getContext(), info.getIcon());//封面图片
                                        web.setThumb(image);  //缩略图
                                        web.setDescription(info.getInfo());//描述
                                        // The panel lists two platforms, and its start, result,
                                        // error and cancel outcomes all go to shareListener.
                                        new ShareAction(getActivity())
                                                .withMedia(web)
                                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                                .setCallback(shareListener).open();
                                        BearsLoader.stopLoading();
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        BearsLoader.stopLoading();
                                        ShowToast.showShortToast(R.string.error_services);
                                    }
                                });
                        break;
                }
            }
        });
    }
    /**
     * Pops the screen through the host activity, then hides the keyboard.
     */
    @OnClick(R.id.ll_back)
    void ll_back() {
        _mActivity.onBackPressed();
        hideSoftInput();
    }
    @BindView(R.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R.id.view_empty)
    View view_empty;

    /**
     * On this screen the help icon is hidden and the header shows the task-list title.
     */
    private void initView() {
        iv_help.setVisibility(View.GONE);
        tv_title.setText(R.string.text_xiu_xing_title);
    }

    private void initAdapter() {
        swipeLayout.setOnRefreshListener(this);
        // The same color is passed four times, so every step of the refresh spinner uses it.
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.text_select_color), getResources().getColor(R.color.text_select_color), getResources().getColor(R.color.text_select_color), getResources().getColor(R.color.text_select_color));

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Rows are separated by a 10dp gap, converted to pixels and drawn in the app background
        // color.
        NormalLLRVDecoration decoration = new NormalLLRVDecoration(getContext(), MyUtils.dip2px(getContext(),10), R.color.app_background);
        rv_list.addItemDecoration(decoration);

        favListAdapter = new XiuXingAdapter();
        // This is the adapter that initEvent later gives the child-click listener.
        favListAdapter.openLoadAnimation();
        rv_list.setAdapter(favListAdapter);
    }

    /**
     * Shows the refresh spinner and loads the tasks; each result branch and the error callback
     * turn the spinner off again.
     */
    private void getFavList() {
        swipeLayout.setRefreshing(true);
        OkGo.<String>get("https://apis.example/user_task")
                .params("token", getAccessToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A reply that lands after the screen has gone is left alone.
                        if (view_empty == null) {
                            return;
                        }
                        // Replaces the list field, so later clicks read these rows. A null here
                        // means the reply had no data array, and an empty list means the array had
                        // no elements.
                        list = XiuXingEntity.convert(response);
                        if (list == null || list.size() == 0) {
                            // On null or empty results the empty view is shown and the adapter's
                            // earlier rows are cleared.
                            view_empty.setVisibility(View.VISIBLE);
                            favListAdapter.setNewData(list);
                            swipeLayout.setRefreshing(false);
                        } else {
                            view_empty.setVisibility(View.GONE);
                            if (list != null) {
                                favListAdapter.setNewData(list);
                            } else {
                                ShowToast.showShortToast(getString(R.string.alert_data_empty));
                            }
                            swipeLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure the old rows stay in place and only the spinner stops.
                        swipeLayout.setRefreshing(false);
                        ShowToast.showShortToast(R.string.error_services);
                    }
                });
    }

    /**
     * Pull-to-refresh reloads through the same request.
     */
    @Override
    public void onRefresh() {
        getFavList();
    }

    /**
     * Reloading on every visible event means that returning from a task screen shows that task's
     * updated status.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        getFavList();
    }

    @Override
    public int getMainView() {
        return 0;
    }
    /**
     * Fetches share details under the loading dialog when the screen binds and stores them in
     * sharedEntity.
     */
    public void getSharedInfo() {
        BearsLoader.showLoading(getContext());
        OkGo.<String>get("https://apis.example/share_send")
                .params("tag", "compass")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        sharedEntity = SharedDataConvert.convert(response);
                        BearsLoader.stopLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        BearsLoader.stopLoading();
                        ShowToast.showShortToast(R.string.error_services);
                    }
                });
    }
    /**
     * Receives the share panel's outcome, and each callback logs the platform keyword. A result
     * then calls shareResult, an error toasts the failure message, and a cancel toasts the cancel
     * text.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            KLog.e(platform.toSnsPlatform().mKeyword);
        }
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            KLog.e(share_media.toSnsPlatform().mKeyword);
            KLog.e();
            shareResult();
        }
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            KLog.e(share_media.toSnsPlatform().mKeyword);
            // String concatenation turns a null throwable message into the text "null" after the
            // prefix.
            ShowToast.showShortToast("失败" + throwable.getMessage());
        }
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            KLog.e(share_media.toSnsPlatform().mKeyword);
            ShowToast.showShortToast(R.string.text_cancel_shared);
        }
    };
}
