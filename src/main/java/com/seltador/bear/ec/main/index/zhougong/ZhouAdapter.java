/*
 * List adapter for plain strings that hides rows whose text is empty. It gives at most one row,
 * chosen through checked, a different background from the rest.
 */
package com.seltador.bear.ec.main.index.zhougong;

import android.text.TextUtils;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;

public class ZhouAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Layout position of the highlighted row. The value -1 matches no row, since positions start
     * at 0.
     */
    private int mPosition = -1;

    public ZhouAdapter() {
        super(R.layout.item_zhou_centent_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        final LinearLayoutCompat llAll = helper.getView(R.id.ll_all);
        helper.setText(R.id.tv_content_ext, item).addOnClickListener(R.id.ll_all);
        if (TextUtils.isEmpty(item)) {
            helper.setVisible(R.id.ll_all, false);
        } else {
            helper.setVisible(R.id.ll_all, true);
        }

        if (helper.getLayoutPosition() == mPosition) {
            llAll.setBackgroundResource(R.drawable.rec_white_zhou_shape);
        } else {
            llAll.setBackgroundResource(R.drawable.rec_blue_zhou_shape);
        }
    }

    public void checked(int position) {
        mPosition = position;
        // Rebinds every row, so the row highlighted before also gets its normal background back.
        notifyDataSetChanged();
    }
}
