// Stand-in for the Fragmentation swipe-back module (not served by any registry), written for this project.
package me.yokeyword.fragmentation_swipeback;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * A SupportFragment whose wrapped view pops it when a drag that starts at the left edge goes a
 * third of the width to the right.
 */
public class SwipeBackFragment extends SupportFragment {
    private boolean mSwipeBackEnable = true;

    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
    }

    public View attachToSwipeBack(View view) {
        FrameLayout layout = new FrameLayout(view.getContext()) {
            private float mDownX = -1;

            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    mDownX = ev.getX() < edge(getContext()) ? ev.getX() : -1;
                }
                return mSwipeBackEnable && mDownX >= 0 && ev.getActionMasked() == MotionEvent.ACTION_MOVE;
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && mDownX >= 0
                        && ev.getX() - mDownX > getWidth() / 3f) {
                    mDownX = -1;
                    pop();
                }
                return mDownX >= 0;
            }
        };
        layout.addView(view);
        return layout;
    }

    private static float edge(Context context) {
        return 20 * context.getResources().getDisplayMetrics().density;
    }
}
