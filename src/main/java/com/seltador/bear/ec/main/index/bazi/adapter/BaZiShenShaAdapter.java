/*
 * Builds one text row per shen sha message, joining the title and the content with a full-width
 * colon and coloring the title part red. The adapter starts with no data, and items are supplied
 * later through the BaseQuickAdapter data methods.
 */
package com.seltador.bear.ec.main.index.bazi.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.index.bazi.bean.BaZiAuto;

public class BaZiShenShaAdapter extends BaseQuickAdapter<BaZiAuto.ResultBean.XinggeBean.BaZiShenShaBean.ShenShaBaziMsgBean, BaseViewHolder> {


    public BaZiShenShaAdapter() {
        super(R.layout.adapter_bazi_shensha, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaZiAuto.ResultBean.XinggeBean.BaZiShenShaBean.ShenShaBaziMsgBean item) {
        TextView textView = helper.getView(R.id.tv_item);
        //设置部分字体颜色
        SpannableStringBuilder builder = new SpannableStringBuilder
                (item.getBaziShenSha_Title() + "：" + item.getBaziShenSha_Content());
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_time_red));
        // The span ends at title length plus one, so the colon is colored too. For example, a
        // 2-character title colors indices 0 to 2, and the content keeps the default color.
        builder.setSpan(foregroundColorSpan1, 0, item.getBaziShenSha_Title().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }
}
