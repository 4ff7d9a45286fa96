/*
 * Recycler adapter with several view types that registers one type, 5, using the Zhou Gong menu
 * item layout. Each row of that type gets a name, an image and a child click on its container;
 * rows of other types get only the base class's binding.
 */
package com.seltador.bear.ec.main.index.zhougong;

import android.widget.ImageView;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.recycler.MultipleFields;
import com.seltador.bear.ec.utils.recycler.MultipleItemEntity;
import com.seltador.bear.ec.utils.recycler.MultipleRecyclerAdapter;
import com.seltador.bear.ec.utils.recycler.MultipleViewHolder;
import com.seltador.bears.util.image.ImageLoad;

import java.util.List;

public class ZhouMenuAdapter extends MultipleRecyclerAdapter {

    public ZhouMenuAdapter(List<MultipleItemEntity> data) {
        super(data);
        // Only entities whose item type is 5 use this layout and take the branch in convert.
        addItemType(5, R.layout.item_zhou_gong_menu_index);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        // The base binding runs first; the type-specific fields below are set on top of it.
        super.convert(holder, entity);
        switch (holder.getItemViewType()) {
            case 5:
                String name = entity.getField(MultipleFields.NAME);
                // The image value is read into an int and passed unchanged to ImageLoad, which
                // loads it into iv_img.
                int img = entity.getField(MultipleFields.IMAGE_URL);
                holder.setText(R.id.tv_menu_name, name);
                ImageLoad.loadImage(
                        mContext,
                        img,
                        (ImageView) holder.getView(R.id.iv_img)
                );
                // Clicks on the row container reach the adapter's item-child click listener, not
                // the item click listener.
                holder.addOnClickListener(R.id.rl_vertical_list_container);
                break;
            default:
                break;
        }
    }
}
