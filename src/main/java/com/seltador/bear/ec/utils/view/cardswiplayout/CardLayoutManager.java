package com.seltador.bear.ec.utils.view.cardswiplayout;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Lays the items out as a stack of cards: item 0 on top, up to two more peeking below, smaller; a touch on the top card starts its swipe. */
public class CardLayoutManager extends RecyclerView.LayoutManager {
    /** Cards drawn at once. */
    static final int SHOW_ITEM = 3;
    /** Each card below the top is this much narrower (as a fraction). */
    static final float SCALE_GAP = 0.05f;
    /** Each card below the top sits this many dp lower. */
    static final int OFFSET_DP = 10;

    private final RecyclerView mRecyclerView;
    private final ItemTouchHelper mItemTouchHelper;

    public CardLayoutManager(RecyclerView recyclerView, ItemTouchHelper itemTouchHelper) {
        this.mRecyclerView = recyclerView;
        this.mItemTouchHelper = itemTouchHelper;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        final int count = Math.min(getItemCount(), SHOW_ITEM);
        final int offset = offsetPx(mRecyclerView);
        // The lowest card first, so the top card (position 0) is drawn last, above the others.
        for (int position = count - 1; position >= 0; position--) {
            final View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            final int width = getDecoratedMeasuredWidth(view);
            final int height = getDecoratedMeasuredHeight(view);
            final int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2;
            final int top = getPaddingTop() + position * offset;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            view.setTranslationY(0);
            view.setScaleX(1 - position * SCALE_GAP);
            view.setScaleY(1 - position * SCALE_GAP);
            if (position == 0) {
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                            mItemTouchHelper.startSwipe(mRecyclerView.getChildViewHolder(v));
                        }
                        return false;
                    }
                });
            } else {
                view.setOnTouchListener(null);
            }
        }
    }

    static int offsetPx(View view) {
        return (int) (OFFSET_DP * view.getResources().getDisplayMetrics().density + 0.5f);
    }
}
