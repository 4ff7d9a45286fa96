/*
 * Attaches an ItemTouchHelper to itself at construction, which lets every row be swiped left or
 * right but never dragged. A finished swipe passes the row's adapter position and its String tag
 * to the registered listener. Without a listener, the adapter is told the row changed, so the row
 * is bound and drawn again.
 */
package com.seltador.bear.ec.utils.view.swiperecycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView whose rows can be swiped away sideways; a swipe reports the row to the OnRightClickListener, which removes it. */
public class SwipeRecyclerView extends RecyclerView {

    /** Hears a row swiped away: its position and id (the row view's String tag, or null). */
    public interface OnRightClickListener {
        /**
         * The position is the row's adapter position at the moment of the swipe.
         */
        void onRightClick(int position, String id);
    }

    private OnRightClickListener mRightListener;

    public SwipeRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The helper is not kept in a field; attachToRecyclerView links it to this view.
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder, @NonNull ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
                final int position = viewHolder.getAdapterPosition();
                // NO_POSITION means the holder's row was removed or is waiting for an adapter
                // update, and such swipes are dropped.
                if (position == NO_POSITION) {
                    return;
                }
                if (mRightListener != null) {
                    final Object tag = viewHolder.itemView.getTag();
                    // A tag that is not a String, or no tag at all, arrives as null. Removing or
                    // restoring the row is then up to the listener.
                    mRightListener.onRightClick(position, tag instanceof String ? (String) tag : null);
                } else if (getAdapter() != null) {
                    // Nobody removes the row: put it back.
                    getAdapter().notifyItemChanged(position);
                }
            }
        }).attachToRecyclerView(this);
    }

    public void setRightClickListener(OnRightClickListener listener) {
        this.mRightListener = listener;
    }
}
