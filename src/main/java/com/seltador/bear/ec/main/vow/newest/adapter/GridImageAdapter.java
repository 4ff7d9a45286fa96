/*
 * Shows picked pictures as square grid cells and, while fewer than mSelectMax are picked, one
 * extra "add" cell after them. getItemCount and getItemViewType together place the add cell at
 * index mList.size(). onBindViewHolder shows either the add icon or the picture's compressed file
 * and routes clicks to the matching listener.
 */
package com.seltador.bear.ec.main.vow.newest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.seltador.bears.util.image.ImageLoad;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked pictures in a grid, followed by an "add" cell while fewer than the maximum are picked.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final Context mContext;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mOnItemClickListener;
    private List<LocalMedia> mList = new ArrayList<>();
    /**
     * Defaults to 9 until setSelectMax changes it.
     */
    private int mSelectMax = 9;

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this.mContext = context;
        this.mOnAddPicClickListener = listener;
    }

    public void setList(List<LocalMedia> list) {
        this.mList = list;
    }

    public void setSelectMax(int selectMax) {
        this.mSelectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With 3 pictures and a maximum of 9 this gives 4 cells, the last being "add"; with 9
        // pictures it gives 9, and no add cell is shown.
        return mList.size() < mSelectMax ? mList.size() + 1 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the cell just past the last picture is the add cell; when the list is full that
        // index lies outside the item count and is never asked for.
        return position == mList.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(mContext);
        // Every cell is a square a quarter of the screen width wide, whatever the column count.
        int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        if (getItemViewType(position) == TYPE_ADD) {
            image.setImageResource(android.R.drawable.ic_input_add);
            // The add listener is called without a null check, so the constructor must be given
            // one.
            image.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
        } else {
            // The compressed copy is shown, not the original file.
            ImageLoad.loadImage(mContext, mList.get(position).getCompressPath(), image);
            image.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // The position is read when the click happens, so it stays correct after items
                    // move without a rebind.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
