/*
 * Feeds the touches the RecyclerView passes to its item touch listeners into a gesture detector.
 * Single taps and long presses are mapped to the row under the finger, which then gets the
 * abstract onItemClick or onItemLongClick. The listener never claims the touch stream, so
 * scrolling and the rows' own listeners keep working.
 */
package com.seltador.bear.ec.utils.view.swiperecycler;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/** Turns taps and long presses on a RecyclerView's rows into onItemClick / onItemLongClick with the row's holder. */
public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private final RecyclerView recyclerView;
    private final GestureDetectorCompat mGestureDetector;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        // A touch in a gap or in padding finds no row, so nothing is called; the
                        // tap is still reported as handled to the detector.
                        final RecyclerView.ViewHolder vh = holderUnder(e);
                        if (vh != null) {
                            onItemClick(vh);
                        }
                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        final RecyclerView.ViewHolder vh = holderUnder(e);
                        if (vh != null) {
                            onItemLongClick(vh);
                        }
                    }
                });
    }

    private RecyclerView.ViewHolder holderUnder(MotionEvent e) {
        final View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // The event's coordinates are relative to the RecyclerView, which is what
        // findChildViewUnder expects.
        return child == null ? null : recyclerView.getChildViewHolder(child);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        // Returning false leaves the gesture with the RecyclerView and its rows, so the detector
        // only observes.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /** A row was tapped. */
    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    /** A row was long pressed. */
    public abstract void onItemLongClick(RecyclerView.ViewHolder vh);
}
