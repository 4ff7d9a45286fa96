/*
 * Base for bottom-tab pages that share login checks, a user refresh, a balance check with a top-up
 * prompt, instant-messaging registration through NimUIKit, push-tag navigation and invite sharing.
 * Each check reads the stored user from SPUtil again and keeps it in userInfo, and later steps
 * read that field. onCreate turns off swipe-back, sets this page as the push-tag listener and
 * handles any tag stored earlier, while tags that arrive later come through onTagTransmit.
 * Navigation starts new delegates on the parent delegate, not on this page.
 */
package com.seltador.bear.ec.main.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.base.push.LiuDaoTagsHelper;
import com.seltador.bear.ec.main.index.huangli.HuangliDelegate;
import com.seltador.bear.ec.main.user.setting.SharedDataConvert;
import com.seltador.bear.ec.main.user.setting.SharedEntity;
import com.seltador.bear.ec.main.user.pay.TopUpDelegate;
import com.seltador.bear.ec.main.user.publish.UserPublishDelegate;
import com.seltador.bear.ec.sign.LoginUserInfoDataConver;
import com.seltador.bear.ec.sign.SignInDelegate;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bear.ec.utils.dialog.DefaultDialog;
import com.seltador.bears.delegates.bottom.BottomItemDelegates;
import com.seltador.bears.entity.SignInEntity;
import com.seltador.bears.push.IJPushTagTransmitListener;
import com.seltador.bears.push.JPushTagTransmitHelper;
import com.seltador.bears.ui.loader.BearsLoader;
import com.seltador.bears.util.storage.SPUtil;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.socks.library.KLog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseBottomItemDelegates extends BottomItemDelegates implements IJPushTagTransmitListener {

    public static final String EVENT_UPDATE_USER_INFO = "updateUserInfo";

    private DefaultDialog.Builder topUpAlert;


    public SignInEntity.ResultBean userInfo = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        LiuDaoTagsHelper.getInstance();
        // Registered before showPushTag, so tags that arrive from now on reach onTagTransmit while
        // showPushTag handles one stored earlier.
        JPushTagTransmitHelper.setmIJPushTagTransmitListener(this);
        showPushTag();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Refreshes userInfo as a side effect; getAccessToken relies on this to read the token on the
     * next step.
     */
    public boolean checkUserLogin() {
        userInfo = SPUtil.getUser();
        return userInfo != null;
    }

    public boolean checkUserLogin2Login() {
        userInfo = SPUtil.getUser();
        if (userInfo == null) {
            // Sign-in is started on the parent delegate, and false tells the caller to stop.
            getParentDelegate().start(SignInDelegate.create());
            return false;
        } else {
            return true;
        }
    }

    public SignInEntity.ResultBean getUserInfo() {
        userInfo = SPUtil.getUser();
        return userInfo != null ? userInfo : null;
    }

    public String getAccessToken() {
        // Gives the empty string, not null, when no user is stored, so requests still carry a
        // token parameter.
        return checkUserLogin() ? userInfo.getToKen() : "";
    }

    private void login(String eid, String token) {
        // The IM account is the user id with a "u" in front, e.g. user 42 logs in as "u42".
        LoginInfo info = new LoginInfo("u" + eid, token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {

                    @Override
                    public void onSuccess(LoginInfo param) {
                    }

                    // Success does nothing; a failure or exception only shows a toast.
                    @Override
                    public void onFailed(int code) {
                        ShowToast.showShortToast("Failed");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        ShowToast.showShortToast(exception.getMessage());
                    }
                };
        NimUIKit.login(info, callback);
    }

    /**
     * Registration runs as a chain: when the "create" request succeeds, refreshRegister fetches
     * the IM token and logs in. An error at either step is only logged with the response body.
     */
    public void passRegister() {
        OkGo.<String>get("https://app.service-host.example/Apis/Im_NetEase.aspx")
                .params("tag", "create")
                .params("token", getAccessToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        refreshRegister();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        KLog.e(response.body());
                    }
                });
    }

    public void refreshRegister() {
        OkGo.<String>get("https://app.service-host.example/Apis/Im_NetEase.aspx")
                .params("tag", "settoken")
                .params("token", getAccessToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // userInfo was set by getAccessToken when the request was built; if no
                        // user was stored it is null and the reply is ignored.
                        if (userInfo == null) return;
                        // The token from the reply is set on the userInfo object that the login
                        // uses. The stored user is replaced by whatever LoginUserInfoDataConver
                        // parses from the same reply.
                        userInfo.setUserImToKen(DataHandler.getValue(response, "token"));
                        SPUtil.putUser(getContext(), LoginUserInfoDataConver.conver(response));
                        login("" + userInfo.getUserId(), userInfo.getUserImToKen());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        KLog.e(response.body());
                    }
                });
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    /**
     * Works like BaseActivity.updateUserInfo, but posts on the event bus of the host activity
     * _mActivity and stores the user through getContext().
     */
    public void updateUserInfo() {
        OkGo.<String>get("https://apis.service-host.example/user_refresh")
                .params("token", getAccessToken())
                .params("app_lang", "zh-cn")
                .params("app_ver", com.seltador.bear.ec.utils.storage.SPUtil.getVersionName())
                .params("app_os", "android")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SignInEntity.ResultBean mUserInfo = LoginUserInfoDataConver.conver(response);
                        if (mUserInfo != null) {
                            SPUtil.putUser(getContext(), mUserInfo);
                            EventBusActivityScope.getDefault(_mActivity).post(EVENT_UPDATE_USER_INFO);
                        }
                    }
                });
    }

    /**
     * The balance comparison runs first, and a price that parses to zero then sets the result to
     * true, so a balance of -1 with "0" still passes. A balance of 2.0 with "5" gives false and
     * shows the dialog.
     */
    public boolean checkBalance(String price) {
        userInfo = getUserInfo();

        boolean mEnoughBalance = userInfo.getUserPay() >= Double.parseDouble(price);
        if (Double.parseDouble(price) == 0) {
            mEnoughBalance = true;
        }

        if (mEnoughBalance) {
            return true;
        }

        // Built once per page and reused. OK starts TopUpDelegate on the parent delegate.
        if (topUpAlert == null) {
            topUpAlert = new DefaultDialog.Builder(getContext());
            topUpAlert.setTitle("提示");
            topUpAlert.setMessage("您的余额不足，点击确定充值");
            topUpAlert.setPositiveButton(R.string.text_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getParentDelegate().start(new TopUpDelegate());
                    dialog.dismiss();
                }
            });
            topUpAlert.setNegativeButton(R.string.text_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        topUpAlert.create().show();
        return false;

    }

    /**
     * Handles a push tag stored before this page existed. It clears the tag first, so each stored
     * tag is handled at most once, even one that matches neither case. SINGLETASK makes
     * Fragmentation reuse an instance already on the stack.
     */
    private void showPushTag() {
        String mPushTag = com.seltador.bear.ec.utils.storage.SPUtil.getPushTag();
        if (!TextUtils.isEmpty(mPushTag)) {
            com.seltador.bear.ec.utils.storage.SPUtil.setPushTag("");
            if (mPushTag.equals("黄历")) {
                getParentDelegate().start(new HuangliDelegate(), SINGLETASK);
            } else if (mPushTag.equals("个人主页")) {
                Object stored = com.seltador.bears.util.storage.SPUtil.get("cacheUser", null);
                // The instanceof test also rejects null, so without a cached user this tag is
                // dropped.
                if (!(stored instanceof SignInEntity.ResultBean)) return;
                SignInEntity.ResultBean mCacheUser = (SignInEntity.ResultBean) stored;
                getParentDelegate().start(UserPublishDelegate.create(mCacheUser.getUserId() + ""), SINGLETASK);
            }
        }
    }

    @Override
    public void onTagTransmit(String tag) {
        if (tag.equals("黄历")) {
            getParentDelegate().start(new HuangliDelegate(), SINGLETASK);
        } else if (tag.equals("个人主页")) {
            Object stored = com.seltador.bears.util.storage.SPUtil.get("cacheUser", null);
            if (!(stored instanceof SignInEntity.ResultBean)) return;
            SignInEntity.ResultBean mCacheUser = (SignInEntity.ResultBean) stored;
            getParentDelegate().start(UserPublishDelegate.create(mCacheUser.getUserId() + ""), SINGLETASK);
        }
    }

    /** Shares the app's link (share_send, tag compass) to WeChat; the listener hears how it ended. */
    protected void shareInvite(UMShareListener shareListener) {
        // The loading indicator stays up until the reply. It is stopped after the share panel
        // opens, or on error together with a toast.
        BearsLoader.showLoading(getContext());
        OkGo.<String>get("https://api.service.example/share_send")
                .params("tag", "compass")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The link, title, thumbnail and description all come from the server
                        // reply.
                        SharedEntity entityBear = SharedDataConvert.convert(response);
                        UMWeb web = new UMWeb(entityBear.getUrl());
                        web.setTitle(entityBear.getTitle());
                        web.setThumb(new UMImage(getContext(), entityBear.getIcon()));
                        web.setDescription(entityBear.getInfo());
                        new ShareAction(getActivity())
                                .withMedia(web)
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(shareListener)
                                .open();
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
}
