/*
 * Shows a list of strings, one per row in item_qiu_layout_item with its text in tv_content_item;
 * the adapter starts with no data.
 */
package com.seltador.bear.ec.main.qifu.qiuqian;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;

public class JieQianItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public JieQianItemAdapter() {
        super(R.layout.item_qiu_layout_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content_item,item);
    }
}
