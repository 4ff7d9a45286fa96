/*
 * Binds rows of the item_like layout from LikeListEntity: a circular avatar, the name, a text
 * field, a follow label and a sex icon, with child clicks on the row and on the follow button. The
 * signed-in user is read from SPUtil once, in the constructor, and is used to hide the follow
 * button on that user's own row.
 */
package com.seltador.bear.ec.main.user.like;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.MyUtils;
import com.seltador.bears.entity.SignInEntity;
import com.seltador.bears.util.image.ImageLoad;
import com.seltador.bears.util.storage.SPUtil;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("ALL")
public class LikeListAdapter extends BaseQuickAdapter<LikeListEntity, BaseViewHolder> {

    /**
     * If this is null, no row hides its follow button.
     */
    private SignInEntity.ResultBean userInfo;

    public LikeListAdapter() {
        super(R.layout.item_like, null);
        userInfo = SPUtil.getUser();
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeListEntity item) {
        // An IsFocus of "0" selects the "关注" label, the blue border and primary-dark text. Any
        // other value selects "已关注", the white border and grey text.
        String value = item.getIsFocus().equals("0") ? "关注" : "已关注";
        ImageView ivVip = helper.getView(R.id.iv_vip_head);
        CircleImageView ivCover = helper.getView(R.id.iv_cover);
        // The vip icon is hidden on every row.
        ivVip.setVisibility(View.GONE);
        ImageLoad.loadCircleImage(mContext, item.getUserImage(), ivCover);
        ivCover.setBorderWidth(MyUtils.dip2px(mContext, 1));
        ivCover.setBorderColor(Color.WHITE);
        // The follow button is set visible on every bind because rows are recycled, so a reused
        // row that was once the user's own would otherwise stay hidden.
        helper.setText(R.id.tv_nickname, item.getUserName())
                .setText(R.id.tx_star, item.getUserXingZuo())
                .setText(R.id.tv_follow, value)
                .addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.tv_follow)
                .setVisible(R.id.tv_follow, true);
        if (userInfo != null) {
            // The user's id is turned into a string to compare with the entity's string Id.
            if (String.valueOf(userInfo.getUserId()).equals(item.getId())) {
                helper.setVisible(R.id.tv_follow, false);
            }
        }
        helper.setBackgroundRes(R.id.tv_follow, item.getIsFocus().equals("0") ? R.drawable.border_blue_circle : R.drawable.border_circle_white)
                .setTextColor(R.id.tv_follow, item.getIsFocus().equals("0") ? mContext.getResources().getColor(R.color.colorPrimaryDark) : mContext.getResources().getColor(R.color.text_color_999));

        String sex = item.getUserSex();
        // An empty or null sex, like "男", gets the man icon, and every other value gets the woman
        // icon.
        if (TextUtils.isEmpty(sex)) {
            helper.setBackgroundRes(R.id.iv_sex, R.mipmap.ic_mine_man);
        } else if (sex.equals("男")) {
            helper.setBackgroundRes(R.id.iv_sex, R.mipmap.ic_mine_man);
        } else {
            helper.setBackgroundRes(R.id.iv_sex, R.mipmap.ic_mine_woman);
        }

    }
}
