/*
 * Keeps a title bar and the window's status bar in one of two looks: a white status bar with light
 * mode on, or a transparent status bar with light mode off. Construction applies the starting
 * theme unconditionally and moves the bar down by the status bar height. Later calls to
 * handleTitleBarTheme restyle only when the requested theme differs from currentWhiteTheme, which
 * is updated before restyling.
 */
package com.zaltenex.newclass.mall.goodsdetail.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.zaltenex.newclass.mall.goodsdetail.widget.MallTitleBar
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils

class GoodsDetailTitleBarHandler constructor(val activity: Activity, val titleBar: MallTitleBar, var currentWhiteTheme: Boolean = true) {

    init {
        handleInit(currentWhiteTheme)
    }

    fun handleInit(currentWhiteTheme: Boolean) {
        // check is false here, so the starting theme is applied even though currentWhiteTheme
        // already equals it.
        handleTitleBarTheme(currentWhiteTheme, false)

        handleTitleBarMarginTop(titleBar, DisplayUtils.getStatusBarHeight(activity))
    }

    @JvmOverloads
    fun handleTitleBarTheme(showWhiteTheme: Boolean, check: Boolean = true) {
        // With check on, a repeated request for the current theme returns early, so status bar
        // calls happen only on a change.
        if (check && currentWhiteTheme == showWhiteTheme) return

        currentWhiteTheme = showWhiteTheme
        if (showWhiteTheme) {
            setWhiteTheme()
        } else {
            seTransparentTheme()
        }
        titleBar.showTitleBarWhite(showWhiteTheme)
    }

    private fun handleTitleBarMarginTop(topView: View, margin: Int) {
        // The cast requires the view's existing layoutParams to be ViewGroup.MarginLayoutParams,
        // and assigning them back makes the view apply the new top margin.
        topView.layoutParams = (topView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = margin
        }
    }

    private fun seTransparentTheme() {
        // 设置状态栏颜色为透明
        StatusBarUtils.setStatusBarColor(activity, Color.TRANSPARENT)
        // 设置状态栏文字颜色
        StatusBarUtils.setStatusBarLightMode(activity, false)
    }

    private fun setWhiteTheme() {
        // 设置状态栏颜色为白色
        StatusBarUtils.setStatusBarColor(activity, Color.WHITE)
        // 设置状态栏文字颜色为黑色
        StatusBarUtils.setStatusBarLightMode(activity, true)
    }
}
