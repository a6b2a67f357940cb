/*
 * Stacks a white and a transparent title bar and shows exactly one of them through
 * showTitleBarWhite. That choice is driven by the scroll ratio, the orientation callbacks or an
 * optional GoodsDetailTitleBarHandler. currentShowWhiteTheme keeps the last theme chosen outside
 * horizontal mode, so onViewChangeToHorizontal forces the transparent bar and
 * onViewChangeToVertical restores the kept one. showShareGetIntegration switches the white bar's
 * share icon and right-hand text.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.zaltenex.newclass.mall.R
import com.zaltenex.newclass.mall.databinding.MallTitleBarBinding
import com.zaltenex.newclass.mall.goodsdetail.util.GoodsDetailTitleBarHandler

import kotlin.jvm.JvmOverloads

class MallTitleBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr){

    /**
     * handleShowTitleBarTitle and handleShareRightText read this flag. Set it before calling them,
     * because neither method reacts when it changes later.
     */
    var showShareGetIntegration = false

    private var enableShare = true
    var currentShowWhiteTheme = false
    var onShareClickClickListener: View.OnClickListener? = null
    var onBackClickClickListener: View.OnClickListener? = null
    var binding = MallTitleBarBinding.inflate(LayoutInflater.from(context), this, true)
    private var goodsDetailTitleBarHandler: GoodsDetailTitleBarHandler? = null
    /**
     * This is true between onViewChangeToHorizontal and onViewChangeToVertical. While it is set,
     * showTitleBarWhite changes visibility without overwriting currentShowWhiteTheme.
     */
    private var isResumeTitleBar = false

    init {
        //初始化默认设置
        enableShare = true
        currentShowWhiteTheme = true
        showTitleBarWhite(true)

        binding.titleBarWhite.ivBackWhite.setOnClickListener { view ->
            onBackClickClickListener?.onClick(view)
        }

        binding.titleBarTransparent.ivBackTransparent.setOnClickListener { view ->
            onBackClickClickListener?.onClick(view)
        }

        binding.titleBarTransparent.ivShareTransparent.setOnClickListener { view ->
            onShareClickClickListener?.onClick(view)
        }

        binding.titleBarWhite.ivShareWhite.setOnClickListener { view ->
            onShareClickClickListener?.onClick(view)
        }
    }

    fun setEnableShare(enableShare: Boolean) {
        this.enableShare = enableShare
        if (enableShare) {
            binding.titleBarWhite.ivShareWhite.visibility = View.VISIBLE
            binding.titleBarTransparent.ivShareTransparent.visibility = View.VISIBLE
        } else {
            binding.titleBarWhite.ivShareWhite.visibility = View.GONE
            binding.titleBarTransparent.ivShareTransparent.visibility = View.GONE
        }
    }

    fun handleShowTitleBarTitle(titleName: String?, isShowTitleBarTitle: Boolean) {
        // When showShareGetIntegration is set, showing the title clears the share text and hiding
        // the title restores the promo text, so only one of the two appears on the white bar at a
        // time.
        if (isShowTitleBarTitle) {
            binding.titleBarWhite.tvTitleBarText.text = titleName
            if (showShareGetIntegration) {
                binding.titleBarWhite.tvShareRightText.text = ""
            }
        } else {
            binding.titleBarWhite.tvTitleBarText.text = ""
            if (showShareGetIntegration) {
                binding.titleBarWhite.tvShareRightText.text = "分享得积分"
            }
        }
    }

    /**
     * Call this before handleInit or handleTitleBarTheme, which do nothing while the handler is
     * null.
     */
    fun createGoodsDetailTitleBarHandler(activity: Activity) {
        goodsDetailTitleBarHandler = GoodsDetailTitleBarHandler(activity, this, false)
    }

    fun handleInit(showWhiteTheme: Boolean) {
        goodsDetailTitleBarHandler?.handleInit(showWhiteTheme)
    }

    fun handleTitleBarTheme(showWhiteTheme: Boolean) {
        goodsDetailTitleBarHandler?.handleTitleBarTheme(showWhiteTheme)
    }

    fun handleTitleBar(ratio: Float) {
        // A ratio of 0.5 or more picks the white bar: 0.5 gives white, and 0.49 gives transparent.
        showTitleBarWhite(ratio >= 0.5f)
    }

    fun showTitleBarWhite(showTitleWhite: Boolean) {
        if (showTitleWhite) {
            binding.titleBarWhite.root.visibility = View.VISIBLE
            binding.titleBarTransparent.root.visibility = View.GONE
        } else {
            binding.titleBarWhite.root.visibility = View.GONE
            binding.titleBarTransparent.root.visibility = View.VISIBLE
        }
        if (!isResumeTitleBar) {
            currentShowWhiteTheme = showTitleWhite
        }
    }

    fun handleShareRightText() {
        if (showShareGetIntegration) {
            binding.titleBarWhite.tvShareRightText.text = "分享得积分"
            binding.titleBarWhite.ivShareWhite.setImageResource(R.mipmap.mall_goods_detail_share_icon)
        } else {
            binding.titleBarWhite.ivShareWhite.setImageResource(R.mipmap.mall_live_detail_title_bar_share_ic)
        }
    }

    fun onViewChangeToVertical() {
        // Restores the theme saved before going horizontal while the flag is still true, then
        // clears the flag so later calls save the theme again.
        showTitleBarWhite(currentShowWhiteTheme)
        isResumeTitleBar = false
    }

    fun onViewChangeToHorizontal() {
        // The flag is set before the call so the forced transparent bar is not stored as the theme
        // to restore.
        isResumeTitleBar = true
        showTitleBarWhite(false)
    }
}
