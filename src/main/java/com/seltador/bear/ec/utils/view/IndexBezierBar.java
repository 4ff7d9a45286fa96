/*
 * Draws a horizontal track of levelMax nodes, with a level name and a level number written beneath
 * each one. Nodes before mLevel are drawn in the primary dark colour and joined by segments. The
 * rest are grey, and the first grey node after them gets a partial segment sized by the ratio set
 * through setUserExp. Node positions come from measuring the first level name: each node gets a
 * slot of that width plus horizontal padding, and the width left over is shared out as equal gaps.
 * Changes from the setters appear on the next draw.
 */
package com.seltador.bear.ec.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.MyUtils;

public class IndexBezierBar extends View {


    private Paint mbgPaint;

    private Context context;

    private int radii = 15;

    private float lineHeight = 5;

    private int levelMax = 7;

    private int mLevleExp;

    private int mCurrentExp = 0;

    private int textSize = 2;// 用于左右控制文字大小的变量

    private int textPaddingTopOrBottom = 10;// 用于上下控制文字上下边界的变量

    private int textPaddingLeftOrRight = 10;// 用于左右控制文字左右边界的变量

    private int paddingImg = 0;

    private int[] colors = {Color.parseColor("#00b2ee"), Color.parseColor("#00b2ee")};


    /**
     * Field initializers run after the View super constructor, so getContext() already works here;
     * onDraw reads indexes 0 to levelMax - 1, so both arrays need at least levelMax entries.
     */
    private String[] levelNames = {getContext().getString(R.string.text_level_1),
            getContext().getString(R.string.text_level_2),
            getContext().getString(R.string.text_level_3),
            getContext().getString(R.string.text_level_4),
            getContext().getString(R.string.text_level_5),
            getContext().getString(R.string.text_level_6),
            getContext().getString(R.string.text_level_7)
    };
    private String[] levelNums = {getContext().getString(R.string.text_level_num_1),
            getContext().getString(R.string.text_level_num_2),
            getContext().getString(R.string.text_level_num_3),
            getContext().getString(R.string.text_level_num_4),
            getContext().getString(R.string.text_level_num_5),
            getContext().getString(R.string.text_level_num_6),
            getContext().getString(R.string.text_level_num_7)
    };

    private Paint mColorPaint;
    private Paint levelNamePaint;
    private Paint levelNumPaint;
    private Paint currentLevel;

    private int mLevel = 0;

    /**
     * Numerator and denominator of the partial segment's fill ratio; a 0 in either one turns that
     * segment off.
     */
    float userNextExp;
    float userLastExp;


    public IndexBezierBar(Context context) {
        this(context, null, 0);
    }

    public IndexBezierBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBezierBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    private void initView() {
        mbgPaint = new Paint();
        mbgPaint.setColor(context.getResources().getColor(R.color.text_color_999));
        mbgPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        mColorPaint = new Paint();
        mColorPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        levelNamePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        levelNamePaint.setColor(getResources().getColor(R.color.text_color_999));
        levelNamePaint.setTextSize(textSize);

        levelNumPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        levelNumPaint.setColor(getResources().getColor(R.color.text_color_999));
        levelNumPaint.setTextSize(textSize);

        currentLevel = new Paint(Paint.ANTI_ALIAS_FLAG);
        currentLevel.setColor(getResources().getColor(R.color.colorPrimaryDark));
        currentLevel.setTextSize(textSize);

        // These dp conversions replace the pixel values given in the field declarations.
        textPaddingTopOrBottom = MyUtils.dip2px(context, 4);
        textPaddingLeftOrRight = MyUtils.dip2px(context, 8);
        radii = MyUtils.dip2px(context, 4);
        lineHeight = MyUtils.dip2px(context, 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();

        Rect layoutRectLevelLabel = new Rect();
        levelNamePaint.getTextBounds(levelNames[0], 0, levelNames[0].length(), layoutRectLevelLabel);
        int lvlLabelWidth = layoutRectLevelLabel.width();
        int lvlLabelHeight = layoutRectLevelLabel.height();

        Rect layoutRectLevel = new Rect();
        levelNamePaint.getTextBounds(levelNums[0], 0, levelNums[0].length(), layoutRectLevel);
        int lvlWidth = layoutRectLevel.width();
        int lvlHeight = layoutRectLevelLabel.height();

        // Slot width for one node, equal to the first level name's width plus padding on both
        // sides; every level uses it, so a longer name does not get more room.
        int roundNodeCircleWidth = lvlLabelWidth + 2 * textPaddingLeftOrRight;

        // The width left after the slots is split into levelMax - 1 equal gaps with integer
        // division; for example, width 700 and slot 72 give (700 - 504) / 6 = 32.
        int bgDrawablexVGap = (width - levelMax * roundNodeCircleWidth) / (levelMax - 1);

        // Half a slot, which is the x of the first node's centre; it also starts the grey base
        // line and centres each number under its node.
        int topMargin = roundNodeCircleWidth / 2;
        mColorPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.colorPrimaryDark));
        // Grey base line, lineHeight thick, through the node centres, running from the first
        // centre to half a slot before the right edge.
        canvas.drawRect(new RectF(topMargin, paddingImg + lvlHeight + radii - lineHeight / 2, width - roundNodeCircleWidth / 2.0f,
                paddingImg + lvlHeight + radii + lineHeight / 2), mbgPaint);

        // Centre x of the last filled node, starting at radii. It is the left end of the next
        // connecting segment, and it is reset to 0 after the partial segment so that only one
        // unfilled node gets one.
        int pre = radii;
        for (int x = 0; x < levelMax; x++) {
            //圆圈
            //用于绘制底部y轴位置
            int levelTop = lvlHeight + radii * 2 + paddingImg * 2;
            int rl;
            int levelLeft;
            if (x == 0) {
                rl = roundNodeCircleWidth;
                levelLeft = 0;

            } else {
                // Slot start: with slot 72 and gap 32, the node at x = 1 starts at 104, so rl is
                // 176 and its centre is 140.
                levelLeft = x * roundNodeCircleWidth + x * bgDrawablexVGap;
                rl = levelLeft + lvlLabelWidth + 2 * textPaddingLeftOrRight;
            }
            // Levels before mLevel count as reached, so their text uses the primary dark paint and
            // their node is filled and joined to the previous reached node.
            if (x < mLevel) {
                //画等级
                canvas.drawText(levelNames[x], (float) (levelLeft + textPaddingLeftOrRight),
                        levelTop + lvlLabelHeight + textPaddingTopOrBottom, currentLevel);
                //画底部数字
                canvas.drawText(levelNums[x], levelLeft + topMargin - lvlWidth / 2, levelTop + lvlHeight + lvlLabelHeight +
                        textPaddingTopOrBottom, currentLevel);
                float dianX = rl - roundNodeCircleWidth / 2;
                float dianY = lvlHeight + radii + paddingImg;

                canvas.drawCircle(dianX, dianY, radii, mColorPaint);
                if (x != 0) {
                    canvas.drawRect(new RectF(pre, paddingImg + lvlHeight + radii - lineHeight / 2, dianX, paddingImg + lvlHeight + radii + lineHeight / 2),
                            mColorPaint);
                }
                pre = rl - roundNodeCircleWidth / 2;
            } else {
                canvas.drawText(levelNames[x], (float) (levelLeft + textPaddingLeftOrRight),
                        levelTop + lvlLabelHeight + textPaddingTopOrBottom, levelNamePaint);
                //画底部数字
                canvas.drawText(levelNums[x], levelLeft + topMargin - lvlWidth / 2, levelTop + lvlHeight + lvlLabelHeight +
                        textPaddingTopOrBottom, levelNamePaint);

                float dianX = rl - roundNodeCircleWidth / 2;
                float dianY = lvlHeight + radii + paddingImg;

                canvas.drawCircle(dianX, dianY, radii, mbgPaint);
                // The right end is pre + (dianX - pre - 2 * radii) * ratio; with pre 36, dianX
                // 140, radii 8 and a ratio of 0.5, the segment spans from 44 to 80.
                if (pre != 0 && x != 0 && 0 != userNextExp && 0 != userLastExp) {
                    // 按经验比例画出当前等级到下一等级之间的进度
                    canvas.drawRect(new RectF(pre + radii, paddingImg + lvlHeight + radii - lineHeight / 2,
                                    pre + (dianX - pre - radii - radii) * (userNextExp / userLastExp), paddingImg + lvlHeight + radii
                                            + lineHeight / 2),
                            mColorPaint);
                    pre = 0;
                }
            }
        }
    }

    /**
     * Takes sp, converts it to pixels and applies it to all three text paints.
     */
    public void setTextSize(int textSize) {
        this.textSize = MyUtils.sp2px(context, textSize);

        levelNamePaint.setTextSize(this.textSize);
        levelNumPaint.setTextSize(this.textSize);
        currentLevel.setTextSize(this.textSize);
    }

    public void setPaddingImg(int paddingImg) {
        this.paddingImg = MyUtils.dip2px(context, paddingImg);
    }

    public void setRadii(int radii) {
        this.radii = MyUtils.dip2px(context, radii);
    }


    public void setLevel(int mLevel) {
        this.mLevel = mLevel;
    }

    public void setCurrentExp(int mCurrentExp) {
        this.mCurrentExp = mCurrentExp;
    }

    public void setLevleExp(int mLevleExp) {
        this.mLevleExp = mLevleExp;
    }

    private float getCurX(float start, float end) {
        float width = end - start;
        int padding = (int) ((width - radii * 2 * (levelMax - 1)) / (levelMax - 1));
        float moveX = radii + (2 * radii + padding) * (mLevel - 1) + ((float) mCurrentExp) * padding / mLevleExp;
        if (moveX > width) {
            return width;
        }
        return moveX;
    }

    /**
     * @param nextExp 下一等级所需经验值
     * @param lastExp 用户上一等级所需经验值
     */
    public void setUserExp(String nextExp, String lastExp) {
        // Any parse failure, including a null or non-numeric string, sets both values to 0, which
        // turns the partial segment off.
        try {
            userNextExp = Float.parseFloat(nextExp);
            userLastExp = Float.parseFloat(lastExp);
        } catch (Exception e) {
            userNextExp = 0;
            userLastExp = 0;
        }
    }
}
