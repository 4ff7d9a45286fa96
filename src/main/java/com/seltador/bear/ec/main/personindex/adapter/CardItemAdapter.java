/*
 * Lists card ids, stored as strings, in a RecyclerView and shows each one's display name through
 * ITEMTYPE.getCurrentItemType(int). The isAdd flag applies to every row at once: when true it
 * shows the more icon and the delete icon, and when false it hides the more icon and shows the add
 * icon.
 */
package com.seltador.bear.ec.main.personindex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltador.bear.ec.R;

import java.util.List;

public class CardItemAdapter extends RecyclerView.Adapter<CardItemAdapter.ViewHolder> {
    /**
     * Each entry must be an integer string such as "4", because onBindViewHolder parses it with
     * Integer.parseInt.
     */
    public List<String> datas;
    private LayoutInflater mLiLayoutInflater;

    private Context mContext;

    public CardItemAdapter(List<String> datas, Context mContext) {
        this.datas = datas;
        this.mContext = mContext;
        mLiLayoutInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public CardItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for layout params but does not attach, which RecyclerView
        // requires.
        return new CardItemAdapter.ViewHolder(mLiLayoutInflater.inflate(R.layout.adapter_card_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CardItemAdapter.ViewHolder holder, int position) {
        // "4" gives HUANGLI, so the title is "万年历"; an id that matches no constant gives CARD's
        // name.
        holder.tv_title.setText(ITEMTYPE.getCurrentItemType(Integer.parseInt(datas.get(position))).name);
        if (isAdd) {
            holder.iv_more.setVisibility(View.VISIBLE);
            holder.iv_icon.setImageResource(R.mipmap.del_icon);
        } else {
            holder.iv_more.setVisibility(View.INVISIBLE);
            holder.iv_icon.setImageResource(R.mipmap.add_item_icon);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Changing this flag does not rebind anything; only rows bound afterwards show the new icons.
     */
    boolean isAdd = true;

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        ImageView iv_more;
        ImageView iv_icon;
        public ConstraintLayout ll_item;

        public ViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            iv_more = (ImageView) view.findViewById(R.id.iv_more);
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            ll_item = (ConstraintLayout) view.findViewById(R.id.ll_item);
        }
    }

}
