/*
 * Watches global layout passes of a view and tells listeners when the soft keyboard opens or
 * closes. On each pass it compares the root view's height with the height of the window's visible
 * frame. A gap larger than a quarter of the root height counts as open. Only changes of that state
 * are reported, not every layout pass.
 */
package com.seltador.bear.ec.utils.view.blur;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners when the soft keyboard opens (with its height) or closes, from how much of
 * the watched view's height the window still shows.
 */
public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View rootView;
    private final List<SoftKeyboardStateListener> listeners = new ArrayList<>();
    private boolean isSoftKeyboardOpened = false;

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    public KeyboardWatcher(View rootView) {
        this.rootView = rootView;
        // The watcher registers itself here, so it reacts to the first layout pass after
        // construction.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        final Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        // Example: with a root of 2000px and a visible frame of 1200px the gap is 800, which is
        // above 500, so listeners get onSoftKeyboardOpened(800). A gap of exactly a quarter
        // changes neither state.
        final int heightDiff = rootView.getRootView().getHeight() - visible.height();
        if (!isSoftKeyboardOpened && heightDiff > rootView.getRootView().getHeight() / 4) {
            isSoftKeyboardOpened = true;
            // Looping over a copy lets a listener add or remove listeners during its callback
            // without a ConcurrentModificationException.
            for (SoftKeyboardStateListener listener : new ArrayList<>(listeners)) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && heightDiff < rootView.getRootView().getHeight() / 4) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : new ArrayList<>(listeners)) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.remove(listener);
    }
}
