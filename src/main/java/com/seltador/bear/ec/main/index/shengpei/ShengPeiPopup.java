/*
 * Popup that lists items in a three-column vertical grid and reports the chosen position to one
 * registered callback, along with the tag set last by setTag. The constructor runs its steps in a
 * fixed order: it finds the views, attaches the adapter to the list, fills the adapter from
 * CommonAPI.SHENG_STR and SHENG_PEI, then adds the listeners.
 */
package com.seltador.bear.ec.main.index.shengpei;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.CommonAPI;
import com.fischer.liudao.ui.basepopu.BasePopupWindow;

/**
 * 生肖选择弹窗,选中后通过回调返回位置和标记
 */
public class ShengPeiPopup extends BasePopupWindow {


    private RecyclerView rv_tags;
    private ShengPeiAdapter mMenuAdapter;
    private View popupView;
    private AppCompatImageView mIv_cancle;
    /**
     * Must be set through setOnClickPopListener before any item is tapped, since the item handler
     * calls it without a null check.
     */
    private IShengPeiCallBack mIShengPeiCallBack;
    private String tag;

    public ShengPeiPopup(Activity activity) {
        super(activity);

        // The lookups only happen if getPopupView has already inflated popupView; otherwise
        // rv_tags and mIv_cancle stay null and the next steps would fail on them.
        bindEvent();
        initAdapter();
        initData();
        initEvent();
    }

    private void initEvent() {
        // A child-click listener, so it fires for child views the adapter marks as clickable, not
        // for taps on the item as a whole. The popup dismisses itself after the callback returns.
        mMenuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mIShengPeiCallBack.onClickSuccess(adapter, view, position, tag);
                dismiss();
            }
        });

        mIv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private void initData() {
        // Item texts go in as the list data and the image resource array is passed separately; the
        // two arrays are expected to match by position.
        mMenuAdapter.setNewData(CommonAPI.SHENG_STR);
        mMenuAdapter.setStrData(CommonAPI.SHENG_PEI);
    }

    private void initAdapter() {
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rv_tags.setLayoutManager(manager);
        rv_tags.setOverScrollMode(View.OVER_SCROLL_NEVER);

        mMenuAdapter = new ShengPeiAdapter();
        rv_tags.setAdapter(mMenuAdapter);
    }

    private void bindEvent() {
        if (popupView != null) {
            rv_tags = popupView.findViewById(R.id.rv_tags);
            mIv_cancle = popupView.findViewById(R.id.iv_cancle);
        }
    }



    @Override
    public View getPopupView() {
        popupView = LayoutInflater.from(mContext).inflate(R.layout.view_sheng_pei_pop, null);
        return popupView;
    }

    @Override
    public View getAnimaView() {
        // Looks up inside popupView, so it relies on getPopupView having run first.
        return popupView.findViewById(R.id.popup_anima);
    }

    @Override
    public View getDismissView() {
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public interface IShengPeiCallBack {
        void onClickSuccess(BaseQuickAdapter adapter, View v, int position, String tag);
    }

    public void setOnClickPopListener(IShengPeiCallBack iShengPeiCallBack) {
        this.mIShengPeiCallBack = iShengPeiCallBack;
    }


    @Override
    public Animation getAnimation() {
        return null;
    }

    @Override
    public AnimationSet getAnimationSet() {
        return null;
    }

    @Override
    public View getInputView() {
        return null;
    }


}
