/*
 * Shows a centred dialog with an item's name, message and image taken from a DialogEntity, up to
 * four pay-option radio buttons and a text field. On confirm it passes the chosen ItemPayList,
 * filled with the typed text, the saved user location and the item id, to an IWishListener.
 * Callers chain create, setData and onWish before showContent: showContent reads dialogEntity at
 * once, and the confirm handler calls iWishListener. Views are looked up from the window only
 * after the dialog is shown and its content set. selPosition starts at 0 and follows the checked
 * button's tag.
 */
package com.seltador.bear.ec.main.qifu.tree;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.qifu.fangsheng.DialogEntity;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bears.entity.SignInEntity;
import com.seltador.bears.util.image.ImageLoad;
import com.seltador.bears.util.storage.SPUtil;
import com.seltador.bears.util.toast.ShowToast;

import java.util.ArrayList;
import java.util.List;

import me.shihao.library.XRadioGroup;

public class PublishWishDialog {

    private Activity mActivity;
    private DialogEntity dialogEntity;
    /**
     * Created in the constructor but not shown until showContent.
     */
    private AlertDialog mDialog = null;
    private AppCompatTextView tv_ok;
    private LinearLayoutCompat ll_close;
    private AppCompatEditText et_content;
    private AppCompatTextView tv_content;
    private AppCompatTextView tv_dialog_title;
    private XRadioGroup rg_money;
    private RadioButton rb_1;
    private RadioButton rb_2;
    private RadioButton rb_3;
    private RadioButton rb_4;
    /**
     * Filled in initView in the order rb_1 to rb_4, so button index i matches pay list entry i.
     */
    private List<RadioButton> rbList = new ArrayList<>();
    private DialogEntity.ItemPayList selItemPay;
    private IWishListener iWishListener;
    private String content;
    /**
     * Stays at the first pay entry if the user never changes the checked button.
     */
    private int selPosition = 0;
    private AppCompatImageView iv_title_img;
    private TextView tv_vip_price;
    SignInEntity.ResultBean userInfo;


    public PublishWishDialog(Activity activity) {
        this.mActivity = activity;
        mDialog = new AlertDialog.Builder(mActivity).create();
    }

    public static PublishWishDialog create(Activity activity) {
        return new PublishWishDialog(activity);
    }


    public void showContent() {
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            // Called after show(), because AlertDialog sets up its own content when it is first
            // shown; setting the layout before that would be replaced.
            window.setContentView(R.layout.dialog_publish_wish);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            DisplayMetrics dm = mDialog.getContext().getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = window.getAttributes();
            // Four fifths of the screen width, multiplied before dividing so integer division
            // keeps the value; for a 1080 px wide screen, 4 * 1080 / 5 = 864 px.
            params.width = 4 * dm.widthPixels / 5;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // This assignment replaces every existing window flag, leaving only the dim-behind
            // flag.
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            // The soft keyboard neither resizes nor pans the dialog.
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
            window.setAttributes(params);

            // initView must run first because initData and initEvent use the fields it sets.
            initView(window);
            initData();
            initEvent();
        }
    }

    private void initView(Window window) {
        tv_vip_price = window.findViewById(R.id.tv_vip_price);
        tv_ok = window.findViewById(R.id.tv_ok);
        tv_content = window.findViewById(R.id.tv_content);
        ll_close = window.findViewById(R.id.ll_close);
        tv_dialog_title = window.findViewById(R.id.tv_dialog_title);
        et_content = window.findViewById(R.id.et_content);
        rg_money = window.findViewById(R.id.rg_money);
        rb_1 = window.findViewById(R.id.rb_1);
        rb_2 = window.findViewById(R.id.rb_2);
        rb_3 = window.findViewById(R.id.rb_3);
        rb_4 = window.findViewById(R.id.rb_4);
        iv_title_img = window.findViewById(R.id.iv_title_img);


        rbList.add(rb_1);
        rbList.add(rb_2);
        rbList.add(rb_3);
        rbList.add(rb_4);
    }

    private void initData() {
        tv_dialog_title.setText(dialogEntity.getItemName());
        tv_content.setText(dialogEntity.getItemMsg());
        ImageLoad.loadImage(mActivity, dialogEntity.getItemImage(), iv_title_img);
        // The pay list may hold at most four entries, or rbList.get(i) throws; with fewer, the
        // remaining buttons are hidden.
        for (int i = 0; i < dialogEntity.getItemPayLists().size(); i++) {
            DialogEntity.ItemPayList itemPayList = dialogEntity.getItemPayLists().get(i);
            rbList.get(i).setText(itemPayList.getPayText());
        }
        for (int i = dialogEntity.getItemPayLists().size(); i < rbList.size(); i++) {
            rbList.get(i).setVisibility(View.GONE);
        }
        // The VIP price line is shown only for a non-null VIP user; it starts with the first
        // entry's VIP text, matching selPosition 0. This needs a non-empty pay list, or get(0)
        // throws.
        if (userInfo != null) {
            if (userInfo.getIsVip()) {//vip用户
                tv_vip_price.setVisibility(View.VISIBLE);
                tv_vip_price.setText(dialogEntity.getItemPayLists().get(0).getPayText_Vip());

            } else {
                tv_vip_price.setVisibility(View.GONE);
            }
        } else {
            tv_vip_price.setVisibility(View.GONE);

        }
    }

    private void initEvent() {
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isFastClick()) {
                    // checkInput also stores the trimmed text in content, so it must run before
                    // content is copied onto the pay entry.
                    if (checkInput()) {
                        String province = SPUtil.getUserLocation().getProvince();
                        String city = SPUtil.getUserLocation().getCity();
                        String address = SPUtil.getUserLocation().getAddress();
                        String itemId = dialogEntity.getItemId();
                        // The entry taken from the DialogEntity's own list is changed in place, so
                        // the entity keeps these values after the dialog closes.
                        selItemPay = dialogEntity.getItemPayLists().get(selPosition);
                        selItemPay.setAddress(address);
                        selItemPay.setProvince(province);
                        selItemPay.setCity(city);
                        selItemPay.setItemId(itemId);
                        selItemPay.setContent(content);

                        // The listener is called before dismiss; if onWish was never called,
                        // iWishListener is null and this throws a NullPointerException.
                        iWishListener.onZhuFu(selItemPay);
                        mDialog.dismiss();
                    }
                }
            }
        });

        rg_money.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup group, int checkedId) {
                View radioButton = group.findViewById(checkedId);
                // Each radio button's tag must be a String holding its index; for example, tag "2"
                // selects the third pay entry. The VIP price text is updated even while that line
                // is hidden.
                selPosition = Integer.parseInt((String) radioButton.getTag());
                tv_vip_price.setText(dialogEntity.getItemPayLists().get(selPosition).getPayText_Vip());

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
    }

    private boolean checkInput() {

        // Whitespace-only input trims to empty, so it is refused with a toast and the dialog stays
        // open.
        content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ShowToast.showShortCenterToast(mActivity.getString(R.string.text_input_content));
            return false;
        }
        return true;
    }

    /**
     * Returns this so the call can be chained after create and setData.
     */
    public PublishWishDialog onWish(IWishListener iWishListener) {
        this.iWishListener = iWishListener;
        return this;
    }

    public PublishWishDialog setData(DialogEntity dialogEntity, SignInEntity.ResultBean userInfo) {
        this.dialogEntity = dialogEntity;
        this.userInfo=userInfo;
        return this;
    }


}
