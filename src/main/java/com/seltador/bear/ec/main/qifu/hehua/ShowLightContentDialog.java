/*
 * Shows a centred, read-only dialog for one LightItems entry: the poster's avatar and name, the
 * item name, the date, the message and the like count, plus one action button. Callers chain
 * create, setData and zhufu before showContent, because initData reads the item and the button
 * handler calls the listener. The button's style and text depend on the item's isGood value.
 * Tapping the button passes the same item to the IZhuFuListener and closes the dialog.
 */
package com.seltador.bear.ec.main.qifu.hehua;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.seltador.bear.ec.R;
import com.seltador.bears.util.image.ImageLoad;

public class ShowLightContentDialog {
    private AlertDialog mDialog = null;
    private Activity mActivity;
    private AppCompatTextView tv_nickname, tv_content, tv_date, tv_like_num, tv_dialog_title, tv_ok;
    private AppCompatImageView iv_head;
    private LinearLayoutCompat ll_close;

    private MenuEntity.LightItems lightItems;
    private IZhuFuListener mZhuFuListener;

    public ShowLightContentDialog(Activity activity) {
        this.mActivity = activity;
        mDialog = new AlertDialog.Builder(activity).create();
    }

    public static ShowLightContentDialog create(Activity activity) {
        return new ShowLightContentDialog(activity);
    }

    /**
     * The window is set up the same way as the form dialog: shown first, then given a transparent
     * background, four fifths of the screen width and a dimmed backdrop, with views bound before
     * they are filled and wired.
     */
    public void showContent() {
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_light_content);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = mDialog.getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
            window.setAttributes(lp);
            initView(window);
            initData();
            initEvent();
        }
    }

    private void initView(Window window) {

        tv_ok = window.findViewById(R.id.tv_ok);
        tv_content = window.findViewById(R.id.tv_content);
        ll_close = window.findViewById(R.id.ll_close);
        tv_dialog_title = window.findViewById(R.id.tv_dialog_title);
        tv_date = window.findViewById(R.id.tv_date);

        iv_head = window.findViewById(R.id.iv_head);
        tv_nickname = window.findViewById(R.id.tv_nickname);
        tv_like_num = window.findViewById(R.id.tv_like_num);
    }

    private void initData() {
        tv_nickname.setText(lightItems.getUserName());
        tv_content.setText(lightItems.getUserMsg());
        tv_dialog_title.setText(lightItems.getItemName());
        tv_date.setText(lightItems.getUserStartTime());
        tv_like_num.setText(lightItems.getUserGood());

        // Loads the poster's image into iv_head with circular cropping through ImageLoad.
        ImageLoad.loadCircleImage(mActivity, lightItems.getUserImage(), iv_head);

        // isGood "0" gets the selectable style and the like text; any other value gets the gray
        // style and the other text. isGood must not be null here.
        if (lightItems.getIsGood().equals("0")){
            tv_ok.setBackgroundResource(R.drawable.border_lian_hua_pay_sel);
            tv_ok.setText(mActivity.getString(R.string.text_he_hua_like_title));
        }else {
            tv_ok.setBackgroundResource(R.drawable.background_gray_unable);
            tv_ok.setText(mActivity.getString(R.string.text_he_hua_aready_like_title));
        }
    }

    private void initEvent() {
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler does not check isGood. It forwards the item whichever style initData
                // chose, then dismisses the dialog.
                mZhuFuListener.onZhuFu(lightItems);
                mDialog.dismiss();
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

    public ShowLightContentDialog zhufu(IZhuFuListener listener) {
        this.mZhuFuListener = listener;
        return this;
    }

    /**
     * Stores the item by reference; showContent reads it later.
     */
    public ShowLightContentDialog setData(MenuEntity.LightItems lightItems) {
        this.lightItems = lightItems;
        return this;
    }

}
