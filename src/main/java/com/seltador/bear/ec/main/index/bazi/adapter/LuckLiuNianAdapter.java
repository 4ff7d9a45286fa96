/*
 * Does the same binding as LuckAdapter, but for LiunianBean entries. It reuses the adapter_luck
 * layout, so both lists put the bracketed year in tv_year and the combined text in
 * tv_year_content.
 */
package com.seltador.bear.ec.main.index.bazi.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.index.bazi.bean.BaZiAuto;

public class LuckLiuNianAdapter extends BaseQuickAdapter<BaZiAuto.ResultBean.DayunBean.LiunianBean, BaseViewHolder> {

    public LuckLiuNianAdapter() {
        super(R.layout.adapter_luck, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, BaZiAuto.ResultBean.DayunBean.LiunianBean item) {
        // A null field shows as the text null, because string concatenation does not skip it.
        String nong_li_msg = item.getLiuNian_Desc() + "\n\n" + item.getLiuNian_YunShi();
        String nong_li_year = item.getLiuNian_Year();
        helper
                .setText(R.id.tv_year, "【" + nong_li_year + "】")
                .setText(R.id.tv_year_content, nong_li_msg);
    }

}
