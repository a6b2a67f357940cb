package com.lorlanex.android.platform.utils;

import android.graphics.Bitmap;

import com.zaltenex.newclass.utils.FastBlurUtil;

/**
 * Blurs a picture for a background: shrinks it by the factor, then blurs it by the radius.
 */
public class BlurUtil {

    public static Bitmap doBlur(Bitmap source, int radius, int scaleFactor) {
        if (source == null) {
            return null;
        }
        int factor = Math.max(1, scaleFactor);
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / factor),
                Math.max(1, source.getHeight() / factor), true);
        return FastBlurUtil.doBlur(small, Math.max(1, radius / factor), small != source);
    }
}
