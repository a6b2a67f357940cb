/*
 * Converts dp and sp to whole pixels by handing each call to DisplayUtils unchanged; the overload
 * without a context leaves the choice of display metrics to DisplayUtils.
 */
package com.zaltenex.newclass.utils;

import android.content.Context;

import com.lorlanex.android.platform.utils.DisplayUtils;

/**
 * dp/sp to px, as DisplayUtils does them.
 */
public class DensityUtil {

    public static int dip2px(float dp) {
        return DisplayUtils.dip2px(dp);
    }

    public static int dip2px(Context context, float dp) {
        return DisplayUtils.dip2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        return DisplayUtils.sp2px(context, sp);
    }
}
