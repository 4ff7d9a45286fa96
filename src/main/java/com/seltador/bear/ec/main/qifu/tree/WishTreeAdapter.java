/*
 * Binds each MenuEntity to an item_menu_wish_tree row by loading its picture with Glide into
 * iv_img; the adapter starts with no data and receives its list later.
 */
package com.seltador.bear.ec.main.qifu.tree;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.qifu.hehua.MenuEntity;
import com.seltador.bears.app.Bears;

public class WishTreeAdapter extends BaseQuickAdapter<MenuEntity, BaseViewHolder> {

    public WishTreeAdapter() {
        super(R.layout.item_menu_wish_tree, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuEntity item) {
        // Routes taps on iv_item to the adapter's child-click listener.
        helper.addOnClickListener(R.id.iv_item);
        Glide.with(mContext)
                .load(item.getItemPic())
                .apply(Bears.getGlideOptionNoCenter())
                .into((AppCompatImageView) helper.getView(R.id.iv_img));
    }
}
