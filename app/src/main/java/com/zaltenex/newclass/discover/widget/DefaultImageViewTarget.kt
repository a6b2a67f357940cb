/*
 * Glide target that gives an ImageView a fixed placeholder look while loading and after failure: a
 * centered icon, 10dp horizontal padding and a background drawable. On success it clears that look
 * and shows the image stretched to fill. Each callback overwrites the view's scale type, padding
 * and background. The success path must undo what the placeholder set, or the loaded image would
 * keep the padding and background.
 */
package com.zaltenex.newclass.discover.widget

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.lorlanex.android.discover.common.R
import com.lorlanex.android.platform.utils.DisplayUtils
import com.yy.android.educommon.log.YLog

/**
 * 加载中及加载失败时显示默认占位图片，加载成功后恢复图片的显示方式
 */
class DefaultImageViewTarget(imageView: ImageView) : DrawableImageViewTarget(imageView) {

    /**
     * Runs after super, so the fixed icon replaces whatever placeholder super put into the view.
     */
    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        showDefaultPlaceHolderBg()
    }

    private fun showDefaultPlaceHolderBg() {
        // Converts 10dp to pixels for the current screen density.
        val padding = DisplayUtils.dip2px(view.context, 10.0f)
        view.scaleType = ImageView.ScaleType.CENTER_INSIDE
        view.setPadding(padding, 0, padding, 0)
        view.setBackgroundResource(R.drawable.discover_common_default_image_placeholder_bg)
        view.setImageResource(R.mipmap.discover_common_ic_hqwx)
    }

    /**
     * The reset runs before super hands the drawable to the view, so it is drawn with FIT_XY and
     * none of the placeholder's padding or background.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.scaleType = ImageView.ScaleType.FIT_XY
        view.setPadding(0, 0, 0, 0)
        view.setBackgroundResource(0)
        super.onResourceReady(resource, transition)
    }


    /**
     * After logging, the view goes back to the same placeholder look used while loading.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        YLog.info(this, "keepon onLoadFailed ")
        showDefaultPlaceHolderBg()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
