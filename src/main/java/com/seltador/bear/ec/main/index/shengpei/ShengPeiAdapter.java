/*
 * Adapter for a menu list of strings. Each row shows its string as the name and an icon taken from
 * CommonAPI.SHENG_PEI by the row's layout position, and taps on the row container go to the
 * adapter's child-click listener. Showing row n requires SHENG_PEI to have more than n entries.
 */
package com.seltador.bear.ec.main.index.shengpei;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.CommonAPI;
import com.socks.library.KLog;

public class ShengPeiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int[] mStrData;
    public ShengPeiAdapter() {
        super(R.layout.item_menu_sheng_xing_pop, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getLayoutPosition();
        KLog.e(position);
        helper.setImageResource(R.id.iv_img,CommonAPI.SHENG_PEI[position]);
        helper.setText(R.id.tv_menu_name, item);
        helper.addOnClickListener(R.id.rl_vertical_list_container);
    }

    public void setStrData(int[] strData) {
        mStrData = strData;
    }
}
