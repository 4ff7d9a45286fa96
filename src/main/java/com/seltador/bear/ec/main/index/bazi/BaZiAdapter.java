/*
 * Binds a list of year strings into item_ba_zi_liu rows, putting each string in tv_year and the
 * ganData entry at the same layout position in tv_content. The row whose item equals bg gets a
 * text_time_red background with white text, and every other row gets back the looks it had when
 * first bound. Both setGanData and setBg must be called before rows bind, since convert reads both
 * fields.
 */
package com.seltador.bear.ec.main.index.bazi;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;

import java.util.List;

public class BaZiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> ganData;
    private String bg;

    public BaZiAdapter() {
        super(R.layout.item_ba_zi_liu, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int layoutPosition = helper.getLayoutPosition();

        View llAll = helper.getView(R.id.ll_all);
        TextView tvYear = helper.getView(R.id.tv_year);
        TextView tvContent = helper.getView(R.id.tv_content);
        // Only the first bind of a view saves its original background and text colors in the
        // ll_all tag, so later binds never store the highlight as a default; without this, a
        // recycled highlighted row would stay red.
        if (!(llAll.getTag() instanceof Object[])) {
            llAll.setTag(new Object[]{llAll.getBackground(), tvYear.getTextColors(), tvContent.getTextColors()});
        }

        if (bg.equals(item)) {
            helper.setBackgroundRes(R.id.ll_all, R.color.text_time_red);
            helper.setTextColor(R.id.tv_year, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.tv_content, Color.parseColor("#ffffff"));
        } else {
            Object[] defaults = (Object[]) llAll.getTag();
            llAll.setBackgroundDrawable((Drawable) defaults[0]);
            tvYear.setTextColor((ColorStateList) defaults[1]);
            tvContent.setTextColor((ColorStateList) defaults[2]);
        }

        helper.setText(R.id.tv_year, item);
        // ganData is indexed by the row's layout position, so it must line up with the adapter's
        // items entry for entry.
        helper.setText(R.id.tv_content, ganData.get(layoutPosition));
    }

    public void setGanData(List<String> ganData) {
        this.ganData = ganData;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }
}
