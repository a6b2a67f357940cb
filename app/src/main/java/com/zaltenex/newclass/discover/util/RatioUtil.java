package com.zaltenex.newclass.discover.util;

import android.content.Context;
import android.util.Pair;

import com.lorlanex.android.platform.utils.DisplayUtils;

/**
 * The size a video cover is shown at: its width:height kept, fitted into a square box as wide as
 * the screen less 15dp on each side (a size unknown gives the whole box).
 */
public class RatioUtil {

    public static Pair<Integer, Integer> fixRatioUtil(Context context, int width, int height) {
        int box = DisplayUtils.getScreenWidth(context) - 2 * DisplayUtils.dip2px(context, 15);
        if (width <= 0 || height <= 0) {
            return new Pair<>(box, box);
        }
        float scale = Math.min((float) box / width, (float) box / height);
        return new Pair<>(Math.round(width * scale), Math.round(height * scale));
    }
}
