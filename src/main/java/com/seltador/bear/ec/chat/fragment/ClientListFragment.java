/*
 * Shows the customer-list title bar and, shortly after the screen first appears, signs the current
 * user into the NetEase IM UIKit. If the stored user already has an IM token, it logs in with that
 * token directly. Otherwise it asks the app server to create an IM account (tag create), then to
 * issue a token (tag settoken), saves the updated user and logs in with that token. The userInfo
 * field inherited from BaseDelegate carries state between these steps: the delayed task fills it,
 * and the settoken reply writes the new token into it before login reads the token back.
 */
package com.seltador.bear.ec.chat.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.sign.LoginUserInfoDataConver;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bears.app.Bears;
import com.seltador.bears.util.storage.SPUtil;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.socks.library.KLog;

public class ClientListFragment extends BaseDelegate {
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;

    @Override
    public Object setLayout() {
        return R.layout.fragment_client_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();

        // The login check runs 250 ms after lazy init, on the handler from Bears.getHandler(),
        // rather than inline. A token that is empty, or the literal text "null", counts as
        // missing, so that user goes through registration instead of logging in with an unusable
        // token.
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                userInfo = getUserInfo();
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserImToKen()) && !userInfo.getUserImToKen().equals("null")) {
                    login("" + userInfo.getUserId(), userInfo.getUserImToKen());
                } else {
                    passRegister();
                }
            }
        }, 250);
    }

    @OnClick(R2.id.ll_back)
    void ll_back() {
        _mActivity.onBackPressed();
    }

    @Override
    public int getMainView() {
        return 0;
    }

    private void initView() {
        iv_help.setVisibility(View.GONE);
        tv_title.setText(R.string.kehu_list);
    }

    /**
     * 登录
     */
    private void login(String account, String token) {
        // The IM account is the app user id prefixed with "u", so user id 42 logs in as "u42". A
        // successful login does nothing further here. A failure shows a short toast reading
        // "Failed" without the code, and an exception shows its message.
        NimUIKit.login(new LoginInfo("u" + account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
            }

            @Override
            public void onFailed(int code) {
                ShowToast.showShortToast("Failed");
            }

            @Override
            public void onException(Throwable exception) {
                ShowToast.showShortToast(exception.getMessage());
            }
        });
    }

    /**
     * This is the first registration step: the server is asked to create the IM account tied to
     * the access token. Any successful reply, whatever its body, moves on to refreshRegister. An
     * error only logs the body, so the user stays out of IM until the next lazy init.
     */
    public void passRegister() {
        OkGo.<String>get("https://im.example/Apis/Im_NetEase.aspx")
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
        OkGo.<String>get("https://im.example/Apis/Im_NetEase.aspx")
                .params("tag", "settoken")
                .params("token", getAccessToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Signed out meanwhile: the reply is a refusal and there is no user to log in.
                        if (userInfo == null) return;
                        // The token must go into userInfo before the login call below, because
                        // login reads it back from there. The whole reply is also converted and
                        // saved as the stored user, so a later start can find the token and skip
                        // registration.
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
}
