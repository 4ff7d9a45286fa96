// Stand-in for the SimpleRatingBar widget (not served by any registry), written for this project on android.view.View.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a rating from 0 to 5: stars are outlined in the border colour and
 * filled (partly, for fractions) in the fill colour. Touching the bar sets the rating, rounded up
 * to the step size.
 */
public class SimpleRatingBar extends View {

    /**
     * Fixed at five in this stub; the real bar's number of stars can be set.
     */
    private static final int STARS = 5;

    private float rating;
    private float stepSize = 0.1f;
    private int borderColor = Color.rgb(0xFF, 0xA0, 0x00);
    private int fillColor = Color.rgb(0xFF, 0xC1, 0x07);

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub ignores the XML attributes; the real bar reads its star count, sizes, colours,
     * step size and rating from them.
     */
    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStyle(Paint.Style.FILL);
        setClickable(true);
    }

    public float getRating() {
        return rating;
    }

    /** Sets the rating, kept within 0..5. */
    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(STARS, rating));
        invalidate();
    }

    public void setStepSize(float stepSize) {
        if (stepSize > 0) {
            this.stepSize = stepSize;
        }
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
        invalidate();
    }

    public void setFillColor(int color) {
        this.fillColor = color;
        invalidate();
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int starSize = Math.round(dp(24));
        int gap = Math.round(dp(4));
        int wantW = getPaddingLeft() + getPaddingRight() + STARS * starSize + (STARS - 1) * gap;
        int wantH = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(wantW, widthMeasureSpec), resolveSize(wantH, heightMeasureSpec));
    }

    private float starSize() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0f, Math.min(h, w / (STARS + (STARS - 1) / 6f)));
    }

    private float gap() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        return STARS > 1 ? Math.max(0f, (w - STARS * starSize()) / (STARS - 1)) : 0f;
    }

    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f + size * 0.04f;
        float outer = size / 2f;
        float inner = outer * 0.45f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        if (size <= 0) {
            return;
        }
        float gap = gap();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(Math.max(1f, size / 16f));
        fillPaint.setColor(fillColor);
        for (int i = 0; i < STARS; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            buildStar(left, top, size);
            float part = Math.max(0f, Math.min(1f, rating - i));
            if (part > 0f) {
                canvas.save();
                canvas.clipRect(left, top, left + size * part, top + size);
                canvas.drawPath(star, fillPaint);
                canvas.restore();
            }
            canvas.drawPath(star, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float size = starSize();
            float gap = gap();
            if (size > 0) {
                float x = event.getX() - getPaddingLeft();
                float value = 0f;
                for (int i = 0; i < STARS; i++) {
                    float left = i * (size + gap);
                    if (x >= left + size) {
                        value = i + 1;
                    } else if (x > left) {
                        value = i + (x - left) / size;
                        break;
                    } else {
                        break;
                    }
                }
                float steps = (float) Math.ceil(value / stepSize - 1e-4);
                // No listener is told of the new rating in this stub; the real bar reports touch
                // changes to its rating change listener.
                setRating(steps * stepSize);
            }
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
