/*
 * Drives the settings screen: title bar, cached-data size, app version label, and rows that open
 * about, agreement, privacy and push-setting pages or the app-market listing. On first lazy
 * display it fills the labels, fetches share content from a remote endpoint into sharedEntity, and
 * shows the logout row only for a logged-in user. Clearing the cache and logging out both go
 * through confirmation dialogs; logout also posts events on the activity-scoped bus and pops this
 * page. Activity and fragment results are forwarded to the share SDK.
 */
package com.seltador.bear.ec.main.user.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.personindex.RefreshPersonIndex;
import com.seltador.bear.ec.sign.UserPrivacyDelegate;
import com.seltador.bear.ec.sign.UserProtocolDelegate;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bear.ec.utils.dialog.DefaultCommonDialog;
import com.seltador.bear.ec.utils.dialog.DefaultDialog;
import com.seltador.bears.ui.loader.BearsLoader;
import com.seltador.bears.util.ClearCacheManager;
import com.seltador.bears.util.storage.SPUtil;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class SettingDelegate extends BaseDelegate {
    /**
     * Posted as a plain string on the activity-scoped event bus when the user confirms logout, for
     * subscribers in the same activity.
     */
    public static final String EVENT_LOGIN_OUT = "loginOut";

    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;

    @BindView(R2.id.tv_cur_ver)
    AppCompatTextView tv_cur_ver;
    @BindView(R2.id.tv_login_out)
    TextView tv_login_out;

    @BindView(R2.id.tv_cache)
    AppCompatTextView tv_cache;
    /**
     * Last folder size computed by showCacheSize; clearCache treats 0 as nothing to clear, so the
     * value is only as fresh as the last initView or completed clear.
     */
    private long cacheSize;
    private SharedEntity sharedEntity;
    /**
     * Built on the first cache-clear tap that needs confirmation and then reused; each tap still
     * calls create() for a fresh dialog.
     */
    private DefaultDialog.Builder dialog = null;

    private UMWeb web;

    @Override
    public Object setLayout() {
        return R.layout.delegate_setting;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // getSharedInfo starts an asynchronous request and returns at once, so the logout row
        // visibility is set while that request is still pending.
        initView();
        getSharedInfo();
        if (checkUserLogin()) {
            tv_login_out.setVisibility(View.VISIBLE);
        } else {
            tv_login_out.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.ll_back)
    void ll_back() {
        pop();
    }

    @OnClick(R2.id.rl_about_us)
    void aboutUs() {
        start(new AboutUsDelegate());
    }

    /**
     * Both the version row and the comment row open this app's market listing via its package
     * name.
     */
    @OnClick(R2.id.rl_version)
    void checkVersion() {
        CommonUtils.goToMarket(getContext(), AppUtils.getAppPackageName());
    }

    @OnClick(R2.id.rl_comment)
    void rl_comment() {
        CommonUtils.goToMarket(getContext(), AppUtils.getAppPackageName());
    }

    @OnClick(R2.id.rl_agreement)
    void agreement() {
        start(new UserProtocolDelegate());
    }

    @OnClick(R2.id.rl_private_agreement)
    void private_agreement() {
        start(new UserPrivacyDelegate());
    }

    @OnClick(R2.id.rl_clear)
    void clearCache() {
        // Exits early with a toast when the last measured size is zero, so no dialog appears for
        // an empty cache.
        if (cacheSize == 0) {
            ShowToast.showShortToast("暂无缓存");
            return;
        }
        if (dialog == null) {
            dialog = new DefaultDialog.Builder(getContext());
            dialog.setTitle(R.string.alert_title);
            dialog.setMessage(getString(R.string.alert_alert_cache));
            dialog.setPositiveButton(R.string.text_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // After deletion the size is measured again, which also resets cacheSize; if
                    // the folder now measures 0, the next tap hits the early toast instead of the
                    // dialog. The parameter named dialog shadows the builder field, so dismiss
                    // acts on the shown dialog.
                    FileUtils.deleteAllInDir(CommonAPI.CACHE_FILE);
                    ShowToast.showShortCenterToast("清除成功");
                    tv_cache.setText(showCacheSize());
                    dialog.dismiss();
                }
            });
            dialog.setNegativeButton(R.string.text_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        dialog.create().show();
    }

    /**
     * Measures the cache folder, stores the raw size in cacheSize as a side effect, and returns it
     * formatted for display.
     */
    private String showCacheSize() {
        cacheSize = ClearCacheManager.getFolderSize(new File(CommonAPI.CACHE_FILE));
        return ClearCacheManager.getFormatSize(cacheSize);
    }

    @OnClick(R2.id.rl_inform)
    void rl_inform() {
        start(new PushSettingDelegate());
    }

    @OnClick(R2.id.tv_login_out)
    void loginOut() {
        DefaultCommonDialog.Builder builder = new DefaultCommonDialog.Builder(getContext());
        builder.setTitle("提示");
        builder.setMessage("確定要退出当前账号？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Local login state is cleared first, then the string event and a
                // RefreshPersonIndex are posted to this activity's bus, and only after that is the
                // page popped.
                SPUtil.loginOut();
                EventBusActivityScope.getDefault(_mActivity).post(EVENT_LOGIN_OUT);
                EventBusActivityScope.getDefault(_mActivity).post(new RefreshPersonIndex());
                pop();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void initView() {
        iv_help.setVisibility(View.GONE);
        tv_title.setText(R.string.text_setting_title);
        tv_cache.setText(showCacheSize());
        tv_cur_ver.setText("当前版本：" + AppUtils.getAppVersionName());
    }

    public void getSharedInfo() {
        // The loading indicator is stopped on both success and error paths; sharedEntity stays
        // null until a successful response has been converted.
        BearsLoader.showLoading(getContext());
        OkGo.<String>get("https://apis.forecast-service.example/share_send")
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
     * Every callback logs the platform keyword; only a successful result calls shareResult, while
     * errors and cancels show a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            KLog.e(share_media.toSnsPlatform().mKeyword);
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
            ShowToast.showShortToast("失败" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            KLog.e(share_media.toSnsPlatform().mKeyword);
            ShowToast.showShortToast(R.string.text_cancel_shared);
        }
    };

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        KLog.e();
        // Forwards the request and result codes to the share SDK with no Intent, since this
        // callback carries a Bundle rather than an Intent.
        UMShareAPI.get(_mActivity).onActivityResult(requestCode, resultCode, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.e();
        // Hands the full result Intent to the share SDK so it can finish its pending callback.
        UMShareAPI.get(_mActivity).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(_mActivity).release();
    }
}
