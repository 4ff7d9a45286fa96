/*
 * Lists DaShiPayAllBean entries in a draggable list using the same item_service layout and isAdd
 * mode flag as ServiceItemAdapter. In the false mode, an item whose isChecked is true shows
 * icon_jia_non and has its ll_item disabled. An unchecked item shows icon_jia and is enabled. No
 * child click is registered for update_price here.
 */
package com.seltador.bear.ec.main.user.entering.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.user.entering.entity.MyInfoEntity;

public class ServiceItemAdapter2 extends BaseItemDraggableAdapter<MyInfoEntity.ResultBean.DaShiPayAllBean, BaseViewHolder> {
    public ServiceItemAdapter2() {
        super(R.layout.item_service, null);
    }

    /**
     * Shared by every row. It takes effect only when a row is next bound.
     */
    boolean isAdd = true;

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyInfoEntity.ResultBean.DaShiPayAllBean item) {
        if (isAdd) {
            helper.getView(R.id.update_price).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_icon, R.mipmap.icon_jian);
        } else {
            helper.getView(R.id.update_price).setVisibility(View.INVISIBLE);
            if (item.isChecked()) {
                helper.setImageResource(R.id.iv_icon, R.mipmap.icon_jia_non);
                // The enabled state is set in both branches because recycled rows would otherwise
                // keep the state of the item they showed before.
                helper.getView(R.id.ll_item).setEnabled(false);
            } else {
                helper.setImageResource(R.id.iv_icon, R.mipmap.icon_jia);
                helper.getView(R.id.ll_item).setEnabled(true);
            }
        }

        helper.setText(R.id.tv_title, item.getDaShi_PayTxt())
                .setText(R.id.price, String.format(mContext.getString(R.string.text_price_symbol), item.getDaShi_Pay()));
    }
}
