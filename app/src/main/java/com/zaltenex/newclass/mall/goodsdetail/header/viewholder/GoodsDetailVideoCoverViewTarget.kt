/*
 * Glide target for a video cover image that shows a centered placeholder while loading. When the
 * load ends, whether it succeeds or fails, it clears the background, calls the listener's
 * onLoadSuccess and switches to fit-center scaling. A failed load ends on the player_bg image
 * rather than a cover.
 */
package com.zaltenex.newclass.mall.goodsdetail.header.viewholder

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.zaltenex.newclass.mall.R

class GoodsDetailVideoCoverViewTarget(
        imageView: ImageView,
        private val nLoadImageListener: OnLoadImageListener
) : DrawableImageViewTarget(imageView) {

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        view.scaleType = ImageView.ScaleType.CENTER_INSIDE
        view.setBackgroundResource(R.drawable.mall_shape_bg_image_placeholder)
        view.setImageResource(R.drawable.mall_ic_hqwx)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.setBackgroundResource(0)
        // The listener is called before super puts the cover drawable into the view.
        nLoadImageListener.onLoadSuccess()
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        super.onResourceReady(resource, transition)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.setBackgroundResource(0)
        // Failure calls the same listener method as success, so the listener gets no signal
        // telling the two outcomes apart.
        nLoadImageListener.onLoadSuccess()
        super.onLoadFailed(errorDrawable)
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        // This is set after super, so it replaces any error drawable Glide applied.
        view.setImageResource(R.drawable.player_bg)
    }

    interface OnLoadImageListener {
        fun onLoadSuccess()
    }
}
