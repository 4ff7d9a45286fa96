/*
 * Binds each row of a zodiac year reading into the item layout, giving rows alternating pink and
 * blue styles by position and rendering the month and message text from HTML. Rows start empty and
 * are filled later through setNewData from the screen. checked() stores a flag and redraws every
 * row.
 */
package com.seltador.bear.ec.main.index.shengxiao;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;

public class ShengContentAdapter extends BaseQuickAdapter<ShengContentEntity.ResultBean, BaseViewHolder> {

    private boolean open = false;

    public ShengContentAdapter(FragmentActivity activity) {
        // The activity argument is not kept; the row layout is fixed and the data list starts out
        // null until the screen supplies rows.
        super(R.layout.item_animals_list, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ShengContentEntity.ResultBean item) {
        final int pos = helper.getPosition();
        View blurringView = helper.getView(R.id.blurring_view);
        LinearLayoutCompat ll_zao = (LinearLayoutCompat) helper.getView(R.id.ll_zao);
        int topHeight = ll_zao.getLayoutParams().height;
        // Even positions get the pink frame, red icon and pink time colour, and odd positions get
        // the blue set, so rows 0, 2 and 4 are pink and rows 1 and 3 are blue.
        if (0 == pos % 2) {
            helper.getView(R.id.rl_text_bg).setBackgroundResource(R.drawable.rec_border_pink_shape);
            helper.getView(R.id.iv_time).setBackgroundResource(R.mipmap.icon_animals_red);
            helper.setTextColor(R.id.tv_time, Color.parseColor("#fcb1b1"));
        } else {
            helper.getView(R.id.rl_text_bg).setBackgroundResource(R.drawable.rec_border_blue_shape);
            helper.getView(R.id.iv_time).setBackgroundResource(R.mipmap.icon_animals_blue);
            helper.setTextColor(R.id.tv_time, Color.parseColor("#00a1ea"));
        }
        // Taps on tv_jiesuo go to the adapter's item-child click listener, not to the plain row
        // click.
        helper.addOnClickListener(R.id.tv_jiesuo);
        // CRLF pairs become <br> before parsing because HTML parsing folds raw line breaks into
        // spaces; "a\r\nb" then shows on two lines.
        Spanned fromHtml = Html.fromHtml(item.getShengXiaoMsg().replaceAll("\r\n", "<br>"));
        helper.setText(R.id.tv_content, fromHtml);
        // The month is parsed as HTML and then flattened with toString, so entities are decoded
        // but styling is dropped.
        helper.setText(R.id.tv_time, Html.fromHtml(item.getShengXiaoMonth()).toString());
        // Both views are hidden on every bind, whatever the row.
        ll_zao.setVisibility(View.GONE);
        blurringView.setVisibility(View.GONE);
    }

    /**
     * Stores the flag, then rebinds all rows through notifyDataSetChanged.
     */
    public void checked(boolean open) {
        this.open = open;
        this.notifyDataSetChanged();
    }
}
