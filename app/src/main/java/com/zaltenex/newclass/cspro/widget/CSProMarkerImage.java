/*
 * Image marker offset up and left by 6dp minus one pixel; at density 2 that is 12 - 1 = 11, giving
 * (-11, -11). The offset is built on the first call and reused after that.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerImage;
import com.github.mikephil.charting.utils.MPPointF;
import com.lorlanex.android.platform.utils.DisplayUtils;

public class CSProMarkerImage extends MarkerImage {

    private MPPointF mOffset;

    public CSProMarkerImage(Context context, int drawableResourceId) {
        super(context, drawableResourceId);
    }

    @Override
    public MPPointF getOffset() {
        int offset = DisplayUtils.dip2px(6.0F) - 1;
        if (mOffset == null) {
            mOffset = new MPPointF(-offset, -offset);
        }
        return mOffset;
    }
}
