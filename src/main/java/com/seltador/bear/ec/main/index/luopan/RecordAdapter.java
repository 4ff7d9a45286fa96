package com.seltador.bear.ec.main.index.luopan;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Rows of saved compass readings; in multi-select mode each row shows a check box and the picked ids are kept here.
 */
public class RecordAdapter extends BaseQuickAdapter<RecordEntity.ResultBean, BaseViewHolder> {

    private boolean open;
    private final Set<String> ids = new LinkedHashSet<>();

    public RecordAdapter() {
        super(R.layout.item_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordEntity.ResultBean item) {
        helper.setText(R.id.tv_title, join(item.getZhaiXiang(), item.getZuoXiang(),
                TextUtils.isEmpty(item.getFangXiang()) ? null : item.getFangXiang() + " " + item.getDuShu() + "°"));
        helper.setText(R.id.tv_time, item.getAddTime() == null ? "" : item.getAddTime());
        CheckBox select = helper.getView(R.id.cb_select);
        // The row's click selects; the box only shows the state.
        select.setClickable(false);
        select.setFocusable(false);
        select.setVisibility(open ? View.VISIBLE : View.GONE);
        select.setChecked(item.getTag() == 1);
    }

    /** Shows (true) or hides the check boxes; closing forgets the picked ids. */
    public void setOpen(boolean open) {
        this.open = open;
        if (!open) {
            ids.clear();
        }
        notifyDataSetChanged();
    }

    /** Adds the id to the picked ones, or removes it when it is already there. */
    public void changeIds(String id) {
        if (id == null) {
            return;
        }
        if (!ids.remove(id)) {
            ids.add(id);
        }
    }

    /** The picked ids joined with commas ("" when none). */
    public String getIds() {
        return TextUtils.join(",", ids);
    }

    private static String join(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append("  ");
                }
                text.append(part);
            }
        }
        return text.toString();
    }
}
