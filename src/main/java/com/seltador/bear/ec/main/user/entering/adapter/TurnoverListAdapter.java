/*
 * Binds each income-flow entry to the item_trunover row, showing its purchase type as the title,
 * its money text as the price and its order time, all as strings taken straight from the entity.
 */
package com.seltador.bear.ec.main.user.entering.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.user.entering.entity.IncomeEntity;

public class TurnoverListAdapter extends BaseQuickAdapter<IncomeEntity.ResultBean.DaShiLiuShuiBean, BaseViewHolder> {

    public TurnoverListAdapter( ) {
        super(R.layout.item_trunover, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeEntity.ResultBean.DaShiLiuShuiBean item) {
        helper.setText(R.id.title,item.getBuyType())
        .setText(R.id.price,item.getMoneyTxt())
        .setText(R.id.time,item.getOrderTime());
    }
}
