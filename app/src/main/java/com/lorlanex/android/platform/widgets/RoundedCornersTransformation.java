/*
 * Rounds an image's corners for Glide. It draws the source through a BitmapShader into a rounded
 * rectangle on a pooled bitmap of the same size. Equality, the hash and the disk cache key all
 * come from the radius and the margin, so Glide treats instances with the same settings as the
 * same transformation.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** A Glide transformation that rounds an image's corners (radius and margin in pixels). */
public class RoundedCornersTransformation extends BitmapTransformation {
    private static final String ID = "com.lorlanex.android.platform.widgets.RoundedCornersTransformation";

    private final int mRadius;
    private final int mMargin;

    public RoundedCornersTransformation(Context context, int radius, int margin) {
        mRadius = radius;
        mMargin = margin;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // getConfig can return null, in which case ARGB_8888 is used.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        // The result is the source's size, not outWidth × outHeight.
        Bitmap result = pool.get(width, height, config);
        // The alpha flag lets everything outside the rounded rectangle stay transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP shading maps the source at its own coordinates, so the image is not scaled.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The margin insets the rectangle on every side. A 100×80 image with margin 5 is drawn in
        // 5..95 by 5..75, and the rest is left undrawn.
        canvas.drawRoundRect(new RectF(mMargin, mMargin, width - mMargin, height - mMargin), mRadius, mRadius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).mRadius == mRadius
                && ((RoundedCornersTransformation) o).mMargin == mMargin;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields that equals compares, so equal instances always get equal
        // hashes.
        return ID.hashCode() + mRadius * 1000 + mMargin * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The radius and margin are part of the key, so each setting is cached on disk separately.
        messageDigest.update((ID + mRadius + "," + mMargin).getBytes(StandardCharsets.UTF_8));
    }
}
