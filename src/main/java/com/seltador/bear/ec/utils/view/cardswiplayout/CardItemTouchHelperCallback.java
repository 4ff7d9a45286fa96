/*
 * ItemTouchHelper rules for a card stack. Only the holder at layout position 0 gets left and right
 * swipe flags, and drags are refused. A finished swipe rotates the data: the item is removed from
 * the shared list and appended at its end, the whole data set is reported as changed, and the
 * listener hears of the swipe. While a card is being swiped, onChildDraw tilts the top card and
 * moves the cards below toward the places above them, using CardLayoutManager's scale and offset
 * values.
 */
package com.seltador.bear.ec.utils.view.cardswiplayout;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Swipe rules of a card stack (CardLayoutManager): only the top card swipes, left or right; a swiped card goes to the back of the list. */
public class CardItemTouchHelperCallback<T> extends ItemTouchHelper.Callback {
    /** Greatest tilt of the top card while it is dragged, in degrees. */
    private static final float ROTATE_DEGREE = 15f;

    /**
     * onSwiped edits dataList in place and only notifies this adapter.
     */
    private final RecyclerView.Adapter adapter;
    private final List<T> dataList;
    private OnSwipeListener<T> mListener;

    public CardItemTouchHelperCallback(RecyclerView.Adapter adapter, List<T> dataList) {
        this.adapter = adapter;
        this.dataList = dataList;
    }

    public void setOnSwipedListener(OnSwipeListener<T> listener) {
        this.mListener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int swipeFlags = viewHolder.getLayoutPosition() == 0 ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
        return makeMovementFlags(0, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    /** Swipes start from CardLayoutManager's touch on the top card. */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        final int position = viewHolder.getLayoutPosition();
        // A holder without a valid layout position is ignored.
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        final T item = dataList.remove(position);
        dataList.add(item);
        adapter.notifyDataSetChanged();
        if (mListener != null) {
            // Any direction other than LEFT is reported as RIGHT.
            mListener.onSwiped(viewHolder, item, direction == ItemTouchHelper.LEFT ? ItemTouchHelper.LEFT : ItemTouchHelper.RIGHT);
            // This is checked after the item has been added back, so onSwipedClear runs only when
            // the adapter itself reports no items.
            if (adapter.getItemCount() == 0) {
                mListener.onSwipedClear();
            }
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            return;
        }
        final float threshold = recyclerView.getWidth() * getSwipeThreshold(viewHolder);
        // Example: a width of 1000 and the default threshold of 0.5 give 500, so dX 250 gives a
        // ratio of 0.5 and a tilt of 7.5°. The ratio is capped to -1..1, so the tilt never passes
        // 15°.
        float ratio = threshold > 0 ? dX / threshold : 0;
        ratio = Math.max(-1f, Math.min(1f, ratio));
        viewHolder.itemView.setRotation(ratio * ROTATE_DEGREE);
        // The cards below move up and grow towards the place of the one above them.
        final int offset = CardLayoutManager.offsetPx(recyclerView);
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            final View child = recyclerView.getChildAt(i);
            final int position = recyclerView.getChildLayoutPosition(child);
            if (position <= 0) {
                continue;
            }
            // At ratio 0.5 the card at position 1 grows from 0.95 to 0.975 and rises by half an
            // offset. At ratio 1 it reaches scale 1 and rises a full offset, which is the top
            // card's place.
            final float scale = 1 - position * CardLayoutManager.SCALE_GAP + Math.abs(ratio) * CardLayoutManager.SCALE_GAP;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationY(-Math.abs(ratio) * offset);
        }
        if (mListener != null) {
            // The direction is 0 while dX is 0.
            final int direction = ratio < 0 ? ItemTouchHelper.LEFT : ratio > 0 ? ItemTouchHelper.RIGHT : 0;
            mListener.onSwiping(viewHolder, ratio, direction);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Clears the tilt that onChildDraw set, once the interaction ends.
        viewHolder.itemView.setRotation(0f);
    }
}
