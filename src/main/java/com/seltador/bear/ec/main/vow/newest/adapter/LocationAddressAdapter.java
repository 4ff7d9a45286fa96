/*
 * Binds map POI search results into list rows. Each row shows the item's title and a city,
 * district and snippet line, and hides its root view when the snippet is empty. A check mark
 * appears on the row whose POI id matches the item passed to selItem. Taps on ll_item_middle reach
 * whoever registered the adapter's child-click listener.
 */
package com.seltador.bear.ec.main.vow.newest.adapter;

import android.text.TextUtils;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;

public class LocationAddressAdapter extends BaseQuickAdapter<PoiItem,BaseViewHolder> {
    private PoiItem selItem;

    public LocationAddressAdapter() {
        super(R.layout.item_location_address,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        if(TextUtils.isEmpty(item.getSnippet())){
            helper.getView(R.id.rl_root).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.rl_root).setVisibility(View.VISIBLE);
        }
        // Cleared on every bind first, because a recycled holder may still show the check from the
        // row it showed before.
        helper.setVisible(R.id.iv_sel,false);
        // Compares POI ids, not object identity, so a selected item still matches after the list
        // is refilled with new PoiItem instances.
        if(selItem!=null&& selItem.getPoiId().equals(item.getPoiId())){
            helper.setVisible(R.id.iv_sel,true);
        }
        helper.setText(R.id.tv_location_title,item.getTitle())
                .setText(R.id.tv_location_snipet,item.getCityName()+" "+item.getAdName()+" "+item.getSnippet())
                .addOnClickListener(R.id.ll_item_middle);

    }

    public void selItem(PoiItem selItem) {
        this.selItem = selItem;
        // Rebinds every row, so the old row's check clears and the new row's check appears in one
        // pass.
        notifyDataSetChanged();
    }
}
