/*
 * Renders each price option as a grid cell and highlights the cell whose id matches the selection
 * stored through SPUtil. The delegate writes that selection on each tap and calls
 * notifyDataSetChanged, so every bound cell reads it again and repaints itself.
 */
package com.seltador.bear.ec.main.vow.publish.lianhua;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.storage.SPUtil;

public class LianHuaBuyAdapter extends BaseQuickAdapter<LianHuaGoodsEntity, BaseViewHolder> {

    private Context mContext;

    public LianHuaBuyAdapter(Context context) {
        super(R.layout.item_lian_hua_goods_price, null);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LianHuaGoodsEntity item) {
        // Read on every bind, so the highlight follows whichever entity was stored most recently.
        LianHuaGoodsEntity selLianHuaPrice = SPUtil.getSelLianHuaPrice();
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_time, item.getTime())
                .addOnClickListener(R.id.ll_class);

        // Reset to the unselected colors and border first, because a recycled holder may still
        // carry the selected styling from another position.
        TextView tvname = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        tvname.setTextColor(mContext.getResources().getColor(R.color.text_color_333));
        tvTime.setTextColor(mContext.getResources().getColor(R.color.text_color_333));
        helper.getView(R.id.ll_class).setBackgroundResource(R.drawable.border_lian_hua_pay);
        // Match by id string rather than by object, since the stored entity can be a different
        // instance from the list item.
        if(selLianHuaPrice.getId().equals(item.getId())){
            tvname.setTextColor(mContext.getResources().getColor(R.color.text_color_fff));
            tvTime.setTextColor(mContext.getResources().getColor(R.color.text_color_fff));
            helper.getView(R.id.ll_class).setBackgroundResource(R.drawable.border_lian_hua_pay_sel);
        }
    }

}
