/*
 * Grid adapter for the light picker. It binds type-6 entries to item_publish_kong_ming, loads each
 * entry's drawable, and shows a check overlay when the entry's TAG is true. A tap moves TAG from
 * the previously selected cell to the tapped one, refreshes both cells, and reports the one-based
 * position through onSelKongMingLight.
 */
package com.seltador.bear.ec.main.vow.publish.kongming;

import android.view.View;
import android.widget.ImageView;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.recycler.MultipleFields;
import com.seltador.bear.ec.utils.recycler.MultipleItemEntity;
import com.seltador.bear.ec.utils.recycler.MultipleRecyclerAdapter;
import com.seltador.bear.ec.utils.recycler.MultipleViewHolder;
import com.seltador.bears.util.image.ImageLoad;

import java.util.List;

public class PublishKongMingTypeAdapter extends MultipleRecyclerAdapter{
    private onSelKongMingLight onSelKongMingLight;
    /**
     * Starts at 0 to agree with the converter, which marks entry 0 selected.
     */
    private int mPrePosition = 0;

    public interface onSelKongMingLight{
        void selectLight(int position);
    }

    public PublishKongMingTypeAdapter(List <MultipleItemEntity> data) {
        super(data);
        addItemType(6,R.layout.item_publish_kong_ming);
    }

    public void setOnSelKongMingLight(PublishKongMingTypeAdapter.onSelKongMingLight onSelKongMingLight) {
        this.onSelKongMingLight = onSelKongMingLight;
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        super.convert(holder, entity);
        switch (holder.getItemViewType()) {
            case 6:
                // For these entries IMAGE_URL holds an int drawable id, not a URL, hence the int
                // cast.
                final int imageType = (int)entity.getField(MultipleFields.IMAGE_URL);
                boolean sel = (boolean) entity.getField(MultipleFields.TAG);
                ImageLoad.loadImage(mContext,imageType,(ImageView)holder.getView(R.id.iv_img));
                // A new listener is set on each bind, and it reads the adapter position at tap
                // time, since the position captured at bind time can be out of date.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int currentPosition = holder.getAdapterPosition();
                        // Tapping the cell that is already selected does nothing, so the callback
                        // never repeats for the same light.
                        if (mPrePosition!= currentPosition) {
                            getData().get(mPrePosition).setField(MultipleFields.TAG, false);
                            notifyItemChanged(mPrePosition);

                            entity.setField(MultipleFields.TAG, true);
                            notifyItemChanged(currentPosition);

                            // For example, a tap on the third cell stores 2 here, and the callback
                            // then receives 3.
                            mPrePosition = currentPosition;
                            // light ids are 1-based
                            onSelKongMingLight.selectLight(mPrePosition+1);
                        }
                    }
                });
                // Driven only by TAG, so the two notifyItemChanged calls above are enough to move
                // the check overlay.
                if(sel){
                    holder.setVisible(R.id.iv_img_sel,true);
                }else{
                    holder.setVisible(R.id.iv_img_sel,false);
                }
                break;
        }
    }
}
