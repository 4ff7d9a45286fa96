// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry), written for this project on androidx.recyclerview.
package com.chad.library.adapter.base;

import java.util.List;

/** A BaseQuickAdapter whose rows the project may reorder; this project only uses it as a plain adapter. */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseItemDraggableAdapter(List<T> data) {
        super(data);
    }
}
