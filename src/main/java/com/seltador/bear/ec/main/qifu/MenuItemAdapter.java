/*
 * Renders first-group menu entries as item_qi_fu_1 rows, each loading its image into iv_item and
 * forwarding iv_item taps as child clicks. Every row shows a divider line except the last.
 */
package com.seltador.bear.ec.main.qifu;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bears.app.Bears;

public class MenuItemAdapter extends BaseQuickAdapter<QiFuEntity.ItemMenu, BaseViewHolder> {
    public MenuItemAdapter() {
        super(R.layout.item_qi_fu_1, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, QiFuEntity.ItemMenu item) {
        helper.addOnClickListener(R.id.iv_item);
        Glide.with(mContext).load(item.getImages()).apply(Bears.getGlideOptionNoCenter()).into(((AppCompatImageView) helper.getView(R.id.iv_item)));
        View viewLine = helper.getView(R.id.view_line);
        // Adapter positions count header views. With the one header QiFuDelegate adds, the last
        // data row sits at position mData.size(): four entries put it at 4, so only that row's
        // line is hidden.
        if (helper.getAdapterPosition() == mData.size()) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
    }
}
