/*
 * Passes the width spec as the height spec too, so the cell's height is measured against the same
 * constraint as its width.
 */
package com.zaltenex.newclass.widget.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** A ConstraintLayout grid cell as tall as it is wide. */
public class SquareItemConstraintLayoutLayout extends ConstraintLayout {

    public SquareItemConstraintLayoutLayout(Context context) {
        super(context);
    }

    public SquareItemConstraintLayoutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareItemConstraintLayoutLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored; a 120 px wide grid column gives a cell measured as
        // 120 px tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
