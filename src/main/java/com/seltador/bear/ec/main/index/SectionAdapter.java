/*
 * Adapts the bottom menu's section list: header rows use the section head layout with the header
 * text and a yellow left bar, and content rows use the content layout filled from the row's entry
 * title, description and image.
 */
package com.seltador.bear.ec.main.index;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.index.bean.MySection;

import java.util.List;

public class SectionAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    public SectionAdapter(List data) {
        super(R.layout.adapter_section_content, R.layout.def_section_head, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        helper.setText(R.id.tv_title, item.header);
        final int mainColor = ContextCompat.getColor(mContext, R.color.yellow);
        helper.getView(R.id.view_left).setBackgroundColor(mainColor);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        helper.setText(R.id.tv_title, item.t.title)
                .setText(R.id.tv_desc, item.t.content);
        ImageView iv = helper.getView(R.id.iv_bg);
        // getImage returns a drawable resource id, which is set on the view directly rather than
        // loaded.
        iv.setImageResource(item.t.getImage());
    }
}
