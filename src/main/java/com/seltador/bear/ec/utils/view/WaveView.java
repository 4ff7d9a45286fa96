/*
 * Draws a round gauge: a faint disc, a brighter fill topped by a wave whose height follows the
 * progress, and the progress as centred "N%" text. setProgress clamps the value and asks for a
 * redraw. onDraw rebuilds the wave from the current size and progress on every frame and clips it
 * to the disc, so the fill stays inside the circle.
 */
package com.seltador.bear.ec.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/** A round gauge filled with a wave up to its progress (0–100), the value written in the middle (the fortune index). */
public class WaveView extends View {
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both paths are reset and refilled in each onDraw instead of being allocated there.
     */
    private final Path mClip = new Path();
    private final Path mWave = new Path();
    private int mProgress = 0;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(Color.argb(60, 255, 255, 255));
        mWavePaint.setStyle(Paint.Style.FILL);
        mWavePaint.setColor(Color.argb(170, 255, 255, 255));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setFakeBoldText(true);
    }

    public int getProgress() {
        return mProgress;
    }

    /** Sets the level, clamped to 0–100, and redraws. */
    public void setProgress(int progress) {
        // Out-of-range values are pinned: 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final float w = getWidth();
        final float h = getHeight();
        final float radius = Math.min(w, h) / 2f;
        // Before layout, or when the width or height is zero, there is nothing to draw.
        if (radius <= 0) {
            return;
        }
        final float cx = w / 2f;
        final float cy = h / 2f;
        canvas.drawCircle(cx, cy, radius, mCirclePaint);

        // The wave's middle line is at the progress height; two crests across the width.
        final float level = cy + radius - 2 * radius * mProgress / 100f;
        // The level runs from the disc's bottom at 0 to its top at 100. With radius 100 and
        // progress 50 it is cy + 100 - 100 = cy. The crest height is 8% of the radius, 8px in that
        // case.
        final float amplitude = radius * 0.08f;
        mWave.reset();
        mWave.moveTo(cx - radius, level);
        final float step = radius / 2f;
        // Four quadratic segments, each half a radius wide, together span the diameter. Even
        // segments bend up and odd ones bend down, which gives two crests.
        for (int i = 0; i < 4; i++) {
            final float x0 = cx - radius + i * step;
            mWave.quadTo(x0 + step / 2f, level + (i % 2 == 0 ? -amplitude : amplitude), x0 + step, level);
        }
        // The path closes along the bottom corners of the disc's bounding square, and the circle
        // clip trims those corners away.
        mWave.lineTo(cx + radius, cy + radius);
        mWave.lineTo(cx - radius, cy + radius);
        mWave.close();
        mClip.reset();
        mClip.addCircle(cx, cy, radius, Path.Direction.CW);
        // Saving and restoring the canvas keeps the clip off the text drawn afterwards.
        canvas.save();
        canvas.clipPath(mClip);
        canvas.drawPath(mWave, mWavePaint);
        canvas.restore();

        mTextPaint.setTextSize(radius * 0.5f);
        final Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Moving the baseline by half of ascent plus descent centres the glyphs vertically on cy.
        canvas.drawText(mProgress + "%", cx, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
    }
}
