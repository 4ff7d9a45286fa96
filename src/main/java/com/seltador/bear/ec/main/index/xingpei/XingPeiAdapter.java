/*
 * Binds a list of strings into item_menu_xing_pop rows. Each row takes its image from
 * CommonAPI.XING_PEI at the row's layout position and uses the string itself as its name. A second
 * text holds CommonUtils.getXingYearStr of the string. Taps on rl_vertical_list_container go to
 * the item-child listener.
 */
package com.seltador.bear.ec.main.index.xingpei;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bear.ec.utils.CommonUtils;

public class XingPeiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int[] mStrData;

    public XingPeiAdapter() {
        super(R.layout.item_menu_xing_pop, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String entity) {
        final int pos = helper.getLayoutPosition();
        // Layout position indexes XING_PEI, so the list may hold at most as many strings as that
        // array has entries.
        helper.setImageResource(R.id.iv_img, CommonAPI.XING_PEI[pos]);
        helper.setText(R.id.tv_menu_name, entity);
        helper.addOnClickListener(R.id.rl_vertical_list_container);
        String xingYearStr = CommonUtils.getXingYearStr(entity);
        helper.setText(R.id.tv_menu_time,xingYearStr);
    }

    public void setStrData(int[] strData) {
        this.mStrData = strData;
    }
}
