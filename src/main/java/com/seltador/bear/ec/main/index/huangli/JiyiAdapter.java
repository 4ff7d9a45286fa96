/*
 * Fills each row of a BaseQuickAdapter list of YijiEntity.ResultBean items from the item_yiji
 * layout. For each row it shows or hides connector lines by position and labels the row with the
 * CommonAPI.DIZHI entry at its adapter position. The label is highlighted when
 * CommonUtils.isSameTime accepts the row's start and end times, and text fields are filled from
 * the item. A verdict badge comes from a separate string list, which setShiChenData must supply
 * before rows are drawn.
 */
package com.seltador.bear.ec.main.index.huangli;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bear.ec.utils.CommonUtils;
import com.socks.library.KLog;

import java.util.List;

public class JiyiAdapter extends BaseQuickAdapter<YijiEntity.ResultBean,BaseViewHolder> {

    /**
     * A parallel list indexed by adapter position. It must be set, and hold at least as many
     * entries as the items, or convert throws.
     */
    private List<String> shiChenData;

    /**
     * Starts with a null item list; rows appear only once data is supplied through the base
     * adapter.
     */
    public JiyiAdapter() {
        super(R.layout.item_yiji, null);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, YijiEntity.ResultBean item) {


        TextView shiTv=baseViewHolder.getView(R.id.tv_di);
        KLog.e(baseViewHolder.getLayoutPosition());

        // Row 0 hides its upper line and row 11 hides its lower one, so the layout expects twelve
        // rows; every other position shows both lines.
        if (baseViewHolder.getLayoutPosition()==0){
            baseViewHolder.setVisible(R.id.v_xian,false);
            baseViewHolder.setVisible(R.id.v_xian_bottom,true);
        }else if (baseViewHolder.getLayoutPosition()==11){
            baseViewHolder.setVisible(R.id.v_xian,true);
            baseViewHolder.setVisible(R.id.v_xian_bottom,false);
        }else {
            baseViewHolder.setVisible(R.id.v_xian,true);
            baseViewHolder.setVisible(R.id.v_xian_bottom,true);
        }


        // Adapter position also indexes DIZHI, so a row beyond that array's length throws.
        baseViewHolder.setText(R.id.tv_di, CommonAPI.DIZHI[baseViewHolder.getAdapterPosition()]);


        String strTime=item.getTimeText();
        // For timeText "23:00-01:00", startTime is the text before the last dash, "23:00", and
        // endTime is the text after the first dash, "01:00". A text with no dash makes
        // substring(0, -1) throw.
        String  startTime = strTime.substring(0, strTime.lastIndexOf("-"));
        String  endTime = strTime.substring(strTime.indexOf("-")+1);


        //如果是现在的时间
        if (CommonUtils.isSameTime(startTime,endTime)) {
            shiTv.setBackgroundResource(R.drawable.oval_border_gray_blue_shape);
            shiTv.setTextColor(Color.parseColor("#ffffff"));
        }else {
            shiTv.setBackgroundResource(R.drawable.oval_border_gray_shape);
            shiTv.setTextColor(Color.parseColor("#000000"));

            baseViewHolder.setText(R.id.tv_di, CommonAPI.DIZHI[baseViewHolder.getAdapterPosition()]);


        }

        baseViewHolder.setText(R.id.tv_di, CommonAPI.DIZHI[baseViewHolder.getAdapterPosition()]);

        baseViewHolder.setText(R.id.tv_shi_zhu,item.getShizhu());
        baseViewHolder.setText(R.id.tv_time_text, strTime);
        baseViewHolder.setText(R.id.tv_shi_chong,item.getShiChong());
        baseViewHolder.setText(R.id.tv_shi_sha,item.getShiSha());
        baseViewHolder.setText(R.id.tv_xi_shen,"喜神"+item.getXiShen());
        baseViewHolder.setText(R.id.tv_cai,"财神"+item.getCaiShen());

        baseViewHolder.setText(R.id.tv_yi_detail,item.getShiShenY());
        baseViewHolder.setText(R.id.tv_ji_details,item.getShiShenJ());
        baseViewHolder.setText(R.id.tv_fushen,"福神"+item.getFuShen());

        //凶吉一栏
        String s = shiChenData.get(baseViewHolder.getAdapterPosition());
        TextView  textView =baseViewHolder.getView(R.id.tv_xiong);
        // Only the final character of s is checked. A trailing 凶 or 平 shows that word on a black
        // badge; anything else shows 吉 on a pink badge. An empty s throws.
        if (s.substring(s.length()-1,s.length()).contains("凶")){
            textView.setText("凶");
            textView.setBackgroundResource(R.drawable.oval_black_all_shape);
        }else if (s.substring(s.length()-1,s.length()).contains("平")){
            textView.setText("平");
            textView.setBackgroundResource(R.drawable.oval_black_all_shape);
        }else {
            textView.setBackgroundResource(R.drawable.oval_pink_shape);
            textView.setText("吉");
        }
    }


    /**
     * Call this before the list draws rows. The list is stored as given, so later changes to it
     * show up on the next bind.
     */
    public void setShiChenData(List<String> shiChenData) {
        this.shiChenData = shiChenData;
    }


}
