/*
 * Shows image-and-text content with no height cap and maps touch coordinates to the stored image
 * under them. Rather than drawing a tapped bitmap itself, showBitmapWrapper opens
 * CSProImageViewerActivity with that image's path. getImageBitmap and getImageBitmapWrapper share
 * one hit test over the inherited images map, positioned by each wrapper's top and left. Both
 * return null after detach, and the detach check is overridden to do nothing.
 */
package com.zaltenex.newclass.studycenter.customhomework.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import com.zaltenex.newclass.cspro.activity.makeup.CSProImageViewerActivity
import com.zaltenex.newclass.cspro.widget.imagetext.ImageTextView

class CSProItemImageTextView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTextView(context, attrs, defStyleAttr) {

    override fun init(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        super.init(context, attrs, defStyleAttr)
        // 默认高度设置为Integer最大值，不限制高度
        mDefaultHeight = Int.MAX_VALUE
    }

    override fun showBitmap(bitmap: Bitmap?) {
        // 不做处理
    }

    override fun showBitmapWrapper(imageBitmapWrapper: BitmapWrapper?) {
        imageBitmapWrapper?.let {
            // Only the wrapper's bitmapPath goes to the viewer; a null wrapper starts nothing.
            CSProImageViewerActivity.startActivity(context, it.bitmapPath)
        }
    }

    override fun getImageBitmap(x: Float, y: Float): Bitmap? {
        // Returns null once hasDetached is set, or when images is null.
        if (hasDetached) return null
        for (bitmapWrapper in images?.values ?: return null) {
            // Entries without a bitmap are skipped, and the first match in the map's iteration
            // order wins.
            val image = bitmapWrapper?.bitmap ?: continue
            val imageTop = bitmapWrapper.top
            val imageBottom = imageTop + image.height
            val imageLeft = bitmapWrapper.left
            // The box spans mContentWidth rather than the bitmap's width, with bounds excluded:
            // left 0, top 100, a 50-px-high bitmap and mContentWidth 600 accept x in (0, 600) and
            // y in (100, 150).
            val imageRight = imageLeft + mContentWidth

            if (x > imageLeft && x < imageRight) {
                if (y > imageTop && y < imageBottom) {
                    return bitmapWrapper.bitmap
                }
            }
        }

        return null
    }

    override fun getImageBitmapWrapper(x: Float, y: Float): BitmapWrapper? {
        // Same hit test as getImageBitmap, but returns the wrapper so its bitmapPath can reach
        // showBitmapWrapper.
        if (hasDetached) return null
        for (bitmapWrapper in images?.values ?: return null) {
            val image = bitmapWrapper?.bitmap ?: continue
            val imageTop = bitmapWrapper.top
            val imageBottom = imageTop + image.height
            val imageLeft = bitmapWrapper.left
            val imageRight = imageLeft + mContentWidth

            if (x > imageLeft && x < imageRight) {
                if (y > imageTop && y < imageBottom) {
                    return bitmapWrapper
                }
            }
        }

        return null
    }

    override fun checkInOnDetachedFromWindow() {
        // ignore checkInOnDetachedFromWindow()
    }

}
