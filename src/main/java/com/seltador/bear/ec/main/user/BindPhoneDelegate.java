/*
 * Binds a phone number to the logged-in account using a layout shared with sign-up. "Get code"
 * validates the phone, disables its button, starts a 30-second countdown and requests an SMS with
 * a signed timestamp. "Ensure" checks the network, phone, password, agreement box and code in
 * turn, then posts the update. On status 0 it stores the returned user, posts UPDATE_PHONE and
 * closes. The validators fill phoneNum, securityCode and pass, which the requests read, and the
 * single timer is shared by code, back and onSupportInvisible.
 */
package com.seltador.bear.ec.main.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.user.setting.UserInfoDelegate;
import com.seltador.bear.ec.sign.LoginUserInfoDataConver;
import com.seltador.bear.ec.sign.UserProtocolDelegate;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bear.ec.utils.MD5Util;
import com.seltador.bears.util.storage.SPUtil;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 绑定手机号
 */

public class BindPhoneDelegate extends BaseDelegate {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @BindView(R2.id.tv_user_protocol)
    TextView tv_user_protocol;
    @BindView(R2.id.ll_back)
    LinearLayoutCompat llBack;
    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R2.id.tv_title_calendar)
    TextView tvTitleCalendar;
    @BindView(R2.id.iv_right1_icon)
    ImageView ivRight1Icon;
    @BindView(R2.id.tv_flower)
    TextView tvFlower;
    @BindView(R2.id.iv_help)
    ImageView ivHelp;
    @BindView(R2.id.ll_help)
    LinearLayoutCompat llHelp;
    @BindView(R2.id.goods_detail_toolbar)
    Toolbar goodsDetailToolbar;
    @BindView(R2.id.rl_top_content)
    RelativeLayout rlTopContent;
    @BindView(R2.id.ll_editdate_nickname)
    RelativeLayout llEditdateNickname;
    @BindView(R2.id.rl_editdate_nickname)
    RelativeLayout rlEditdateNickname;
    @BindView(4027)
    RelativeLayout RlSettingNum;
    @BindView(5663)
    AppCompatImageView tvPhoneNum;
    @BindView(R2.id.et_phone_num)
    AppCompatEditText etPhoneNum;
    @BindView(R2.id.et_forger_code)
    AppCompatEditText etForgerCode;
    @BindView(R2.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R2.id.tv_lock)
    AppCompatImageView tvLock;
    @BindView(R2.id.et_password)
    AppCompatEditText etPassword;
    @BindView(R2.id.tv_finish)
    AppCompatTextView tvFinish;
    @BindView(R2.id.iv_pass)
    AppCompatImageView ivPass;
    @BindView(R2.id.checkbox)
    CheckBox checkbox;
    @BindView(R2.id.btn_ensure)
    Button btnEnsure;
    @BindView(R2.id.ll_submit_vow)
    LinearLayoutCompat llSubmitVow;

    private String url;
    /**
     * These are written only by validPhoneNum, validSecurityCode and validPassword, so each
     * request depends on the matching validator having run just before it.
     */
    private String phoneNum, securityCode, pass;
    /**
     * A 30000 ms countdown with 1000 ms ticks updates the button about once a second, for roughly
     * 30 seconds.
     */
    private int millisInFuture = 30000;
    private int countDownInterval = 1000;

    @Override
    public Object setLayout() {
        // Reuses the sign-up layout; initView changes the title and button text to suit binding.
        return R.layout.delegate_sign_up;
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public me.yokeyword.fragmentation.anim.FragmentAnimator onCreateFragmentAnimator() {
        // 默认Horizontal
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        initView();

    }

    private void initView() {
        // Any keyboard left open from the previous screen is hidden as this one opens.
        hideSoftInput();

        url = "https://api.app.example/user_update";
        tvTitle.setText("绑定手机");
        btnEnsure.setText(R.string.text_ok);

        ivHelp.setVisibility(View.GONE);

        //开始一个SpannableString
        SpannableString strSpanner = new SpannableString("同意《用户协议》");
        // The string "同意《用户协议》" has 8 chars, so span 2 to 8 colours the six chars of 《用户协议》 and
        // leaves 同意 plain.
        strSpanner.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimaryDark)), 2, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_user_protocol.setText(strSpanner);
    }

    /**
     * Created as a field initializer, which is valid because millisInFuture and countDownInterval
     * are declared above it and so are already set when Java runs this line.
     */
    CountDownTimer timer = new CountDownTimer(millisInFuture, countDownInterval) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds; for example 29500 ms left shows 29 followed by
            // the countdown suffix string.
            btnGetCode.setText(millisUntilFinished / countDownInterval + getString(R.string.alert_code_count_down));
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button text, colour and clickability are restored.
            replaceButtonClickable();
        }
    };

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }


    @OnClick(R2.id.ll_back)
    void back() {
        // The countdown is stopped before leaving so it no longer updates a view that is going
        // away.
        timer.cancel();
        _mActivity.onBackPressed();
        hideSoftInput();
    }

    @OnClick(R2.id.tv_user_protocol)
    void userProtocol() {
        start(new UserProtocolDelegate());
    }


    @OnClick(R2.id.btn_ensure)
    void ensure() {

        // Without a connection it returns without posting and shows no message of its own.
        if (!CommonUtils.isNetWorkConnected(getContext())) {
            return;
        }

        if (!validPhoneNum()) {
            return;
        }

        if (!validPassword()) {
            return;
        }

        // Checks run in order (phone, password, agreement, code); the first one to fail shows its
        // toast, and the rest are skipped.
        if (!checkbox.isChecked()) {
            ShowToast.showShortToast("请阅读《用户协议》");
            return;
        }
        if (validSecurityCode()) {
            postData();
        }

    }

    private boolean validPassword() {
        pass = etPassword.getText().toString().trim();
        // Passwords shorter than 6 chars after trimming are rejected; there is no upper limit.
        if (pass.length() < 6) {
            ShowToast.showShortToast(R.string.alert_login_input_pass);
            return false;
        }
        return true;
    }

    @OnClick(R2.id.btn_get_code)
    void code() {
        // With an invalid phone number neither the timer nor the SMS request starts.
        if (!validPhoneNum())
            return;
        // The button is greyed and made unclickable before the timer starts, so taps during the
        // countdown cannot restart it.
        replaceButtonUnable();
        eventButtonUnable();
        timer.start();
        getNetCodeData();

    }


    public void postData() {

        // Sends the token, a fixed language tag, and the phone, code and password that the
        // validators just read.
        OkGo.<String>post("https://api.app.example/user_update")
                .params("token", getAccessToken())
                .params("app_lang", "zh-cn")
                .params("user_mobile", phoneNum)
                .params("sms", securityCode)
                .params("password", pass)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        KLog.e(response.body());
                        int statusCode = DataHandler.getStatusCode(response);
                        String msg = DataHandler.getMsg(response);
                        // Status 0 means success: the user built from the reply is saved, and
                        // UPDATE_PHONE is posted on the activity-scoped bus before the screen
                        // closes.
                        if (statusCode == 0) {
                            SPUtil.putUser(getContext(), LoginUserInfoDataConver.conver(response));
                            ShowToast.showShortToast(getString(R.string.text_update_success));
                            EventBusActivityScope.getDefault(_mActivity).post(UserInfoDelegate.UPDATE_PHONE);
                            pop();
                        } else {
                            ShowToast.showShortToast(msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    private void getNetCodeData() {
        // 签名与请求使用同一个时间戳
        long timestamp = System.currentTimeMillis() / 1000L;
        // The timestamp is in seconds and the same value is used in both the parameter and the
        // sign, which is an MD5 of the phone, the timestamp and a fixed suffix.
        OkGo.<String>get("https://api.app.example/user_sms")
                .params("mobile", phoneNum)
                .params("timestamp", timestamp)
                .params("sign", MD5Util.encrypt(phoneNum + timestamp + "SMS_SIGN_SALT"))
                .execute(new StringCallback() {
                    // The body of a successful reply is ignored, and the countdown keeps running.
                    @Override
                    public void onSuccess(Response<String> response) {
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a request error the countdown stops at once and the button becomes
                        // usable again, rather than waiting out 30 seconds.
                        timer.cancel();
                        replaceButtonClickable();
                    }
                });
    }

    private void replaceButtonUnable() {
        btnGetCode.setTextColor(getResources().getColor(R.color.text_color_fff));
        // This only changes the look; eventButtonUnable is what removes clickability.
        btnGetCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_gray_unable));
    }

    private void replaceButtonClickable() {
        btnGetCode.setTextColor(getResources().getColor(R.color.text_color_fff));
        btnGetCode.setText(getText(R.string.text_get_security_code));
        btnGetCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_circle_bead_blue_style));

        // This restores the focus and click states that eventButtonUnable turned off.
        btnGetCode.setFocusable(true);
        btnGetCode.setClickable(true);
    }

    private void eventButtonUnable() {
        btnGetCode.setFocusable(false);
        btnGetCode.setClickable(false);
    }

    /*
     * 验证手机号
     * */
    private boolean validPhoneNum() {
        phoneNum = etPhoneNum.getText().toString().trim();
        // CommonUtils.isPhoneNum decides validity; on failure a toast is shown and phoneNum keeps
        // the rejected text.
        if (!CommonUtils.isPhoneNum(phoneNum)) {
            ShowToast.showShortToast(R.string.error_phone_num_input);
            return false;
        }
        return true;
    }

    /*
     * 验证验证码
     * */
    private boolean validSecurityCode() {
        securityCode = etForgerCode.getText().toString().trim();
        // Exactly 4 chars are required after trimming; for example "123" or "12345" is rejected.
        if (securityCode.length() != 4) {
            ShowToast.showShortToast(R.string.error_security_code);
            return false;
        }
        return true;
    }


    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

        // When the screen is hidden the countdown stops and the button resets, so on return the
        // user sees a usable "get code" button.
        timer.cancel();
        replaceButtonClickable();
    }
}
