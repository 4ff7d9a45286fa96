/*
 * Renders each WuXingResult as text. The name is built as type（type_class）：, and the two values
 * are formatted by MyUtils.setMoneyShow and followed by a percent sign.
 */
package com.seltador.bear.ec.main.index.bazi.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.index.bazi.bean.WuXingResult;
import com.seltador.bear.ec.utils.MyUtils;

import java.util.List;

public class WuXingResultAdapter extends BaseQuickAdapter<WuXingResult, BaseViewHolder> {

    public WuXingResultAdapter(List<WuXingResult> data) {
        super(R.layout.adapter_wuxing_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WuXingResult item) {
        helper
                .setText(R.id.tv_name,item.getType()+"（"+item.getType_class()+"）：")
                .setText(R.id.tv_sheng_chen, MyUtils.setMoneyShow(item.getSheng_chen()+"")+"%")
                .setText(R.id.tv_nian,MyUtils.setMoneyShow(item.getNian()+"")+"%");

    }
}
