/*
 * Popup that shows the sign choices in a three-column grid and reports a picked item back through
 * IShengPeiCallBack. The constructor finds the list and cancel views in the inflated layout,
 * builds the adapter, loads its data and then attaches listeners, each step relying on the one
 * before. A picked item is forwarded with the popup's current tag, which the caller sets before
 * showing, and the popup then closes. The cancel view only closes it.
 */
package com.seltador.bear.ec.main.index.xingpei;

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

public class XingPeiPopup extends BasePopupWindow {
    private RecyclerView rv_tags;
    private AppCompatImageView mIv_cancle;
    /**
     * Set by getPopupView(); bindEvent(), getAnimaView() and getDismissView() all read it.
     */
    private View popupView;
    private XingPeiAdapter mMenuAdapter;
    public interface IShengPeiCallBack{
        void onClickSuccess(BaseQuickAdapter adapter, View view, int position, String tag);
    }
    private IShengPeiCallBack mIShengPeiCallBack;
    /**
     * Passed unchanged to the callback on every pick, so one popup can serve several pickers.
     */
    private String tag;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public XingPeiPopup(Activity activity) {
        super(activity);
        bindEvent();
        initAdapter();
        initData();
        initEvent();
    }

    private void initEvent() {
        mMenuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Requires setOnClickPopListener() to have been called before the first pick.
                mIShengPeiCallBack.onClickSuccess(adapter,view,position,tag);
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
        // The grid items come from XING_STR, and setStrData hands the adapter XING_PEI as well.
        // Callers read XING_PEI and their other arrays by the same position.
        mMenuAdapter.setNewData(CommonAPI.XING_STR);
        mMenuAdapter.setStrData(CommonAPI.XING_PEI);
    }

    private void initAdapter() {
        // Three columns, scrolling vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rv_tags.setLayoutManager(layoutManager);
        rv_tags.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mMenuAdapter = new XingPeiAdapter();
        rv_tags.setAdapter(mMenuAdapter);
    }

    private void bindEvent() {
        // Views are looked up only once popupView exists; initAdapter() then relies on rv_tags.
        if (null != popupView) {
            rv_tags = popupView.findViewById(R.id.rv_tags);
            mIv_cancle = popupView.findViewById(R.id.iv_cancle);
        }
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
    public View getPopupView() {
        popupView = LayoutInflater.from(mContext).inflate(R.layout.view_xing_pei_pop, null);
        return popupView;
    }

    @Override
    public View getAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    /**
     * 若需要点popupwindow空白处dismiss，getDismissView不为空
     */
    @Override
    public View getDismissView() {
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View getInputView() {
        return null;
    }

    public void setOnClickPopListener(IShengPeiCallBack iShengPeiCallBack){
        this.mIShengPeiCallBack = iShengPeiCallBack;
    }
}
