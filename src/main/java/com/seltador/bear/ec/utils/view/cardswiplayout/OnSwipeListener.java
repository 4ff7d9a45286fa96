package com.seltador.bear.ec.utils.view.cardswiplayout;

import androidx.recyclerview.widget.RecyclerView;

/** Hears the top card of a card stack being swiped (ratio -1..1, direction ItemTouchHelper.LEFT/RIGHT). */
public interface OnSwipeListener<T> {

    /** While the top card moves: ratio of the way to a swipe, negative to the left. */
    void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    /** The top card `t` was swiped away (it goes to the back of the stack). */
    void onSwiped(RecyclerView.ViewHolder viewHolder, T t, int direction);

    /** No cards are left. */
    void onSwipedClear();
}
