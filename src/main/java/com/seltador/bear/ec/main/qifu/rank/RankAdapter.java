/*
 * Fills item_rank rows with a ranked user's position, name, value and circular avatar for the rank
 * list. Each bind first resets the row's styling and then applies medal styling to the first three
 * layout positions. rl_item is registered as a clickable child so the hosting screen's item-child
 * listener receives row taps.
 */
package com.seltador.bear.ec.main.qifu.rank;

import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bears.util.image.ImageLoad;
import com.makeramen.roundedimageview.RoundedImageView;

public class RankAdapter extends BaseQuickAdapter<RankEntity.RankItem, BaseViewHolder> {

    /**
     * Passing null data starts the adapter with no items; rows arrive later through setNewData or
     * addData.
     */
    public RankAdapter() {
        super(R.layout.item_rank, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, RankEntity.RankItem item) {
        // Styling runs before the text is set on every bind, because recycled holders would
        // otherwise keep the previous row's medal image and colours.
        setTop3Style(holder);
        // Registering rl_item here lets the delegate's OnItemChildClickListener receive taps on
        // the whole row.
        holder.setText(R.id.tv_top,item.getTopId())
                .setText(R.id.tv_nickname,item.getUserName())
                .setText(R.id.tv_result,item.getUserExp())
                .addOnClickListener(R.id.rl_item);
        ImageLoad.loadCircleImage(mContext,item.getUserImage(),((RoundedImageView) holder.getView(R.id.iv_cover)));
    }
    /**
     * First restores the plain style (12sp grey number, hidden medal, dark value text), then
     * changes only the rows at layout positions 0, 1 and 2.
     */
    private void setTop3Style(BaseViewHolder holder){
        AppCompatTextView tv_top = ((AppCompatTextView) holder.getView(R.id.tv_top));
        AppCompatImageView tv_top_img = ((AppCompatImageView) holder.getView(R.id.tv_top_img));
        RoundedImageView iv_load = ((RoundedImageView) holder.getView(R.id.iv_cover));
        AppCompatTextView tv_value = ((AppCompatTextView) holder.getView(R.id.tv_result));
        tv_top.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp_12));
        tv_top.setTextColor(mContext.getResources().getColor(R.color.text_bdbdbb));
        tv_top_img.setVisibility(View.INVISIBLE);
        tv_value.setTextColor(mContext.getResources().getColor(R.color.text_color_333));
        // Medals follow layout position, not the item's topId. For example, position 1 shows
        // ranking_ic_no2 with text_rank_two, while position 3 keeps the plain style.
        if (holder.getLayoutPosition() < 3){
            // A text size of 0 hides the number but keeps the view in the layout, so the medal
            // image takes its place visually.
            tv_top.setTextSize(0);
            if (holder.getLayoutPosition() == 0){
                tv_top_img.setVisibility(View.VISIBLE);
                tv_top_img.setImageResource(R.mipmap.ranking_ic_no1);
                tv_value.setTextColor(mContext.getResources().getColor(R.color.text_rank_one));
            }else if (holder.getLayoutPosition() == 1){
                tv_top_img.setVisibility(View.VISIBLE);
                tv_top_img.setImageResource(R.mipmap.ranking_ic_no2);
                tv_value.setTextColor(mContext.getResources().getColor(R.color.text_rank_two));
            }else if (holder.getLayoutPosition() == 2){
                tv_top_img.setVisibility(View.VISIBLE);
                tv_top_img.setImageResource(R.mipmap.ranking_ic_no3);
                tv_value.setTextColor(mContext.getResources().getColor(R.color.text_rank_three));
            }
        }
    }
}
