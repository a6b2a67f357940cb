/*
 * A RelativeLayout measured with its width spec in both directions, so its height follows the
 * column width.
 */
package com.zaltenex.newclass.widget.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A grid cell as tall as it is wide. */
public class SquareItemLayout extends RelativeLayout {

    public SquareItemLayout(Context context) {
        super(context);
    }

    public SquareItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reusing widthMeasureSpec discards whatever height the parent asked for.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
