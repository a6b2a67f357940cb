/*
 * Spaces the cells of a grid with separate horizontal and vertical gaps and no space at the outer
 * edges. Horizontal space is shared out per column, and vertical space goes above every row but
 * the first.
 */
package com.lorlanex.android.platform.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Space between the cells of a grid: horizontalSpace between columns, verticalSpace between rows (pixels). */
public class HQGridSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int mHorizontalSpace;
    private final int mVerticalSpace;

    public HQGridSpacesItemDecoration(int horizontalSpace, int verticalSpace) {
        mHorizontalSpace = horizontalSpace;
        mVerticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Without a GridLayoutManager the span count is 1, so left and right are 0 and only the
        // row spacing applies.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Example: horizontalSpace 12, 3 columns gives left and right of 0 and 8, then 4 and 4,
        // then 8 and 0: each gap is 12 and each cell loses 8.
        outRect.left = column * mHorizontalSpace / spanCount;
        outRect.right = mHorizontalSpace - (column + 1) * mHorizontalSpace / spanCount;
        // The first spanCount positions form the first row and get no top space.
        if (position >= spanCount) {
            outRect.top = mVerticalSpace;
        }
    }
}
