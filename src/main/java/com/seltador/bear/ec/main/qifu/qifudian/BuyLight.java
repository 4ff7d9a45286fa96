/*
 * Shows a centered purchase dialog with three duration options worth 30, 90 and 180, keeps the
 * price of the selected option in a field, and passes that price to the registered listener when
 * the confirm button is tapped. The constructor only creates the AlertDialog. popPayDialog shows
 * it, then installs the layout and wires the clicks. The three option handlers share replaceView
 * so that exactly one option is selected at a time. setOnClickItemListener must be called before
 * confirm is tapped, because the confirm handler calls the listener directly.
 */
package com.seltador.bear.ec.main.qifu.qifudian;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.seltador.bear.ec.R;

public class BuyLight {
    private Activity mActivity = null;
    private AlertDialog mDialog = null;
    private onClickItemListener onClickItemListener;
    private AppCompatTextView tv_30, tv_90, tv_180;
    private int days;
    private int price;
    private TextView tv_vip_price;

    public BuyLight(Activity activity) {
        mActivity = activity;
        mDialog = new AlertDialog.Builder(mActivity).create();
    }

    public BuyLight setOnClickItemListener(BuyLight.onClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
        return this;
    }

    public static BuyLight create(Activity activity) {
        return new BuyLight(activity);
    }

    /**
     * isVip only decides whether the discounted-price label is shown. price is reset to 30 on
     * every call, so a reopened dialog starts on the first option.
     */
    public void popPayDialog(boolean isVip) {

        price = 30;

        // The dialog is shown before the window content is set, because AlertDialog builds its own
        // layout while it is being shown; content set earlier would be replaced.
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_buy_light);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams lp = window.getAttributes();
            // The dialog is 4/5 of the screen width, using integer math; for example, 1080 px
            // gives 864 px.
            lp.width = mDialog.getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Assigning the flags replaces every existing flag with just the dim-behind flag.
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
            window.setAttributes(lp);

            tv_30 = window.findViewById(R.id.tv_30);
            tv_90 = window.findViewById(R.id.tv_90);
            tv_180 = window.findViewById(R.id.tv_180);
            tv_vip_price = window.findViewById(R.id.tv_vip_price);

            // The initial selection, the 24 yuan label (80% of 30) and price = 30 must agree,
            // because no click has happened yet.
            tv_30.setSelected(true);
            tv_vip_price.setText("VIP 8折优惠价：24元");

            if (isVip) {
                tv_vip_price.setVisibility(View.VISIBLE);
            } else {
                tv_vip_price.setVisibility(View.GONE);
            }

            tv_30.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All three options are cleared first so that only the tapped one ends up
                    // selected.
                    replaceView();
                    tv_30.setSelected(true);
                    price = 30;
                    tv_vip_price.setText("VIP 8折优惠价：24元");
                }
            });

            tv_90.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    replaceView();
                    tv_90.setSelected(true);
                    price = 90;
                    tv_vip_price.setText("VIP 8折优惠价：72元");
                }
            });

            tv_180.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    replaceView();
                    tv_180.setSelected(true);
                    price = 180;
                    tv_vip_price.setText("VIP 8折优惠价：144元");
                }
            });


            AppCompatTextView tvSubmit = window.findViewById(R.id.tv_submit);

            window.findViewById(R.id.order_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            window.findViewById(R.id.order_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the price value (30, 90 or 180), not a position.
                    mDialog.dismiss();
                    onClickItemListener.onItem(price);
                }
            });

        }


    }

    /**
     * Clears the selected state of all three options; each click handler calls this before marking
     * its own option.
     */
    private void replaceView() {
        tv_30.setSelected(false);
        tv_90.setSelected(false);
        tv_180.setSelected(false);
    }

    /**
     * The callback receives the chosen price when the user confirms.
     */
    public interface onClickItemListener {
        void onItem(int index);
    }


}
