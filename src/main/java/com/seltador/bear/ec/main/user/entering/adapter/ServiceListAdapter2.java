/*
 * Shows DaShiPayTrueBean entries as read-only rows in item_service_list2, with the title and a
 * price formatted through the text_price_symbol string. No click listeners are registered, unlike
 * ServiceItemAdapter, which uses the same entity.
 */
package com.seltador.bear.ec.main.user.entering.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.user.entering.entity.MyInfoEntity;

public class ServiceListAdapter2 extends BaseQuickAdapter<MyInfoEntity.ResultBean.DaShiPayTrueBean, BaseViewHolder> {
    public ServiceListAdapter2() {
        super(R.layout.item_service_list2, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyInfoEntity.ResultBean.DaShiPayTrueBean item) {

        helper.setText(R.id.service_name, item.getDaShi_PayTxt())
                .setText(R.id.service_price, String.format(mContext.getString(R.string.text_price_symbol), item.getDaShi_Pay()));
    }
}
