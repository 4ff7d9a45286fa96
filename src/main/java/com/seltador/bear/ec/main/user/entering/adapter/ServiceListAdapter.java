/*
 * Lists StarMasterDetailData service entries, each with a RadioButton, a name and a price. The
 * price text is passed through unchanged. Each RadioButton's click is forwarded as a child click,
 * so the owner can change isSelected on the items and refresh the rows.
 */
package com.seltador.bear.ec.main.user.entering.adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.user.entering.entity.StarMasterDetailData;

public class ServiceListAdapter extends BaseQuickAdapter<StarMasterDetailData.ResultBean.DaShiPayBean, BaseViewHolder> {
    public ServiceListAdapter() {
        super(R.layout.item_service_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StarMasterDetailData.ResultBean.DaShiPayBean item) {
        helper.addOnClickListener(R.id.check);
        ((RadioButton) helper.getView(R.id.check)).setChecked(item.isSelected());
        helper.setText(R.id.service_name, item.getDaShi_PayTxt())
                .setText(R.id.service_price, item.getDaShi_Pay());
    }
}
