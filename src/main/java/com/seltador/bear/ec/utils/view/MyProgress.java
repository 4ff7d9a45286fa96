/*
 * Draws a pill-shaped horizontal progress bar with a text label centred on it. The pill radius is
 * half the view height, taken in onSizeChanged. onDraw paints the grey pill, then a coloured fill
 * whose length is current_progress / max of the width, then the label set by setProgress. Colours
 * default to blue and grey and can come from the MyProgress styleable attributes or from the
 * colour-resource setters.
 */
package com.seltador.bear.ec.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.MyUtils;

import java.text.DecimalFormat;

public class MyProgress extends View {


    private String str = "0%";

    private float max = 100;

    private Paint mPaint;

    /**
     * Half the view height, set on each size change, and 0 until the first layout.
     */
    private int radius = 0;

    private Paint paint_progress;

    private int fg_color;

    private int bg_color;

    private float current_progress;//当前进度

    public float getMax() {
        return max;
    }

    /**
     * Neither clamps the current progress nor updates the text; the new max takes effect in later
     * setProgress calls and in the fill length.
     */
    public void setMax(int max) {
        this.max = max;
    }

    /**
     * Clamps to [0, max] and redraws. The text shows the raw clamped value with two decimals, for
     * example 37.5 gives "37.50%", so it reads as a percentage only when max is 100.
     */
    public void setProgress(float progress) {
        if (progress < 0) {
            this.current_progress = 0;
        } else if (progress > this.max) {
            this.current_progress = this.max;
        } else {
            this.current_progress = progress;
        }
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        String p_str = decimalFormat.format(this.current_progress);
        str = p_str + "%";
        invalidate();
    }

    public MyProgress(Context context) {
        super(context);
        initText(null);
    }

    public MyProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initText(attrs);
    }

    public MyProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initText(attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.radius = getHeight() / 2;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画背景（包括左右两端的圆，中间的矩形）
        paint_progress.setColor(bg_color);
        canvas.drawCircle(radius, getHeight() / 2, radius, paint_progress);
        RectF rectF = new RectF(radius, 0, getWidth() - radius, getHeight());
        canvas.drawRect(rectF, paint_progress);
        canvas.drawCircle(getWidth() - radius, getHeight() / 2, radius, paint_progress);
        //画进度（包括左端的1/2圆/一圆，中间的矩形）
        // 这里对圆角矩形的绘制难点在进度条向前推进时左端圆弧形状的处理上：
        // 必须分两种情况，进度小于1/2时只绘制1/2圆，进度大于1/2时绘制完整的圆
        paint_progress.setColor(fg_color);
        // Fill length in pixels; for example, progress 25 with max 100 on a view 400 px wide gives
        // 100.
        float progress_lenght = current_progress / max * getWidth();

        // The fill length L chooses one of three shapes. Up to the radius it is a circular segment
        // of the left cap; up to the diameter it is the left half circle plus a rectangle out to
        // L; beyond that it is two full caps joined by a rectangle. At L = 0 nothing is drawn.
        if (progress_lenght / 2.0f <= radius && progress_lenght != 0) {
            RectF rectF1 = new RectF(0, 0, radius * 2, getHeight());
            Path path1 = new Path();
            //这个判断条件必须加，否则在进度由小于1/2变为大于1/2时会有一个缺帧，(右下角坐标-左顶点坐标)/2= radius
            if (progress_lenght < radius) {
                // Half-angle of the segment whose chord sits at x = L; with radius 20 and L 10,
                // acos(0.5) is 60 degrees, so the arc runs from 120 to 240 degrees and close()
                // joins its ends with a vertical chord.
                float sweep_angle1 = (float) (Math.acos((radius - progress_lenght) / (radius)) * 180 / Math.PI);
                path1.addArc(rectF1, 180f - sweep_angle1, sweep_angle1 * 2f);
                path1.close();
                canvas.drawPath(path1, paint_progress);
            } else {
                path1.addArc(rectF1, 90, 180);
                path1.close();
                canvas.drawPath(path1, paint_progress);
                //画进度矩形
                RectF rectF2 = new RectF(radius, 0, progress_lenght, getHeight());
                canvas.drawRect(rectF2, paint_progress);
            }
        } else if (progress_lenght != 0) {
            //画左边圆形
            canvas.drawCircle(radius, getHeight() / 2, radius, paint_progress);
            //画进度矩形
            RectF rectF2 = new RectF(radius, 0, progress_lenght - radius, getHeight());
            canvas.drawRect(rectF2, paint_progress);
            // The right cap is centred at L - radius, so the right edge of the fill ends exactly
            // at L.
            canvas.drawCircle(progress_lenght - radius, getHeight() / 2, radius, paint_progress);
        }
        //写字
        Rect rect = new Rect();
        mPaint.getTextBounds(str, 0, str.length(), rect);// 获取包围文本的最小矩阵
        // Centres the text bounds rather than the baseline origin, so the glyphs sit in the middle
        // of the view in both directions.
        int x = (getWidth() / 2) - rect.centerX();
        int y = (getHeight() / 2) - rect.centerY();
        canvas.drawText(str, x, y, mPaint);
    }

    private void initText(AttributeSet attrs) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(MyUtils.sp2px(getContext(), 14));
        paint_progress = new Paint();
        paint_progress.setAntiAlias(true);
        this.fg_color = Color.BLUE;
        this.bg_color = Color.GRAY;
        if (attrs == null) {
            return;
        }
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.MyProgress);
        this.fg_color = array.getColor(R.styleable.MyProgress_fg_color, Color.BLUE);
        this.bg_color = array.getColor(R.styleable.MyProgress_bg_color, Color.GRAY);
        array.recycle();
    }

    public void setFg_color(int fg_color) {
        // Takes a colour resource id, not a colour value, and resolves it against the view's
        // context.
        this.fg_color = ContextCompat.getColor(this.getContext(), fg_color);
    }

    public void setBg_color(int bg_color) {
        this.bg_color = ContextCompat.getColor(this.getContext(), bg_color);
    }

}
