package com.lorlanex.android.platform.utils.glide.tranform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Glide's rounded corners that leave a bitmap already recycled as it is instead of failing.
 */
public class SafeRoundedCorners extends RoundedCorners {

    public SafeRoundedCorners(int roundingRadius) {
        super(roundingRadius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform.isRecycled()) {
            return toTransform;
        }
        return super.transform(pool, toTransform, outWidth, outHeight);
    }
}
