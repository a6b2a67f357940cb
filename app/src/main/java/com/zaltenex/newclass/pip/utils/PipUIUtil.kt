/*
 * Adjusts a view's top padding by the status bar height, for use when the status bar area appears
 * or disappears. Removal subtracts the height only when top padding is positive and clamps the
 * result at 0. Adding applies only when top padding is exactly 0, so repeated calls do not stack.
 * Both do nothing for a null view and print any exception instead of throwing.
 */
package com.zaltenex.newclass.pip.utils

import android.content.Context
import android.view.View

import com.lorlanex.android.platform.utils.DisplayUtils

object PipUIUtil {

    fun removeTopViewStatusBarHeightPaddingTop(context: Context?, topView: View?) {
        try {
            // The elvis binds tighter than the comparison, so a null view reads as padding 0 and
            // is skipped. For example, padding 80 with a status bar of 60 becomes 20, and padding
            // 40 becomes 0.
            if (topView?.paddingTop ?: 0 > 0) {
                val statusBarHeight = DisplayUtils.getStatusBarHeight(context)
                topView?.setPadding(
                    topView?.paddingLeft ?: 0,
                    Math.max((topView?.paddingTop ?: 0) - statusBarHeight, 0),
                    topView?.paddingRight ?: 0,
                    topView?.paddingBottom ?: 0
                )
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun addTopViewStatusBarHeightPaddingTop(context: Context?, topView: View?) {
        try {
            // A null view compares unequal to 0, so no padding is set.
            if (topView?.paddingTop == 0) {
                val statusBarHeight = DisplayUtils.getStatusBarHeight(context)
                topView.setPadding( topView?.paddingLeft ?: 0,
                    (topView?.paddingTop ?: 0) + statusBarHeight,
                    topView?.paddingRight ?: 0,
                    topView?.paddingBottom ?: 0
                )
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
