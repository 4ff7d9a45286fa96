/*
 * Renders the home screen's top menu grid: entities of view type 5 are bound to the menu item
 * layout with a name and an icon, and each cell's rl_item view is registered so taps reach the
 * owner's item-child click listener.
 */
package com.seltador.bear.ec.main.index;

import android.widget.ImageView;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.recycler.MultipleFields;
import com.seltador.bear.ec.utils.recycler.MultipleItemEntity;
import com.seltador.bear.ec.utils.recycler.MultipleRecyclerAdapter;
import com.seltador.bear.ec.utils.recycler.MultipleViewHolder;
import com.seltador.bears.util.image.ImageLoad;

import java.util.List;

/*
 * 首页二级菜单
 */
public class IndexMenuAdapter extends MultipleRecyclerAdapter {

    public IndexMenuAdapter(List<MultipleItemEntity> data) {
        super(data);
        // Type 5 pairs with the ITEM_TYPE value 5 that NewIndexDataConverter writes into every
        // entity it builds.
        addItemType(5, R.layout.item_menu_index);
    }


    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        super.convert(holder, entity);
        if (holder.getItemViewType() == 5) {
            String imgName = entity.getField(MultipleFields.NAME);
            // Despite the field name, the value is read as an int because the converter stores a
            // mipmap resource id here.
            int imgUrl = entity.getField(MultipleFields.IMAGE_URL);
            holder.addOnClickListener(R.id.rl_item)
                    .setText(R.id.tv_menu_name, imgName);
            ImageView iv_img = holder.getView(R.id.iv_img);
            ImageLoad.loadImage(mContext, imgUrl, iv_img);
        }
    }
}
