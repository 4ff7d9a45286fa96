/*
 * Renders each DayunMsgBean as a row: the year in corner brackets, and below it the description
 * and the fortune text. The list starts empty, and it shares the adapter_luck layout with
 * LuckLiuNianAdapter.
 */
package com.seltador.bear.ec.main.index.bazi.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.index.bazi.bean.BaZiAuto;

public class LuckAdapter extends BaseQuickAdapter<BaZiAuto.ResultBean.DayunBean.DayunMsgBean, BaseViewHolder> {

    public LuckAdapter() {
        super(R.layout.adapter_luck, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, BaZiAuto.ResultBean.DayunBean.DayunMsgBean item) {
        // Two newlines leave one blank line between the description and the fortune text.
        String nong_li_msg = item.getDaYun_Desc() + "\n\n" + item.getDaYun_YunShi();
        String nong_li_year = item.getDaYun_Year();
        helper
                .setText(R.id.tv_year, "【" + nong_li_year + "】")
                .setText(R.id.tv_year_content, nong_li_msg);
    }

}
