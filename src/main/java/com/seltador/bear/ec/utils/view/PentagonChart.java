/*
 * Draws a five-axis radar chart sized to the view: four grey rings and five spokes, then one
 * filled and outlined polygon per series, then each axis's label and icon just outside the outer
 * ring. The setters replace the data and invalidate the view, and onDraw reads the lists, the
 * progress factor and the icon cache on every pass. startAnimation() runs progress from 0 to 1 so
 * the polygons grow from the centre. Until it is called, progress stays 1 and values are drawn at
 * full size.
 */
package com.seltador.bear.ec.utils.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import java.util.ArrayList;
import java.util.List;

/**
 * A five-axis radar chart: one labelled icon per axis (ItemData) and filled polygons of values (CurrentPosition) growing in on startAnimation().
 */
public class PentagonChart extends View {

    private static final int AXES = 5;
    private static final int RINGS = 4;

    private List<ItemData> itemData = new ArrayList<>();
    private List<CurrentPosition> current_position = new ArrayList<>();
    /**
     * Scale factor from 0 to 1, shared by the animator and onDraw; it multiplies every value's
     * radius.
     */
    private float progress = 1f;
    private ValueAnimator animator;
    /**
     * Decoded icons keyed by drawable id, filled on the first draw and reused so resources are not
     * decoded again on every frame.
     */
    private final SparseArray<Bitmap> icons = new SparseArray<>();

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public PentagonChart(Context context) {
        this(context, null);
    }

    public PentagonChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PentagonChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(density);
        gridPaint.setColor(Color.parseColor("#DDDDDD"));
        fillPaint.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The series to draw, each a name, its outline and fill colours and one value per axis. */
    public void setCurrent_position(List<CurrentPosition> current_position) {
        // A null list becomes an empty one so onDraw can loop without null checks; the given list
        // is kept, not copied, so later changes to it show after the next invalidate.
        this.current_position = current_position == null ? new ArrayList<CurrentPosition>() : current_position;
        invalidate();
    }

    public List<CurrentPosition> getCurrent_position() {
        return current_position;
    }

    /** The axes' labels and icons, in axis order (at most five are drawn). */
    public void setItemData(List<ItemData> itemData) {
        this.itemData = itemData == null ? new ArrayList<ItemData>() : itemData;
        invalidate();
    }

    public List<ItemData> getItemData() {
        return itemData;
    }

    /** Grows the polygons from the centre to their values. */
    public void startAnimation() {
        // A running animation is cancelled first so that only one animator writes progress.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it no longer invalidates a view that has left the window.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Room for labels and icons: three text heights are kept free between the outer ring and
        // the view edge.
        float labelSpace = textPaint.getTextSize() * 3;
        // Example: a 400×600 px view with 36 px text gives labelSpace 108 and radius 200 − 108 =
        // 92, so the rings fall at 23, 46, 69 and 92 px.
        float radius = Math.min(getWidth(), getHeight()) / 2f - labelSpace;
        // A view too small for the label margin draws nothing at all.
        if (radius <= 0) {
            return;
        }
        // Rings and spokes.
        for (int ring = 1; ring <= RINGS; ring++) {
            canvas.drawPath(polygon(cx, cy, radius * ring / RINGS, null), gridPaint);
        }
        for (int i = 0; i < AXES; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, i), y(cy, radius, i), gridPaint);
        }
        // Values are shares of the largest one (at least 100, as they are percentages).
        float max = 100f;
        for (CurrentPosition position : current_position) {
            for (Float value : position.getValues()) {
                // Nulls are skipped; for example, series values 50 and 150 raise max to 150, so 50
                // is drawn at a third of the radius.
                if (value != null && value > max) {
                    max = value;
                }
            }
        }
        // Series are painted in list order, so later ones cover earlier ones; the alpha of the
        // fill colour decides how much shows through.
        for (CurrentPosition position : current_position) {
            float[] scales = new float[AXES];
            // Axes beyond the list's length keep scale 0 and put their corner at the centre;
            // values past the fifth are ignored.
            for (int i = 0; i < AXES && i < position.getValues().size(); i++) {
                Float value = position.getValues().get(i);
                // Negative values are clamped to 0; for example, 80 with max 100 and progress 0.5
                // gives 0.4 of the radius.
                scales[i] = value == null ? 0 : Math.max(0, value) / max * progress;
            }
            Path path = polygon(cx, cy, radius, scales);
            fillPaint.setColor(position.getFillColor());
            canvas.drawPath(path, fillPaint);
            linePaint.setColor(position.getLineColor());
            canvas.drawPath(path, linePaint);
        }
        // Labels with their icons above them, outside the outer ring.
        for (int i = 0; i < AXES && i < itemData.size(); i++) {
            ItemData item = itemData.get(i);
            // Labels sit halfway into the label margin along the axis direction.
            float lx = x(cx, radius + labelSpace / 2, i);
            float ly = y(cy, radius + labelSpace / 2, i);
            if (item.getLabel() != null) {
                // The text is centred on the point with its baseline one text size below it, while
                // the icon, a square of 1.5 text sizes, has its bottom edge at the point, above
                // the label.
                canvas.drawText(item.getLabel(), lx, ly + textPaint.getTextSize(), textPaint);
            }
            Bitmap icon = icon(item.getIcon());
            if (icon != null) {
                float size = textPaint.getTextSize() * 1.5f;
                canvas.drawBitmap(icon, null, new RectF(lx - size / 2, ly - size, lx + size / 2, ly), iconPaint);
            }
        }
    }

    /** The decoded icon, kept for later draws; null for 0 or an undecodable resource. */
    private Bitmap icon(int res) {
        if (res == 0) {
            return null;
        }
        // indexOfKey is checked instead of the value, so a resource that decodes to null is stored
        // once and not decoded again.
        if (icons.indexOfKey(res) < 0) {
            icons.put(res, BitmapFactory.decodeResource(getResources(), res));
        }
        return icons.get(res);
    }

    /** The polygon through the axes at radius times each scale (all 1 when scales is null). */
    private Path polygon(float cx, float cy, float radius, float[] scales) {
        Path path = new Path();
        for (int i = 0; i < AXES; i++) {
            // When scales is given it must have AXES entries; the grid passes null to get
            // full-size rings.
            float r = scales == null ? radius : radius * scales[i];
            if (i == 0) {
                path.moveTo(x(cx, r, i), y(cy, r, i));
            } else {
                path.lineTo(x(cx, r, i), y(cy, r, i));
            }
        }
        // close() joins the last corner back to the first so that the fill and the outline form a
        // closed pentagon.
        path.close();
        return path;
    }

    /** Axis i points up for i = 0 and turns clockwise by 72° per axis. */
    private static float x(float cx, float r, int i) {
        // Example: for i = 1, sin 0.951 and cos 0.309 put the point right of the centre and a
        // little above it.
        return (float) (cx + r * Math.sin(2 * Math.PI * i / AXES));
    }

    private static float y(float cy, float r, int i) {
        // The cosine is subtracted because screen y grows downward.
        return (float) (cy - r * Math.cos(2 * Math.PI * i / AXES));
    }

    /** One axis: its label and icon. */
    public static class ItemData {
        private final String label;
        private final int icon;

        public ItemData(String label, @DrawableRes int icon) {
            this.label = label;
            this.icon = icon;
        }

        public String getLabel() {
            return label;
        }

        public int getIcon() {
            return icon;
        }
    }

    /** One series: a name, outline and fill colours and its values in axis order. */
    public static class CurrentPosition {
        private final String name;
        private final int lineColor;
        private final int fillColor;
        private final List<Float> values;

        public CurrentPosition(String name, @ColorInt int lineColor, @ColorInt int fillColor, List<Float> values) {
            this.name = name;
            this.lineColor = lineColor;
            this.fillColor = fillColor;
            // Null values become an empty list, which draws as a single point at the centre.
            this.values = values == null ? new ArrayList<Float>() : values;
        }

        public String getName() {
            return name;
        }

        public int getLineColor() {
            return lineColor;
        }

        public int getFillColor() {
            return fillColor;
        }

        public List<Float> getValues() {
            return values;
        }
    }
}
