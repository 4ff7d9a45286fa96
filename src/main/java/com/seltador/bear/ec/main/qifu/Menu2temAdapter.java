/*
 * Binds each entry of the second menu group to an item_qi_fu_2 cell. It loads the entry's Images
 * value into iv_item through Glide and registers iv_item for child clicks, so the owning screen's
 * item-child listener receives the tap.
 */
package com.seltador.bear.ec.main.qifu;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bears.app.Bears;

public class Menu2temAdapter extends BaseQuickAdapter<QiFuEntity.ItemMenu, BaseViewHolder> {
    public Menu2temAdapter() {
        super(R.layout.item_qi_fu_2, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, QiFuEntity.ItemMenu item) {
        helper.addOnClickListener(R.id.iv_item);
        Glide.with(mContext).load(item.getImages()).apply(Bears.getGlideOptionNoCenter()).into(((AppCompatImageView) helper.getView(R.id.iv_item)));
    }
}
