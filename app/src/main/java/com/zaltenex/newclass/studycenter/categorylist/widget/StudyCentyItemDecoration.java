/*
 * Space is reserved below a row in getItemOffsets and painted in onDraw, so both methods must pick
 * the same rows. Each skips a view whose adapter position is unknown and the view at the last
 * position of the state's item count.
 */
package com.zaltenex.newclass.studycenter.categorylist.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider line under each row of a study-center list but the last: dividerHeight px high in dividerColor,
 * inset by marginLeft and marginRight px from the list's sides.
 */
public class StudyCentyItemDecoration extends RecyclerView.ItemDecoration {

    private final int mMarginLeft;
    private final int mMarginRight;
    private final int mDividerHeight;
    private final Paint mPaint = new Paint();

    public StudyCentyItemDecoration(int marginLeft, int marginRight, int dividerHeight, int dividerColor) {
        mMarginLeft = marginLeft;
        mMarginRight = marginRight;
        mDividerHeight = dividerHeight;
        mPaint.setColor(dividerColor);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The state's count is the one for this layout pass. With 5 items, positions 0 to 3 get a
        // bottom offset and 4 gets none. A view reporting NO_POSITION gets no space either.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.bottom = mDividerHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mMarginLeft;
        // Computed once per draw. With width 1080, no padding and margins of 30 and 30, every
        // divider runs from x 30 to x 1050.
        int right = parent.getWidth() - parent.getPaddingRight() - mMarginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            // The rectangle starts at the child's bottom edge, inside the offset reserved in
            // getItemOffsets. getBottom ignores translation, so during item animations the line
            // stays at the layout position.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }
}
