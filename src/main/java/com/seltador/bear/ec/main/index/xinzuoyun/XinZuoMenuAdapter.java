/*
 * Adapter for a vertical menu list that binds view type 5 to the item_xin_zuo_yun_menu_index
 * layout. Each such row shows an entity's name, a text that CommonUtils.getXingYearDoStr derives
 * from that name, and an image, and taps on the row container are reported as child clicks.
 */
package com.seltador.bear.ec.main.index.xinzuoyun;

import android.widget.ImageView;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bear.ec.utils.recycler.MultipleFields;
import com.seltador.bear.ec.utils.recycler.MultipleItemEntity;
import com.seltador.bear.ec.utils.recycler.MultipleRecyclerAdapter;
import com.seltador.bear.ec.utils.recycler.MultipleViewHolder;
import com.seltador.bears.util.image.ImageLoad;

import java.util.List;

public class XinZuoMenuAdapter extends MultipleRecyclerAdapter {


    public XinZuoMenuAdapter(List<MultipleItemEntity> data) {
        super(data);
        addItemType(5, R.layout.item_xin_zuo_yun_menu_index);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        super.convert(holder, entity);

        /**
         * 竖直列表
         */
        if (holder.getItemViewType() == 5) {
            final String name = entity.getField(MultipleFields.NAME);
            // IMAGE_URL is read as an int here, so the entity must store an Integer under that key
            // or the cast on unboxing fails.
            final int imageUrl = entity.getField(MultipleFields.IMAGE_URL);
            final String time = CommonUtils.getXingYearDoStr(name);
            holder.setText(R.id.tv_menu_name, name);
            holder.setText(R.id.tv_time, time);
            ImageLoad.loadImage(mContext, imageUrl, (ImageView) holder.getView(R.id.iv_img));
            // Makes the whole row container report taps as child clicks to whatever listener is
            // set on this adapter.
            holder.addOnClickListener(R.id.rl_vertical_list_container);
        }
    }
}
