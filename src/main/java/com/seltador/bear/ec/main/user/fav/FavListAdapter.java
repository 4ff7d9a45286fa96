/*
 * Binds rows of the item_fav layout to FavEntity data: a default avatar chosen by sex, the name
 * and birth-time text, and child clicks on delete and the two open actions, which the owning
 * screen handles.
 */
package com.seltador.bear.ec.main.user.fav;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;

@SuppressWarnings("ALL")
public class FavListAdapter extends BaseQuickAdapter<FavEntity, BaseViewHolder> {

    public FavListAdapter() {
        super(R.layout.item_fav, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FavEntity item) {
        // A sex value of exactly "男" picks default_head, and any other value picks
        // default_head_women.
        helper.setImageResource(R.id.iv_cover, item.getSex().equals("男") ? R.mipmap.default_head : R.mipmap.default_head_women);
        helper.setText(R.id.tv_nickname, item.getBaziName())
                .setText(R.id.tv_publish_date, item.getShengRiTime_Text())
                .addOnClickListener(R.id.btn_delete);
        helper.addOnClickListener(R.id.linear_pai_pan)
                .addOnClickListener(R.id.linear_suan_ming);
    }
}
