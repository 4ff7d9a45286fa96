/*
 * Adapter for the LianHua type grid. Each item of view type 6 shows an image and a selection mark,
 * which is visible while the item's TAG field is true. A tap on an item other than the previously
 * tapped one moves TAG from the old item to the new one, tells the ILianHuaTypeSel callback the
 * new position and redraws both items. mPrePosition carries the previous position between taps and
 * starts at 0.
 */
package com.seltador.bear.ec.main.vow.publish.lianhua;

import android.view.View;
import android.widget.ImageView;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.recycler.MultipleFields;
import com.seltador.bear.ec.utils.recycler.MultipleItemEntity;
import com.seltador.bear.ec.utils.recycler.MultipleRecyclerAdapter;
import com.seltador.bear.ec.utils.recycler.MultipleViewHolder;
import com.seltador.bears.util.image.ImageLoad;

import java.util.List;

/**
 * Describe:选择连花的类型
 */
public class PublishLianHuaTypeAdapter extends MultipleRecyclerAdapter {
    //前一次点击的位置
    private int mPrePosition = 0;
    //连花类型选择
    private ILianHuaTypeSel lianHuaTypeSel;

    public PublishLianHuaTypeAdapter(List<MultipleItemEntity> data) {
        super(data);
        // Only type 6 is registered and handled in convert, so every entity needs that item type,
        // an int resource under IMAGE_URL and a boolean under TAG, or the casts below fail.
        addItemType(6, R.layout.item_publish_lian_hua);
    }


    public void setLianHuaTypeSel(ILianHuaTypeSel lianHuaTypeSel) {
        this.lianHuaTypeSel = lianHuaTypeSel;
    }

    @Override
    protected void convert(final MultipleViewHolder holder, final MultipleItemEntity entity) {
        super.convert(holder, entity);
        switch (holder.getItemViewType()) {
            case 6:
                int imgRes = (int) entity.getField(MultipleFields.IMAGE_URL);
                final boolean tag = (boolean) entity.getField(MultipleFields.TAG);
                ImageLoad.loadImage(mContext, imgRes, holder.<ImageView>getView(R.id.iv_img));
                // A new listener is attached on each bind and replaces the old one; it captures
                // this bind's holder and entity.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not at bind time, so it reflects any
                        // moves made since binding.
                        int position = holder.getAdapterPosition();
                        //判断前一次点击的位置
                        if (mPrePosition != position) {
                            getData().get(mPrePosition).setField(MultipleFields.TAG, false);
                            notifyItemChanged(mPrePosition);
                            // The callback must be set through setLianHuaTypeSel before the first
                            // tap; it runs before the new item's TAG is set.
                            lianHuaTypeSel.selType(position, holder.getLayoutPosition());
                            //如果不是同一个选项，再将新的位置信息修改
                            entity.setField(MultipleFields.TAG, true);
                            notifyItemChanged(position);
                            mPrePosition = position;
                        }
                    }
                });
                // Both branches set visibility because a recycled holder keeps the mark state of
                // the item it last showed.
                if (tag) {
                    holder.setVisible(R.id.iv_img_sel, true);
                } else {
                    holder.setVisible(R.id.iv_img_sel, false);
                }
                break;
        }
    }
}
