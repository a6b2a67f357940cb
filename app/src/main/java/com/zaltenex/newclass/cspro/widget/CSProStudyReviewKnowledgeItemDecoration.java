/*
 * Draws a vertical timeline to the left of knowledge rows in a RecyclerView. It reserves a fixed
 * left margin on every item and draws, for each visible row, a 1px line segment and a circle at
 * the row's vertical centre. Drawing stops at the first row whose bound knowledge has resource
 * type -100.
 */
package com.zaltenex.newclass.cspro.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.cspro.entity.CSProReportKnowledge;
import com.lorlanex.android.platform.utils.DisplayUtils;

/**
 * 学习回顾-时间轴
 */
public class CSProStudyReviewKnowledgeItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The left inset in pixels added to every item. The line and circle sit at half of this width
     * past the parent's left padding.
     */
    private int mDerocationWidth = DisplayUtils.dip2px(10);

    private Paint mPaint;

    private int mLineColor = 0xffcfcfcf;

    private int mOvalColor;

    /**
     * The default radius in pixels, used when the constructor receives a value of zero or less.
     */
    private int mOvalRadius = 12;

    private int mDividerWidth = 1;

    public CSProStudyReviewKnowledgeItemDecoration(int color, int ovalRadius) {
        mPaint = new Paint();
        // The paint is recoloured while drawing, so mOvalColor keeps the caller's circle color.
        mPaint.setColor(color);
        mOvalColor = color;
        mPaint.setAntiAlias(true);

        if (ovalRadius > 0) {
            mOvalRadius = ovalRadius;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        int childCount = parent.getChildCount();

        Rect rect = new Rect();
        //左侧填充
        rect.left = parent.getPaddingLeft();
        // Indexes are visible child positions, not adapter positions. The segment starts at the
        // vertical middle of the first visible row and ends at the middle of the last, so the line
        // does not run past the outer circles. The subclass CSProStudyReviewKnowledgeItemView also
        // passes this instanceof check.
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            if (view instanceof CSProStudyReportKnowledgeItemView) {
                CSProStudyReportKnowledgeItemView itemView = ((CSProStudyReportKnowledgeItemView) view);
                CSProReportKnowledge knowledge = itemView.getKnowloegeItemBean();
                //-100为空数据项
                if (knowledge != null && knowledge.getResourceType() == -100) {
                    break;
                } else {
                    int top = view.getTop();
                    int bottom = view.getBottom();
                    int h = view.getMeasuredHeight();
                    int left = parent.getPaddingLeft() + mDerocationWidth / 2;
                    mPaint.setColor(mLineColor);
                    c.drawRect(left, i == 0 ? (float) (top + h / 2) : top, left + mDividerWidth,
                            i == childCount - 1 ? (float) (bottom - h / 2) : bottom, mPaint);

                    int cY = top + h / 2;
                    // When the row has no bean the paint keeps the line color, so the circle is
                    // drawn grey instead of mOvalColor.
                    if (knowledge != null) {
                        mPaint.setColor(mOvalColor);
                    }
                    c.drawCircle(left, cY, mOvalRadius, mPaint);
                }
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left += mDerocationWidth;
    }
}
