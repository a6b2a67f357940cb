/*
 * Glide target for a goods detail image. While loading, it shows a padded, centered placeholder
 * icon on a placeholder background. Once the drawable arrives, it clears the padding and
 * background and lets the image fit the view.
 */
package com.zaltenex.newclass.mall.goodsdetail.header.viewholder

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.zaltenex.newclass.mall.R
import com.lorlanex.android.platform.utils.DisplayUtils

class GoodsDetailImageViewTarget(imageView: ImageView) : DrawableImageViewTarget(imageView) {

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        // The padding is 10dp converted to pixels for this view's density and is applied only at
        // the sides, so the placeholder icon sits inset horizontally.
        val padding = DisplayUtils.dip2px(view.context, 10F)
        view.scaleType = ImageView.ScaleType.CENTER_INSIDE
        view.setPadding(padding, 0, padding, 0)
        view.setBackgroundResource(R.drawable.mall_shape_bg_image_placeholder)
        view.setImageResource(R.drawable.mall_ic_hqwx)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        view.setPadding(0, 0, 0, 0)
        view.setBackgroundResource(0)
        // Scale type, padding and background are reset before super puts the drawable into the
        // view, so the loaded image is shown without the placeholder styling.
        super.onResourceReady(resource, transition)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        // This runs after super, so this icon replaces any error drawable Glide set; the padding,
        // background and scale type from onLoadStarted are left as they are.
        view.setImageResource(R.drawable.mall_ic_hqwx)
    }
}
