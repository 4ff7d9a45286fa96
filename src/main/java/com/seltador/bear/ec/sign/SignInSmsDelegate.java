/*
 * Runs the SMS login screen. An 11-character phone number enables the code button; tapping it
 * validates the number, greys and locks the button, starts a 30-second countdown and requests a
 * code signed with an MD5 of number, timestamp and salt. Login needs the agreement box ticked, a
 * valid number and a 4-character code, then sends a GET with device details; on "ok" it posts
 * events, stores the user, sets a push alias and goes back. The countdown and both buttons share
 * state: errors or hiding the screen re-enable them, and the login button's look is saved before
 * locking so a failure can restore it.
 */
package com.seltador.bear.ec.sign;

import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bear.ec.utils.MD5Util;
import com.seltador.bear.ec.utils.NetWorkUtils;
import com.seltador.bear.ec.utils.view.blur.KeyboardWatcher;
import com.seltador.bears.entity.SignInEntity;
import com.seltador.bears.util.storage.SPUtil;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.socks.library.KLog;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Implements the keyboard listener so the watcher can call onSoftKeyboardOpened and
 * onSoftKeyboardClosed; the listener is registered in onResume and removed in onPause.
 */
public class SignInSmsDelegate extends BaseDelegate implements KeyboardWatcher.SoftKeyboardStateListener {
    /**
     * Posted on the activity-scoped event bus once login succeeds, before the user info is stored.
     */
    public static final String EVENT_FINISH_SMS = "smsDelegate";
    @BindView(R2.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R2.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R2.id.check)
    CheckBox check;
    @BindView(R2.id.iv_phone)
    AppCompatImageView ivPhone;
    @BindView(R2.id.et_num)
    AppCompatEditText etNum;
    @BindView(R2.id.btn_get_code)
    Button btnGetCode;
    @BindView(R2.id.iv_pass)
    ImageView ivPass;
    @BindView(R2.id.et_code)
    AppCompatEditText etCode;
    @BindView(R2.id.ll_input)
    LinearLayoutCompat llInput;
    @BindView(R2.id.tv_pass)
    AppCompatTextView tvPass;
    @BindView(R2.id.tv_forget)
    AppCompatTextView tvForget;
    @BindView(R2.id.rv_sms)
    RelativeLayout rvSms;
    @BindView(R2.id.btn_login)
    Button btnLogin;
    @BindView(R2.id.main)
    LinearLayoutCompat main;
    /**
     * Countdown length in milliseconds; with the 1000 ms interval below, onTick shows whole
     * seconds left.
     */
    private int millisInFuture = 30 * 1000;
    private int countDownInterval = 1 * 1000;
    private String phoneNum;
    private String loginType;
    private String id;
    private String securityCode;
    private String key;
    private TextWatcher watcher;
    /**
     * Built from the two fields above, which are declared first and so already set. onTick divides
     * with integer division: 29500 ms left gives 29500 / 1000 = 29, shown before the countdown
     * suffix. onFinish hands the button back as clickable.
     */
    CountDownTimer timer = new CountDownTimer(millisInFuture, countDownInterval) {
        @Override
        public void onTick(long l) {
            btnGetCode.setText(l / countDownInterval + getString(R.string.alert_code_count_down));
        }

        @Override
        public void onFinish() {
            replaceButtonClickable();
        }
    };

    private boolean isChecked;
    private KeyboardWatcher keyboardWatcher;
    private int screenHeight;
    /**
     * Snapshot of the login button's text, background and colours, filled by replaceLoginUnable
     * and put back by replaceLoginClickable.
     */
    private CharSequence loginText;
    private Drawable loginBackground;
    private ColorStateList loginTextColors;


    public static SignInSmsDelegate create() {
        return new SignInSmsDelegate();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_sign_sms;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initView();

    }

    private void initView() {
        hideSoftInput();
        screenHeight = this.getResources().getDisplayMetrics().heightPixels; //获取屏幕高度
        // Watches the activity's content view, so getActivity() must be non-null when this runs.
        keyboardWatcher = new KeyboardWatcher(getActivity().findViewById(android.R.id.content));
        keyboardWatcher.addSoftKeyboardStateListener(this);
        // Restores the agreement box from preferences, where isCheck writes it on every tap.
        check.setChecked(SPUtil.getIsCheck());
    }

    @OnClick(R2.id.tv_sign_up)
    void sign_up() {
        // Sign-up and forgot-password both open SignUpDelegate; only the mode string in
        // RegistParams differs.
        start(SignUpDelegate.create(new RegistParams("register", "")));
    }

    @OnClick(R2.id.iv_back)
    void back() {
        hideSoftInput();
        // Stops the countdown so no further ticks rewrite the button after leaving.
        timer.cancel();
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.btn_get_code)
    void code() {
        // validPhoneNum also stores the trimmed number in phoneNum, which getNetCodeData reads, so
        // it must run first.
        if (!validPhoneNum()) {
            return;
        }
        // Look and clickability are changed by separate helpers; both are needed here to block
        // repeat taps until the countdown ends or the request fails.
        replaceButtonUnable();
        eventButtonUnable();
        timer.start();
        getNetCodeData();
    }


    @OnClick(R2.id.tv_forget)
    void forget() {
        start(SignUpDelegate.create(new RegistParams("backPass", "")));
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
        // Saves the box's new state right after the tap toggles it.
        SPUtil.setIsCheck(check.isChecked());
    }

    @OnClick(R2.id.btn_login)
    void login() {
        // Checks run in order: agreement, then number, then code, each showing its own toast. The
        // button is locked only when all pass, just before the request.
        if (check.isChecked()) {
            if (validPhoneNum()) {
                if (validSecurityCode()) {
                    replaceLoginUnable();
                    passLogin();
                }
            }
        } else {
            ShowToast.showShortToast("请先阅读并同意协议");
        }

    }

    @OnClick(R2.id.tv_pass)
    void pass() {
        _mActivity.onBackPressed();
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
        initEvent();

    }

    private void initEvent() {
        // The watcher is created once and reused if initEvent runs again.
        if (watcher == null) {
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Only the length is tested here: 11 characters colours the button ready, 10
                    // or 12 greys it. The number's format is checked by validPhoneNum on tap.
                    if (editable.length() == 11) {
                        replaceButtonClickable();
                    } else {
                        replaceButtonUnable();
                    }
                }
            };
        }
        etNum.addTextChangedListener(watcher);

    }

    private void initData() {

    }


    private void getNetCodeData() {
        KLog.e(phoneNum);

        // the same timestamp is sent and signed
        long sysTime = System.currentTimeMillis() / 1000;
        // The same sysTime, in whole seconds, goes into both the timestamp parameter and the
        // signed string, which joins number, time and salt in that order.
        String encryptKey = phoneNum + sysTime + "YOUR_SIGN_SALT";
        OkGo.<String>get("https://api.example/user_sms")
                .params("mobile", phoneNum)
                .params("timestamp", sysTime)
                .params("sign", MD5Util.encrypt(encryptKey))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success only logs; the button stays locked until the countdown's
                        // onFinish.
                        KLog.e(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        KLog.e(response.body());
                        KLog.e(response.code());
                        // On failure the countdown stops and the button is re-enabled at once so
                        // the user can retry.
                        timer.cancel();
                        replaceButtonClickable();
                    }
                });

    }

    /**
     * Reads phoneNum and securityCode set by the validators, so it runs after both pass. Required
     * parameters are always sent; device details are added only when non-empty.
     */
    public void passLogin() {
        GetRequest<String> stringGetRequest = OkGo.<String>get("https://api.example/user_login");
        stringGetRequest.params("tag", "sms");
        stringGetRequest.params("mobile", phoneNum);
        stringGetRequest.params("sms", securityCode);
        stringGetRequest.params("app_name", AppUtils.getAppName());
        stringGetRequest.params("app_lang", "zh-cn");
        stringGetRequest.params("app_ver", com.seltador.bear.ec.utils.storage.SPUtil.getVersionName());
        stringGetRequest.params("app_os", "android");
        String imei = NetWorkUtils.getIMEI(getContext());
        if (!TextUtils.isEmpty(imei)) {
            stringGetRequest.params("app_imei", imei);
        }
        String macAdress = NetWorkUtils.getActiveMacAddress(getContext());
        if (!TextUtils.isEmpty(macAdress)) {
            stringGetRequest.params("app_mac", macAdress);
        }
        // Brand and model are joined with no separator.
        String deviceName = Build.BRAND + Build.MODEL;
        if (!TextUtils.isEmpty(deviceName)) {
            stringGetRequest.params("app_brand", deviceName);
        }
        // Width, a multiplication sign, then height: a 1080 by 2340 display gives "1080×2340".
        String mix = getResources().getDisplayMetrics().widthPixels + "×" + getResources().getDisplayMetrics().heightPixels;
        if (!TextUtils.isEmpty(mix)) {
            stringGetRequest.params("app_mix", mix);
        }

        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The "msg" field of the JSON body decides the outcome: "ok" is success, any other
                // text is shown to the user as the reason.
                String msg = JSON.parseObject(response.body()).getString("msg");
                if (msg.equals("ok")) {
                    EventBusActivityScope.getDefault(_mActivity).post(EVENT_FINISH_SMS);
                    //返回用户信息并存储到本地
                    SignInEntity.ResultBean userInfo = LoginUserInfoDataConver.conver(response);
                    if (userInfo != null) {
                        SPUtil.saveUserInfo2Local(getContext(), userInfo);
                    }
                    // Posted after saving, so listeners that refresh user info read what was just
                    // stored.
                    EventBusActivityScope.getDefault(_mActivity).post("updateUserInfo");
                    // 登录成功后，关联用户id
                    if (userInfo != null) {
                        // The alias is the user id as text, with sequence number 1.
                        JPushInterface.setAlias(getContext(), 1, userInfo.getUserId() + "");
                    }

                    hideSoftInput();
                    // Left already, this screen has nothing more to close.
                    if (btnLogin != null) {
                        _mActivity.onBackPressed();
                    }

                } else {
                    ShowToast.showShortToast(msg);
                    // A refused login puts back the button look saved before the request.
                    replaceLoginClickable();
                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                KLog.e(response.body());
                ShowToast.showShortToast("登录失败，请稍后重试");
                replaceLoginClickable();
            }
        });
    }

    private boolean validPhoneNum() {
        // The trimmed text is kept in phoneNum even when it fails the check.
        phoneNum = etNum.getText().toString().trim();
        if (!CommonUtils.isPhoneNum(phoneNum)) {
            ShowToast.showShortToast(R.string.error_phone_num_input);
            return false;
        }
        return true;
    }

    private void replaceButtonUnable() {
        btnGetCode.setTextColor(getResources().getColor(R.color.text_color_fff));
        btnGetCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_gray_unable));
    }

    private void eventButtonUnable() {
        btnGetCode.setFocusable(false);
        btnGetCode.setClickable(false);
    }

    /**
     * Shared by the countdown's end, a failed code request, the screen going invisible and the
     * text watcher.
     */
    private void replaceButtonClickable() {
        // A reply that lands after the screen has gone finds no button to restore.
        if (btnGetCode == null) {
            return;
        }
        btnGetCode.setTextColor(getResources().getColor(R.color.text_color_fff));
        // Resets the label that onTick overwrote with the seconds count.
        btnGetCode.setText(getText(R.string.text_get_security_code));
        btnGetCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_circle_bead_blue_style));

        btnGetCode.setFocusable(true);
        btnGetCode.setClickable(true);
    }


    private void replaceLoginUnable() {
        // Saves the current look first so replaceLoginClickable can put it back exactly.
        loginText = btnLogin.getText();
        loginBackground = btnLogin.getBackground();
        loginTextColors = btnLogin.getTextColors();
        btnLogin.setTextColor(getResources().getColor(R.color.text_other_info_color));
        btnLogin.setText(R.string.alert_login);
        btnLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_gray_unable));

        btnLogin.setFocusable(false);
        btnLogin.setClickable(false);
    }

    private void replaceLoginClickable() {
        // A reply that lands after the screen has gone finds no button to restore.
        if (btnLogin == null) {
            return;
        }
        // The saved values exist only after replaceLoginUnable has run, which login does before
        // every request that can reach here.
        btnLogin.setTextColor(loginTextColors);
        btnLogin.setText(loginText);
        btnLogin.setBackgroundDrawable(loginBackground);

        btnLogin.setFocusable(true);
        btnLogin.setClickable(true);
    }


    private boolean validSecurityCode() {
        securityCode = etCode.getText().toString().trim();

        // Exactly four characters after trimming; the characters themselves are not checked.
        if (securityCode.length() != 4) {
            ShowToast.showShortToast(R.string.error_security_code);
            return false;
        }
        return true;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Hiding the screen ends the countdown and resets the button, so it is ready when the
        // screen returns.
        timer.cancel();
        replaceButtonClickable();
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
        Log.e("wenzhihao", "----->show" + keyboardHeight);
        int[] location = new int[2]; // 当前控件在窗口中的坐标
        main.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];

        Log.e("wenzhihao", "y = " + y + ",x=" + x);
        // Free space below the main layout. Example: screen 2000 px, layout top at 1200 and height
        // 600 gives 2000 - 1800 = 200; a 800 px keyboard exceeds it, so the layout slides up by
        // 800 - 200 = 600 px.
        int bottomHeight = screenHeight - (y + main.getHeight());// 输入框下方的高度
        Log.e("wenzhihao", "bottom = " + bottomHeight);
        Log.e("wenzhihao", "con-h = " + main.getHeight());

        if (keyboardHeight > bottomHeight) { // 当键盘高度大于输入框下方空余高度时,需要改变的大小
            ObjectAnimator animator = ObjectAnimator.ofFloat(
                    main, "translationY",
                    0, -(keyboardHeight - bottomHeight));
            animator.setDuration(300);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
        }
    }

    @Override
    public void onSoftKeyboardClosed() {
        Log.e("wenzhihao", "----->hide");
        // Animates from the current offset back to 0, undoing whatever shift the open handler
        // made.
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                main, "translationY", main.getTranslationY(), 0);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removed before adding so that, with onPause's removal, the screen listens to the
        // keyboard only while resumed.
        keyboardWatcher.removeSoftKeyboardStateListener(this);
        keyboardWatcher.addSoftKeyboardStateListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        keyboardWatcher.removeSoftKeyboardStateListener(this);
    }
}
