/*
 * Draws a vertical timeline in the left gutter that getItemOffsets reserves for each row of a
 * RecyclerView. onDraw walks the children in index order and draws a line segment and a coloured
 * dot for each CSProStudyReportKnowledgeItemView. It stops at the first item whose resource type
 * is -100, leaving that row and all later rows bare.
 */
package com.zaltenex.newclass.cspro.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.cspro.entity.CSProReportKnowledge;
import com.lorlanex.android.platform.utils.DisplayUtils;

public class StudyPlanDetailItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gutter width reserved on each row's left; the line and dot centres sit halfway across it,
     * 5dp in.
     */
    private int mDerocationWidth  = DisplayUtils.dip2px(10);
    private int mLineColor = 0xFF999999;  //竖线颜色
    /**
     * Measured in pixels, as drawCircle uses it; only a positive constructor radius replaces it.
     */
    private int mOvalRadius = 12;  //圆点半径

    private int mDividerWidth = 1;

    private Paint mPaint;

    //颜色
    private final static int COLOR_TYPE_VIDEO = 0xff4DA0FF;
    private final static int COLOR_TYPE_HOMEWORK = 0xffAA9BFB;
    private final static int COLOR_TYPE_MATERIAL = 0xff2AC4E5;

    public StudyPlanDetailItemDecoration(int color, int radius){
        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setAntiAlias(true);
        if (radius > 0){
            mOvalRadius = radius;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent,RecyclerView.State state) {
        final int count = parent.getChildCount();
        Rect rect = new Rect();
        rect.left = parent.getPaddingLeft();
        for (int i = 0; i < count; i++) {
            final View child = parent.getChildAt(i);

            if (child instanceof CSProStudyReportKnowledgeItemView) {
                CSProStudyReportKnowledgeItemView itemView = (CSProStudyReportKnowledgeItemView) child;
                CSProReportKnowledge item = itemView.getKnowloegeItemBean();

                if (item != null && item.getResourceType() == -100) {
                    //遇到该类型后停止绘制
                    return;
                }

                int top = child.getTop();
                int bottom = child.getBottom();
                int height = child.getMeasuredHeight();

                //画竖线
                int l = parent.getPaddingLeft() + mDerocationWidth / 2;
                mPaint.setColor(mLineColor);
                // The first visible row starts its segment at its own dot centre, so no line runs
                // above it. Every segment extends one divider width below the row to meet the
                // next.
                c.drawRect(l, (i == 0) ? top + height / 2 : top, l + mDividerWidth, bottom + mDividerWidth, mPaint);

                //画圆形
                int ovalTop = top + height / 2;

                //判断item显示的颜色
                if (item != null) {
                    if (item.getResourceType() == 2) {
                        mPaint.setColor(0xff2AC4E5);
                    } else if (item.getResourceType() == 3) {
                        mPaint.setColor(0xffAA9BFB);
                    } else {
                        mPaint.setColor(0xff4DA0FF);
                    }
                }

                // Type 2 and type 3 each get their own colour and other types a default colour.
                // With a null item the paint still holds mLineColor, so that dot matches the line.
                c.drawCircle(l, ovalTop, mOvalRadius, mPaint);
            }
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,RecyclerView.State state) {
        // Every row is shifted right by the gutter, including rows that onDraw leaves undecorated.
        outRect.left += mDerocationWidth;
    }
}
