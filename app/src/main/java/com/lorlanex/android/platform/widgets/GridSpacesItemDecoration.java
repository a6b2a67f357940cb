/*
 * Sets item offsets so every cell of a grid gets equal spacing. Each column's left and right
 * shares are computed from its index so the cell widths stay equal.
 */
package com.lorlanex.android.platform.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Equal space (pixels) between grid cells, and at the outer edges too when includeEdge. */
public class GridSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;
    private final boolean mIncludeEdge;

    public GridSpacesItemDecoration(int space, boolean includeEdge) {
        mSpace = space;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Any layout manager other than GridLayoutManager counts as one span, so every item is in
        // column 0.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        // A view without an adapter position, such as one being removed, keeps its offsets
        // unchanged.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        if (mIncludeEdge) {
            // Example: space 30, 3 columns gives left and right of 30 and 10, then 20 and 20, then
            // 10 and 30, so every gap is 30 and every cell loses 40.
            outRect.left = mSpace - column * mSpace / spanCount;
            outRect.right = (column + 1) * mSpace / spanCount;
            if (position < spanCount) {
                outRect.top = mSpace;
            }
            outRect.bottom = mSpace;
        } else {
            outRect.left = column * mSpace / spanCount;
            // Example: space 10, 3 columns with integer division gives left and right of 0 and 7,
            // then 3 and 4, then 6 and 0, so each inner gap is exactly 10.
            outRect.right = mSpace - (column + 1) * mSpace / spanCount;
            if (position >= spanCount) {
                outRect.top = mSpace;
            }
        }
    }
}
