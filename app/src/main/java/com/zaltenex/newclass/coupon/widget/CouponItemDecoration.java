package com.zaltenex.newclass.coupon.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.utils.DisplayUtils;

/**
 * Spacing of the coupon cards in my coupon lists: a gap above every card and below the last one.
 */
public class CouponItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int space = DisplayUtils.dip2px(parent.getContext(), 10);
        int position = parent.getChildAdapterPosition(view);
        outRect.top = space;
        if (parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = space;
        }
    }
}
