/*
 * Lists ZhouEntity titles, one row each, and makes a row visible only when its title is non-empty.
 * The row at the position given to checked gets the white background and every other row gets the
 * blue one; checked stores that position and redraws the list.
 */
package com.seltador.bear.ec.main.index.zhougong;

import android.text.TextUtils;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;

public class ZhouQueryAdapter extends BaseQuickAdapter<ZhouEntity, BaseViewHolder> {
    /**
     * -1 matches no layout position, so every row starts with the blue background until checked is
     * called.
     */
    private int mPosition = -1;

    public ZhouQueryAdapter() {
        super(R.layout.item_zhou_centent_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhouEntity item) {
        //每一个item的布局改变触发点击事件
        LinearLayoutCompat llLeftRoot = helper.getView(R.id.ll_all);

        // The child click is registered even on rows that are hidden below.
        helper.setText(R.id.tv_content_ext, item.getTitle())
                .addOnClickListener(R.id.ll_all);
        if (TextUtils.isEmpty(item.getTitle())){
            helper.setVisible(R.id.ll_all,false);
        }else {
            helper.setVisible(R.id.ll_all,true);
        }
        //改变当前背景
        if (((helper.getLayoutPosition()) == mPosition)) {
            llLeftRoot.
                    setBackgroundResource(R.drawable.rec_white_zhou_shape);


        } else {
            llLeftRoot.
                    setBackgroundResource(R.drawable.rec_blue_zhou_shape);

        }
    }

    public void checked(int position) {
        mPosition = position;
        // A full refresh is needed because two rows change, the one highlighted before and the new
        // one.
        notifyDataSetChanged();
    }
}
