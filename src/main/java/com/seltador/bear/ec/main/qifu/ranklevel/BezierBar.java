/*
 * Draws a horizontal level bar with levelMax evenly spaced slots: a grey track, a gradient fill up
 * to the current progress, a circle for each slot, the level number above and the level name
 * below. Slots below mLevel are drawn with the highlight paint and a gradient circle, and the slot
 * at mLevel - 1 also gets a bitmap behind its name. Callers set level, experience and sizes
 * through setters; none of them redraws the view, so invalidate() has to follow. Every slot is as
 * wide as the bounds of levelNames[0] plus side padding.
 */
package com.seltador.bear.ec.main.qifu.ranklevel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.MyUtils;

public class BezierBar extends View {

    private Context context;

    /*背景线条画笔*/
    private Paint mbgPaint;
    /**
     * Raw pixels until setRadii converts a dp value; lineHeight likewise stays in pixels until
     * setLineHeight is called.
     */
    private int radii = 24; //圆点半径
    private float lineHeight = 13;  //线条宽度
    //等级
    private int mLevel; //当前等级
    private Paint mColorPaint;  //级别滑块


    /*等级名称*/
    private Paint levelNamePaint;
    /**
     * Bound of the onDraw loop. It must not exceed the seven entries of levelNames and levelNums,
     * which are indexed up to levelMax - 1.
     */
    private int levelMax = 7;  //等级个数
    private int mCurrentExp = 0;    //当前经验值
    /**
     * Divisor of the progress fraction inside the current level, so it needs a value before the
     * first draw.
     */
    private int mLevleExp;  //当前等级所需要经验

    private Paint levelNumPaint;
    /*当前等级*/
    private Paint currentLevel;
    private Bitmap leveTextBg;


    /*渐变，数组颜色的值需一一对应*/
    private int[] colors = {
            Color.parseColor("#fac986"),
            Color.parseColor("#eb8c0a")
    };    //颜色

    //变量初始化
    private int textSize = 2;   //字体大小
    /**
     * initView replaces both paddings with 4 dp and 8 dp, so these starting values are never used
     * for drawing.
     */
    private int textPaddingTopOrBottom = 10;  //文字距离底部
    private int textPaddingLeftOrRight = 10;    //文字距离左右

    private int paddingImg = 0;    //圆圈间距


    //名字，自己设置
    private String[] levelNames = new String[]{getContext().getString(com.seltador.bear.ec.R.string.text_level_1), getContext().getString(com.seltador.bear.ec.R.string.text_level_2)
            , getContext().getString(com.seltador.bear.ec.R.string.text_level_3), getContext().getString(com.seltador.bear.ec.R.string.text_level_4)
            , getContext().getString(com.seltador.bear.ec.R.string.text_level_5), getContext().getString(com.seltador.bear.ec.R.string.text_level_6)
            , getContext().getString(com.seltador.bear.ec.R.string.text_level_7)};
    //级数，自己设置
    private String[] levelNums = new String[]{getContext().getString(com.seltador.bear.ec.R.string.text_level_num_1), getContext().getString(com.seltador.bear.ec.R.string.text_level_num_2)
            , getContext().getString(com.seltador.bear.ec.R.string.text_level_num_3), getContext().getString(com.seltador.bear.ec.R.string.text_level_num_4)
            , getContext().getString(com.seltador.bear.ec.R.string.text_level_num_5), getContext().getString(com.seltador.bear.ec.R.string.text_level_num_6)
            , getContext().getString(com.seltador.bear.ec.R.string.text_level_num_7)};

    public BezierBar(Context context) {
        this(context, null, 0);
    }

    public BezierBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BezierBar(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // This paint colours both the track behind the fill and the circles of unreached levels.
        mbgPaint.setColor(context.getResources().getColor(com.seltador.bear.ec.R.color.level_line_color));//线条后底色
        mbgPaint.setStyle(Paint.Style.FILL_AND_STROKE);


        mColorPaint = new Paint();
        mColorPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        levelNamePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        levelNamePaint.setColor(getResources().getColor(com.seltador.bear.ec.R.color.text_color_666));
        levelNamePaint.setTextSize(textSize);

        levelNumPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        levelNumPaint.setColor(getResources().getColor(com.seltador.bear.ec.R.color.text_color_666));
        levelNumPaint.setTextSize(textSize);

        currentLevel = new Paint(Paint.ANTI_ALIAS_FLAG);
        currentLevel.setColor(getResources().getColor(com.seltador.bear.ec.R.color.colorPrimaryDark));
        currentLevel.setTextSize(textSize);
        leveTextBg = BitmapFactory.decodeResource(getResources(), com.seltador.bear.ec.R.mipmap.qifu_djt);

        textPaddingTopOrBottom = MyUtils.dip2px(context,4);
        textPaddingLeftOrRight = MyUtils.dip2px(context,8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int averageWidth = getWidth();  //控件总宽度
        Rect rectName = new Rect();
        //获取字名宽高
        levelNamePaint.getTextBounds(levelNames[0], 0, levelNames[0].length(), rectName);
        int nameWidth = rectName.width();
        int nameHeight = rectName.height();

        //获取级数文字宽高
        Rect rectNum = new Rect();
        levelNamePaint.getTextBounds(levelNums[0], 0, levelNums[0].length(), rectNum);
        int numWidth = rectNum.width();
        int numHeight = rectNum.height();

        // The free width left after the seven slots is split into six gaps. With a width of 700
        // and a slot width of 70, distance is (700 - 490) / 6 = 35, so slot i starts at i * 105
        // and the last slot ends at 700.
        int distance = (averageWidth - (nameWidth + textPaddingLeftOrRight * 2) * levelMax) / (levelMax - 1);
        int distanceDiv = (nameWidth + textPaddingLeftOrRight * 2) / 2; //单项宽度的一半


        /*贝塞尔区域*/
        int startX = (nameWidth + textPaddingLeftOrRight * 2) / 2;//总条宽度起始
        // The track runs from the centre of the first slot to the centre of the last; with the
        // numbers above, from 35 to 665.
        float endX = averageWidth - (nameWidth + textPaddingLeftOrRight * 2) / 2.0f;
        // The gradient starts radii left of startX, where the first circle's left edge lies, and
        // spans the fill length; CLAMP repeats the end colour beyond that.
        LinearGradient mShader = new LinearGradient(startX - radii, 0.0f,
                (startX - radii) + getCurX(startX, endX), 0.0f, colors, null,
                Shader.TileMode.CLAMP);
        // When painting, the shader set on the next line replaces this colour.
        mColorPaint.setColor(Color.RED);
        mColorPaint.setShader(mShader);

        // The track and the fill share the vertical centre radii + numHeight + paddingImg, which
        // is also the y of every circle centre.
        canvas.drawRect(new RectF(startX, radii + numHeight + paddingImg -
                lineHeight / 2, endX, radii + numHeight + paddingImg + lineHeight / 2), mbgPaint);

        /*当前等级*/
        canvas.drawRect(new RectF(startX, radii + numHeight + paddingImg -
                lineHeight / 2, startX + getCurX(startX, endX), radii + numHeight + paddingImg + lineHeight / 2), mColorPaint);

        for (int i = 0; i < levelMax; i++) {
            // top lies paddingImg below the bottom of the circles; bottom adds the name height and
            // twice the vertical padding, framing the name and its bitmap.
            int top = radii * 2 + paddingImg * 2 + numHeight;
            int bottom = radii * 2 + paddingImg * 2 + textPaddingTopOrBottom * 2 + nameHeight + numHeight;
            int leftStart;
            int leftEnd;
            // Yields the same values the general branch gives for i = 0.
            if (i == 0) {
                leftStart = 0;
                leftEnd = (nameWidth + textPaddingLeftOrRight * 2);
            } else {
                leftStart = distance * i + (nameWidth + textPaddingLeftOrRight * 2) * i;
                leftEnd = leftStart + (nameWidth + textPaddingLeftOrRight * 2);
            }

            //已达到的等级
            if (i < mLevel) {
                RectF rect = new RectF(leftStart, top, leftEnd, bottom);
                //当前等级的文字背景
                if (i == mLevel - 1) {
                    // Only the last reached slot gets the background image, so a level of 0 shows
                    // none.
                    canvas.drawBitmap(leveTextBg, null, rect, currentLevel);
                }
                // A baseline at numHeight puts the number near the top edge, centred on its slot.
                canvas.drawText(levelNums[i], leftStart + distanceDiv - numWidth / 2, numHeight, currentLevel);
                //当前等级的名字在图片里
                canvas.drawText(levelNames[i], leftStart + textPaddingLeftOrRight, top + nameHeight + textPaddingTopOrBottom, currentLevel);
                canvas.drawCircle(leftEnd - distanceDiv, radii + numHeight + paddingImg, radii,
                        mColorPaint);
            }else {
                //未达到的等级
                canvas.drawText(levelNums[i], leftStart + distanceDiv - numWidth / 2, numHeight, levelNamePaint);
                canvas.drawText(levelNames[i], leftStart + textPaddingLeftOrRight, top + nameHeight + textPaddingTopOrBottom, levelNamePaint);
                canvas.drawCircle(leftEnd - distanceDiv, radii + numHeight + paddingImg, radii,
                        mbgPaint);
            }
        }
    }

    /**
     * 设置线条高度
     */
    public void setLineHeight(float lineHeight) {
        this.lineHeight = MyUtils.sp2px(context,lineHeight);
    }

    /**
     * 设置字体大小
     */
    public void setTextSize(int textSize) {
        // All three text paints are updated so the measured slot widths and the drawn text agree
        // on the next draw.
        this.textSize = MyUtils.sp2px(context,textSize);
        levelNamePaint.setTextSize(this.textSize);
        levelNumPaint.setTextSize(this.textSize);
        currentLevel.setTextSize(this.textSize);
    }

    /**
     * 设置圆圈间距
     */
    public void setPaddingImg(int textPaddingTopOrBottom) {
        // Converts the dp value into paddingImg, the gap kept above and below the circles.
        this.paddingImg = MyUtils.dip2px(context,textPaddingTopOrBottom);
    }

    /**
     * 设置半径大小
     */
    public void setRadii(int radii) {
        this.radii = MyUtils.dip2px(context,radii);
    }

    /**
     * 设置当前等级
     */
    public void setLevel(int mLevel) {
        // Counts from 1: level 3 highlights slots 0 to 2. The view is not redrawn here.
        this.mLevel = mLevel;
    }

    /**
     * 设置当前经验值
     */
    public void setCurrentExp(int mCurrentExp) {
        this.mCurrentExp = mCurrentExp;
    }

    /**
     * 设置等级经验值
     */
    public void setLevleExp(int mLevleExp) {
        this.mLevleExp = mLevleExp;
    }

    /**
     * 计算当前进度对应的横向长度
     */
    private float getCurX(float startX, float endX) {
        float gradientX = endX - startX;
        // Track length minus the circle diameters between the slots; with 630 and a radius of 24
        // this is 630 - 288 = 342, giving a divide of 57.
        float finalX = gradientX - (2 * radii) * (levelMax - 1);
        int divide = (int) (finalX / (levelMax - 1));
        // Each whole level adds one diameter plus one gap (48 + 57 = 105, the same as the slot
        // spacing), starting at the first circle's right edge; the mCurrentExp / mLevleExp
        // fraction then fills part of the next gap. Level 3 with 50 of 100 gives 24 + 210 + 28.5 =
        // 262.5. This is float division, so a zero mLevleExp with positive experience gives
        // infinity, which the next line clamps to the full length.
        float curX = radii + (2 * radii + divide) * (mLevel - 1) + (float) mCurrentExp * divide / mLevleExp;
        // Keeps the fill and the gradient inside the track.
        return (curX > gradientX) ? gradientX : curX;
    }

}
