/*
 * Computes points on a quadratic Bezier curve from the start to the end point, pulled toward one
 * fixed control point, as an animation TypeEvaluator.
 */
package com.seltador.bear.ec.main.user.shop;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierTypeEvaluator implements TypeEvaluator<PointF> {
    private PointF mControllPoint;

    public BezierTypeEvaluator(PointF controllPoint) {
        mControllPoint = controllPoint;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        PointF point = new PointF();
        // t = 0 yields the start and t = 1 the end; at t = 0.5 the three weights are 0.25, 0.5 and
        // 0.25.
        point.x = (1 - t) * (1 - t) * startValue.x + 2 * t * (1 - t) * mControllPoint.x + t * t * endValue.x;
        point.y = (1 - t) * (1 - t) * startValue.y + 2 * t * (1 - t) * mControllPoint.y + t * t * endValue.y;
        return point;
    }
}
