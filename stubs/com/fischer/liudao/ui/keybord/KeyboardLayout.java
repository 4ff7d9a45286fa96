// Stand-in for the liudao UI kit (not served by any registry), written for this project.
package com.fischer.liudao.ui.keybord;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * A FrameLayout that tells whether the soft keyboard is up, for a window that resizes for it
 * (adjustResize): once setScreenListener() is on, each layout pass compares the layout's height
 * with the tallest height it has had; a loss of more than a quarter of that is the keyboard,
 * and its height is the loss. The listener hears only changes of that state (or of the height
 * while the keyboard is up). Without a height change (as under Robolectric) it never fires.
 */
public class KeyboardLayout extends FrameLayout {

    /** Told when the keyboard comes up (isActive, its height) or goes (false, 0). */
    public interface KeyboardLayoutListener {
        void onKeyboardStateChanged(boolean isActive, int keyboardHeight);
    }

    private KeyboardLayoutListener listener;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private int tallest;
    private boolean active;
    private int keyboardHeight;

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyboardListener(KeyboardLayoutListener listener) {
        this.listener = listener;
    }

    /** Starts watching the layout height; calling it again while on does nothing. */
    public void setScreenListener() {
        if (layoutListener != null) {
            return;
        }
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                check();
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /** Stops watching and forgets the listener. */
    public void unKeyboardListener() {
        if (layoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        listener = null;
    }

    private void check() {
        int height = getHeight();
        if (height <= 0) {
            return;
        }
        tallest = Math.max(tallest, height);
        int lost = tallest - height;
        boolean nowActive = lost > tallest / 4;
        int nowHeight = nowActive ? lost : 0;
        if (nowActive == active && nowHeight == keyboardHeight) {
            return;
        }
        active = nowActive;
        keyboardHeight = nowHeight;
        if (listener != null) {
            listener.onKeyboardStateChanged(active, keyboardHeight);
        }
    }
}
