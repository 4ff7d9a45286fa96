/*
 * Drives the password sign-in screen. After the agreement checkbox is ticked, there are two routes
 * to the same request. The phone/password form goes login → validInput → passLogin. The WEIXIN
 * authorization goes through UMShareAPI, weChatLogin → passLogin. passLogin sends a GET request
 * whose "tag" parameter is loginType. On a zero status code the user is saved through SPUtil, the
 * activity-scoped EventBus is told to refresh, JPush gets a login event and an alias, and the
 * activity goes back; any other outcome restores the login button. A KeyboardWatcher listener,
 * attached only between onResume and onPause, slides the main layout up by as much as the soft
 * keyboard would cover it.
 */
package com.seltador.bear.ec.sign;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.personindex.RefreshPersonIndex;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bear.ec.utils.NetWorkUtils;
import com.seltador.bear.ec.utils.jpush.JEventUtils;
import com.seltador.bear.ec.utils.view.blur.KeyboardWatcher;
import com.seltador.bears.delegates.BearsDelegates;
import com.seltador.bears.entity.SignInEntity;
import com.seltador.bears.ui.loader.BearsLoader;
import com.seltador.bears.util.storage.SPUtil;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.Subscribe;

public class SignInDelegate extends BearsDelegates implements KeyboardWatcher.SoftKeyboardStateListener {
    @BindView(R2.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R2.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R2.id.iv_phone)
    AppCompatImageView ivPhone;
    @BindView(R2.id.et_num)
    AppCompatEditText etNum;
    @BindView(R2.id.iv_pass)
    ImageView ivPass;
    @BindView(R2.id.et_password)
    AppCompatEditText etPassword;
    @BindView(R2.id.ll_input)
    LinearLayoutCompat llInput;
    @BindView(R2.id.tv_sms)
    AppCompatTextView tvSms;
    @BindView(R2.id.tv_forget)
    AppCompatTextView tvForget;
    @BindView(R2.id.rv_sms)
    RelativeLayout rvSms;
    @BindView(R2.id.btn_login)
    Button btnLogin;
    @BindView(R2.id.main)
    LinearLayoutCompat main;
    @BindView(R2.id.check)
    CheckBox check;

    // 登录方式
    private String loginType = "-1";
    /**
     * Filled from the server response in passLogin and handed to SPUtil and JpushCtrl. It stays
     * null when LoginUserInfoDataConver.conver returns null.
     */
    private SignInEntity.ResultBean userEntity;

    /**
     * Taken from the host activity in onAttach, and only when the activity implements
     * ISignListener; otherwise it stays null.
     */
    private ISignListener mISignInListener = null;

    /**
     * Set by validInput from the trimmed form text and read by passLogin on the account path.
     * validInput must therefore run before passLogin whenever loginType is "account".
     */
    private String phoneNum;
    private String pass;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ISignListener) {
            mISignInListener = (ISignListener) activity;
        }
    }

    public static SignInDelegate create() {
        return new SignInDelegate();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_sign_in;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initView();
    }

    /**
     * Registers with the activity-scoped bus so onTabSelectedEvent receives posts; the matching
     * unregister is in onDestroyView. The screen height is cached here for onSoftKeyboardOpened.
     * The watcher observes the activity's content view, so getActivity() must already be attached
     * when the view is bound.
     */
    private void initView() {
        EventBusActivityScope.getDefault(_mActivity).register(this);
        screenHeight = getResources().getDisplayMetrics().heightPixels; //获取屏幕高度
        keyboardWatcher = new KeyboardWatcher(getActivity().findViewById(android.R.id.content));
        keyboardWatcher.addSoftKeyboardStateListener(this);
        check.setChecked(SPUtil.getIsCheck());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Re-reads the stored agreement flag each time the fragment becomes visible, so the box
        // matches SPUtil after returning from the protocol, privacy or sign-up screens started
        // here.
        check.setChecked(SPUtil.getIsCheck());
    }

    @OnClick(R2.id.tv_forget)
    void forget() {
        // The forgot-password link and the sign-up link both open SignUpDelegate. Only the first
        // RegistParams argument, "backPass" or "register", tells the two modes apart.
        RegistParams registParams = new RegistParams("backPass", "");
        start(SignUpDelegate.create(registParams));
    }

    @OnClick(R2.id.tv_sign_up)
    void sign_up() {
        RegistParams registParams = new RegistParams("register", "");
        start(SignUpDelegate.create(registParams));
    }

    @OnClick(R2.id.delete)
    void delete() {
        etNum.getText().clear();
    }

    @OnClick(R2.id.iv_back)
    void back() {
        hideSoftInput();
        pop();
    }

    @OnClick(R2.id.tv_protocol)
    void protocols() {
        start(new UserProtocolDelegate());
    }

    @OnClick(R2.id.tv_private)
    void privates() {
        start(new UserPrivacyDelegate());
    }

    @OnClick(R2.id.check)
    void isCheck() {
        // The click has already toggled the box when this runs, so the stored value is the new
        // state. That value is what initView and onSupportVisible restore later.
        SPUtil.setIsCheck(check.isChecked());
    }

    @OnClick(R2.id.btn_login)
    void login() {
        // The agreement is checked before the form. Once input is valid, the button is made
        // unclickable before the request starts, so repeated taps cannot send a second login;
        // onSuccess with a non-zero code and onError make it clickable again.
        if (check.isChecked()) {
            if (validInput()) {
                replaceButtonUnable();
                loginType = "account";
                passLogin();
            }
        } else {
            ShowToast.showShortToast("请先阅读并同意协议");
        }
    }

    /**
     * Set only inside the authorization callback, just before passLogin runs with loginType
     * "wechat", which reads its uid.
     */
    private WeChatUserEntity weChatUserEntity = null;

    @OnClick(R2.id.iv_w_chat_login)
    void weChatLogin() {
        if (check.isChecked()) {
            // getPlatformInfo starts authorization outside this screen. Its result comes back
            // through onActivityResult below, which forwards it to UMShareAPI so that these
            // callbacks fire.
            UMShareAPI.get(_mActivity).getPlatformInfo(_mActivity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    // Of the four values taken from the platform map, only the openid is later
                    // sent to the server; name, gender and icon URL are kept in the entity.
                    String uid = data.get("openid");
                    String name = data.get("name");
                    String gender = data.get("gender");
                    String iconurl = data.get("iconurl");

                    weChatUserEntity = new WeChatUserEntity(
                            uid,
                            name,
                            gender,
                            iconurl);

                    // Unlike the account path, this path does not disable the login button before
                    // the request.
                    loginType = "wechat";
                    passLogin();
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    ShowToast.showShortToast("失败：" + t.getMessage());
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                    ShowToast.showShortCenterToast("取消微信登录");
                }
            });
        } else {
            ShowToast.showShortToast("请先阅读并同意协议");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the UMShareAPI listener in weChatLogin receives no result.
        UMShareAPI.get(_mActivity).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R2.id.tv_sms)
    void sms() {
        start(SignInSmsDelegate.create());
    }

    //校验
    private boolean validInput() {
        // Checks run in order and stop at the first failure, each with its own toast: empty phone,
        // phone rejected by CommonUtils.isPhoneNum, then empty password. Both values are trimmed,
        // so a password made only of spaces counts as empty.
        phoneNum = etNum.getText().toString().trim();
        pass = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            ShowToast.showShortToast(getText(R.string.alert_please_input_phone_num).toString());
            return false;
        } else if (!CommonUtils.isPhoneNum(phoneNum)) {
            ShowToast.showShortToast(getText(R.string.error_phone_num_input).toString());
            return false;
        } else if (TextUtils.isEmpty(pass)) {
            ShowToast.showShortToast(getText(R.string.alert_please_input_pass).toString());
            return false;
        } else {
            return true;
        }
    }

    public void passLogin() {
        // The loader shown here is stopped in both callbacks. The app name, language, version and
        // OS go on every request. mobile and password are added only when loginType is "account",
        // and the openid only when it is "wechat".
        BearsLoader.showLoading(getContext());
        GetRequest<String> getRequest = OkGo.get("https://apis.login-service.example/user_login");
        getRequest.params("tag", loginType);
        getRequest.params("app_name", AppUtils.getAppName());
        getRequest.params("app_lang", "zh-cn");
        getRequest.params("app_ver", com.seltador.bear.ec.utils.storage.SPUtil.getVersionName());
        getRequest.params("app_os", "android");
        if (loginType.equals("account")) {
            getRequest.params("mobile", phoneNum);
            getRequest.params("password", pass);
        }
        if (loginType.equals("wechat")) {
            getRequest.params("wechat", weChatUserEntity.getUid());
        }
        // Each device identifier is added only when the lookup returns non-empty text; otherwise
        // the request is sent without that parameter.
        String IMEI = NetWorkUtils.getIMEI(getContext());
        if (!TextUtils.isEmpty(IMEI)) {
            getRequest.params("app_imei", IMEI);
        }
        String MAC = NetWorkUtils.getActiveMacAddress(getContext());
        if (!TextUtils.isEmpty(MAC)) {
            getRequest.params("app_mac", MAC);
        }

        String brand = Build.BRAND + Build.MODEL;
        if (!TextUtils.isEmpty(brand)) {
            getRequest.params("app_brand", brand);
        }

        // Built as width×height in pixels, for example "1080×2340".
        String WidthAndHeight = getResources().getDisplayMetrics().widthPixels + "×" + getResources().getDisplayMetrics().heightPixels;
        if (!TextUtils.isEmpty(WidthAndHeight)) {
            getRequest.params("app_mix", WidthAndHeight);
        }

        //发起请求执行登录操作
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BearsLoader.stopLoading();
                // A status code of 0 means success. Any other code shows the server's "msg" field
                // and makes the button clickable again, leaving the screen open.
                if (DataHandler.getStatusCode(response) == 0) {
                    userEntity = LoginUserInfoDataConver.conver(response);
                    if (userEntity != null) {
                        SPUtil.saveUserInfo2Local(getContext(), userEntity);
                    }
                    //更新用户信息
                    EventBusActivityScope.getDefault(_mActivity).post("updateUserInfo");
                    EventBusActivityScope.getDefault(_mActivity).post(new RefreshPersonIndex());
                    hideSoftInput();
                    Map extra = new HashMap();
                    extra.put("key_login_event_extra1", "value_extra1");
                    // JpushCtrl accepts a null userEntity: the login event is still recorded, but
                    // no alias is set.
                    JpushCtrl(userEntity, extra);
                    _mActivity.onBackPressed();
                } else {
                    ToastUtils.showShort(DataHandler.getValue(response, "msg"));
                    replaceButtonClickable();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request only clears the loader and restores the button; this callback
                // shows no message itself.
                BearsLoader.stopLoading();
                replaceButtonClickable();
            }
        });
    }

    /**
     * JPush 登录统计并设置别名
     */
    private void JpushCtrl(SignInEntity.ResultBean userEntity, Map<String, String> extra) {
        // The event is recorded as successful with the fixed method label "密码". The alias is the
        // user id turned into text, sent with sequence number 1.
        JEventUtils.onLoginEvent(getContext(), "密码", true, extra);
        if (userEntity != null) {
            JPushInterface.setAlias(getContext(), 1, userEntity.getUserId() + "");
        }
    }

    /**
     * Undoes replaceButtonUnable after a failed attempt: normal text colour and label, and
     * focusable and clickable again.
     */
    private void replaceButtonClickable() {
        btnLogin.setTextColor(getResources().getColor(R.color.text_color_fff));
        btnLogin.setText(R.string.text_title_sign_in);
        btnLogin.setBackgroundDrawable(getResources().getDrawable(R.mipmap.login_bg_btn));
        btnLogin.setFocusable(true);
        btnLogin.setClickable(true);
    }

    /**
     * Greys the text and shows the in-progress label while making the button neither focusable nor
     * clickable. The background drawable is the same one used when enabled.
     */
    private void replaceButtonUnable() {
        btnLogin.setTextColor(getResources().getColor(R.color.text_other_info_color));
        btnLogin.setText(R.string.alert_login);
        btnLogin.setBackgroundDrawable(getResources().getDrawable(R.mipmap.login_bg_btn));
        btnLogin.setFocusable(false);
        btnLogin.setClickable(false);
    }

    // 输入法
    private int screenHeight;
    /**
     * Created in initView, so it exists before onResume and onPause use it.
     */
    private KeyboardWatcher keyboardWatcher;

    @NonNull
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        Log.e("wenzhihao", "----->show" + keyboardHeightInPx);
        int[] location = new int[2];
        main.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // desHeight is the space between the bottom of main and the bottom of the screen. The
        // layout moves up only by the part of the keyboard that exceeds that space. With
        // screenHeight 2000, main at y 600 and height 1000, desHeight is 400, so an 800px keyboard
        // moves it up 400px, and a keyboard of 400px or less leaves it in place.
        int desHeight = screenHeight - (y + main.getHeight());
        if (keyboardHeightInPx > desHeight) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(main, "translationY", 0f, -(keyboardHeightInPx - desHeight));
            animator.setDuration(300);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
        }
    }

    @Override
    public void onSoftKeyboardClosed() {
        Log.e("wenzhihao", "----->hide");
        // Animates from the current offset back to 0, so closing works whether or not the open
        // handler moved the layout.
        ObjectAnimator animator = ObjectAnimator.ofFloat(main, "translationY", main.getTranslationY(), 0f);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing before adding keeps this listener from being added twice when onResume runs
        // again.
        keyboardWatcher.removeSoftKeyboardStateListener(this);
        keyboardWatcher.addSoftKeyboardStateListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        keyboardWatcher.removeSoftKeyboardStateListener(this);
    }

    // Event BUS
    @Subscribe
    public void onTabSelectedEvent(String msg) {
        // Receives every String posted on the activity bus. Only "smsDelegate" acts, closing this
        // screen too.
        if (msg == null) return;
        switch (msg) {
            case "smsDelegate": {
                hideSoftInput();
                _mActivity.onBackPressed();
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, so the bus drops this fragment once its view
        // is gone.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }
}
