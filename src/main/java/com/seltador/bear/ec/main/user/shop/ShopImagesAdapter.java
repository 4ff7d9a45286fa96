/*
 * Lists a goods page's detail pictures, one row per image URL, loading each URL into the row's
 * image view.
 */
package com.seltador.bear.ec.main.user.shop;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bears.util.image.ImageLoad;

/**
 * The detail pictures of a goods page, one image URL per row.
 */
public class ShopImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ShopImagesAdapter() {
        // Starts without data; the caller supplies the URLs later.
        super(R.layout.item_shop_image, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        // Each row loads its URL again on bind, so a recycled row never shows the previous row's
        // picture.
        ImageLoad.loadImage(mContext, item, imageView);
    }
}
