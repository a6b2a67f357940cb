/*
 * Blurs by reading all pixels into an array, running two rounds of a horizontal then vertical box
 * average through a second array, and writing the result back.
 */
package com.zaltenex.newclass.utils;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap (a box blur of the radius in pixels, run twice each way).
 */
public class FastBlurUtil {

    /** canReuseInBitmap: blur the bitmap itself instead of a copy (it must be mutable). */
    public static Bitmap doBlur(Bitmap source, int radius, boolean canReuseInBitmap) {
        // A null source, or a radius under 1, comes back as it was.
        if (source == null || radius < 1) {
            return source;
        }
        // Reuse is honoured only for a mutable source; otherwise a mutable ARGB_8888 copy is
        // blurred and returned.
        Bitmap bitmap = canReuseInBitmap && source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[pix.length];
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pix, tmp, w, h, radius, true);
            boxBlur(tmp, pix, w, h, radius, false);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w, len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, rr = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, so n is smaller there: radius 2 at i = 0
                // averages k = 0..2, three values.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = in[horizontal ? line * w + k : k * w + line];
                    a += p >>> 24; rr += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff; n++;
                }
                out[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (rr / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
