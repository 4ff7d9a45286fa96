package com.seltador.bears.util;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;

/**
 * An AnimationDrawable copied from another one that reports its start and, for one-shot lists, its end.
 */
public abstract class CustomAnimationDrawableNew extends AnimationDrawable {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mFinish = new Runnable() {
        @Override
        public void run() {
            onAnimationFinish();
        }
    };

    /**
     * Takes the frames, their durations and the one-shot flag of the given animation.
     */
    public CustomAnimationDrawableNew(AnimationDrawable source) {
        for (int i = 0; i < source.getNumberOfFrames(); i++) {
            addFrame(source.getFrame(i), source.getDuration(i));
        }
        setOneShot(source.isOneShot());
    }

    /**
     * Starts the frames; a one-shot list reports its end after the frames' total duration.
     */
    @Override
    public void start() {
        mHandler.removeCallbacks(mFinish);
        onAnimationStart();
        super.start();
        if (isOneShot()) {
            mHandler.postDelayed(mFinish, framesDuration());
        }
    }

    /**
     * Stops the frames; a pending end report is dropped.
     */
    @Override
    public void stop() {
        mHandler.removeCallbacks(mFinish);
        super.stop();
    }

    /**
     * The sum of all frame durations in milliseconds.
     */
    private int framesDuration() {
        int total = 0;
        for (int i = 0; i < getNumberOfFrames(); i++) {
            total += getDuration(i);
        }
        return total;
    }

    /**
     * Called when start() begins the animation.
     */
    public abstract void onAnimationStart();

    /**
     * Called once a one-shot animation has shown all its frames.
     */
    public abstract void onAnimationFinish();
}
