/*
 * Shows the first-time hint for making a vow, with a fade animation from the base popup. popupView
 * is set only when the base class calls getPopupView, and initView reads it right after the super
 * constructor, so that call must already have happened. Tapping the info text closes the popup and
 * stores "1" as the make-vow hint value. MakeAVowDelegate reads that value through SPUtil and
 * skips the popup once it is non-empty.
 */
package com.seltador.bear.ec.main.vow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.storage.SPUtil;
import com.fischer.liudao.ui.basepopu.BasePopupWindow;

/**
 * @describe: 发愿 弹窗
 */
public class MakeAVowHintPopup extends BasePopupWindow {
    /**
     * Inflated root of the popup; the animated view and tv_info are looked up inside it.
     */
    private View popupView;
    private AppCompatTextView tv_info;

    public MakeAVowHintPopup(Activity context) {
        super(context);

        initView();
        bindEvent();
    }

    private void initView() {
        tv_info = popupView.findViewById(R.id.tv_info);
    }

    @Override
    public Animation getAnimation() {
        return getDefaultAlphaAnimation();
    }

    @Override
    public View getAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    @Override
    public View getPopupView() {
        // Inflated without a parent, so the layout params of the root come from the popup window,
        // not a container.
        popupView = LayoutInflater.from(mContext).inflate(R.layout.pop_make_hint, null);
        return popupView;
    }

    @Override
    public View getDismissView() {
        return null;
    }

    @Override
    public View getInputView() {
        return null;
    }

    @Override
    public AnimationSet getAnimationSet() {
        return null;
    }

    private void bindEvent() {
        tv_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The stored flag is set only by this tap, so closing the popup another way lets
                // it appear again.
                SPUtil.setMakeVowHint("1");
            }
        });
    }
}
