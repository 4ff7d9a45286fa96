/*
 * Lists DaShiPayTrueBean entries in a draggable list, each showing a title and a price formatted
 * through the text_price_symbol string. The shared isAdd flag switches every row between two
 * modes. When true, the update_price control is visible and iv_icon shows icon_jian. When false,
 * the control is hidden and iv_icon shows icon_jia. Taps on update_price are forwarded to the
 * adapter's child-click listener.
 */
package com.seltador.bear.ec.main.user.entering.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.user.entering.entity.MyInfoEntity;

public class ServiceItemAdapter extends BaseItemDraggableAdapter<MyInfoEntity.ResultBean.DaShiPayTrueBean, BaseViewHolder> {
    public ServiceItemAdapter() {
        super(R.layout.item_service, null);
    }

    /**
     * Read during each bind, so after setAdd the rows already on screen change only when they are
     * bound again.
     */
    boolean isAdd = true;

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyInfoEntity.ResultBean.DaShiPayTrueBean item) {
        if (isAdd) {
            helper.getView(R.id.update_price).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_icon, R.mipmap.icon_jian);
        } else {
            // INVISIBLE rather than GONE keeps the control's space, so the row layout does not
            // shift between modes.
            helper.getView(R.id.update_price).setVisibility(View.INVISIBLE);
            helper.setImageResource(R.id.iv_icon, R.mipmap.icon_jia);
        }

        helper.setText(R.id.tv_title, item.getDaShi_PayTxt())
        .setText(R.id.price, String.format(mContext.getString(R.string.text_price_symbol), item.getDaShi_Pay()))
        .addOnClickListener(R.id.update_price);
    }
}
