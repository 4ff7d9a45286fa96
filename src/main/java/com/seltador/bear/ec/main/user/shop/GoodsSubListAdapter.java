/*
 * Shows one goods item per row. The image loads through Glide with fixed request options: centre
 * crop, high priority, a loading placeholder, full disk caching and no animation. The item's name
 * and info fill two text views. Clicks on ll_item are registered as child clicks so the owning
 * adapter's listener receives them.
 */
package com.seltador.bear.ec.main.user.shop;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;

public class GoodsSubListAdapter extends BaseQuickAdapter<GoodsItemEntity, BaseViewHolder> {
    private RequestOptions GLIDE_OPTION;

    public GoodsSubListAdapter() {
        super(R.layout.item_sub_goods, null);
        if (GLIDE_OPTION == null) {
            GLIDE_OPTION = new RequestOptions()
                    .centerCrop()
                    .priority(Priority.HIGH)
                    .placeholder(R.mipmap.img_loading)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsItemEntity item) {
        String ImgUrl = item.getItemImages();
        Glide.with(mContext)
                .load(ImgUrl)
                .apply(GLIDE_OPTION)
                .into((AppCompatImageView) helper.getView(R.id.iv_img));

        // addOnClickListener only marks ll_item as clickable; the click is delivered to whatever
        // OnItemChildClickListener is set on this adapter.
        helper.setText(R.id.tv_goods_info, item.getItemInfo())
                .setText(R.id.tv_goods_title, item.getItemName())
                .addOnClickListener(R.id.ll_item);
    }
}
