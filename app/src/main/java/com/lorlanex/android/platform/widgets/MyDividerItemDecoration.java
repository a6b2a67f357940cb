/*
 * Sets up a RecyclerView divider. It uses a drawable resource when one resolves, and otherwise
 * falls back to a ThinLine drawn in solid colour.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * A divider between list rows (orientation as LinearLayoutManager's: 1 vertical), drawn with the
 * given drawable, by default a thin light grey line.
 */
public class MyDividerItemDecoration extends DividerItemDecoration {
    public MyDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
        setDrawable(new ThinLine(context));
    }

    public MyDividerItemDecoration(Context context, int orientation, int drawableRes) {
        super(context, orientation);
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // A resource id that resolves to no drawable falls back to the same thin line as the
        // two-argument constructor.
        setDrawable(drawable != null ? drawable : new ThinLine(context));
    }

    /**
     * The intrinsic size is what DividerItemDecoration uses as the divider's thickness.
     */
    private static class ThinLine extends ColorDrawable {
        private final int mSize;

        ThinLine(Context context) {
            super(0xFFEEEEEE);
            // The cast applies before the division. Density 3 gives 3/2 = 1, density 4 gives 2,
            // and density 1 gives 0, which Math.max raises to 1.
            mSize = Math.max(1, (int) context.getResources().getDisplayMetrics().density / 2);
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }
    }
}
