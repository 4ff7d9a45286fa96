package com.seltador.bear.ec.main.qifu.tree;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.qifu.hehua.rank.ZhuFuEntity;
import com.seltador.bear.ec.utils.MyUtils;
import com.seltador.bears.util.image.ImageLoad;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds each ZhuFuEntity.ResultBean to an item_tree_pai row: name, time, message, like count,
 * level and item images, an avatar with a VIP border, a rank badge chosen by topId and a like icon
 * chosen by isGood. The view fields are reassigned from the current holder by initFindView on
 * every convert, so initTopIdXuYuan and initIsGood act on the row being bound. Taps on the like
 * icon and on the avatar are registered as child clicks for the adapter's item-child listener.
 * initIsGood also writes an isView flag back onto the item.
 */
public class TreeZhuFuAdapter extends BaseQuickAdapter<ZhuFuEntity.ResultBean, BaseViewHolder> {
    /**
     * These fields point at the views of whichever row was bound last and are only meaningful
     * during convert.
     */
    private AppCompatImageView iv_like;
    private AppCompatTextView tv_level;
    private AppCompatImageView iv_fsp;
    private AppCompatImageView iv_shu;
    private AppCompatImageView iv_hua;
    private AppCompatImageView iv_water;
    private AppCompatImageView iv_xing;
    private RelativeLayout rl_bg;
    private LinearLayoutCompat ll_hua;

    public TreeZhuFuAdapter() {
        // Passing null data makes BaseQuickAdapter start with an empty list.
        super(R.layout.item_tree_pai, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, ZhuFuEntity.ResultBean item) {

        String userGood = item.getIsGood();
        String topId = item.getTopId();
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_xing, item.getUserStartTime());
        helper.setText(R.id.tv_msg, item.getUserMsg());
        helper.setText(R.id.tv_like, item.getUserGood());
        helper.addOnClickListener(R.id.iv_like)
                .addOnClickListener(R.id.iv_cover);
        // Must run before initTopIdXuYuan and initIsGood, which write into the fields it assigns.
        initFindView(helper);

        initTopIdXuYuan(item, topId);
        initIsGood(userGood, item);

        Glide.with(mContext).load(item.getUserLevel()).into((AppCompatImageView) helper.getView(R.id.iv_level));
        Glide.with(mContext).load(item.getItemPic()).into((AppCompatImageView) helper.getView(R.id.iv_hua));
        ImageView ivVip = helper.getView(R.id.iv_vip_head);
        CircleImageView ivHead = helper.getView(R.id.iv_cover);
        int vipColor;
        // A row is VIP only when isVip is exactly "1"; null or any other value takes the
        // white-border branch. The avatar loads the same way in both branches.
        if ("1".equals(item.getIsVip())) {
            ivVip.setVisibility(View.VISIBLE);
            ImageLoad.loadCircleImage(mContext, item.getUserImage(), ivHead);
            vipColor = ContextCompat.getColor(mContext, R.color.vip_circle);
        } else {
            ivVip.setVisibility(View.GONE);
            ImageLoad.loadCircleImage(mContext, item.getUserImage(), ivHead);
            vipColor = Color.WHITE;

        }
        ivHead.setBorderColor(vipColor);
        // The border width is 1 dp, converted to pixels by MyUtils.dip2px.
        ivHead.setBorderWidth(MyUtils.dip2px(mContext, 1));


    }

    private void initIsGood(String userGood, ZhuFuEntity.ResultBean item) {
        // A null or empty isGood changes neither isView nor the icon, so the recycled view keeps
        // the image it last had.
        if (!TextUtils.isEmpty(userGood)) {
            if (userGood.equals("1")) {
                // "1" sets isView to 1 with the liked image; any other non-empty value sets 0 with
                // the other image.
                item.setIsView(1);
                iv_like.setImageResource(R.mipmap.xyc_btn_like);
            } else {
                item.setIsView(0);
                iv_like.setImageResource(R.mipmap.menu_submit_zhu_fu);
            }
        }
    }

    private void initTopIdXuYuan(ZhuFuEntity.ResultBean item, String topId) {
        // Ranks "1" to "3" get a badge image, a coloured border and extra icons. Any other
        // non-empty rank shows text with a grey border. An empty rank shows no badge, icons or
        // text, with a grey border.
        if (!TextUtils.isEmpty(topId)) {
            if (topId.equals("1")) {
                iv_fsp.setImageResource(R.mipmap.icon_deng_yys1);//状元
                rl_bg.setBackgroundResource(R.drawable.rec_border_gong_yellow_shape);
                tv_level.setVisibility(View.GONE);
                iv_fsp.setVisibility(View.VISIBLE);
                iv_shu.setVisibility(View.VISIBLE);
                iv_shu.setImageResource(R.mipmap.icon_yinyuan_taohua_min);

                iv_water.setImageResource(R.mipmap.icon_deng_shudiwen);
                iv_water.setVisibility(View.VISIBLE);

            } else if (topId.equals("2")) {
                iv_fsp.setImageResource(R.mipmap.icon_deng_yys2);//榜眼
                rl_bg.setBackgroundResource(R.drawable.rec_border_gong_orange_shape);
                tv_level.setVisibility(View.GONE);
                iv_fsp.setVisibility(View.VISIBLE);
                iv_shu.setVisibility(View.VISIBLE);
                iv_shu.setImageResource(R.mipmap.icon_yinyuan_taohua_min);

                iv_water.setImageResource(R.mipmap.icon_deng_shudiwen);
                iv_water.setVisibility(View.VISIBLE);

            } else if (topId.equals("3")) {
                iv_fsp.setImageResource(R.mipmap.icon_deng_yys3);//探花
                rl_bg.setBackgroundResource(R.drawable.rec_border_gong_blue_shape);
                tv_level.setVisibility(View.GONE);
                iv_fsp.setVisibility(View.VISIBLE);
                iv_shu.setVisibility(View.VISIBLE);
                iv_shu.setImageResource(R.mipmap.icon_yinyuan_taohua_min);
                iv_water.setImageResource(R.mipmap.icon_deng_shudiwen);
                iv_water.setVisibility(View.VISIBLE);

            } else {
                tv_level.setVisibility(View.VISIBLE);

                iv_shu.setVisibility(View.GONE);
                iv_fsp.setVisibility(View.GONE);
                iv_water.setVisibility(View.GONE);
                // The rank text is built from topId; for example, topId "5" gives "第5名".
                tv_level.setText("第" + item.getTopId() + "名");
                rl_bg.setBackgroundResource(R.drawable.rec_border_gong_gray_shape);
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
     * Besides looking up views, it resets two of them on every bind: iv_xing is always hidden and
     * iv_hua always shown.
     */
    public void initFindView(BaseViewHolder helper) {
        iv_like = helper.getView(R.id.iv_like);
        iv_fsp = helper.getView(R.id.iv_fsp);
        iv_shu = helper.getView(R.id.iv_shu);
        iv_xing = helper.getView(R.id.iv_xing);
        iv_xing.setVisibility(View.GONE);
        tv_level = helper.getView(R.id.tv_level);
        rl_bg = helper.getView(R.id.rl_bg);
        ll_hua = helper.getView(R.id.ll_hua);
        iv_hua = helper.getView(R.id.iv_hua);
        iv_hua.setVisibility(View.VISIBLE);
        iv_water = helper.getView(R.id.iv_water);
    }
}
