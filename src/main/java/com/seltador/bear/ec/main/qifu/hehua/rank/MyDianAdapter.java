/*
 * Binds each entry of the user's own list into an item_dian_deng row. Name, start time, message
 * and like count are set as text, and the level and flower images are loaded by address through
 * Glide. The avatar is loaded as a circle and is registered as a child click target, so a tap on
 * it reaches the OnItemChildClickListener that the owning screen installs.
 */
package com.seltador.bear.ec.main.qifu.hehua.rank;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bears.util.image.ImageLoad;

public class MyDianAdapter extends BaseQuickAdapter<MyDianEntity.ResultBean, BaseViewHolder> {
    public MyDianAdapter() {
        super(R.layout.item_dian_deng, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDianEntity.ResultBean item) {
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_xing, item.getUserStartTime());
        helper.setText(R.id.tv_msg, item.getUserMsg());

        TextView tv_day = helper.getView(R.id.tv_day);
        // An empty or null remaining-days value makes the label INVISIBLE, so it keeps its layout
        // space. Otherwise the label is shown with the "剩余：" prefix; for example, "3" becomes
        // "剩余：3". Visibility is set in both branches because a recycled holder keeps the previous
        // row's state.
        if (TextUtils.isEmpty(item.getUserLastDay())){
            tv_day.setVisibility(View.INVISIBLE);
        }else {
            tv_day.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_day, "剩余：" + item.getUserLastDay());
        }

        helper.setText(R.id.tv_like, item.getUserGood())
                .addOnClickListener(R.id.iv_cover);

        //等级设置
        Glide.with(mContext).load(item.getUserLevel()).into((AppCompatImageView) helper.getView(R.id.iv_level));
        //花标
        Glide.with(mContext).load(item.getItemPic()).into((AppCompatImageView)helper.getView(R.id.iv_hua));

        ImageLoad.loadCircleImage(mContext, item.getUserImage(), (AppCompatImageView) helper.getView(R.id.iv_cover));
    }

}
