/*
 * Binds grid entries for ShengXiaoDelegate, where only item type 5 has a layout. For each such
 * entity the name goes to tv_menu_name and the image resource id goes through ImageLoad into
 * iv_img. rl_item is registered so the delegate's child-click listener receives the tap.
 */
package com.seltador.bear.ec.main.index.shengxiao;

import android.widget.ImageView;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.recycler.MultipleFields;
import com.seltador.bear.ec.utils.recycler.MultipleItemEntity;
import com.seltador.bear.ec.utils.recycler.MultipleRecyclerAdapter;
import com.seltador.bear.ec.utils.recycler.MultipleViewHolder;
import com.seltador.bears.util.image.ImageLoad;

import java.util.List;

public class ShengXiaoMenuAdapter extends MultipleRecyclerAdapter {
    public ShengXiaoMenuAdapter(List<MultipleItemEntity> data) {
        super(data);
        addItemType(5, R.layout.item_menu_index);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        super.convert(holder, entity);
        switch (holder.getItemViewType()) {
            case 5:
                String s = entity.getField(MultipleFields.NAME);
                // IMAGE_URL holds an int resource id here, not a URL; the value is unboxed into an
                // int.
                int resId = entity.getField(MultipleFields.IMAGE_URL);
                holder.setText(R.id.tv_menu_name, s);
                final ImageView imageView = holder.getView(R.id.iv_img);
                ImageLoad.loadImage(mContext, Integer.valueOf(resId), imageView);
                // Without this registration the item-child listener set in ShengXiaoDelegate would
                // never fire.
                holder.addOnClickListener(R.id.rl_item);
                break;
            default:
                break;
        }
    }

}
