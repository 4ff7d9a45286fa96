/*
 * Screen for publishing a Kongming light wish. The user picks a light style from a three-column
 * grid and types text. The submit button then posts both to the wish-pool endpoint, together with
 * the saved province and city. On success it posts "publishSuccess" on the activity-scoped event
 * bus and goes back. While the screen is visible, a keyboard listener raises the submit button and
 * scrolls the content down.
 */
package com.seltador.bear.ec.main.vow.publish.kongming;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bears.map.UserLocationEntity;
import com.seltador.bears.util.storage.SPUtil;
import com.seltador.bears.util.toast.ShowToast;
import com.fischer.liudao.ui.keybord.KeyboardLayout;
import com.fischer.liudao.ui.keybord.SoftKeyInputHidWidget;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class PublishKongMingDelegate extends BaseDelegate{
    @BindView(R2.id.rv_list) RecyclerView rv_list;
    @BindView(R2.id.et_content) AppCompatEditText et_content;
    @BindView(R2.id.main_ll) KeyboardLayout KeyboardLayout;
    @BindView(R2.id.nsv_content) NestedScrollView nsv_content;
    @BindView(R2.id.iv_submit) AppCompatImageView iv_submit;
    private PublishKongMingTypeAdapter menuAdapter = null;
    /**
     * One-based light id sent as stype; it starts at 1 to match grid entry 0, which the converter
     * marks selected.
     */
    private int mLightId = 1;
    /**
     * Filled by checkInput and read by postQiFu, so the validation must run before the request is
     * built.
     */
    private String kongMingContent = null;

    /**
     * Loaded once in initData from saved preferences; postQiFu reads its province and city.
     */
    @Nullable
    private UserLocationEntity userLocationEntity;

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_publish_kong_ming;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        hideSoftInput();
        initRecyclerView();
        // Must follow initRecyclerView, because it registers on menuAdapter, which is created
        // there.
        initEvent();
        initData();
    }

    @OnClick(R2.id.iv_submit)
    void submitKongMing(){
        // Proceeds only when CommonUtils.isFastClick returns true; the binding's
        // DebouncingOnClickListener also filters rapid taps before this method runs.
        if(CommonUtils.isFastClick()) {
            if (checkInput()) {
                postQiFu();
            }
        }
    }

    private void initRecyclerView(){
        // Three vertical columns, so the fifteen lights lay out as five rows.
        final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rv_list.setLayoutManager(manager);
        menuAdapter = new PublishKongMingTypeAdapter(new KongMingTypeConverter().convert());
        // With no item animator, the two notifyItemChanged calls made on each selection redraw the
        // cells without a change animation.
        rv_list.setItemAnimator(null);
        rv_list.setAdapter(menuAdapter);

    }

    private void initEvent(){
        menuAdapter.setOnSelKongMingLight(new PublishKongMingTypeAdapter.onSelKongMingLight() {
            @Override
            public void selectLight(int position) {
                // The adapter already adds one to the position, so this is the id the server
                // expects.
                mLightId = position;

                KLog.e(mLightId);
            }
        });
    }

    private void initData(){
        userLocationEntity = SPUtil.getUserLocation();
    }

    private boolean checkInput(){
        // Trimming first means input made only of whitespace counts as empty and is refused.
        kongMingContent = et_content.getText().toString().trim();
        if(TextUtils.isEmpty(kongMingContent)){
            ShowToast.showShortToast(getString(R.string.alert_qi_fu_content_empty));
            return false;
        }
        return true;
    }

    private void postQiFu(){
        PostRequest<String> request = OkGo.post("https://api.vowpool.example/xuyuanchi_add");
        request.params("token",getAccessToken());
        request.params("type","孔明灯");
        // Carries the one-based id from the grid, for example 3 when the third cell is chosen.
        request.params("stype",mLightId);
        request.params("province",userLocationEntity.getProvince());
        request.params("city",userLocationEntity.getCity());
        // Province and city are joined with no separator, so province "A" and city "B" give "AB".
        request.params("address",userLocationEntity.getProvince()+userLocationEntity.getCity());
        request.params("content",kongMingContent);
        // Both anonymity and isprivate are sent as 0 on every request.
        request.params("anonymity",0);
        request.params("isprivate",0);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Success is read from the response body; a reply that arrives but carries a
                // failing status shows the server's message instead.
                if (DataHandler.getStatus(response)) {
                    ShowToast.showShortCenterToast(DataHandler.addExp(response));
                    // Posted before leaving the screen, so listeners in the same activity learn of
                    // the new wish.
                    EventBusActivityScope.getDefault(_mActivity).post("publishSuccess");
                    _mActivity.onBackPressed();
                } else {
                    ToastUtils.showShort(DataHandler.getMsg(response));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ShowToast.showShortToast("网络异常，请稍后重试");
            }
        });
    }

    /**
     * Called from onSupportVisible after setScreenListener; the listener moves the button on every
     * keyboard change and scrolls only when the keyboard opens.
     */
    public void addLayoutListener() {
        KeyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboardHeight) {
                cheangeView(keyboardHeight);
                if(isActive){
                    scrollToBottom();
                }
            }
        });
    }

    // lifts the submit button above the soft keyboard while it is shown
    private void cheangeView(int height){
        // The null check covers callbacks that arrive after the binding has cleared the views.
        if(iv_submit!=null){
            // Any positive keyboard height gives the same 600 px bottom margin; the reported
            // height only picks between 600 and 60.
            if(height>0){
                // The cast requires iv_submit's parent to be a LinearLayoutCompat.
                LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) iv_submit.getLayoutParams();
                params.setMargins(0, 0, 0, 600);
                iv_submit.setLayoutParams(params);
            }else{
                LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) iv_submit.getLayoutParams();
                params.setMargins(0, 0, 0, 60);
                iv_submit.setLayoutParams(params);
            }
        }
    }

    private void scrollToBottom(){
        // Waits 100 ms before scrolling; the null check inside covers the views being cleared
        // during that delay.
        nsv_content.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(nsv_content!=null){
                    // The target is the view's bottom plus the status bar height; NestedScrollView
                    // limits the scroll to its real range.
                    nsv_content.smoothScrollTo(0, nsv_content.getBottom()+SoftKeyInputHidWidget.getStatusBarHeight(getActivity()));
                }
            }
        }, 100);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The listener is attached each time the screen becomes visible and removed in
        // onSupportInvisible, so it acts only while this screen is showing.
        if(KeyboardLayout!=null){
            KeyboardLayout.setScreenListener();
            addLayoutListener();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if(KeyboardLayout!=null){
            KeyboardLayout.unKeyboardListener();
        }
    }
}
