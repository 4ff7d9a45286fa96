/*
 * Custom View that draws a ball bitmap whose position follows device pitch and roll, kept inside a
 * circle of radius mScopeRadius around centerPoint. onMeasure sets centerPoint, changeAngle turns
 * angles into movePoint and clamps it to the circle, and onDraw paints the bitmap at movePoint.
 * changeAngle does not call invalidate, so the caller must request a redraw.
 */
package com.seltador.bear.ec.main.index.luopan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.seltador.bear.ec.R;

public class LevelDeviceView extends View {

    private PointF centerPoint = new PointF();
    private PointF movePoint = new PointF(0,0);
    private int moveBall = R.mipmap.icon_phz;
    private Bitmap mMoveBall;
    private Paint mMovePaint;
    private float mScopeRadius = (float) 350;


    /**
     * This constructor does not run initView, so mMovePaint stays null and mScopeRadius keeps its
     * 350 default.
     */
    public LevelDeviceView(Context context) {
        super(context, null, 0);
    }

    public LevelDeviceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public LevelDeviceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        calculateCenter(widthMeasureSpec, heightMeasureSpec);
    }

    private void calculateCenter(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the smaller of the two values and halves it, so the center lies at (c, c).
        int center = Math.min(MeasureSpec.makeMeasureSpec(widthMeasureSpec,
                MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(heightMeasureSpec,
                        MeasureSpec.UNSPECIFIED)) / 2;
        this.centerPoint.set(center, center);
    }


    private void initView(Context context, AttributeSet attrs) {

        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.LD_Sensor);

        // getDimensionPixelSize gives whole pixels and falls back to 350 when the attribute is
        // absent.
        mScopeRadius = array.getDimensionPixelSize(
                R.styleable.LD_Sensor_scopeSize, 350);
        array.recycle();


        mMovePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMovePaint.setFilterBitmap(true);
        mMovePaint.setDither(true);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        moveCircle(canvas);
    }


    private void moveCircle(Canvas canvas) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The bitmap is decoded again on every draw; ballRadius reads mMoveBall, so it needs at
        // least one draw first.
        mMoveBall = BitmapFactory.decodeResource(getResources(), moveBall, opts);
        // movePoint is used as the bitmap's top-left corner, not its center.
        canvas.drawBitmap(mMoveBall,
                movePoint.x, movePoint.y,
                mMovePaint);
    }

    public PointF changeAngle(double pitch, double roll){
        movePoint = getAngle(pitch, roll, mScopeRadius);
        if (outScope(movePoint, mScopeRadius)) {
            onCirclePoint(movePoint, mScopeRadius);
        }
        // Returns the same object now held in movePoint.
        return movePoint;
    }

    public float  ballRadius(){
        return mMoveBall.getWidth()/2;
    }


    /**
     * 将角度（弧度）按比例换算为相对圆心的坐标，90度对应半径
     */
    private PointF getAngle(double pitchAngel, double rollAngel, double mScopeRadius) {
        // 计算缩放比例
        double radius = mScopeRadius;
        // Pixels per radian, so 90 degrees maps to the full radius. With radius 350 and pitch π/4,
        // dream is about 222.8, pitchAngel becomes -175, and x ends 175 px right of center.
        double dream = radius / (Math.toRadians(90));

        pitchAngel = -(pitchAngel * dream);
        rollAngel = -(rollAngel * dream);

        double currentx = centerPoint.x - pitchAngel;
        double currenty = centerPoint.y - rollAngel;
        return new PointF((float) currentx, (float) currenty);
    }


    private boolean outScope(PointF mBallPoint, float mScopeRadius) {
        // 边缘判断
        // 当前移动点到圆形中心距离的平方
        float currentDistance = (mBallPoint.x - centerPoint.x)
                * (mBallPoint.x - centerPoint.x) + (centerPoint.y - mBallPoint.y)
                * (centerPoint.y - mBallPoint.y);
        // Comparing squares avoids a square root; true means the point is outside. For an offset
        // of (300, 300) and radius 350, 180000 exceeds 122500.
        boolean isKeepIn = currentDistance - mScopeRadius * mScopeRadius > 0;
        return isKeepIn;
    }


    /**
     * 返回点与圆心连线方向上、位于圆上的点
     */
    private PointF onCirclePoint(PointF point, double mScopeRadius) {
        // 点和圆心连线的角度
        double k = Math.atan2((point.y - centerPoint.y), (point.x - centerPoint.x));
        // 角度小于0时转换到0~2π范围
        if (k < 0) {
            // Adding 2π leaves cos and sin unchanged.
            k += 2 * Math.PI;
        }
        // Writes into the passed point in place; an offset of (300, 300) becomes about (247.5,
        // 247.5).
        point.set((float) (centerPoint.x + Math.cos(k) * mScopeRadius),
                (float) (centerPoint.y + Math.sin(k) * mScopeRadius));
        return point;
    }

}
