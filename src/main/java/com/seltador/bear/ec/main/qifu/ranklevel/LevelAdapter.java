/*
 * Binds each LevelEntity.LevelInfo to the item_level layout, putting its title and message into
 * two text views.
 */
package com.seltador.bear.ec.main.qifu.ranklevel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;

public class LevelAdapter extends BaseQuickAdapter<LevelEntity.LevelInfo, BaseViewHolder> {

    public LevelAdapter() {
        // Starts with no data; BaseQuickAdapter treats null as an empty list until data is set.
        super(R.layout.item_level, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelEntity.LevelInfo item) {

        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_msg, item.getMsg());

    }
}
