/*
 * Binds MenuEntity items to item_menu_lian_hua rows, showing each item's name and loading its
 * picture through Glide.
 */
package com.seltador.bear.ec.main.qifu.hehua;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bears.app.Bears;

public class LightItemMenuAdapter extends BaseQuickAdapter<MenuEntity, BaseViewHolder> {

    public LightItemMenuAdapter() {
        // Passing null as the initial data means the rows come from data set later.
        super(R.layout.item_menu_lian_hua, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuEntity item) {
        // Registering iv_item as a child click target sends taps on it to the adapter's
        // child-click listener.
        helper.setText(R.id.tv_menu_name, item.getItemName())
                .addOnClickListener(R.id.iv_item);

        // Loads itemPic into iv_img with the shared Glide options from Bears.
        Glide.with(mContext)
                .load(item.getItemPic())
                .apply(Bears.getGlideOptionNoCenter())
                .into((AppCompatImageView) helper.getView(R.id.iv_img));
    }
}
