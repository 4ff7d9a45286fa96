/*
 * Shows a hint layout in a popup that closes when its text is tapped and then stores "1" through
 * SPUtil.setBaZiHint. The constructor calls initView and bindEvent after the superclass
 * constructor. initView depends on popupView being set already, and getPopupView is the only place
 * that sets it.
 */
package com.seltador.bear.ec.main.index.bazi;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.storage.SPUtil;
import com.fischer.liudao.ui.basepopu.BasePopupWindow;

public class BaZiHintPopup extends BasePopupWindow {

    private View popupView;

    /**
     * Tappable text inside the hint layout; tapping it closes the popup.
     */
    private AppCompatTextView tv_info;


    public BaZiHintPopup(Activity activity) {
        super(activity);
        initView();
        bindEvent();
    }

    /**
     * Reads from popupView, so it throws a NullPointerException if getPopupView has not run before
     * this point.
     */
    private void initView() {
        tv_info = popupView.findViewById(R.id.tv_info);
    }


    @Override
    public Animation getAnimation() {
        return getDefaultAlphaAnimation();
    }

    @Override
    public View getAnimaView() {
        // The animated view is looked up inside the layout inflated by getPopupView.
        return popupView.findViewById(R.id.popup_anima);
    }

    @Override
    public View getPopupView() {
        // Inflating with a null parent means the root's layout parameters from the XML are not
        // applied at this point.
        popupView = LayoutInflater.from(mContext).inflate(R.layout.delegate_hint_ba, null);
        return popupView;
    }


    @Override
    public AnimationSet getAnimationSet() {
        return null;
    }

    @Override
    public View getDismissView() {
        return null;
    }

    @Override
    public View getInputView() {
        return null;
    }

    private void bindEvent() {
        tv_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the popup first, then records the flag, so later code reading SPUtil can
                // tell the hint was dismissed.
                dismiss();
                SPUtil.setBaZiHint("1");
            }
        });
    }

}
