/*
 * Shows an ImageTextView's images only as tap targets, not inline: image drawing is turned off,
 * and a delivered image wrapper opens CSProImageViewerActivity with that wrapper's bitmapPath.
 * Both hit-test methods walk the images map and check only the BitmapWrapper entries that hold a
 * bitmap. They return the first entry whose box strictly contains the point. Both return null once
 * the view has detached or while images is null.
 */
package com.zaltenex.newclass.cspro.widget.imagetext

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import com.zaltenex.newclass.cspro.activity.makeup.CSProImageViewerActivity

/**
 * CS-Pro 中的 ImageTextView
 * 1. 图片不在 ImageTextView 中直接展示
 * 2. 图片点击后, 跳转到图片预览页面
 */
class CSProMakeUpImageTextView : com.zaltenex.newclass.cspro.widget.imagetext.ImageTextView {

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun init(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        super.init(context, attrs, defStyleAttr)
        // Set after super.init, so it replaces whatever default height the base init assigns.
        mDefaultHeight = Integer.MAX_VALUE
    }

    /**
     * Left empty so that no bitmap is drawn inside the text.
     */
    override fun showBitmap(bitmap: Bitmap?) {
        // do nothing
    }

    override fun showBitmapWrapper(imageBitmapWrapper: BitmapWrapper?) {
        imageBitmapWrapper?.let {
            // A null wrapper does nothing; otherwise only the file path is handed to the viewer.
            CSProImageViewerActivity.startActivity(context, it.bitmapPath)
        }
    }

    override fun getImageBitmap(x: Float, y: Float): Bitmap? {
        if (hasDetached) return null
        images ?: return null

        for (entry in images.entries) {
            val bWrapper = entry.value
            if (bWrapper is BitmapWrapper) {
                val bitmap = bWrapper.bitmap ?: continue
                val bitmapTop = bWrapper.top
                val bitmapBottom = bitmapTop + bitmap.height
                val bitmapLeft = bWrapper.left
                // The box runs the full content width from left rather than the bitmap's own
                // width, and from top to top plus the bitmap height; e.g. left 0, top 100, height
                // 50 accepts (10, 120) but rejects y = 100 or 150, because the bounds are strict.
                val bitmapRight = bitmapLeft + mContentWidth
                if (x > bitmapLeft && x < bitmapRight) {
                    if (y > bitmapTop && y < bitmapBottom) {
                        return bitmap
                    }
                }
            }
        }
        return null
    }

    /**
     * Uses the same box test as getImageBitmap, but returns the wrapper so its path stays
     * available.
     */
    override fun getImageBitmapWrapper(x: Float, y: Float): BitmapWrapper? {
        if (hasDetached) return null
        images ?: return null

        for (entry in images.entries) {
            val bWrapper = entry.value
            if (bWrapper is BitmapWrapper) {
                val bitmap = bWrapper.bitmap ?: continue
                val bitmapTop = bWrapper.top
                val bitmapBottom = bitmapTop + bitmap.height
                val bitmapLeft = bWrapper.left
                val bitmapRight = bitmapLeft + mContentWidth
                if (x > bitmapLeft && x < bitmapRight) {
                    if (y > bitmapTop && y < bitmapBottom) {
                        return bWrapper
                    }
                }
            }
        }
        return null
    }
}
