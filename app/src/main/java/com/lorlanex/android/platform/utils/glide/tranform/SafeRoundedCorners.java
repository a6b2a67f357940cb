/*
 * A Glide bitmap transformation that rounds corners with a fixed radius in pixels. equals,
 * hashCode and updateDiskCacheKey all derive from the class name plus the radius. Two instances
 * with the same radius therefore share memory and disk cache entries, while different radii never
 * collide.
 */
package com.lorlanex.android.platform.utils.glide.tranform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounded corners of the radius in px, as Glide's RoundedCorners, leaving a bitmap already
 * recycled as it is instead of failing.
 */
public class SafeRoundedCorners extends BitmapTransformation {

    private final int mRadius;

    public SafeRoundedCorners(int roundingRadius) {
        mRadius = roundingRadius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A recycled input is passed back untouched rather than handed to TransformationUtils.
        // outWidth and outHeight are not used in either branch.
        if (toTransform.isRecycled()) {
            return toTransform;
        }
        return TransformationUtils.roundedCorners(pool, toTransform, mRadius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SafeRoundedCorners && ((SafeRoundedCorners) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        return SafeRoundedCorners.class.getName().hashCode() * 31 + mRadius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((SafeRoundedCorners.class.getName() + mRadius).getBytes(StandardCharsets.UTF_8));
    }
}
