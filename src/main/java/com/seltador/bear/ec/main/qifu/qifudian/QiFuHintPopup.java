/*
 * Three-step hint popup. Tapping each step's text hides that step and shows the next one. Tapping
 * the third hides it, dismisses the popup and stores "1" through SPUtil.setQiFuHint. A hand
 * animation starts as soon as the views are looked up.
 */
package com.seltador.bear.ec.main.qifu.qifudian;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.storage.SPUtil;
import com.fischer.liudao.ui.basepopu.BasePopupWindow;

public class QiFuHintPopup extends BasePopupWindow {
    private View popupView;
    private AppCompatTextView tv_info1,tv_info2,tv_info3;
    private AppCompatImageView iv_hand;
    private RelativeLayout rl_di_1, rl_di_2, rl_di_3;

    /**
     * initView must run before bindEvent, because bindEvent attaches listeners to the fields that
     * initView assigns.
     */
    public QiFuHintPopup(Activity mElement) {
        super(mElement);
        initView();
        bindEvent();

    }

    private void initView() {
        tv_info1 = (AppCompatTextView) popupView.findViewById(R.id.tv_info1);
        tv_info2 = (AppCompatTextView) popupView.findViewById(R.id.tv_info2);
        tv_info3 = (AppCompatTextView) popupView.findViewById(R.id.tv_info3);
        rl_di_1 = (RelativeLayout) popupView.findViewById(R.id.rl_di_1);
        rl_di_2 = (RelativeLayout) popupView.findViewById(R.id.rl_di_2);
        rl_di_3 = (RelativeLayout) popupView.findViewById(R.id.rl_di_3);
        iv_hand = (AppCompatImageView) popupView.findViewById(R.id.iv_hand);
        // The cast requires the hand image's drawable to be an AnimationDrawable, or it throws
        // ClassCastException. start() then begins playing its frames.
        AnimationDrawable drawable = (AnimationDrawable) iv_hand.getDrawable();
        drawable.start();
    }

    @Override
    public Animation getAnimation() {
        return getDefaultAlphaAnimation();
    }

    @Override
    public View getDismissView() {
        // No dismiss view is returned, so the only dismiss call in this class is in the third
        // step's handler.
        return null;
    }

    @Override
    public View getPopupView() {
        popupView = LayoutInflater.from(mContext).inflate(R.layout.pop_qi_fu_hint, null);
        return popupView;
    }

    @Override
    public AnimationSet getAnimationSet() {
        return null;
    }

    @Override
    public View getInputView() {
        return null;
    }

    @Override
    public View getAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    private void bindEvent() {
        // Step 1 hides its own layout and shows step 2; step 2 does the same for step 3.
        tv_info1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_di_1.setVisibility(View.GONE);
                rl_di_2.setVisibility(View.VISIBLE);

            }
        });
        tv_info2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_di_2.setVisibility(View.GONE);
                rl_di_3.setVisibility(View.VISIBLE);
            }
        });
        tv_info3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_di_3.setVisibility(View.GONE);
                // The flag is stored after dismiss, and only when the last step is tapped.
                dismiss();
                SPUtil.setQiFuHint("1");
            }
        });
    }
}
