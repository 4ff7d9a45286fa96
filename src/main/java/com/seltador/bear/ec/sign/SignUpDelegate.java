/*
 * Drives one phone-number form that serves registration (including a "wechat" type), password
 * recovery and password change, chosen by the RegistParams passed to create(). initView picks the
 * title, button label and endpoint from that type. code() validates the number, locks the phone
 * field, starts a 30-second countdown and requests an SMS code. ensure() validates the number,
 * password, agreement box and code, storing each in a field that postData then sends. On an "ok"
 * reply a registration saves the user locally and tags the device for push, the matching branch
 * pops the screen, and "updateUserInfo" is posted on the activity-scoped event bus.
 */
package com.seltador.bear.ec.sign;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bear.ec.utils.MD5Util;
import com.seltador.bear.ec.utils.NetWorkUtils;
import com.seltador.bear.ec.utils.crash.InstallUtil;
import com.seltador.bear.ec.utils.jpush.JEventUtils;
import com.seltador.bear.ec.utils.storage.SPUtil;
import com.seltador.bears.delegates.BearsDelegates;
import com.seltador.bears.entity.SignInEntity;
import com.seltador.bears.ui.loader.BearsLoader;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Fragment whose views are filled in by SignUpDelegate_ViewBinding. The fields phoneNum,
 * securityCode and pass are written only by the valid* checks and read by the network calls, so
 * those checks must run first.
 */
public class SignUpDelegate extends BearsDelegates {
    @BindView(R2.id.et_phone_num)
    AppCompatEditText etPhoneNum;
    @BindView(R2.id.et_forger_code)
    AppCompatEditText etForgerCode;
    @BindView(R2.id.et_password)
    AppCompatEditText etPassword;
    @BindView(R2.id.btn_ensure)
    Button btnEnsure;
    @BindView(R2.id.btn_get_code)
    TextView btnGetCode;
    private int millisInFuture = 30000;  //总时间
    /**
     * Tick length in milliseconds, and also the divisor that turns the remaining time into whole
     * seconds for the button label.
     */
    private int countDownInterval = 1000;
    private TextWatcher watcher;
    private String phoneNum;
    private String securityCode;
    private String pass;
    /**
     * Built in a field initializer, so it relies on millisInFuture and countDownInterval being
     * declared above it; Java runs initializers in textual order and would otherwise pass 0 for
     * both.
     */
    CountDownTimer timer = new CountDownTimer(millisInFuture, countDownInterval) {
        @Override
        public void onTick(long l) {
            // Remaining milliseconds are divided with long arithmetic, so 12,400 ms left shows 12
            // followed by the countdown suffix string.
            btnGetCode.setText(l / countDownInterval + getString(R.string.alert_code_count_down));
        }

        @Override
        public void onFinish() {
            // When the 30 seconds run out, the code button is restored so another SMS can be
            // requested.
            replaceButtonClickable();
        }
    };

    private ISignListener mISignInListener = null;
    /**
     * Set from the fragment arguments in onCreate; its type string selects the branches in
     * initView and postData.
     */
    private RegistParams registParams = null;
    private static final String PARAMS_SIGN_UP_TYPE = "signUpType";
    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R2.id.tv_title_calendar)
    TextView tvTitleCalendar;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.ll_submit_vow)
    LinearLayoutCompat llSubmitVow;
    @BindView(R2.id.iv_right1_icon)
    ImageView ivRight1Icon;
    @BindView(R2.id.iv_help)
    ImageView ivHelp;
    @BindView(R2.id.tv_flower)
    TextView tvFlower;
    @BindView(R2.id.ll_help)
    LinearLayoutCompat llHelp;
    @BindView(R2.id.tv_finish)
    AppCompatTextView tvFinish;
    @BindView(R2.id.ll_back)
    LinearLayoutCompat llBack;
    @BindView(R2.id.rl_top_content)
    RelativeLayout rlTopContent;
    @BindView(R2.id.goods_detail_toolbar)
    Toolbar goodsDetailToolbar;
    @BindView(R2.id.tv_phone_num)
    AppCompatImageView tvPhoneNum;
    @BindView(R2.id.rl_editdate_nickname)
    RelativeLayout rlEditdateNickname;
    @BindView(R2.id.iv_pass)
    AppCompatImageView ivPass;
    @BindView(R2.id.Rl_setting_num)
    RelativeLayout RlSettingNum;
    @BindView(R2.id.tv_lock)
    AppCompatImageView tvLock;
    @BindView(R2.id.ll_editdate_nickname)
    RelativeLayout llEditdateNickname;
    /**
     * Endpoint chosen in initView and read by postData; the two password types share one endpoint.
     */
    private String url;

    /**
     * Passes the params through the arguments Bundle rather than a field, since Android recreates
     * fragments with the no-argument constructor and restores only their arguments.
     */
    public static SignUpDelegate create(RegistParams params) {
        SignUpDelegate delegate = new SignUpDelegate();
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAMS_SIGN_UP_TYPE, params);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back what create() stored, so the fragment is expected to have been built through
        // create().
        registParams = (RegistParams) getArguments().getSerializable(PARAMS_SIGN_UP_TYPE);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener is captured only when the host activity implements ISignListener; otherwise
        // it stays null.
        if (activity instanceof ISignListener) {
            mISignInListener = (ISignListener) activity;
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_sign_up;
    }
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initView();
    }

    private void initView() {
        //隐藏键盘
        hideSoftInput();
        // Registration and the "wechat" type share the sign-up title, label and endpoint; a type
        // matching none of the three branches leaves url unset.
        if (registParams != null &&
                (registParams.getType().equals("register") || registParams.getType().equals("wechat"))) {
            tvTitle.setText(R.string.text_title_sign_up);
            btnEnsure.setText(R.string.text_title_sign_up);
            url = "https://api.sign-portal.example/user_reg";
        } else if (registParams != null && registParams.getType().equals("backPass")) {
            tvTitle.setText(R.string.text_back_password);
            btnEnsure.setText(R.string.text_ok);
            url = "https://api.sign-portal.example/user_changepass";

        } else if (registParams != null && registParams.getType().equals("updatePass")) {
            tvTitle.setText(R.string.text_update_pass);
            btnEnsure.setText(R.string.text_ok);
            url = "https://api.sign-portal.example/user_changepass";

        }
        ivHelp.setVisibility(View.GONE);
        SpannableString spannableString = new SpannableString("同意《用户协议》");
        // Indices 2 to 8 (end exclusive) colour the last six characters of the eight-character
        // string, the bracketed agreement title, and leave the first two in the default colour.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimaryDark)), 2, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_user_protocol.setText(spannableString);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
        initEvent();
    }
    private void initData() {
    }

    private void initEvent() {
    }

    @OnClick(R2.id.ll_back)
    void back() {
        // The countdown is stopped before leaving so its ticks stop writing to this screen's
        // button after it is popped.
        timer.cancel();
        _mActivity.onBackPressed();
        hideSoftInput();

    }

    @BindView(R2.id.tv_user_protocol)
    TextView tv_user_protocol;

    @OnClick(R2.id.tv_user_protocol)
    void userProtocol() {
        // Pushes the agreement screen on top of this one in the fragment stack.
        start(new UserProtocolDelegate());
    }

    @OnClick(R2.id.btn_ensure)
    void ensure() {
        // Checks run in order and each stops at the first failure. Each valid* call also saves the
        // trimmed text into the field that postData sends, so postData must not run before them.
        if (!CommonUtils.isNetWorkConnected(getContext())) {
            return;
        }
        if (!validPhoneNum()) {
            return;
        }
        if (!validPassword()) {
            return;
        }
        // Every type requires the agreement box to be ticked before anything is sent.
        if (!checkbox.isChecked()) {
            ShowToast.showShortToast("请阅读《用户协议》");
            return;
        }
        // The code is checked last; only a 4-character code reaches postData.
        if (validSecurityCode()) {
            postData();
        }

    }

    private boolean validPassword() {
        pass = etPassword.getText().toString().trim();
        // Length is measured after trimming, so "  12345 " counts as 5 and is rejected.
        if (pass.length() < 6) {
            ShowToast.showShortToast(R.string.alert_login_input_pass);
            return false;
        }
        return true;
    }
    @OnClick(R2.id.btn_get_code)
    void code() {
        // Validating first also stores phoneNum, which getNetCodeData reads to build and sign the
        // request.
        if (!validPhoneNum()) {
            return;
        }
        // The button is greyed and blocked before the timer starts, so a double tap cannot fire
        // two SMS requests; onFinish or a failed request undoes both.
        replaceButtonUnable();
        eventButtonUnable();
        timer.start();
        getNetCodeData();
        //手机号注册的输入框不可编辑
        etPhoneNum.setFocusable(false);
    }
    private SignInEntity.ResultBean userEntity;
    /**
     * Sends the fields saved by the validators as query parameters of one GET to the endpoint
     * chosen in initView, with a loading overlay shown until a reply or an error arrives.
     */
    public void postData() {
        BearsLoader.showLoading(getContext());
        GetRequest<String> getRequest = OkGo.get(url);
        if (registParams != null &&
                (registParams.getType().equals("register") ||
                        registParams.getType().equals("wechat"))) {
            // Only the registration types add a tag and device details; each optional device value
            // is sent only when non-empty.
            getRequest.params("tag", "account");
            getRequest.params("app_name", InstallUtil.getAppName(getContext()));
            getRequest.params("app_ver", SPUtil.getVersionName());
            getRequest.params("app_os", "android");
            String imei = NetWorkUtils.getIMEI(getContext());
            if (!TextUtils.isEmpty(imei)) {
                getRequest.params("app_imei", imei);
            }
            String macAddress = NetWorkUtils.getActiveMacAddress(getContext());
            if (!TextUtils.isEmpty(macAddress)) {
                getRequest.params("app_mac", macAddress);
            }
            // Brand and model are joined with no separator, e.g. "Acme" and "X1" give "AcmeX1".
            String brand = Build.BRAND + Build.MODEL;
            if (!TextUtils.isEmpty(brand)) {
                getRequest.params("app_brand", brand);
            }
            // Screen size in pixels as width×height, e.g. 1080×1920.
            String mix = getResources().getDisplayMetrics().widthPixels+"×"+getResources().getDisplayMetrics().heightPixels;
            if (!TextUtils.isEmpty(mix)) {
                getRequest.params("app_mix", mix);
            }
        } else if (registParams != null && registParams.getType().equals("backPass")) {

        } else if (registParams != null && registParams.getType().equals("updatePass")) {

        }
        // Parameters common to every type, taken from the fields the validators filled.
        getRequest
                .params("mobile", phoneNum)
                .params("sms", securityCode)
                .params("password", pass)
                .params("app_lang", "zh-cn")
                .params("appname", "六道算命")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        KLog.e(response.body());
                        // The overlay is closed before parsing, so it goes away whatever the reply
                        // says.
                        BearsLoader.stopLoading();
                        String msg = DataHandler.getValue(response, "msg");
                        String status = DataHandler.getValue(response, "status");

                        // Success is decided by the msg text equalling "ok"; any other msg is
                        // shown to the user as the error.
                        if (msg.equals("ok")) {
                            if (registParams != null && registParams.getType().equals("register") || registParams.getType().equals("wechat")) {

                                // The reply is converted to a user entity and stored locally
                                // before the screen is popped; a null conversion skips the save
                                // and the push alias.
                                userEntity = LoginUserInfoDataConver.conver(response);
                                if (userEntity != null) {
                                    com.seltador.bears.util.storage.SPUtil.saveUserInfo2Local(getContext(), userEntity);
                                }
                                hideSoftInput();
                                timer.cancel();
                                _mActivity.onBackPressed();

                                Map<String,String> maps=new HashMap<>();
                                maps.put("key_login_event_extra1","value_extra1");
                                if (userEntity != null) {
                                    KLog.e(userEntity.getUserId());
                                    // The reply is converted a second time here and stored through
                                    // putUser, in addition to saveUserInfo2Local.
                                    com.seltador.bears.util.storage.SPUtil.putUser(getContext(),LoginUserInfoDataConver.conver(response));
                                    // Tags this device for push with the user name as alias; the 1
                                    // is the sequence number the push SDK hands back to its
                                    // callback.
                                    JPushInterface.setAlias(getContext(),1,userEntity.getUserName());
                                }
                                JEventUtils.onRegisterEvent(getContext(),"注冊",true,maps);
                            } else if (registParams != null && registParams.getType().equals("backPass") || registParams.getType().equals("updatePass")) {

                                ShowToast.showShortToast("设置成功");
                                timer.cancel();
                                _mActivity.onBackPressed();
                                hideSoftInput();
                            }
                            // Runs for every "ok" reply, so other screens in the activity can
                            // refresh user info after a registration or a password change.
                            EventBusActivityScope.getDefault(_mActivity).post("updateUserInfo");
                        } else {
                            // On a rejected request the code and password are cleared, but the
                            // phone number is kept for the retry.
                            etForgerCode.setText("");
                            etPassword.setText("");
                            ShowToast.showShortToast(msg);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network or HTTP failure shows a generic message, and the countdown
                        // keeps running.
                        ShowToast.showShortToast(R.string.error_services);
                        BearsLoader.stopLoading();
                    }
                });
    }

    /**
     * Logs into the instant-messaging SDK with an account built by prefixing "u" to the user id,
     * e.g. id 42 becomes "u42". Success is silent and failures are shown as toasts.
     */
    private void loginIM(String user_id, String user_token) {
        LoginInfo info = new LoginInfo("u" + user_id, user_token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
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
                };
        NimUIKit.login(info, callback);
    }

    //请求验证码
    private void getNetCodeData() {
        // The time is read once, so the signed string and the timestamp parameter carry the same
        // second.
        long currentTimeMillis = System.currentTimeMillis();
        String time = currentTimeMillis / 1000 + "";
        // 拼接后进行MD5
        String str = phoneNum + time + "YOUR_SMS_SIGN_SALT";
        String md5 = MD5Util.encrypt(str);
        OkGo.<String>get("https://api.sign-portal.example/user_sms")
                .params("mobile", phoneNum)
                .params("timestamp", currentTimeMillis / 1000)
                .params("sign", md5)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject result = JSON.parseObject(response.body());
                        int status = result.getIntValue("status");
                        String msg = result.getString("msg");
                        // A status of 0 counts as sent and shows nothing; any other status shows
                        // the server's msg while the countdown continues.
                        if (status != 0) {
                            ToastUtils.showShort(msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request ends the countdown early and re-enables the button and
                        // phone field so the user can retry at once.
                        timer.cancel();
                        replaceButtonClickable();
                    }
                });
    }

    private void replaceButtonUnable() {
        // Only changes the look; clicks are blocked separately by eventButtonUnable.
        btnGetCode.setTextColor(getResources().getColor(R.color.text_color_fff));
        btnGetCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_gray_unable));
    }

    private void replaceButtonClickable() {
        // A reply that lands after the screen has gone finds no button to restore.
        if (btnGetCode == null) {
            return;
        }
        btnGetCode.setTextColor(getResources().getColor(R.color.text_color_fff));
        btnGetCode.setText(getText(R.string.text_get_security_code));
        btnGetCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_circle_bead_blue_style));
        // Restores what code() and eventButtonUnable turned off. setFocusable(false) on a View
        // also clears focus-in-touch-mode, so the phone field needs both calls to accept taps
        // again.
        btnGetCode.setFocusable(true);
        btnGetCode.setClickable(true);
        etPhoneNum.setFocusable(true);
        etPhoneNum.setFocusableInTouchMode(true);
    }

    /**
     * Shows the confirm button in its disabled state with the login label and stops it taking
     * clicks; replaceLoginClickable reverses this.
     */
    private void replaceLoginUnable() {
        btnEnsure.setTextColor(getResources().getColor(R.color.text_other_info_color));
        btnEnsure.setText(R.string.alert_login);
        btnEnsure.setBackgroundDrawable(getResources().getDrawable(R.mipmap.login_bg_btn));
        btnEnsure.setFocusable(false);
        btnEnsure.setClickable(false);
    }

    private void eventButtonUnable() {

        btnGetCode.setFocusable(false);
        btnGetCode.setClickable(false);
    }

    private void replaceLoginClickable() {
        btnEnsure.setTextColor(getResources().getColor(R.color.text_color_fff));
        btnEnsure.setText("确定");
        btnEnsure.setBackgroundDrawable(getResources().getDrawable(R.mipmap.login_bg_btn));
        btnEnsure.setFocusable(true);
        btnEnsure.setClickable(true);
    }

    private boolean validPhoneNum() {
        // Trims before validating and keeps the trimmed number in phoneNum for both network calls.
        phoneNum = etPhoneNum.getText().toString().trim();
        if (!CommonUtils.isPhoneNum(phoneNum)) {
            ShowToast.showShortToast(R.string.error_phone_num_input);
            return false;
        }
        return true;
    }

    private boolean validSecurityCode() {
        securityCode = etForgerCode.getText().toString().trim();
        // Requires exactly four characters after trimming, so "123" and "12345" are both rejected.
        if (securityCode.length() != 4) {
            ShowToast.showShortToast(R.string.error_security_code);
            return false;
        }
        return true;
    }
    @BindView(R2.id.checkbox)
    CheckBox checkbox;
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Stops the countdown whenever the fragment stops being visible, including when another
        // screen is pushed over it.
        timer.cancel();
    }

    @Override
    public int getMainView() {
        return 0;
    }
}
