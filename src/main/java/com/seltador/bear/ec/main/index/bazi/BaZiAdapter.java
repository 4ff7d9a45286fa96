package com.seltador.bear.ec.main.index.bazi;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;

import java.util.List;

/**
 * Each item is a year label; its detail text comes from ganData at the same layout position.
 */
public class BaZiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> ganData;
    private String bg;

    public BaZiAdapter() {
        super(R.layout.item_ba_zi_liu, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int layoutPosition = helper.getLayoutPosition();

        // bg must be set before binding; only the item equal to bg gets the red background and
        // white text.
        if (bg.equals(item)) {
            helper.setBackgroundRes(R.id.ll_all, R.color.text_time_red);
            helper.setTextColor(R.id.tv_year, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.tv_content, Color.parseColor("#ffffff"));
        }

        helper.setText(R.id.tv_year, item);
        // ganData must be set and have at least as many entries as the adapter.
        helper.setText(R.id.tv_content, ganData.get(layoutPosition));
    }

    public void setGanData(List<String> ganData) {
        this.ganData = ganData;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }
}
