/*
 * getItemOffsets reserves a 1 px band below every row that isLast rejects, and onDraw fills that
 * band with a light grey rectangle. Both rely on the same isLast test. The no-argument constructor
 * draws from one padding edge of the list to the other.
 */
package com.zaltenex.newclass.studycenter.categorylist.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A hairline between the rows of a subject's product (or lesson) list, inset from the left and the
 * right by the given amounts; none after the last row.
 */
public class StudyGoodsDetailItemDecoration extends RecyclerView.ItemDecoration {

    private final int mLeftPadding;
    private final int mRightPadding;
    private final Paint mPaint = new Paint();

    public StudyGoodsDetailItemDecoration() {
        this(0, 0);
    }

    public StudyGoodsDetailItemDecoration(int leftPadding, int rightPadding) {
        mLeftPadding = leftPadding;
        mRightPadding = rightPadding;
        mPaint.setColor(0xFFEEEEEE);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : 1);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mLeftPadding;
        int right = parent.getWidth() - parent.getPaddingRight() - mRightPadding;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isLast(child, parent)) {
                // The 1 px height matches the bottom offset from getItemOffsets. Changing one
                // without the other leaves a gap or paints over the next row.
                c.drawRect(left, child.getBottom(), right, child.getBottom() + 1, mPaint);
            }
        }
    }

    /**
     * Last means there is no adapter, or the child's adapter position equals the item count minus
     * one. With an empty adapter, count minus one is -1, the same as NO_POSITION, so every view
     * counts as last.
     */
    private static boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter == null || parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }
}
