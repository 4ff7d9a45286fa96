/*
 * Renders each string label as a grid tile with an icon. Once a tile has been checked, it draws
 * that tile highlighted and every other tile dimmed. The two icon arrays run parallel to the label
 * list and are indexed by each row's layout position. Both must therefore be set, with at least
 * one entry per label, before the first bind. checked() stores the chosen index and redraws all
 * rows.
 */
package com.seltador.bear.ec.main.index.luopan;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;

public class MyLuoContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Index of the checked row; -1 means nothing is checked, so rows are drawn in their plain
     * state.
     */
    private int mPostiton = -1;
    private int[] mStrData;
    private boolean daMen;
    private int[] anData;
    /**
     * Text colors the label had in the layout, captured from the first bound row so the checked
     * row can get them back after a recycled holder was greyed.
     */
    private ColorStateList mDefaultTextColor;

    public MyLuoContentAdapter() {
        super(R.layout.item_luo_content, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int layoutPosition = helper.getLayoutPosition();
        helper.addOnClickListener(R.id.rl_vertical_list_container);
        helper.setText(R.id.tv_menu_name, item);
        TextView nameView = helper.getView(R.id.tv_menu_name);
        if (mDefaultTextColor == null) {
            mDefaultTextColor = nameView.getTextColors();
        }
        helper.setImageResource(R.id.iv_img, mStrData[layoutPosition]);

        RelativeLayout view = helper.getView(R.id.rl_vertical_list_container);
        // Once an item is checked, highlight it and dim all others
        if (mPostiton > -1) {
            if (helper.getLayoutPosition() == mPostiton) {
                view.setBackgroundResource(R.drawable.rec_border_blue_white_luo_shape);
                helper.setVisible(R.id.iv_xuan, true);
                helper.setImageResource(R.id.iv_img, mStrData[mPostiton]);
                nameView.setTextColor(mDefaultTextColor);
            } else {
                view.setBackgroundResource(R.drawable.border_left_top_right_buttom_shape);
                helper.setVisible(R.id.iv_xuan, false);
                helper.setImageResource(R.id.iv_img, anData[layoutPosition]);
                helper.setTextColor(R.id.tv_menu_name, Color.parseColor("#999999"));
            }
        }
    }

    public void setStrData(int[] strData) {
        mStrData = strData;
    }

    public void checked(int position) {
        this.mPostiton = position;
        notifyDataSetChanged();
    }

    public void setAnData(int[] anData) {
        this.anData = anData;
    }

    public void setDaMen(boolean daMen) {
        this.daMen = daMen;
        notifyDataSetChanged();
    }

}
