/*
 * Draws a one-colour rectangular border around a TextView, then lets the normal text drawing paint
 * over it.
 */
package com.seltador.bear.ec.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.seltador.bear.ec.R;

public class BorderTextView extends AppCompatTextView {

    /**
     * Inset in pixels for the right and bottom edges, so those lines fall on the last visible
     * column and row; in a view 100 wide and 40 high they are drawn at x 99 and y 39.
     */
    private int sroke_width = 1;

    public BorderTextView(Context context) {
        super(context);
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.text_color_ddd));
        //line 1
        canvas.drawLine(0, 0, getWidth() - sroke_width, 0, paint);
        //line 2
        canvas.drawLine(0, 0, 0, getHeight() - sroke_width, paint);
        //line 3
        canvas.drawLine(getWidth() - sroke_width, 0, getWidth() - sroke_width, getHeight() - sroke_width, paint);
        //line 4
        canvas.drawLine(0, getHeight() - sroke_width, getWidth() - sroke_width, getHeight() - sroke_width, paint);
        super.onDraw(canvas);
    }
}
