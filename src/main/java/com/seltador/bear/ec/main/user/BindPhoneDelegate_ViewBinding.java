/*
 * Connects a BindPhoneDelegate to its inflated layout, in two steps that must come in order. The
 * constructor looks up each view by id in source, stores it in the matching field of the target
 * screen, and routes taps on four of those views to back(), code(), ensure() and userProtocol().
 * unbind() may then run exactly once. It clears every field and detaches those four listeners, so
 * the screen no longer holds on to the view tree.
 */
package com.seltador.bear.ec.main.user;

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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

/**
 * 绑定手机号码页面
 */
public class BindPhoneDelegate_ViewBinding implements Unbinder {
    /**
     * Screen whose fields get filled in. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private BindPhoneDelegate target;

    /**
     * Views that received click listeners are kept here, apart from the target fields, so unbind
     * can still detach their listeners after those fields have been cleared.
     */
    private View llBackView;
    private View btnGetCodeView;
    private View btnEnsureView;
    private View tvUserProtocolView;

    /**
     * Every lookup here is required. ButterKnife's Utils throws IllegalStateException when an id
     * is missing from source, or when a view has a different type than the one asked for, and the
     * quoted description names the field in that message. The layout holding these ids must
     * already be inflated into source.
     */
    public BindPhoneDelegate_ViewBinding(BindPhoneDelegate target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvTitleCalendar = Utils.findRequiredViewAsType(source, R.id.tv_title_calendar, "field 'tvTitleCalendar'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.llSubmitVow = Utils.findRequiredViewAsType(source, R.id.ll_submit_vow, "field 'llSubmitVow'", LinearLayoutCompat.class);
        target.ivRight1Icon = Utils.findRequiredViewAsType(source, R.id.iv_right1_icon, "field 'ivRight1Icon'", ImageView.class);
        target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
        target.tvFlower = Utils.findRequiredViewAsType(source, R.id.tv_flower, "field 'tvFlower'", TextView.class);
        target.llHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayoutCompat.class);
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", AppCompatTextView.class);
        // A view that is both a field and a click target is found once as a plain View. It is then
        // cast for the field and also kept untyped for the listener, which is why its description
        // names both the field and the method.
        View viewllBack = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'back'");
        target.llBack = Utils.castView(viewllBack, R.id.ll_back, "field 'llBack'", LinearLayoutCompat.class);
        llBackView = viewllBack;
        // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a double
        // tap calls back() once.
        viewllBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rlTopContent'", RelativeLayout.class);
        target.goodsDetailToolbar = Utils.findRequiredViewAsType(source, R.id.goods_detail_toolbar, "field 'goodsDetailToolbar'", Toolbar.class);
        // Bound as AppCompatImageView, so the field on the target must be declared with a type
        // that accepts that class.
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", AppCompatImageView.class);
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", AppCompatEditText.class);
        target.rlEditdateNickname = Utils.findRequiredViewAsType(source, R.id.rl_editdate_nickname, "field 'rlEditdateNickname'", RelativeLayout.class);
        target.ivPass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'ivPass'", AppCompatImageView.class);
        target.etForgerCode = Utils.findRequiredViewAsType(source, R.id.et_forger_code, "field 'etForgerCode'", AppCompatEditText.class);
        View viewbtnGetCode = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'code'");
        target.btnGetCode = Utils.castView(viewbtnGetCode, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
        btnGetCodeView = viewbtnGetCode;
        viewbtnGetCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.code();
            }
        });
        target.RlSettingNum = Utils.findRequiredViewAsType(source, R.id.Rl_setting_num, "field 'RlSettingNum'", RelativeLayout.class);
        target.tvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tvLock'", AppCompatImageView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", AppCompatEditText.class);
        target.llEditdateNickname = Utils.findRequiredViewAsType(source, R.id.ll_editdate_nickname, "field 'llEditdateNickname'", RelativeLayout.class);
        View viewbtnEnsure = Utils.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure' and method 'ensure'");
        target.btnEnsure = Utils.castView(viewbtnEnsure, R.id.btn_ensure, "field 'btnEnsure'", Button.class);
        btnEnsureView = viewbtnEnsure;
        viewbtnEnsure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ensure();
            }
        });
        // The description uses the field's own snake_case name tv_user_protocol, which must match
        // the field on the target.
        View viewtvUserProtocol = Utils.findRequiredView(source, R.id.tv_user_protocol, "field 'tv_user_protocol' and method 'userProtocol'");
        target.tv_user_protocol = Utils.castView(viewtvUserProtocol, R.id.tv_user_protocol, "field 'tv_user_protocol'", TextView.class);
        tvUserProtocolView = viewtvUserProtocol;
        viewtvUserProtocol.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.userProtocol();
            }
        });
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    }

    /**
     * Allowed only once: the target is read into a local and this field is set to null before any
     * other work, so a second call throws.
     */
    @Override
    public void unbind() {
        BindPhoneDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clearing each field drops the screen's references to its views once they are gone, so
        // the screen must not use these fields after unbind.
        target.ivLeft = null;
        target.tvTitle = null;
        target.tvTitleCalendar = null;
        target.ivRight = null;
        target.llSubmitVow = null;
        target.ivRight1Icon = null;
        target.ivHelp = null;
        target.tvFlower = null;
        target.llHelp = null;
        target.tvFinish = null;
        target.llBack = null;
        target.rlTopContent = null;
        target.goodsDetailToolbar = null;
        target.tvPhoneNum = null;
        target.etPhoneNum = null;
        target.rlEditdateNickname = null;
        target.ivPass = null;
        target.etForgerCode = null;
        target.btnGetCode = null;
        target.RlSettingNum = null;
        target.tvLock = null;
        target.etPassword = null;
        target.llEditdateNickname = null;
        target.btnEnsure = null;
        target.tv_user_protocol = null;
        target.checkbox = null;

        // Listeners are removed through the stored views rather than the target fields, which are
        // already null here. Each anonymous listener also holds a reference to target.
        llBackView.setOnClickListener(null);
        llBackView = null;
        btnGetCodeView.setOnClickListener(null);
        btnGetCodeView = null;
        btnEnsureView.setOnClickListener(null);
        btnEnsureView = null;
        tvUserProtocolView.setOnClickListener(null);
        tvUserProtocolView = null;
    }
}
