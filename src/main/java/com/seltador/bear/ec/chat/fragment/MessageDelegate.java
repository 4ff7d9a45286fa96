/*
 * The messages hub screen has two entries, question-and-answer replies, which open RobotFragment,
 * and consulting replies, which open MessageFragment. Each entry passes a title string. Like the
 * customer list, it signs the user into the NetEase IM UIKit 250 ms after first display. It either
 * logs in with the stored token or runs the create, settoken and login chain against the app
 * server. The inherited userInfo field holds the user across the delayed task and the network
 * callbacks.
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

public class MessageDelegate extends BaseDelegate {
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;

    @Override
    public Object setLayout() {
        return R.layout.delegate_message;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();

        // The delay defers the stored-user lookup until after initView. An empty token, or the
        // literal text "null", sends the user to passRegister instead of login.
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

    /**
     * 登录
     */
    private void login(String account, String token) {
        // The IM account name is "u" plus the user id, for example id 7 becomes "u7". Failures
        // surface only as a short toast: the fixed text "Failed" for an error code, or the
        // exception message.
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
     * A successful create reply always chains into refreshRegister, whatever its body says. An
     * error stops the chain after logging the body.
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
                        // Storing the new token in userInfo first matters because the login call
                        // below reads it from there. The converted reply is then persisted, so the
                        // next visit takes the direct-login branch.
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

    @OnClick(R2.id.ll_back)
    void ll_back() {
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.qa)
    void qa() {
        // Each entry hands its title string to the opened screen. That screen stores it in its
        // arguments and shows it in its own title bar.
        start(RobotFragment.create("问答回复"));
    }

    @OnClick(R2.id.consulting)
    void consulting() {
        start(MessageFragment.create("咨询回复"));
    }

    @Override
    public int getMainView() {
        return 0;
    }

    private void initView() {
        iv_help.setVisibility(View.GONE);
        tv_title.setText("消息");
    }
}
