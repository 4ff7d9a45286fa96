/*
 * Builds a centred form dialog where the user picks a pay option, a sex and a birth date and time,
 * and types a name and a message; the result goes to an IDianDengListener. Callers must call
 * setData before startDianDeng, because setData seeds the pay fields from the first pay entry and
 * initData reads dialogEntity. hehua must be called before the confirm button is tapped.
 * startDianDeng shows the window, binds views, fills them from the data and attaches listeners.
 * The radio, picker and text listeners write into shared fields, which checkInput then packs into
 * a HeHuaEntity.
 */
package com.seltador.bear.ec.main.qifu.hehua;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.qifu.fangsheng.DialogEntity;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bears.entity.SignInEntity;
import com.seltador.bears.util.image.ImageLoad;
import com.seltador.bears.util.toast.ShowToast;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.shihao.library.XRadioGroup;

public class HeHuaDialog {
    private IDianDengListener mDianDengListener;
    private AlertDialog mDialog = null;
    private Activity mActivity;

    private AppCompatImageView iv_title_img;
    private AppCompatTextView tv_dialog_title, tv_ok, tv_content, tv_birthday;
    private AppCompatEditText et_name, et_content;
    private TextView tv_vip_price;
    private RadioButton rb_1, rb_2, rb_3, rb_4;
    private RadioGroup rg_sex;
    private LinearLayoutCompat ll_close, ll_birthday;

    /**
     * Last picked date and time. mYear stays 0 until the picker returns a value, and
     * onYearMonthDayTimePicker uses that to choose its initial selection.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    /**
     * birthday stays null until a date is picked, so checkInput rejects the form until then.
     * payDay, price and paySign describe the currently selected pay entry.
     */
    private String birthday, payDay, price, paySign;


    private DialogEntity dialogEntity;
    private List<DialogEntity.ItemPayList> itemPayLists;
    private DialogEntity.ItemPayList itemPayList;

    /**
     * Pay option buttons in layout order; index i shows itemPayLists entry i.
     */
    private List<RadioButton> rbList = new ArrayList<>();

    /**
     * Index into itemPayLists of the checked pay button, parsed from that button's tag.
     */
    private int selPosition = 0;

    private XRadioGroup rg_money;
    private String sex = "男";

    private HeHuaEntity heHuaEntity;

    SignInEntity.ResultBean userInfo;

    public HeHuaDialog(Activity activity) {
        this.mActivity = activity;
        mDialog = new AlertDialog.Builder(activity).create();
    }

    /**
     * Must run after setData. show() comes first so that getWindow returns a window whose content
     * can then be replaced by the layout.
     */
    public void startDianDeng() {
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_he_hua);
            window.setGravity(Gravity.CENTER);
            // A transparent background lets the layout's own drawable form the visible shape
            // instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            WindowManager.LayoutParams lp = window.getAttributes();
            // The dialog takes four fifths of the screen width; for example, a 1080 px wide screen
            // gives 864 px.
            lp.width = mDialog.getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            // Opening the keyboard for the text fields neither resizes nor pans this window.
            lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
            window.setAttributes(lp);
            // Order matters: views must be found before initData fills them and before initEvent
            // attaches listeners.
            initView(window);
            initData();
            initEvent();
        }
    }

    public static HeHuaDialog create(Activity activity) {
        return new HeHuaDialog(activity);
    }

    private void initView(Window window) {

        tv_vip_price = window.findViewById(R.id.tv_vip_price);
        tv_ok = window.findViewById(R.id.tv_ok);
        tv_content = window.findViewById(R.id.tv_content);
        rg_money = window.findViewById(R.id.rg_money);
        rg_sex = window.findViewById(R.id.rg_sex);
        ll_close = window.findViewById(R.id.ll_close);
        tv_dialog_title = window.findViewById(R.id.tv_dialog_title);
        rb_1 = window.findViewById(R.id.rb_1);
        rb_2 = window.findViewById(R.id.rb_2);
        rb_3 = window.findViewById(R.id.rb_3);
        rb_4 = window.findViewById(R.id.rb_4);

        iv_title_img = window.findViewById(R.id.iv_title_img);

        et_name = window.findViewById(R.id.et_name);
        ll_birthday = window.findViewById(R.id.ll_birthday);
        tv_birthday = window.findViewById(R.id.tv_birthday);

        et_content = window.findViewById(R.id.et_content);

        // The order of these adds defines the index mapping that initData and the pay list rely
        // on.
        rbList.add(rb_1);
        rbList.add(rb_2);
        rbList.add(rb_3);
        rbList.add(rb_4);
    }

    private void initData() {
        // Throws if setData was not called first, because dialogEntity is still null.
        itemPayLists = dialogEntity.getItemPayLists();
        tv_content.setText(dialogEntity.getItemMsg());
        tv_dialog_title.setText(dialogEntity.getItemName());
        ImageLoad.loadImage(mActivity, dialogEntity.getItemImage(), iv_title_img);
        // Labels one button per pay entry, and expects at most four entries, one for each button
        // in rbList. With two entries, rb_1 and rb_2 get text and the next loop hides rb_3 and
        // rb_4.
        int size = itemPayLists.size();
        for (int i = 0; i < size; i++) {
            DialogEntity.ItemPayList itemPayList = itemPayLists.get(i);
            rbList.get(i).setText(itemPayList.getPayText());
        }
        for (int i = size; i < rbList.size(); i++) {
            rbList.get(i).setVisibility(View.GONE);
        }
        // The VIP price line is shown only to a VIP user. It starts with entry 0's VIP text,
        // matching the defaults that setData seeded.
        if (userInfo != null && userInfo.getIsVip()) {
            tv_vip_price.setVisibility(View.VISIBLE);
            tv_vip_price.setText(dialogEntity.getItemPayLists().get(0).getPayText_Vip());

        } else {
            tv_vip_price.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the name, then the birthday, then the message, and stops at the first empty one with
     * a toast. Only when all three are present does it build heHuaEntity from them plus the
     * current sex and pay fields. Name and message are trimmed, so input that is only whitespace
     * counts as empty.
     */
    private boolean checkInput() {
        String name = et_name.getText().toString().trim();
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ShowToast.showShortToast(mActivity.getString(R.string.text_hint_user_name));
            return false;
        } else if (TextUtils.isEmpty(birthday)) {
            ShowToast.showShortToast(mActivity.getString(R.string.text_hint_birthday));
            return false;
        } else if (TextUtils.isEmpty(content)) {
            ShowToast.showShortToast(mActivity.getString(R.string.text_input_content));
            return false;
        } else {
            heHuaEntity = new HeHuaEntity(name, sex, birthday, content, payDay, price, paySign);
            return true;
        }
    }

    private void initEvent() {
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form is processed only when CommonUtils.isFastClick() returns true.
                if (CommonUtils.isFastClick()) {
                    if (checkInput()) {
                        // mDianDengListener must have been set through hehua. The dialog closes
                        // only after a valid form has been delivered.
                        mDianDengListener.onDianDeng(heHuaEntity);
                        mDialog.dismiss();
                    }
                }
            }
        });

        rg_money.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup group, int checkedId) {
                // Each pay button's tag must be a numeric string giving its index in itemPayLists.
                // For example, tag "2" selects the third entry, and the VIP text and pay fields
                // are then updated from it.
                selPosition = Integer.parseInt((String) group.findViewById(checkedId).getTag());
                tv_vip_price.setText(dialogEntity.getItemPayLists().get(selPosition).getPayText_Vip());

                DialogEntity.ItemPayList itemPayList = itemPayLists.get(selPosition);
                if (itemPayList != null) {
                    payDay = itemPayList.getPayDay();
                    price = itemPayList.getPay();
                    paySign = itemPayList.getPaySign();
                }
            }
        });

        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked sex button's tag string replaces sex, which otherwise keeps its
                // field default.
                sex = (String) group.findViewById(checkedId).getTag();
                KLog.e(sex);
            }
        });

        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });

        ll_birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onYearMonthDayTimePicker();
            }
        });
    }


    public HeHuaDialog hehua(IDianDengListener listener) {
        this.mDianDengListener = listener;
        return this;
    }

    /**
     * Seeds payDay, price and paySign from the first pay entry, so a form confirmed without
     * touching the pay buttons still carries a price. The pay list must not be empty. Returns this
     * so it can be chained with hehua.
     */
    public HeHuaDialog setData(DialogEntity dialogEntity, SignInEntity.ResultBean userInfo) {
        this.dialogEntity = dialogEntity;
        this.userInfo = userInfo;

        itemPayList = dialogEntity.getItemPayLists().get(0);
        payDay = itemPayList.getPayDay();
        price = itemPayList.getPay();
        paySign = itemPayList.getPaySign();
        return this;
    }

    public void onYearMonthDayTimePicker() {
        final DateTimePicker picker = new DateTimePicker(mActivity, 3);
        //初始化起始日期
        picker.setDateRangeStart(1936, 1, 1);
        Calendar calendar = Calendar.getInstance();
        // The end of the range moves with the clock: 31 December of the year four years after the
        // current one.
        picker.setDateRangeEnd(calendar.get(Calendar.YEAR) + 4, 12, 31);
        picker.setTimeRangeStart(0, 0);
        picker.setTimeRangeEnd(23, 59);
        //如果已选过日期，则picker选择原始值，否则默认为1989-06-15
        if (mYear == 0) {
            picker.setSelectedItem(1989, 6, 15, 12, 0);
        } else {
            picker.setSelectedItem(mYear, mMonth, mDay, mHour, mMinute);
        }
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // Builds two strings from the same picked values: a display label for tv_birthday,
                // and a year-month-day hour:minute:00 form stored in birthday. For example,
                // "1990","05","03","08","30" gives "1990-05-03 08:30:00". The parsed ints let a
                // reopened picker start at this choice.
                String birthdayTitle = year + "年" + month + "月" + day + "日" + hour + "时" + minute + "分";
                birthday = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + "00";
                mYear = Integer.parseInt(year);
                mMonth = Integer.parseInt(month);
                mDay = Integer.parseInt(day);
                mHour = Integer.parseInt(hour);
                mMinute = Integer.parseInt(minute);

                tv_birthday.setText(birthdayTitle);
            }
        });

        picker.setTopLineColor(0xFF0099CC);
        picker.setLabelTextColor(0xFF0099CC);
        picker.setDividerColor(0xFF0099CC);
        //显示
        picker.show();
    }

}
