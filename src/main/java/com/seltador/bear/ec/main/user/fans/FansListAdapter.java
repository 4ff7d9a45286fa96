/*
 * Binds each fan or follow entry into a row showing the nickname, the tx_star text, a sex icon and
 * a round avatar whose border colour and VIP badge depend on the VIP flag. The tag given to the
 * constructor decides whether rows can be swiped open to reveal a delete button. The row body and
 * that button are registered as child-click targets, so the owning screen's child-click listener
 * receives taps on either.
 */
package com.seltador.bear.ec.main.user.fans;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.MyUtils;
import com.seltador.bears.util.image.ImageLoad;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class FansListAdapter extends BaseQuickAdapter<FansEntity.ResultBean, BaseViewHolder> {


    /**
     * Compared against the follow-list tag in every convert call, so it must be non-null when rows
     * are bound.
     */
    private String tag;

    public FansListAdapter(String tag) {
        // Passing null starts the adapter with no rows; the delegate supplies data later through
        // setNewData or addData.
        super(R.layout.item_fans,null);
        this.tag = tag;
    }

    @Override
    protected void convert(BaseViewHolder helper, FansEntity.ResultBean item) {

        SwipeMenuLayout sw = helper.getView(R.id.sw);

        // Only the follow list can be swiped to reveal the delete button
        if (tag.equals("focus_select")) {
            sw.setSwipeEnable(true);
        } else {
            sw.setSwipeEnable(false);
        }

        helper.setText(R.id.tv_nickname,item.getUserName())
                .setText(R.id.tx_star,item.getUserXingZuo())
                .addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.btn_delete);

        // Only the exact sex value compared here selects the woman icon; any other value shows the
        // man icon.
        helper.setImageResource(R.id.iv_sex,item.getUserSex().equals("女") ? R.mipmap.ic_mine_woman : R.mipmap.ic_mine_man);

        CircleImageView cover = helper.getView(R.id.iv_cover);
        ImageView iv_vip_head = helper.getView(R.id.iv_vip_head);

        int color;
        // Putting the literal first means a null VIP flag counts as non-VIP instead of throwing.
        if ("1".equals(item.getIsVip())) {
            iv_vip_head.setVisibility(View.VISIBLE);
            color = ContextCompat.getColor(mContext, R.color.vip_circle);
            ImageLoad.loadCircleImage(mContext,item.getUserImage(),cover);
        } else {
            iv_vip_head.setVisibility(View.GONE);
            color = Color.WHITE;
            ImageLoad.loadCircleImage(mContext,item.getUserImage(),cover);
        }
        // The border is one dip converted to pixels, so its thickness scales with screen density;
        // its colour is the VIP colour or white.
        cover.setBorderColor(color);
        cover.setBorderWidth(MyUtils.dip2px(mContext, 1));
    }
}
