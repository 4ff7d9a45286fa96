/*
 * Base activity that gives access to the stored user, refreshes that user from the server and
 * checks the balance, with a top-up prompt when it is too low. getUserInfo and getAccessToken read
 * storage again on every call and keep the result in userInfo. updateUserInfo sends the stored
 * token, and on a reply that parses to a user it stores the user and posts EVENT_UPDATE_USER_INFO
 * on the activity-scoped event bus. An error or a reply that does not parse posts nothing.
 */
package com.seltador.bear.ec.main.base;

import android.content.DialogInterface;
import android.content.Intent;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.user.TopUpActivity;
import com.seltador.bear.ec.sign.LoginUserInfoDataConver;
import com.seltador.bear.ec.utils.dialog.DefaultDialog;
import com.seltador.bears.entity.SignInEntity;
import com.seltador.bears.util.storage.SPUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.SupportActivity;

public class BaseActivity extends SupportActivity {
    public static final String EVENT_UPDATE_USER_INFO = "updateUserInfo";

    private DefaultDialog.Builder topUpAlert;

    public SignInEntity.ResultBean userInfo = null;

    public SignInEntity.ResultBean getUserInfo() {
        userInfo = SPUtil.getUser();
        return userInfo;
    }

    public String getAccessToken() {
        userInfo = SPUtil.getUser();
        // Returns null, not an empty string, when no user is stored.
        return userInfo != null ? userInfo.getToKen() : null;
    }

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
                            SPUtil.putUser(BaseActivity.this, mUserInfo);
                            EventBusActivityScope.getDefault(BaseActivity.this).post(EVENT_UPDATE_USER_INFO);
                        }
                    }
                });
    }

    /**
     * price must parse as a double, since Double.parseDouble throws on null or non-numeric text.
     * The check passes when the balance covers the price, e.g. a balance of 5.0 and "3.5" gives
     * true; otherwise it shows the top-up dialog and returns false.
     */
    public boolean checkBalance(String price) {
        userInfo = getUserInfo();

        double mBalance = 0.0;
        try {
            // Any exception here, such as no stored user, leaves the balance at 0.0, so only a
            // price of zero or less passes.
            mBalance = userInfo.getUserPay();
        } catch (Exception e) {
            // no logged-in user: balance counts as zero
        }

        if (mBalance >= Double.parseDouble(price)) {
            return true;
        }

        // The builder is made once per activity and reused; each failed check creates and shows a
        // new dialog from it. Its OK button opens TopUpActivity.
        if (topUpAlert == null) {
            topUpAlert = new DefaultDialog.Builder(BaseActivity.this);
            topUpAlert.setTitle(getString(R.string.text_alert));
            topUpAlert.setMessage(getString(R.string.text_balance_top_up));
            topUpAlert.setPositiveButton(R.string.text_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(BaseActivity.this, TopUpActivity.class));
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
}
