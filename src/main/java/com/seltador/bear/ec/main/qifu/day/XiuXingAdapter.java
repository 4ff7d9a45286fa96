/*
 * Binds each task row of the list. The title and experience text fill two text views, the cover is
 * loaded as a circle, and the row's status string decides how the action button looks and whether
 * the row is shown. Holders are recycled, so every bind first resets the row's visibility and the
 * button's listener before applying the row's own state.
 */
package com.seltador.bear.ec.main.qifu.day;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bears.util.image.ImageLoad;

public class XiuXingAdapter extends BaseQuickAdapter<XiuXingEntity.ResultBean, BaseViewHolder> {
    public XiuXingAdapter() {
        super(R.layout.item_xiu_xing, null);
    }
    @Override
    protected void convert(BaseViewHolder holder, XiuXingEntity.ResultBean bean) {
        holder.setText(R.id.tv_nickname, bean.getTitle())
                .setText(R.id.tv_publish_date, bean.getAddExp());
        ConstraintLayout ll_item=holder.getView(R.id.ll_item);
        AppCompatTextView tv_behavior=holder.getView(R.id.tv_behavior);
        String isTrue = bean.getIsTrue();
        // Resetting here stops a row hidden for an earlier item from staying hidden when its
        // holder is reused.
        ll_item.setVisibility(View.VISIBLE);
        tv_behavior.setOnClickListener(null);
        // This title check runs before the status check, so a status of "0" or "1" makes the row
        // visible again, while an empty status, "2" or any other value keeps it hidden.
        if (bean.getTitle().equals("完善资料")){
            ll_item.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(isTrue)) {
            if (isTrue.equals("0")) {
                // For status "0" the child click goes to the delegate's listener, and the button
                // shows "前往" on the yellow background with 50px side padding; "1" shows "已完成" with
                // 40px padding and no click.
                holder.addOnClickListener(R.id.tv_behavior);
                tv_behavior.setBackgroundResource(R.drawable.xiuxing_circle_yellow_style);
                tv_behavior.setPadding(50, 16, 50, 16);
                tv_behavior.setText("前往");
                ll_item.setVisibility(View.VISIBLE);
            } else if (isTrue.equals("1")) {
                tv_behavior.setBackgroundResource(R.drawable.bar_color);
                tv_behavior.setPadding(40, 16, 40, 16);
                tv_behavior.setText("已完成");
                ll_item.setVisibility(View.VISIBLE);
            } else if (isTrue.equals("2")) {
                ll_item.setVisibility(View.GONE);
            }
        }
        ImageLoad.loadCircleImage(mContext, bean.getImages(), (AppCompatImageView) holder.getView(R.id.iv_cover));
    }
}
