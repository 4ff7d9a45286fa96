/*
 * Shows a bottom popup with an optional title row, up to five option rows and a cancel row, all
 * inflated from one layout. getPopupView creates the view and stores it in popupView. bindEvent,
 * run from the constructor after super, then looks up the rows and texts and makes this class the
 * click listener of the five option rows and the cancel row. Callers fill rows through the setters
 * and register an OnClicktemListener. A click forwards the clicked row view and then dismisses the
 * popup.
 */
package com.seltador.bear.ec.utils.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltador.bear.ec.R;
import com.fischer.liudao.ui.basepopu.BasePopupWindow;

public class BottomSelectionPopup extends BasePopupWindow implements View.OnClickListener{
    /**
     * Assigned only in getPopupView; every view lookup in this class reads from it.
     */
    private View popupView;
    private LinearLayout ll_title,ll_cancel,ll_1,ll_2,ll_3,ll_4,ll_5;
    private TextView tx_1,tx_2,tx_3,tx_4,tx_5,tx_title,tx_cancel;
    private OnClicktemListener mOnClicktemListener;

    public BottomSelectionPopup(Activity context) {
        super(context);
        bindEvent();
    }

    @Override
    public AnimationSet getAnimationSet() {
        // Returns null, while getAnimation supplies the default alpha animation.
        return null;
    }

    @Override
    public Animation getAnimation() {
        return getDefaultAlphaAnimation();
    }

    @Override
    public View getDismissView() {
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View getPopupView() {
        // Inflated without a parent; the reference is kept so getDismissView, getAnimaView and
        // bindEvent can find child views in it.
        popupView = LayoutInflater.from(mContext).inflate(R.layout.view_bottom_multipe_select_popup, null);
        return popupView;
    }

    @Override
    public View getAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    private void bindEvent(){
        // The constructor calls this after super, so popupView is non-null here only if
        // getPopupView has already run; otherwise every view field stays null and all setters do
        // nothing.
        if(popupView != null){
            tx_title = (TextView) popupView.findViewById(R.id.tx_title);
            tx_1 = (TextView) popupView.findViewById(R.id.tx_1);
            tx_2 = (TextView) popupView.findViewById(R.id.tx_2);
            tx_3 = (TextView) popupView.findViewById(R.id.tx_3);
            tx_4 = (TextView) popupView.findViewById(R.id.tx_4);
            tx_5 = (TextView) popupView.findViewById(R.id.tx_5);
            tx_cancel = (TextView) popupView.findViewById(R.id.tx_cancel);

            ll_title = (LinearLayout) popupView.findViewById(R.id.ll_item_title);
            ll_cancel = (LinearLayout) popupView.findViewById(R.id.ll_cancel);
            ll_1 = (LinearLayout) popupView.findViewById(R.id.ll_1);
            ll_2 = (LinearLayout) popupView.findViewById(R.id.ll_2);
            ll_3 = (LinearLayout) popupView.findViewById(R.id.ll_3);
            ll_4 = (LinearLayout) popupView.findViewById(R.id.ll_4);
            ll_5 = (LinearLayout) popupView.findViewById(R.id.ll_5);
            ll_1.setOnClickListener(this);
            ll_2.setOnClickListener(this);
            ll_3.setOnClickListener(this);
            ll_4.setOnClickListener(this);
            ll_5.setOnClickListener(this);
            // The title row gets no listener, so only the five option rows and the cancel row
            // reach onClick.
            ll_cancel.setOnClickListener(this);
        }
    }
    //设置标题
    public void setTx_title(String text){
        // A null or empty text leaves the row's visibility and text unchanged; the same check
        // guards each setter below.
        if(tx_title !=null&&!TextUtils.isEmpty(text)){
            ll_title.setVisibility(View.VISIBLE);
            tx_title.setText(text);
        }
    }
    //选项一
    public void setTx_1Text(String text){
        if(tx_1 !=null&&!TextUtils.isEmpty(text)){
            ll_1.setVisibility(View.VISIBLE);
            tx_1.setText(text);
        }
    }
    //选项二
    public void setTx_2Text(String text){
        if(tx_2 !=null&&!TextUtils.isEmpty(text)){
            ll_2.setVisibility(View.VISIBLE);
            tx_2.setText(text);
        }
    }
    //选项三
    public void setTx_3Text(String text){
        if(tx_3 !=null&&!TextUtils.isEmpty(text)){
            ll_3.setVisibility(View.VISIBLE);
            tx_3.setText(text);
        }
    }
    //选项四
    public void setTx_4Text(String text){
        if(tx_4 !=null&&!TextUtils.isEmpty(text)){
            ll_4.setVisibility(View.VISIBLE);
            tx_4.setText(text);
        }
    }
    //选项五
    public void setTx_5Text(String text){
        if(tx_5 !=null&&!TextUtils.isEmpty(text)){
            ll_5.setVisibility(View.VISIBLE);
            tx_5.setText(text);
        }
    }
    //取消
    public void setTxCancel(String text){
        if(tx_cancel !=null&&!TextUtils.isEmpty(text)){
            ll_cancel.setVisibility(View.VISIBLE);
            tx_cancel.setText(text);
        }
    }

    @Override
    public View getInputView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // The listener receives the row layout itself, so callers can tell the choice by its id,
        // for example R.id.ll_3 for the third option; a listener must be registered before any row
        // is clicked.
        mOnClicktemListener.onClickItem(v);
        // Runs after the callback, so every handled click, cancel included, closes the popup.
        dismiss();
    }

    public void setOnClickItemListener(OnClicktemListener mOnClicktemListener){
        this.mOnClicktemListener=mOnClicktemListener;
    }

    public interface OnClicktemListener{
        void onClickItem(View view);
    }
}
