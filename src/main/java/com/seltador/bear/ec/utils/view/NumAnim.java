/*
 * Animates a TextView from 0 to a number over one second, rewriting the text each frame with two
 * decimals; for example 12.5 ends as "12.50".
 */
package com.seltador.bear.ec.utils.view;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts a number up from 0 in a TextView.
 */
public class NumAnim {
    private static final long DURATION = 1000;

    public static void startAnim(final TextView textView, double num) {
        // The target is narrowed to float, because ValueAnimator.ofFloat takes floats.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, (float) num);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(String.format(Locale.CHINA, "%.2f", (float) animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
