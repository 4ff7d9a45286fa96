/*
 * Binds rows of a ranking list. Each row shows name, sign, message and blessing count, plus a rank
 * badge, like state, sex icon, level image and an avatar whose border marks VIP users. `convert`
 * first stores the row's views in fields through `initFindView`, then the init helpers read those
 * fields, so the fields refer to the current row only during one `convert` call. `initIsGood` also
 * writes `isView` back into the entity, which the owning screen reads when the like icon is
 * tapped. Taps on the like icon and the avatar are reported as child clicks for the screen to
 * handle.
 */
package com.seltador.bear.ec.main.qifu.fangsheng;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.MyUtils;
import com.seltador.bears.util.image.ImageLoad;

import de.hdodenhof.circleimageview.CircleImageView;

public class GongDeAdapter extends BaseQuickAdapter<GongDeEntity.ResultBean, BaseViewHolder> {
    /**
     * These fields are overwritten on every bind and point at the views of whichever row was bound
     * last.
     */
    private AppCompatImageView iv_like, iv_fsp, iv_shu, iv_xing,iv_water;
    private AppCompatTextView tv_level;
    private RelativeLayout rl_bg;

    public GongDeAdapter() {
        // Starts with no data; rows arrive later through `setNewData` or `addData`.
        super(R.layout.item_gong_de, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, GongDeEntity.ResultBean entity) {
        String isGood = entity.getIsGood();
        String topId = entity.getTopId();
        String userSex = entity.getUserSex();
        holder.setText(R.id.tv_name, entity.getUserName());
        holder.setText(R.id.tv_xing, entity.getUserXingZuo());
        holder.setText(R.id.tv_msg, entity.getUserMsg());
        holder.setText(R.id.tv_like, entity.getUserGood());
        // Registering these ids routes taps on the like icon and the avatar to the adapter's
        // child-click listener.
        holder.addOnClickListener(R.id.iv_like).addOnClickListener(R.id.iv_cover);

        // initFindView must run before the init helpers, which use the fields it sets. Rows are
        // recycled, so an empty isGood or sex leaves the previous row's views as they were.
        initFindView(holder);
        initTopId(entity, topId);
        initIsGood(isGood, entity);
        initUserSex(userSex);

        AppCompatImageView appCompatImageView = holder.getView(R.id.iv_level);
        // The level value from the entity is handed to Glide as the image source for this row.
        Glide.with(mContext).load(entity.getUserLevel()).into(appCompatImageView);


        ImageView iv_vip_head = holder.getView(R.id.iv_vip_head);
        CircleImageView iv_cover = holder.getView(R.id.iv_cover);
        String obj = entity.getIsVip();
        // -1 is only a placeholder; both branches below assign the real color.
        int circleColorRes = -1;

        // Only the exact string "1" counts as VIP, giving the badge and a `vip_circle` border.
        // Anything else, including null, hides the badge and uses a white border, and `"1".equals`
        // keeps null from throwing.
        if ("1".equals(obj)) {
            iv_vip_head.setVisibility(View.VISIBLE);
            //load circle icon
            ImageLoad.loadCircleImage(mContext, entity.getUserImage(), iv_cover);
            circleColorRes = ContextCompat.getColor(mContext, R.color.vip_circle);
        } else {
            iv_vip_head.setVisibility(View.GONE);
            //load circle icon
            ImageLoad.loadCircleImage(mContext, entity.getUserImage(), iv_cover);
            circleColorRes = Color.WHITE;
        }

        iv_cover.setBorderColor(circleColorRes);
        // The border is 1 dp converted to pixels for the current screen density.
        iv_cover.setBorderWidth(MyUtils.dip2px(mContext, 1));
    }

    /**
     * Any non-empty value other than "男" gets the other icon; an empty value leaves the icon
     * untouched.
     */
    private void initUserSex(String userSex) {
        if (!TextUtils.isEmpty(userSex)) {
            if (userSex.equals("男")) {
                iv_xing.setImageResource(R.mipmap.ic_mine_man);
            } else {
                iv_xing.setImageResource(R.mipmap.ic_mine_woman);
            }
        }
    }

    /**
     * `isView` mirrors the string: "1" sets 1 with the liked icon, and any other non-empty value
     * sets 0 with the unliked icon. The screen checks `isView` before sending a like.
     */
    private void initIsGood(String isGood, GongDeEntity.ResultBean entity) {
        if (!TextUtils.isEmpty(isGood)) {
            if (isGood.equals("1")) {
                entity.setIsView(1);
                iv_like.setImageResource(R.mipmap.xyc_btn_like);
            } else {
                entity.setIsView(0);
                iv_like.setImageResource(R.mipmap.menu_submit_zhu_fu);
            }
        }
    }

    /**
     * Ranks "1", "2" and "3" each get their own medal image and border color and show the three
     * decorations. Any other non-empty rank shows text instead, so topId "7" gives "第7名" on a gray
     * border. An empty rank hides everything and uses gray.
     */
    private void initTopId(GongDeEntity.ResultBean entity, String topId) {
        if (!TextUtils.isEmpty(topId)) {
            if (topId.equals("1")) {
                iv_fsp.setImageResource(R.mipmap.icon_gongde_fsp1_min);
                rl_bg.setBackgroundResource(R.drawable.rec_border_gong_yellow_shape);
                tv_level.setVisibility(View.GONE);
                iv_shu.setVisibility(View.VISIBLE);
                iv_fsp.setVisibility(View.VISIBLE);
                iv_water.setVisibility(View.VISIBLE);
            } else if (topId.equals("2")) {
                iv_fsp.setImageResource(R.mipmap.icon_gongde_fsp2_min);
                rl_bg.setBackgroundResource(R.drawable.rec_border_gong_orange_shape);
                tv_level.setVisibility(View.GONE);
                iv_shu.setVisibility(View.VISIBLE);
                iv_fsp.setVisibility(View.VISIBLE);
                iv_water.setVisibility(View.VISIBLE);
            } else if (topId.equals("3")) {
                iv_fsp.setImageResource(R.mipmap.icon_gongde_fsp3_min);
                rl_bg.setBackgroundResource(R.drawable.rec_border_gong_blue_shape);
                tv_level.setVisibility(View.GONE);
                iv_shu.setVisibility(View.VISIBLE);
                iv_fsp.setVisibility(View.VISIBLE);
                iv_water.setVisibility(View.VISIBLE);
            } else {
                tv_level.setVisibility(View.VISIBLE);
                iv_shu.setVisibility(View.GONE);
                iv_fsp.setVisibility(View.GONE);
                tv_level.setText("第" + entity.getTopId() + "名");
                rl_bg.setBackgroundResource(R.drawable.rec_border_gong_gray_shape);
                iv_water.setVisibility(View.GONE);
            }
        } else {
            tv_level.setVisibility(View.GONE);
            iv_shu.setVisibility(View.GONE);
            iv_fsp.setVisibility(View.GONE);
            iv_water.setVisibility(View.GONE);
            rl_bg.setBackgroundResource(R.drawable.rec_border_gong_gray_shape);
        }
    }

    /**
     * This must run before the init helpers in `convert`, since they use the fields it fills.
     */
    public void initFindView(BaseViewHolder holder) {
        iv_like = holder.getView(R.id.iv_like);
        iv_fsp = holder.getView(R.id.iv_fsp);
        iv_shu = holder.getView(R.id.iv_shu);
        iv_xing = holder.getView(R.id.iv_xing);
        tv_level = holder.getView(R.id.tv_level);
        rl_bg = holder.getView(R.id.rl_bg);
        iv_water = holder.getView(R.id.iv_water);
    }
}
