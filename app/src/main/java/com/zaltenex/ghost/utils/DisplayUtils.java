package com.zaltenex.ghost.utils;

import android.content.Context;

/** Sizes on the screen: density-independent pixels to pixels. */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
