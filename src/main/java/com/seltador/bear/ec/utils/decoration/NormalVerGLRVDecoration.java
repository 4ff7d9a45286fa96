/*
 * Spaces the cells of a vertical grid by mDivider between columns and below each row, and paints
 * the list's background in the gap colour.
 */
package com.seltador.bear.ec.utils.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of the given size and colour between the cells of a vertical grid.
 */
public class NormalVerGLRVDecoration extends RecyclerView.ItemDecoration {
    private final int mDivider;
    private final Paint mPaint = new Paint();

    public NormalVerGLRVDecoration(Context context, int divider, @ColorRes int colorRes) {
        mDivider = divider;
        mPaint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The list must use a GridLayoutManager; any other layout manager makes this cast fail.
        int spans = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // Assumes each item fills one span, so an item that spans several columns breaks the
        // column count.
        int column = parent.getChildAdapterPosition(view) % spans;
        // Each cell gives up an equal share of the gaps between the columns.
        outRect.set(column * mDivider / spans, 0, mDivider - (column + 1) * mDivider / spans, mDivider);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Fills the whole list before the cells are drawn on top of it, so the colour shows only
        // through the gaps.
        c.drawRect(0, 0, parent.getWidth(), parent.getHeight(), mPaint);
    }
}
