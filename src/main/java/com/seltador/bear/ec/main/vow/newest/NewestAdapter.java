/*
 * Binds wish-list rows of four view types (7 to 10), filling avatar, nickname, text, date, city, a
 * VIP ring and badge, and a likes strip from each MultipleItemEntity's fields. convert caches the
 * like views in fields, registers child clicks, then dispatches on the view type to one fill
 * method. Each fill method calls showLikes, which reads those cached fields, so the caching must
 * come first. Types 9 and 10 share one layout and choose their pictures from LianHuaCommonData
 * arrays by an offset S_TYPE number. Attached images appear in a nested three-column grid whose
 * cells open a full-screen Transferee viewer.
 */
package com.seltador.bear.ec.main.vow.newest;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.vow.publish.kongming.KongMingCommonData;
import com.seltador.bear.ec.main.vow.publish.lianhua.LianHuaCommonData;
import com.seltador.bear.ec.utils.MyUtils;
import com.seltador.bear.ec.utils.recycler.MultipleItemEntity;
import com.seltador.bear.ec.utils.recycler.MultipleQiYUanFields;
import com.seltador.bear.ec.utils.recycler.MultipleRecyclerAdapter;
import com.seltador.bear.ec.utils.recycler.MultipleViewHolder;
import com.seltador.bears.util.image.ImageLoad;
import com.fischer.liudao.ui.layout.FullyGridLayoutManager;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressPieIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.hitomi.universalloader.UniversalImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Built with a null list, so rows are supplied later through the base adapter; only the item types
 * registered in the constructor have a layout here.
 */
public class NewestAdapter extends MultipleRecyclerAdapter{

    /**
     * Hold views of the row most recently bound: showImages sets rv_img and convert sets the three
     * like views on every bind. They are read by initImagesAdapter and showLikes during that same
     * bind, so they are only meaningful inside one convert call.
     */
    private RecyclerView rv_img;
    private LinearLayout rl_like;
    private AppCompatTextView tv_like_empty;
    private MultipleItemEntity entitys;
    private AppCompatImageView iv_like;

    public NewestAdapter() {
        super(null);

        // Types 9 and 10 reuse item_lian_hua, so both fill methods write the same view ids and
        // differ only in their S_TYPE offset and resource arrays.
        addItemType(7, R.layout.item_qi_yuan);
        addItemType(8, R.layout.item_kong_ming);
        addItemType(9, R.layout.item_lian_hua);
        addItemType(10, R.layout.item_lian_hua);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entitys) {
        super.convert(holder, entitys);
        this.entitys = entitys;
        // Cached before the dispatch below because every fill method calls showLikes, which uses
        // these fields rather than the holder.
        rl_like = holder.getView(R.id.rl_like);
        tv_like_empty = holder.getView(R.id.tv_like_empty);
        iv_like = holder.getView(R.id.iv_like);
        // Clicks on these four children go to the adapter's item-child click listener, which can
        // tell them apart by view id.
        holder.addOnClickListener(R.id.iv_cover)
                .addOnClickListener(R.id.tv_like_empty)
                .addOnClickListener(R.id.rl_like)
                .addOnClickListener(R.id.iv_like);

        int itemType = holder.getItemViewType();

        // A view type outside 7 to 10 runs no fill method, leaving only the VIP badge below set
        // for that row.
        switch (itemType){
            //显示許願的類容
            case 7:
                putXUYuan(holder,entitys);
                break;

            case 8:
                putKongMing(holder,entitys);
                break;

            case 9:
                putLianHUa(holder,entitys);
                break;

            case 10:
                putXuYuanShu(holder,entitys);
                break;
        }

        // Runs after the type-specific fill so every row type gets the badge. Only the exact
        // string "1" counts as VIP; null or any other value hides the badge with GONE.
        ImageView iv_vip_head= holder.getView(R.id.iv_vip_head);
        String isVip = (String) entitys.getField(MultipleQiYUanFields.ISVIP);
        if("1".equals(isVip)){
            iv_vip_head.setVisibility(View.VISIBLE);
        }else {
            iv_vip_head.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the nested grid only when the IMAGE field is present; an empty but non-null list still
     * makes the grid visible with no cells. rv_img must be assigned here before initImagesAdapter
     * reads it.
     */
    private void showImages(MultipleViewHolder holder, MultipleItemEntity entity) {
        ArrayList<String> images = (ArrayList<String>) entity.getField(MultipleQiYUanFields.IMAGE);
        rv_img = holder.getView(R.id.rv_img);

        if (images != null) {
            rv_img.setVisibility(View.VISIBLE);
            initImagesAdapter(images);
        } else {
            rv_img.setVisibility(View.GONE);
        }
    }

    /**
     *方法说明：填充许愿条目内容
     */
    private void putXUYuan(MultipleViewHolder holder, MultipleItemEntity entitys) {
        LinearLayoutCompat ll_item = holder.getView(R.id.item_root);
        // Alternates backgrounds by adapter position: position 0 gets green, 1 yellow, 2 green
        // again.
        if (holder.getAdapterPosition() % 2 == 0) {
            ll_item.setBackgroundResource(R.drawable.item_vow_bg_green);
        } else {
            ll_item.setBackgroundResource(R.drawable.item_vow_bg_yellow);
        }
        String mHeadUrl = (String) entitys.getField(MultipleQiYUanFields.USER_IMAGE);
        String mNickName = (String) entitys.getField(MultipleQiYUanFields.USER_NAME);
        String vowContent = (String) entitys.getField(MultipleQiYUanFields.XU_YUAN_MSG);
        String time = (String) entitys.getField(MultipleQiYUanFields.START_TIME);
        String location = (String) entitys.getField(MultipleQiYUanFields.CITY);

        showImages(holder,entitys);
        showLikes(holder, entitys);

        int color;
        // A null or empty nickname is shown as the anonymous label "匿名".
        holder.setText(R.id.tv_nickname, TextUtils.isEmpty(mNickName) ? "匿名" : mNickName)
                .setText(R.id.tv_content, vowContent)
                .setText(R.id.tv_publish_date, time)
                .setText(R.id.tv_location, location);

        String isVip = (String) entitys.getField(MultipleQiYUanFields.ISVIP);
        CircleImageView iv_Cover = holder.getView(R.id.iv_cover);
        // Both branches load the same avatar; VIP only changes the ring color, and the ring width
        // is 1dp converted to pixels for the screen density.
        if("1".equals(isVip)){
            ImageLoad.loadCircleImage(mContext,mHeadUrl,iv_Cover);
            color =  ContextCompat.getColor(mContext, R.color.vip_circle);
        }else {
            ImageLoad.loadCircleImage(mContext,mHeadUrl,iv_Cover);
            color = Color.WHITE;
        }
        iv_Cover.setBorderColor(color);
        iv_Cover.setBorderWidth(MyUtils.dip2px(mContext,1));
    }

    /**
     *方法说明：填充孔明灯条目内容
     */
    private void putKongMing(MultipleViewHolder holder, MultipleItemEntity entitys) {
        LinearLayoutCompat ll_item = holder.getView(R.id.item_root);
        if (holder.getAdapterPosition() % 2 == 0) {
            ll_item.setBackgroundResource(R.drawable.item_vow_bg_green);
        } else {
            ll_item.setBackgroundResource(R.drawable.item_vow_bg_yellow);
        }
        String mHeadUrl = (String) entitys.getField(MultipleQiYUanFields.USER_IMAGE);
        String mNickName = (String) entitys.getField(MultipleQiYUanFields.USER_NAME);
        String vowContent = (String) entitys.getField(MultipleQiYUanFields.XU_YUAN_MSG);
        String time = (String) entitys.getField(MultipleQiYUanFields.START_TIME);
        String location = (String) entitys.getField(MultipleQiYUanFields.CITY);
        String type = (String) entitys.getField(MultipleQiYUanFields.TYPE);
        String sType = (String) entitys.getField(MultipleQiYUanFields.S_TYPE);

        // Thanks to short-circuiting, S_TYPE is parsed only when TYPE is exactly "孔明灯", and it
        // must then be a numeric string. S_TYPE 1 maps to index 0, so "3" selects index 2 of both
        // the title and lantern image arrays.
        if (type != null && type.equals("孔明灯") && Integer.parseInt(sType) < 16) {
            int kmtType = Integer.parseInt(sType) - 1;
            holder.setImageResource(R.id.iv_img_title, KongMingCommonData.KONG_MING_TYPE[kmtType]);
            holder.setImageResource(R.id.iv_img_content, KongMingCommonData.ITEM_LIGHT[kmtType]);
        }
        showLikes(holder, entitys);

        int color;
        holder.setText(R.id.tv_nickname, TextUtils.isEmpty(mNickName) ? "匿名" : mNickName)
                .setText(R.id.tv_content, vowContent)
                .setText(R.id.tv_publish_date, time)
                .setText(R.id.tv_location, location);

        String isVip = (String) entitys.getField(MultipleQiYUanFields.ISVIP);
        CircleImageView iv_Cover = holder.getView(R.id.iv_cover);
        if("1".equals(isVip)){
            ImageLoad.loadCircleImage(mContext,mHeadUrl,iv_Cover);
            color = ContextCompat.getColor(mContext, R.color.vip_circle);
        }else {
            ImageLoad.loadCircleImage(mContext,mHeadUrl,iv_Cover);
            color = Color.WHITE;
        }
        iv_Cover.setBorderColor(color);
        iv_Cover.setBorderWidth(MyUtils.dip2px(mContext,1));
    }

    private void putLianHUa(MultipleViewHolder holder, MultipleItemEntity entitys) {
        String mHeadUrl = (String) entitys.getField(MultipleQiYUanFields.USER_IMAGE);
        String mNickName = (String) entitys.getField(MultipleQiYUanFields.USER_NAME);
        String vowContent = (String) entitys.getField(MultipleQiYUanFields.XU_YUAN_MSG);
        String time = (String) entitys.getField(MultipleQiYUanFields.START_TIME);
        String location = (String) entitys.getField(MultipleQiYUanFields.CITY);
        String sType = (String) entitys.getField(MultipleQiYUanFields.S_TYPE);
        Object endTime = entitys.getField(MultipleQiYUanFields.END_TIME);
        // A missing END_TIME is shown as "0"; otherwise its toString is inserted into the
        // text_lian_hua_already_time format string.
        String end_time = endTime != null ? entitys.getField(MultipleQiYUanFields.END_TIME).toString() : "0";
        String timeAlready = String.format(mContext.getResources().getString(R.string.text_lian_hua_already_time),
                end_time);

        showLikes(holder, entitys);
        int maxType = 16; //总元素个数（12+4）
        // Indexes for this type start after the 16 earlier ones, so index = S_TYPE - 16: S_TYPE
        // "18" selects index 2 of the background, title and GIF arrays. S_TYPE must be numeric
        // here, as nothing guards the parse.
        int kongLianHua_type = Integer.parseInt(sType) - maxType;

        holder.setText(R.id.tv_nickname, TextUtils.isEmpty(mNickName) ? "匿名" : mNickName)
                .setText(R.id.tv_publish_date, time)
                .setText(R.id.tv_location, location)
                .setText(R.id.tv_already, timeAlready)
                .setText(R.id.tv_content, vowContent)
                .setBackgroundRes(R.id.ll_lian_hua_bg, LianHuaCommonData.LIAN_HUA_CONTENT_BG[kongLianHua_type])
                .setImageResource(R.id.iv_lian_hua_title, LianHuaCommonData.KONG_LIAN_HUA[kongLianHua_type]);

        int color;
        String isVip = (String) entitys.getField(MultipleQiYUanFields.ISVIP);
        CircleImageView iv_Cover = holder.getView(R.id.iv_cover);
        if("1".equals(isVip)){
            ImageLoad.loadCircleImage(mContext,mHeadUrl,iv_Cover);
            color = ContextCompat.getColor(mContext, R.color.vip_circle);
        }else {
            ImageLoad.loadCircleImage(mContext,mHeadUrl,iv_Cover);
            color = Color.WHITE;
        }
        iv_Cover.setBorderColor(color);
        iv_Cover.setBorderWidth(MyUtils.dip2px(mContext,1));

        /*
        加载gif动画
         */
        AppCompatImageView iv_item_gif = holder.getView(R.id.iv_item_gif);
        // Loads the animation from GIF_IMG at the same index used above, so the three
        // LianHuaCommonData arrays must stay in step.
        Glide.with(mContext)
                .asGif()
                .load(LianHuaCommonData.GIF_IMG[kongLianHua_type])
                .into(iv_item_gif);
    }

    private void putXuYuanShu(MultipleViewHolder holder, MultipleItemEntity entitys) {
        String mHeadUrl = (String) entitys.getField(MultipleQiYUanFields.USER_IMAGE);
        String mNickName = (String) entitys.getField(MultipleQiYUanFields.USER_NAME);
        String vowContent = (String) entitys.getField(MultipleQiYUanFields.XU_YUAN_MSG);
        String time = (String) entitys.getField(MultipleQiYUanFields.START_TIME);
        String location = (String) entitys.getField(MultipleQiYUanFields.CITY);
        String sType = (String) entitys.getField(MultipleQiYUanFields.S_TYPE);
        Object endTime = entitys.getField(MultipleQiYUanFields.END_TIME);
        String end_time = endTime != null ? entitys.getField(MultipleQiYUanFields.END_TIME).toString() : "0";
        String timeAlready = String.format(mContext.getResources().getString(R.string.text_lian_hua_already_time),
                end_time);

        showLikes(holder, entitys);
        int maxType = 28;
        // Same scheme with an offset of 28: S_TYPE "30" gives index 2 into the XU_YUAN_SHU
        // background, title and image arrays.
        int kongLianHua_type = Integer.parseInt(sType) - maxType;

        holder.setText(R.id.tv_nickname, TextUtils.isEmpty(mNickName) ? "匿名" : mNickName)
                .setText(R.id.tv_publish_date, time)
                .setText(R.id.tv_location, location)
                .setText(R.id.tv_already, timeAlready)
                .setText(R.id.tv_content, vowContent)
                .setBackgroundRes(R.id.ll_lian_hua_bg, LianHuaCommonData.XU_YUAN_SHU_BG[kongLianHua_type])
                .setImageResource(R.id.iv_lian_hua_title, LianHuaCommonData.XU_YUAN_SHU_TITLE[kongLianHua_type]);

        int color;
        String isVip = (String) entitys.getField(MultipleQiYUanFields.ISVIP);
        CircleImageView iv_Cover = holder.getView(R.id.iv_cover);
        if("1".equals(isVip)){
            ImageLoad.loadCircleImage(mContext,mHeadUrl,iv_Cover);
            color = ContextCompat.getColor(mContext, R.color.vip_circle);
        }else {
            ImageLoad.loadCircleImage(mContext,mHeadUrl,iv_Cover);
            color = Color.WHITE;
        }
        iv_Cover.setBorderColor(color);
        iv_Cover.setBorderWidth(MyUtils.dip2px(mContext,1));


        /*
        加载图片
         */
        AppCompatImageView iv_item_gif = holder.getView(R.id.iv_item_gif);
        // Unlike the type 9 row, this loads the picture without asGif, into the same iv_item_gif
        // view of the shared layout.
        Glide.with(mContext)
                .load(LianHuaCommonData.XU_YUAN_SHU_IMG[kongLianHua_type])
                .into(iv_item_gif);
    }

    /**
     * Fills the like strip from VIEW_USER (avatar URLs), IS_VIEW and VIEW. IS_VIEW is unboxed to
     * int and TYPE is compared with equals, so both must be non-null for every row that reaches
     * here.
     */
    private void showLikes(MultipleViewHolder holder, MultipleItemEntity entity) {
        ArrayList<String> list = (ArrayList<String>) entity.getField(MultipleQiYUanFields.VIEW_USER);
        int isView = (int) entity.getField(MultipleQiYUanFields.IS_VIEW);
        String type = (String) entity.getField(MultipleQiYUanFields.TYPE);

        int unLikeCount;
        int likeCount;
        // Despite their names these two hold drawable resource ids: the "莲花灯" type gets its own
        // pair of icons, every other type the default pair.
        if (type.equals("莲花灯")) {
            unLikeCount = R.mipmap.icon_wtjc_pay;
            likeCount = R.mipmap.icon_yjc_pay;
        } else {
            unLikeCount = R.mipmap.menu_submit_zhu_fu;
            likeCount = R.mipmap.xyc_btn_like;
        }

        // With no like list the row is made INVISIBLE, keeping its space, and the empty label is
        // shown instead; the count text is left as is in this branch.
        if (list == null) {
            rl_like.setVisibility(View.INVISIBLE);
            tv_like_empty.setVisibility(View.VISIBLE);
            iv_like.setImageResource(unLikeCount);
        } else {
            //表示已经view
            if (isView == 1) {
                // IS_VIEW equal to 1 shows the liked icon; any other value shows the unliked one.
                iv_like.setImageResource(likeCount);
            } else {
                iv_like.setImageResource(unLikeCount);
            }
            // The layout has five avatar slots, so at most the first five URLs are shown.
            AppCompatImageView[] ivLikes = {holder.getView(R.id.iv_img1), holder.getView(R.id.iv_img2), holder.getView(R.id.iv_img3),
                    holder.getView(R.id.iv_img4), holder.getView(R.id.iv_img5)};
            initLikeAdapter(ivLikes, list);
            rl_like.setVisibility(View.VISIBLE);
            tv_like_empty.setVisibility(View.GONE);

            Object view = entity.getField(MultipleQiYUanFields.VIEW);
            // A missing VIEW count is shown as "0" in the text_like_count format string.
            String iv_like_count = String.format(mContext.getString(R.string.text_like_count), view != null ? entity.getField(MultipleQiYUanFields.VIEW).toString() : "0");
            holder.setText(R.id.iv_like_count, iv_like_count);
        }
    }


    //展示图片模块
    private void initImagesAdapter(ArrayList<String> images) {
        // A new grid adapter is created on every bind, so the nested list reflects the current
        // row's images.
        ImagesAdapter adapter = new ImagesAdapter(images);
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(mContext, 3);
        rv_img.setLayoutManager(layoutManager);
        rv_img.setAdapter(adapter);
    }

    //展示点赞模块
    private void initLikeAdapter(AppCompatImageView[] ivLikes, ArrayList<String> list) {

        // Each slot with a matching URL is shown and loaded; the rest are set GONE so a recycled
        // row keeps no avatars from an earlier item. With two URLs, slots 0 and 1 show and slots 2
        // to 4 hide.
        for (int i = 0; i < ivLikes.length; i++) {
            if (list != null && list.size() > i) {
                ivLikes[i].setVisibility(View.VISIBLE);
                ImageLoad.loadCircleImage(mContext, list.get(i), ivLikes[i]);
            } else {
                ivLikes[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Grid adapter for one row's image URLs; tapping a cell opens a Transferee viewer over the
     * same list.
     */
    private class ImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * imgViews collects each bound cell in bind order and is handed to the viewer as its
         * origin view list; mImages is the URL list the viewer pages through.
         */
        ArrayList<ImageView> imgViews = null;
        RequestOptions GLIDE_OPTION;
        ArrayList<String> mImages = null;

        public ImagesAdapter(ArrayList<String> list) {
            super(R.layout.item_image, list);
            imgViews = new ArrayList<>();
            mImages = list;
            // Crops to fill the cell, loads at high priority with a placeholder, caches both
            // original and transformed data on disk, and skips the fade-in.
            GLIDE_OPTION = new RequestOptions()
                    .centerCrop()
                    .priority(Priority.HIGH)
                    .placeholder(R.mipmap.img_loading)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate();
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView iv_view = helper.getView(R.id.iv_item);

            imgViews.add(iv_view);
            Glide.with(mContext).load(item).apply(GLIDE_OPTION).into((ImageView) helper.getView(R.id.iv_item));

            // The config is built on each bind and captured by the click listener, so it refers to
            // this adapter's URL list and the cells collected so far.
            final Transferee transferee = Transferee.getDefault(mContext);
            //参数设置
            TransferConfig config = TransferConfig.build()
                    //图片地址列表
                    .setSourceImageList(mImages)
                    //未加载前的图片
                    .setMissPlaceHolder(R.mipmap.ic_empty_photo)
                    //错误图片
                    .setErrorPlaceHolder(R.mipmap.ic_empty_photo)
                    .setOriginImageList(imgViews)
                    .setProgressIndicator(new ProgressPieIndicator())
                    .setIndexIndicator(new NumberIndexIndicator())
                    .setJustLoadHitImage(true)
                    //UIL 加载
                    .setImageLoader(UniversalImageLoader.with(mContext))
                    .create();

            //设置点击事件
            iv_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the viewer at the tapped cell's adapter position, which is also its
                    // index in mImages, so that image is shown first.
                    config.setNowThumbnailIndex(helper.getAdapterPosition());
                    transferee.apply(config).show();
                }
            });
        }
    }

}
