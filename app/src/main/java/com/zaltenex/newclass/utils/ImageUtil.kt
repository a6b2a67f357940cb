/*
 * Resizes bitmaps to an exact width and height, scaling each axis on its own, so the aspect ratio
 * changes whenever the target ratio differs.
 */
package com.zaltenex.newclass.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

object ImageUtil {
    fun imageScale(context: Context, drawableRes: Int, dst_w: Int, dst_h: Int): Bitmap? {
        var bmp = BitmapFactory.decodeResource(context.resources, drawableRes)
        // Returns null when the resource cannot be decoded as a bitmap.
        if (bmp == null) return null
        val bmpWidth = bmp.width
        val bmpHeight = bmp.height
        // Example: a 200x100 source scaled to 100x100 gives scaleX 0.5 and scaleY 1.0;
        // createBitmap's true flag turns on filtering.
        val scaleX = dst_w.toFloat() / bmpWidth
        val scaleY = dst_h.toFloat() / bmpHeight
        val matrix = Matrix()
        matrix.postScale(scaleX, scaleY)
        bmp = Bitmap.createBitmap(bmp, 0, 0, bmpWidth, bmpHeight, matrix, true)
        return bmp
    }

    /**
     * Same scaling on an already decoded bitmap, with the source left as it is.
     */
    fun imageScale(bitmap: Bitmap, dst_w: Int, dst_h: Int): Bitmap? {
        val src_w = bitmap.width
        val src_h = bitmap.height
        val scale_w = dst_w.toFloat() / src_w
        val scale_h = dst_h.toFloat() / src_h
        val matrix = Matrix()
        matrix.postScale(scale_w, scale_h)
        return Bitmap.createBitmap(bitmap, 0, 0, src_w, src_h, matrix, true)
    }
}
