/*
 * Binds MenuEntity items to the item_menu_fang_sheng row layout, showing each item's name and
 * loading its picture with Glide.
 */
package com.seltador.bear.ec.main.qifu.fangsheng;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bears.app.Bears;

public class ItemMenuAdapter extends BaseQuickAdapter<MenuEntity, BaseViewHolder> {


    public ItemMenuAdapter() {
        super(R.layout.item_menu_fang_sheng, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuEntity item) {
        // Registers iv_item as a child click target, so taps on it reach the adapter's child click
        // listener.
        helper.setText(R.id.tv_menu_name, item.getItemName()).addOnClickListener(R.id.iv_item);

        Glide.with(mContext).load(item.getItemPic()).apply(Bears.getGlideOptionNoCenter()).into((AppCompatImageView)helper.getView(R.id.iv_img));
    }

}
