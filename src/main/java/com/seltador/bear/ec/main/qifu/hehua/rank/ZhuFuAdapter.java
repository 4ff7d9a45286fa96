/*
 * Binds each ZhuFuEntity.ResultBean into an item_zhu_fu row. The row shows text fields, level and
 * flower images, remaining days, a like-button state, a rank badge and a VIP ring on the avatar.
 * convert first calls initFindView to point the adapter's view fields at the current holder;
 * initTopIdHeHua and initIsGood then write through those fields, so that order must hold. The like
 * icon and avatar are child click targets for the owning screen.
 */
package com.seltador.bear.ec.main.qifu.hehua.rank;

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
import com.seltador.bear.ec.utils.MyUtils;
import com.seltador.bears.util.image.ImageLoad;

import de.hdodenhof.circleimageview.CircleImageView;

public class ZhuFuAdapter extends BaseQuickAdapter<ZhuFuEntity.ResultBean, BaseViewHolder> {
    /**
     * These fields hold the views of whichever row is being bound. They are valid only during one
     * convert call, and the next row overwrites them.
     */
    private AppCompatImageView iv_like;
    private AppCompatImageView iv_fsp;
    private AppCompatTextView tv_level;
    private AppCompatImageView iv_shu;
    private RelativeLayout rl_bg;
    private LinearLayoutCompat ll_hua;
    private AppCompatImageView iv_hua;
    private AppCompatImageView iv_water;
    private String tag;
    private AppCompatImageView iv_xing;

    public ZhuFuAdapter() {
        super(R.layout.item_zhu_fu, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhuFuEntity.ResultBean item) {

        String isGood = item.getIsGood();
        String topId = item.getTopId();
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_xing, item.getUserStartTime());
        helper.setText(R.id.tv_msg, item.getUserMsg());
        helper.setText(R.id.tv_like, item.getUserGood());

        // Taps on iv_like and iv_cover go to the screen's OnItemChildClickListener.
        helper.addOnClickListener(R.id.iv_like)
                .addOnClickListener(R.id.iv_cover);

        //初始化元素
        initFindView(helper);
        //初始化点灯
        initTopIdHeHua(item, topId);
        //初始化点赞
        initIsGood(isGood, item);

        //等级设置
        Glide.with(mContext).load(item.getUserLevel()).into((AppCompatImageView) helper.getView(R.id.iv_level));
        //花标
        Glide.with(mContext).load(item.getItemPic()).into((AppCompatImageView) helper.getView(R.id.iv_hua));
        //剩余天数
        helper.setText(R.id.tv_day, "剩余：" + item.getEndtime());

        ImageView vip_head_img = (ImageView) helper.getView(R.id.iv_vip_head);
        CircleImageView image = (CircleImageView) helper.getView(R.id.iv_cover);
        // The ring starts white. Only an IsVip of "1" switches it to vip_circle and shows the VIP
        // head image. Both branches load the same avatar, and the border width is 1 dp converted
        // to pixels by MyUtils.dip2px.
        int color = Color.WHITE;
        if ("1".equals(item.getIsVip())) {
            vip_head_img.setVisibility(View.VISIBLE);
            ImageLoad.loadCircleImage(mContext, item.getUserImage(), image);
            color = ContextCompat.getColor(mContext, R.color.vip_circle);
        } else {
            vip_head_img.setVisibility(View.GONE);
            ImageLoad.loadCircleImage(mContext, item.getUserImage(), image);
        }
        image.setBorderWidth(MyUtils.dip2px(mContext, 1));
        image.setBorderColor(color);
    }

    /**
     * If isGood is "1", this sets the liked icon and sets IsView to 1. Any other non-empty value
     * sets the submit icon and IsView 0. An empty or null value changes neither the icon nor
     * IsView.
     */
    private void initIsGood(String isGood, ZhuFuEntity.ResultBean item) {
        if (!TextUtils.isEmpty(isGood)) {
            if (isGood.equals("1")) {
                // Binding writes IsView back into the data item, so the model changes as rows are
                // displayed.
                item.setIsView(1);
                iv_like.setImageResource(R.mipmap.xyc_btn_like);
            } else {
                item.setIsView(0);
                iv_like.setImageResource(R.mipmap.menu_submit_zhu_fu);
            }
        }
    }

    /**
     * topId "1", "2" and "3" each get their own medal image and frame color, plus the water mark.
     * Any other non-empty value shows rank text instead; for example, "7" gives "第7名" on a gray
     * frame. An empty topId hides the medal, icons and rank text, on a gray frame.
     */
    private void initTopIdHeHua(ZhuFuEntity.ResultBean item, String topId) {
        if (!TextUtils.isEmpty(topId)) {
            if (topId.equals("1")) {
                iv_fsp.setImageResource(R.mipmap.icon_gongde_fsp1_min);
                rl_bg.setBackgroundResource(R.drawable.rec_border_gong_yellow_shape);
                tv_level.setVisibility(View.GONE);
                iv_fsp.setVisibility(View.VISIBLE);
                iv_shu.setVisibility(View.VISIBLE);
                iv_water.setImageResource(R.mipmap.icon_deng_diwen);
                iv_water.setVisibility(View.VISIBLE);
            } else if (topId.equals("2")) {
                iv_fsp.setImageResource(R.mipmap.icon_gongde_fsp2_min);
                rl_bg.setBackgroundResource(R.drawable.rec_border_gong_orange_shape);
                tv_level.setVisibility(View.GONE);
                iv_fsp.setVisibility(View.VISIBLE);
                iv_shu.setVisibility(View.VISIBLE);
                iv_water.setImageResource(R.mipmap.icon_deng_diwen);
                iv_water.setVisibility(View.VISIBLE);
            } else if (topId.equals("3")) {
                iv_fsp.setImageResource(R.mipmap.icon_gongde_fsp3_min);
                rl_bg.setBackgroundResource(R.drawable.rec_border_gong_blue_shape);
                tv_level.setVisibility(View.GONE);
                iv_fsp.setVisibility(View.VISIBLE);
                iv_shu.setVisibility(View.VISIBLE);
                iv_water.setImageResource(R.mipmap.icon_deng_diwen);
                iv_water.setVisibility(View.VISIBLE);
            } else {
                tv_level.setVisibility(View.VISIBLE);
                iv_shu.setVisibility(View.VISIBLE);
                iv_shu.setVisibility(View.GONE);
                iv_fsp.setVisibility(View.GONE);
                iv_water.setVisibility(View.INVISIBLE);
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
     * 初始化id
     * @param holder
     */
    public void initFindView(BaseViewHolder holder) {
        // Reassigns every view field from this holder. It must run before initTopIdHeHua and
        // initIsGood, which would otherwise write into the previous row's views.
        iv_like = holder.getView(R.id.iv_like);
        iv_fsp = holder.getView(R.id.iv_fsp);
        iv_shu = holder.getView(R.id.iv_shu);
        iv_xing = holder.getView(R.id.iv_xing);
        // On every bind, iv_xing is hidden and iv_hua is shown, before convert loads the flower
        // image into iv_hua.
        iv_xing.setVisibility(View.GONE);
        tv_level = holder.getView(R.id.tv_level);
        rl_bg = holder.getView(R.id.rl_bg);
        ll_hua = holder.getView(R.id.ll_hua);
        iv_hua = holder.getView(R.id.iv_hua);
        iv_hua.setVisibility(View.VISIBLE);
        iv_water = holder.getView(R.id.iv_water);
    }

}
