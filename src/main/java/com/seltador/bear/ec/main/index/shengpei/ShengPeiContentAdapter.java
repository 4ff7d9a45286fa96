/*
 * Renders pairing results, one ShengPeiContentEntity.ResultBean per row. The pairing text becomes
 * the row title, with icons for its second and last characters, and the message is shown as HTML.
 * Rows alternate between blue and gray styling by position. The divider line is hidden on the last
 * row whenever the list holds at least two rows.
 */
package com.seltador.bear.ec.main.index.shengpei;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.CommonUtils;

public class ShengPeiContentAdapter extends BaseQuickAdapter<ShengPeiContentEntity.ResultBean, BaseViewHolder> {
    public ShengPeiContentAdapter() {
        super(R.layout.item_pei_content, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShengPeiContentEntity.ResultBean item) {
        String pei = item.getPeiDui();
        // Raw CRLF breaks would collapse to spaces when parsed as HTML, so they are turned into br
        // tags before parsing.
        Spanned content = Html.fromHtml(item.getPeiDuiMsg().replaceAll("\r\n", "<br />"));
        if (!TextUtils.isEmpty(pei)) {
            // For a pairing text "ABCDE", the left icon comes from "B" and the right icon from
            // "E". A text shorter than two characters makes substring(1, 2) throw.
            String left = pei.substring(1, 2);
            String right = pei.substring(pei.length() - 1, pei.length());
            helper.setImageResource(R.id.iv_left, CommonUtils.getShengIcon(left));
            helper.setImageResource(R.id.iv_right, CommonUtils.getShengIcon(right));
        }
        // Both branches set every styled view, so a recycled row never keeps the colors of its
        // previous position. Even positions get blue and odd positions get gray.
        int position = helper.getPosition();
        if (position % 2 == 0) {
            helper.getView(R.id.ll_bg).setBackgroundResource(R.drawable.rec_border_blue_sheng_shape);
            helper.getView(R.id.tv_pei).setBackgroundResource(R.mipmap.icon_blue_vs);
            helper.getView(R.id.iv_top_left).setBackgroundResource(R.mipmap.icon_blue_corner_left_top);
            helper.getView(R.id.iv_top_right).setBackgroundResource(R.mipmap.icon_blue_corner_right_top);
            helper.getView(R.id.iv_bottom_left).setBackgroundResource(R.mipmap.icon_blue_corner_left_bottom);
            helper.getView(R.id.iv_bottom_right).setBackgroundResource(R.mipmap.icon_blue_corner_right_bottom);
        } else {
            helper.getView(R.id.ll_bg).setBackgroundResource(R.drawable.rec_border_pink_sheng_shape);
            helper.getView(R.id.tv_pei).setBackgroundResource(R.mipmap.icon_gray_vs);
            helper.getView(R.id.iv_top_left).setBackgroundResource(R.mipmap.icon_gray_corner_left_top);
            helper.getView(R.id.iv_top_right).setBackgroundResource(R.mipmap.icon_gray_corner_right_top);
            helper.getView(R.id.iv_bottom_left).setBackgroundResource(R.mipmap.icon_gray_corner_left_bottom);
            helper.getView(R.id.iv_bottom_right).setBackgroundResource(R.mipmap.icon_gray_corner_right_bottom);
        }
        helper.setText(R.id.tv_pei, pei);
        helper.setText(R.id.tv_content,content);
        // With a single item, lastPosition is 0 and the line is left as the layout or a recycled
        // row had it. From two items on, only the last row hides the line and every other row
        // shows it.
        int lastPosition =getData().size() - 1;
        if (lastPosition > 0) {
            if (position == lastPosition) {
                helper.setVisible(R.id.ll_line, false);
            } else {
                helper.setVisible(R.id.ll_line, true);
            }
        }
    }
}
