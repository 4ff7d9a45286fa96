/*
 * RecyclerView adapter for a row of image items where at most one position is highlighted. checked
 * sets that position and redraws the list.
 */
package com.seltador.bear.ec.main.index.huangli;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.CommonAPI;

public class CheckAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * -1 selects no row, since layout positions start at 0.
     */
    private int mPosition = -1;

    public CheckAdapter() {
        super(R.layout.item_check, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        ImageView ivItem=holder.getView(R.id.iv_item);
        holder.setImageResource(R.id.iv_item,item).addOnClickListener(R.id.iv_item);
        if (holder.getLayoutPosition()==mPosition) {
            // The drawable comes from a CommonAPI list by row position and replaces the image set
            // from item just above. With checked(2), row 2 draws ItemDrawableSel.get(2) and every
            // other row draws its ItemDrawableNol entry.
            ivItem.setImageResource((Integer) CommonAPI.ItemDrawableSel.get(holder.getLayoutPosition()));
        }else {
            ivItem.setImageResource((Integer) CommonAPI.ItemDrawableNol.get(holder.getLayoutPosition()));
        }
    }
    public void checked(int position){
        mPosition=position;
        // Rebinding all rows returns the previously highlighted row to its normal drawable.
        notifyDataSetChanged();
    }
}
