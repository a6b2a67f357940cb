/*
 * Loads a picture at the maximum width with a little memory. It reads only the picture's size
 * first, picks a power-of-two sample size, decodes at that size, then scales the result down to
 * exactly the maximum width.
 */
package com.lorlanex.android.platform.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

/**
 * Loads a picture file no wider than a maximum (the screen-sized 1080 px by default), decoding it
 * at a smaller sample size instead of at full size.
 */
public class ImageCompressor {

    private final int mMaxWidth;

    private ImageCompressor(int maxWidth) {
        mMaxWidth = maxWidth;
    }

    public static ImageCompressor width() {
        return new ImageCompressor(1080);
    }

    public Bitmap autoCompress(String path) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // A file the decoder cannot read leaves outWidth unset, so it fails here before any full
        // decode.
        if (bounds.outWidth <= 0) {
            throw new IOException("not a picture: " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles only while the next halving stays at or above the maximum: 4000 px gives 2000
        // (go on), then 1000 (stop), so the sample size is 2.
        while (bounds.outWidth / (options.inSampleSize * 2) >= mMaxWidth) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        if (bitmap.getWidth() > mMaxWidth) {
            // Height scales by the same ratio, with integer division: 2000x1500 becomes 1080x810.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, mMaxWidth, bitmap.getHeight() * mMaxWidth / bitmap.getWidth(), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        return bitmap;
    }
}
