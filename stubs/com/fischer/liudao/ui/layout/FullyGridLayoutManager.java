// Stand-in for the liudao UI kit's layout managers (not served by any registry), written for this project on androidx.recyclerview.
package com.fischer.liudao.ui.layout;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A GridLayoutManager for a grid shown in full inside a scrolling parent: with a wrap_content
 * RecyclerView it measures every row (auto-measure), and the grid itself does not scroll
 * vertically, so the parent takes the scroll gestures.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
