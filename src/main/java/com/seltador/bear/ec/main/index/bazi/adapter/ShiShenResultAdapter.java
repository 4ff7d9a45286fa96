/*
 * Shows each WuXingResult from the constructor list as a row named by getType_class, with two
 * MyProgress bars. One bar is fed by getSheng_chen and the other by getNian. WuXingResultAdapter
 * shows the same beans as text.
 */
package com.seltador.bear.ec.main.index.bazi.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.index.bazi.bean.WuXingResult;
import com.seltador.bear.ec.utils.view.MyProgress;

import java.util.List;

public class ShiShenResultAdapter extends BaseQuickAdapter<WuXingResult, BaseViewHolder> {

    public ShiShenResultAdapter(List<WuXingResult> data) {
        super(R.layout.adapter_shi_shen_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WuXingResult item) {
        helper
                .setText(R.id.tv_name, item.getType_class());
        // Both bars are set on every bind, so a recycled row never keeps its old progress.
        MyProgress myProgressSheng=helper.getView(R.id.progress_sheng_chen);
        myProgressSheng.setProgress(item.getSheng_chen());
        MyProgress myProgressNian=helper.getView(R.id.progress_nian);
        myProgressNian.setProgress(item.getNian());
    }
}
