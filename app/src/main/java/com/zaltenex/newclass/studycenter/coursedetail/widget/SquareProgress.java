/*
 * Draws progress as a stroke traced clockwise around a rounded rectangle that fills the padded
 * view, starting at the top-right corner. onMeasure stores the measured size in width and height,
 * and onDraw rebuilds the whole path from those fields and curProgress on every pass. The
 * perimeter is split into right, bottom, left and top sides, in that order. Each side already
 * passed is drawn whole, with its corner arc, through the draw helpers, and a line then runs
 * partway along the current side. setCurProgress only stores the value and requests a redraw.
 */
package com.zaltenex.newclass.studycenter.coursedetail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorlanex.android.platform.utils.DisplayUtils;

public class SquareProgress extends View {

    private Context mContext;

    private float proWidth;
    private float proHeight;

    /**
     * Corner radius in pixels, replaced in initView by 7.7 dp converted for the screen.
     */
    private float radius = 30;

    private Path curPath;
    private Paint curPaint;

    private int curColor = 0xff376DE8;

    /**
     * Stroke width in pixels, which is 1.5 dp; at density 2 that is 3 px.
     */
    private float curProgressWidth;

    /**
     * Perimeter of the inset rectangle without rounding, used to turn each side's length into a
     * fraction of the total.
     */
    private float allLength;

    /**
     * End point of the partial line in the current draw.
     */
    private float dotCX, dotCY;

    /**
     * There is no clamping here or in setCurProgress: a value of 0 or less, or one above
     * maxProgress, matches no branch in onDraw and draws nothing.
     */
    private int curProgress = 100;

    private int maxProgress = 100;

    private int width, height;

    private String TAG = "SquareProgress";

    public SquareProgress(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public SquareProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public SquareProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        curPaint = new Paint();
        curProgressWidth = dp2Px(1.5f);

        curPaint.setAntiAlias(true);
        curPaint.setStyle(Paint.Style.STROKE);
        curPaint.setStrokeWidth(curProgressWidth);
        curPaint.setColor(curColor);

        radius = DisplayUtils.dip2px(mContext,7.7f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = measureWidth(widthMeasureSpec);
        height = measureHeight(heightMeasureSpec);

        // Replaces the size set by super.onMeasure with the values from measureWidth and
        // measureHeight, which onDraw later reads from the fields.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        int tWidth = width - getPaddingRight() - getPaddingLeft();
        int tHeight = height - getPaddingTop() - getPaddingBottom();

        // Half the stroke width, truncated to an int: 3 px gives 1. The corner points are moved in
        // by this much so the stroke stays inside the view.
        int innerW = (int) (curProgressWidth/2);
        int innerH = (int) (curProgressWidth/2);
        //使画笔的一半粗细内嵌进界内
        int point1X = getPaddingLeft() + innerW;
        int point1Y = getPaddingTop() + innerH;

        int point2X = tWidth + getPaddingLeft() - innerW;
        int point2Y = getPaddingTop() + innerH;

        int point3X = tWidth + getPaddingLeft() - innerW;
        int point3Y = tHeight + getPaddingTop()  - innerH;

        int point4X = getPaddingLeft() + innerW;
        int point4Y = tHeight + getPaddingTop() - innerH ;

        proWidth = (point3X - point1X) ;
        proHeight = (point3Y - point1Y) ;

        // Example: a 100x60 view with no padding and a 3 px stroke gives corners (1,1) and
        // (99,59), so proWidth is 98, proHeight is 58 and allLength is 312.
        allLength = 2 * (proWidth + proHeight); //矩形周长
        curPath = new Path();
        RectF rect_left = null;
        // This point equals point2; the path starts at the top-right corner.
        curPath.moveTo(point1X + proWidth, point1Y);
        float curtotal = 0;
        // Fraction of the perimeter to draw. Each branch below compares it with the running sum of
        // side lengths divided by allLength.
        float curPersent = (float) curProgress / maxProgress;
        // For 50% in the 100x60 example, 0.5 is above 58/312 but at most 156/312, so the second
        // branch runs with sweep 1 and reaches the bottom-left corner.
        if (curPersent > 0) {
            // 第一条直线
            if (curPersent <= proHeight / allLength) {

                    // The top-right arc is drawn first in every branch. addArc starts a new
                    // contour, and the following lineTo continues from the arc's end.
                    drawTopightArc(point2X, point2Y);

                    float start = point2Y + radius;
                    float end = point3Y - radius;
                    curtotal = (proHeight) / allLength;

                    float sweep = curPersent / curtotal;
                    dotCX = point3X;

                    // The dot moves linearly between the ends of the straight part of the side,
                    // from one corner's radius to the next. Sweep is the share of this side that
                    // has been covered.
                    dotCY = start + (end - start) * sweep;
                    curPath.lineTo(dotCX, dotCY);
                    // 绘制圆角
                    if (end == dotCY) {
                        RectF rect = rect_left = new RectF(point3X - 2 * radius, point3Y - 2 * radius, point3X,  point3Y);
                        curPath.addArc(rect, 0, 90);
                    }


            } else if (curPersent <= (proHeight + proWidth) / allLength) {
                // 第二条直线
                drawTopightArc(point2X, point2Y);
                // Past the right side: the right side and its bottom-right arc are drawn whole
                // before the partial bottom line.
                drawRightLine(point3X, point3Y);

                float start = point3X - radius;
                float end = point4X + radius;
                curtotal = (proHeight + proWidth) / allLength;
                float tempPro = proHeight / allLength;
                // Subtracts the share already used by the right side, so sweep runs from 0 to 1
                // across the bottom side alone.
                float sweep = (curPersent - tempPro) / (curtotal - tempPro);

                dotCX = start + (end - start) * sweep;
                dotCY = point4Y;
                curPath.lineTo(dotCX, dotCY);
                // 绘制圆角
                if (end == dotCX) {
                    RectF rect = rect_left = new RectF(point4X , point4Y - 2 * radius, point4X + 2 * radius,  point4Y);
                    curPath.addArc(rect, 90, 90);
                }

            } else if (curPersent <= (proWidth + 2 * proHeight) / allLength) {
                // 第三条直线
                drawTopightArc(point2X, point2Y);
                drawRightLine(point3X, point3Y);
                drawBottomLine(point4X, point4Y);
                float start = point4Y - radius;
                float end = point1Y + radius;
                curtotal = (proWidth + 2 * proHeight) / allLength;
                float tempPro = (proHeight + proWidth) / allLength;
                float sweep = (curPersent - tempPro) / (curtotal - tempPro);
                dotCX = point1X;
                dotCY = start + (end - start) * sweep;
                curPath.lineTo(dotCX, dotCY);
                // 绘制圆角
                if (end == dotCY) {
                    RectF rect = rect_left = new RectF(point1X , point1Y, point1X + 2 * radius,  point1Y+ 2 * radius);
                    curPath.addArc(rect, 180, 90);
                }

            } else if (curPersent <= (2 * proWidth + 2 * proHeight) / allLength) {
                // 第四条直线
                drawTopightArc(point2X, point2Y);
                drawRightLine(point3X, point3Y);
                drawBottomLine(point4X, point4Y);
                drawLeftLine(point1X, point1Y);
                float start = point1X + radius;
                float end = point2X - radius;
                curtotal = (2 * proWidth + 2 * proHeight) / allLength;
                float tempPro = (proWidth + 2 * proHeight) / allLength;
                // At 100% sweep is 1, so the line ends at point2X minus radius, which is where the
                // top-right arc began, closing the shape.
                float sweep = (curPersent - tempPro) / (curtotal - tempPro);
                dotCX = start + (end - start) * sweep;
                dotCY = point1Y;
                curPath.lineTo(dotCX, dotCY);
            }
        }
        // Rebuilt from scratch on every draw, so the path always matches the current size and
        // progress.
        canvas.drawPath(curPath, curPaint);
    }

    //画左线
    private void drawLeftLine(int point1X, int point1Y) {
        // Each helper draws a straight line to the next corner's tangent point and then adds that
        // corner's 90-degree arc, sweeping clockwise.
        curPath.lineTo(point1X, point1Y + radius);
        RectF rect = new RectF(point1X, point1Y, point1X + 2 * radius,  point1Y + 2 * radius);
        curPath.addArc(rect, 180, 90);
    }
    //画顶部右弧
    private void drawTopightArc(int point2X, int point2Y) {
        curPath.lineTo(point2X - radius, point2Y);
        RectF rect = new RectF(point2X - 2 * radius, point2Y, point2X, point2Y + 2 * radius);
        curPath.addArc(rect, -90, 90);
    }
    //画底部线
    private void drawBottomLine(int point4X, int point4Y) {
        curPath.lineTo(point4X + radius, point4Y);
        RectF rect = new RectF(point4X, point4Y - 2 * radius, point4X + 2 * radius,  point4Y);
        curPath.addArc(rect, 90, 90);
    }

    //画右线
    private void drawRightLine(int point3X, int point3Y) {
        curPath.lineTo(point3X, point3Y - radius);
        RectF rect = new RectF(point3X - 2 * radius, point3Y - 2 * radius, point3X,  point3Y);
        curPath.addArc(rect, 0, 90);
    }

    /**
     * 测量view的宽度
     *
     * @param widthMeasureSpec
     * @return
     */
    private int measureWidth(int widthMeasureSpec) {
        int result = 0;
        int measureMode = MeasureSpec.getMode(widthMeasureSpec);
        int measureSize = MeasureSpec.getSize(widthMeasureSpec);
        int padding = getPaddingLeft() + getPaddingRight();

        // EXACTLY takes the given size. Otherwise the size is the suggested minimum plus padding,
        // and under AT_MOST the larger of that and the limit is used, so wrap_content fills the
        // space it is offered.
        if (measureMode == MeasureSpec.EXACTLY) {
            // match_parent、精确值
            result = measureSize;
        } else {
            result = getSuggestedMinimumWidth();
            result += padding;
            if (measureMode == MeasureSpec.AT_MOST) {
                // wrap_content
                result = Math.max(result, measureSize);
            }
        }

        return result;
    }

    /**
     * 设置当前进度
     * @param curProgress
     */
    public void setCurProgress(int curProgress) {
        this.curProgress = curProgress;

        // Only triggers a redraw; onDraw reads curProgress against maxProgress, which stays at
        // 100.
        invalidate();
    }

    /**
     * view的高度
     *
     * @param heightMeasureSpec
     * @return
     */
    private int measureHeight(int heightMeasureSpec) {
        int result = 0;
        int measureMode = MeasureSpec.getMode(heightMeasureSpec);
        int measureSize = MeasureSpec.getSize(heightMeasureSpec);
        int padding = getPaddingBottom() + getPaddingTop();
        if (measureMode == MeasureSpec.EXACTLY) {
            // match_parent、精确值
            result = measureSize;
        } else {// 测量内容大小
            result = getSuggestedMinimumHeight();
            result += padding;
            if (measureMode == MeasureSpec.AT_MOST) {
                // wrap_content 取内容大小和measureSize中较大的
                result = Math.max(result, measureSize);
            }
        }
        return result;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    private float dp2Px(float dp) {
        // Multiplies by the display density: 1.5 dp at density 3 gives 4.5 px.
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return dp * scale;
    }
}
