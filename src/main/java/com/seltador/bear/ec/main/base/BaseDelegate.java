/*
 * Base for app screens that need the signed-in user. Every login check rereads the stored user
 * through SPUtil.getUser into the public userInfo field, so that field reflects storage as of the
 * latest check. The check variants differ only in which delegate opens the sign-in screen when no
 * user is stored. Network calls send the stored token: one reports a share and toasts the returned
 * message, and the other refreshes the user, stores it, then posts EVENT_UPDATE_USER_INFO in the
 * activity's event bus scope.
 */
package com.seltador.bear.ec.main.base;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.user.pay.TopUpDelegate;
import com.seltador.bear.ec.sign.LoginUserInfoDataConver;
import com.seltador.bear.ec.sign.SignInDelegate;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bear.ec.utils.dialog.DefaultDialog;
import com.seltador.bears.delegates.BearsDelegates;
import com.seltador.bears.entity.SignInEntity;
import com.seltador.bears.util.storage.SPUtil;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseDelegate extends BearsDelegates {
    /**
     * Built on the first alert in checkBalance and then kept, so later alerts reuse the same
     * title, message and buttons; each showing still creates a new dialog from it.
     */
    private DefaultDialog.Builder topUpAlert;
    public SignInEntity.ResultBean userInfo = null;
    public final static String EVENT_UPDATE_USER_INFO = "updateUserInfo";

    /**
     * Rereads storage and reports whether a user is stored, with no navigation; it overwrites
     * userInfo as a side effect.
     */
    public boolean checkUserLogin() {
        userInfo = SPUtil.getUser();
        if (userInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * When no user is stored, this delegate itself starts the sign-in screen before returning
     * false.
     */
    public boolean checkUserLogin2Login() {
        userInfo = SPUtil.getUser();
        if (userInfo == null) {
            start(SignInDelegate.create());
            return false;
        } else {
            return true;
        }
    }


    /**
     * Here the parent delegate starts sign-in instead of this one, so a parent must exist whenever
     * no user is stored.
     */
    public boolean checkUserLogin2ParentLogin() {
        userInfo = SPUtil.getUser();
        if (userInfo == null) {
            getParentDelegate().start(SignInDelegate.create());
            return false;
        } else {
            return true;
        }
    }

    /**
     * Goes two parents up before starting sign-in, so both levels must exist whenever no user is
     * stored.
     */
    public boolean checkUserLogin2Root() {
        userInfo = SPUtil.getUser();
        if (userInfo == null) {
            getParentDelegate().getParentDelegate().start(SignInDelegate.create());
            return false;
        } else {
            return true;
        }
    }

    public SignInEntity.ResultBean getUserInfo() {
        userInfo = SPUtil.getUser();
        if (userInfo == null) {
            return null;
        } else {
            return userInfo;
        }
    }

    /**
     * Null means no user is stored, and shareResult uses that to skip its request.
     */
    public String getAccessToken() {
        if (checkUserLogin()) {
            return userInfo.getToKen();
        } else {
            return null;
        }
    }

    /**
     * Returns at once when signed out. Otherwise it reports the share and shows the message that
     * DataHandler.addExp takes from the reply, if there is one. Each getAccessToken call rereads
     * storage.
     */
    public void shareResult() {
        KLog.e();
        if (getAccessToken() == null) {
            return;
        }
        OkGo.<String>get("https://apis.fortune.example/share_ok")
                .params("token", getAccessToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        KLog.e(response.body());
                        String msg = DataHandler.addExp(response);
                        if (msg != null) {
                            ShowToast.showShortCenterToast(msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        KLog.e(response.body());
                    }
                });
    }

    /**
     * True only when the stored balance covers consume. For example, with a balance of 50, consume
     * "30" gives true, while "80" gives false and, if isNeedShowAlert is set, shows the top-up
     * alert. An empty consume returns false with no alert, and consume must parse as a double.
     */
    public boolean checkBalance(String consume, boolean isNeedShowAlert) {
        if (TextUtils.isEmpty(consume)) return false;
        userInfo = getUserInfo();
        if (userInfo.getUserPay() >= Double.parseDouble(consume)) return true;
        if (isNeedShowAlert) {
            if (topUpAlert == null) {
                topUpAlert = new DefaultDialog.Builder(getContext());
                topUpAlert.setTitle(getString(R.string.text_alert));
                topUpAlert.setMessage(getString(R.string.text_balance_top_up));
                topUpAlert.setPositiveButton(R.string.text_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming opens the top-up screen from this delegate, then closes the
                        // dialog.
                        start(new TopUpDelegate());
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
        }
        return false;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // 设置横向动画
        return new DefaultHorizontalAnimator();
    }

    /**
     * Only onSuccess is handled, so a failed request leaves the stored user unchanged and posts no
     * event.
     */
    public void updateUserInfo() {
        OkGo.<String>get("https://apis.fortune.example/user_refresh")
                .params("token", getAccessToken())
                .params("app_lang", "zh-cn")
                .params("app_ver", com.seltador.bear.ec.utils.storage.SPUtil.getVersionName())
                .params("app_os", "android")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The user is stored before the event is posted, so receivers of
                        // EVENT_UPDATE_USER_INFO read the refreshed user.
                        // A refused reply (an ended session) has no user and changes nothing.
                        SignInEntity.ResultBean entity = LoginUserInfoDataConver.conver(response);
                        if (entity == null) {
                            return;
                        }
                        SPUtil.putUser(getContext(), entity);
                        // 通知更新
                        EventBusActivityScope.getDefault(_mActivity).post(EVENT_UPDATE_USER_INFO);
                    }
                });
    }

}
