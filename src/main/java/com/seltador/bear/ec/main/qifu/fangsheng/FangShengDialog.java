/*
 * Shows a centered modal dialog where the user picks one of up to four pay options and passes the
 * chosen option to a listener. Call `create`, `setData` and `fangSheng` before `startQiYuan`.
 * `startQiYuan` shows the dialog and attaches the layout, then `initData` reads the stored
 * `dialogEntity` and `initEvent` uses the stored listener. The selected index starts at 0 and
 * follows the checked radio button's tag. Confirming writes that index into the chosen item, calls
 * the listener and dismisses the dialog.
 */
package com.seltador.bear.ec.main.qifu.fangsheng;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.seltador.bear.ec.R;
import com.seltador.bears.entity.SignInEntity;

import java.util.ArrayList;
import java.util.List;

import me.shihao.library.XRadioGroup;

public class FangShengDialog {
    private DialogEntity dialogEntity;
    private AlertDialog mDialog = null;
    private IFangShengListener mFangShengListener;
    private List<DialogEntity.ItemPayList> itemPayLists;
    private XRadioGroup rg_money;
    private LinearLayoutCompat ll_close;
    private AppCompatTextView tv_content, tv_fang_sheng, tv_title;
    private AppCompatTextView tv_dialog_title;
    private RadioButton rb_1, rb_2, rb_3, rb_4;
    private List<RadioButton> rbList = new ArrayList<>();
    private int selPosition = 0;
    private SignInEntity.ResultBean userInfo;
    private TextView tv_vip_price;
    private DialogEntity.ItemPayList selItemPay;

    public FangShengDialog(Activity activity) {
        // The dialog is only built here; nothing is shown or laid out until `startQiYuan`.
        mDialog = new AlertDialog.Builder(activity).create();
    }

    public static FangShengDialog create(Activity activity) {
        return new FangShengDialog(activity);
    }

    public void startQiYuan() {
        // The content view is set after `show()`, because `AlertDialog` installs its own layout
        // when first shown and would replace one set earlier.
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            //设置布局
            window.setContentView(R.layout.dialog_fang_sheng);
            //设置位置
            window.setGravity(Gravity.CENTER);

            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //设置宽高
            WindowManager.LayoutParams attributes = window.getAttributes();
            Resources resources = mDialog.getContext().getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            // The width is 4/5 of the screen in integer math, so a 1080 px wide screen gives 1080
            // * 4 / 5 = 864 px.
            attributes.width = dm.widthPixels * 4 / 5;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Assigning `flags` directly replaces every flag the window held, rather than adding
            // one.
            attributes.flags = 2;
            attributes.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
            window.setAttributes(attributes);
            // The order matters: `initView` fills the view fields that `initData` writes into and
            // that `initEvent` attaches listeners to.
            initView(window);
            initData();
            initEvent();
        }
    }

    /**
     * Buttons go into `rbList` in the order `rb_1` to `rb_4`, so list index i is paired with pay
     * item i in `initData`.
     */
    private void initView(Window window) {
        tv_vip_price = window.findViewById(R.id.tv_vip_price);
        tv_fang_sheng = window.findViewById(R.id.tv_fang_sheng);
        tv_title = window.findViewById(R.id.tv_title);
        tv_content = window.findViewById(R.id.tv_content);
        rg_money = window.findViewById(R.id.rg_money);
        ll_close = window.findViewById(R.id.ll_close);
        tv_dialog_title = window.findViewById(R.id.tv_dialog_title);

        rb_1 = window.findViewById(R.id.rb_1);
        rb_2 = window.findViewById(R.id.rb_2);
        rb_3 = window.findViewById(R.id.rb_3);
        rb_4 = window.findViewById(R.id.rb_4);

        rbList.add(rb_1);
        rbList.add(rb_2);
        rbList.add(rb_3);
        rbList.add(rb_4);
    }

    /**
     * This needs `setData` to have supplied a non-null `dialogEntity`.
     */
    private void initData() {
        itemPayLists = dialogEntity.getItemPayLists();
        tv_title.setText(dialogEntity.getItemTitle());
        tv_content.setText(dialogEntity.getItemMsg());
        tv_dialog_title.setText(dialogEntity.getItemName());
        // At most four pay items fit, since rbList holds four buttons and a fifth item throws
        // IndexOutOfBoundsException. Buttons past the list size keep their layout text and are
        // disabled.
        int size = itemPayLists.size();
        for (int i = 0; i < size; i++) {
            DialogEntity.ItemPayList itemPayList = itemPayLists.get(i);
            RadioButton radioButton = rbList.get(i);
            radioButton.setText(itemPayList.getPayText());
        }
        for (int i = size; i < rbList.size(); i++) {
            rbList.get(i).setEnabled(false);
        }
        // The VIP price shows only for a non-null VIP user, and starts with item 0's price to
        // match the initial `selPosition` of 0.
        if (userInfo != null && userInfo.getIsVip()) {
            tv_vip_price.setVisibility(View.VISIBLE);
            tv_vip_price.setText(dialogEntity.getItemPayLists().get(0).getPayText_Vip());
        } else {
            tv_vip_price.setVisibility(View.GONE);
        }
    }

    private void initEvent() {
        tv_fang_sheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the user never changes the radio group, `selPosition` is still 0, so the
                // first pay item is sent.
                selItemPay = itemPayLists.get(selPosition);
                // The item carries its own index, so the listener can tell which option was picked
                // from the item alone.
                selItemPay.setSelNum(selPosition);
                mFangShengListener.onFangsheng(selItemPay);
                mDialog.dismiss();
            }
        });

        rg_money.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup group, int checkedId) {
                // Each radio button's tag must be a numeric string; for example, tag "2" selects
                // the third pay item, and a non-numeric tag makes `parseInt` throw.
                View childAt = group.findViewById(checkedId);
                String tag = (String) childAt.getTag();
                //获取当前选择的钱
                selPosition = Integer.parseInt(tag);
                // The VIP price text is updated on every change, even when the view is `GONE` for
                // non-VIP users.
                tv_vip_price.setText(dialogEntity.getItemPayLists().get(selPosition).getPayText_Vip());
            }
        });

        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs only while the dialog is still showing.
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
    }

    /*
     *设置放生监听
     */
    public FangShengDialog fangSheng(IFangShengListener listener) {
        // The listener is only stored here and used on confirm; returning `this` allows chained
        // setup calls.
        this.mFangShengListener = listener;
        return this;
    }

    /**
     * Both values are kept for `initData`; nothing is displayed until `startQiYuan` runs.
     */
    public FangShengDialog setData(DialogEntity dialogEntity, SignInEntity.ResultBean userInfo) {
        this.userInfo = userInfo;
        this.dialogEntity = dialogEntity;
        return this;
    }
}
