/*
 * Binds each HealthItem to an item_health row; BaseQuickAdapter inflates the layout and calls
 * convert for each row it shows.
 */
package com.seltador.bear.ec.main.index.bazi.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.index.bazi.bean.HealthItem;

import java.util.List;

/**
 * Rows of the health reading, each a heading (tv_title) over its text (tv_content).
 */
public class HealthAdapter extends BaseQuickAdapter<HealthItem, BaseViewHolder> {

    public HealthAdapter(List<HealthItem> data) {
        super(R.layout.item_health, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthItem item) {
        // A null content is shown as empty text; the title is passed unchanged.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent() == null ? "" : item.getContent());
    }
}
