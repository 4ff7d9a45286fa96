// Stand-in for the RecyclerViewDivider library (not served by any registry), written for this project on androidx.recyclerview.
package com.fondesa.recyclerviewdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dividers of size px in one colour between the rows of a list, and in a grid also between the
 * columns (none at the outer edges). Built with {@code with(context).size(px).color(c).build()}.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private int size = 1;
        private int color = Color.LTGRAY;

        /**
         * The context is ignored in this stub, so the defaults are a fixed 1 px in light grey,
         * whereas the library itself reads its default divider through the context.
         */
        Builder(Context context) {
        }

        public Builder size(int px) {
            this.size = Math.max(0, px);
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public RecyclerViewDivider build() {
            return new RecyclerViewDivider(size, color);
        }
    }

    private final int size;
    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();

    RecyclerViewDivider(int size, int color) {
        this.size = size;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (position == RecyclerView.NO_POSITION || count == 0) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            int spans = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int column = lookup.getSpanIndex(position, spans);
            int span = lookup.getSpanSize(position);
            int group = lookup.getSpanGroupIndex(position, spans);
            int lastGroup = lookup.getSpanGroupIndex(count - 1, spans);
            int start = column * size / spans;
            int end = size - (column + span) * size / spans;
            boolean vertical = grid.getOrientation() == RecyclerView.VERTICAL;
            if (vertical) {
                outRect.left = start;
                outRect.right = end;
                outRect.bottom = group < lastGroup ? size : 0;
            } else {
                outRect.top = start;
                outRect.bottom = end;
                outRect.right = group < lastGroup ? size : 0;
            }
        } else if (position < count - 1) {
            boolean vertical = !(lm instanceof LinearLayoutManager)
                    || ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
            if (vertical) {
                outRect.bottom = size;
            } else {
                outRect.right = size;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (size == 0 || paint.getAlpha() == 0 || parent.getLayoutManager() == null) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            lm.getDecoratedBoundsWithMargins(child, bounds);
            int l = child.getLeft();
            int t = child.getTop();
            int r = child.getRight();
            int b = child.getBottom();
            if (bounds.left < l) canvas.drawRect(bounds.left, bounds.top, l, bounds.bottom, paint);
            if (bounds.right > r) canvas.drawRect(r, bounds.top, bounds.right, bounds.bottom, paint);
            if (bounds.top < t) canvas.drawRect(l, bounds.top, r, t, paint);
            if (bounds.bottom > b) canvas.drawRect(l, b, r, bounds.bottom, paint);
        }
    }
}
