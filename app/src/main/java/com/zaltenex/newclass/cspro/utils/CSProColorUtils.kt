/*
 * Supplies fixed colors for mastery levels: not mastered, improving, not studied, mastery text and
 * mastered. Each getter parses its constant hex string anew on every call, so its result never
 * varies.
 */
package com.zaltenex.newclass.cspro.utils

import android.content.Context
import android.graphics.Color

object CSProColorUtils {
    fun getNotMasterColor(context: Context): Int {
        return Color.parseColor("#FFFF6447")
    }

    fun getImprovingColor(context: Context): Int {
        return Color.parseColor("#FFFFB760")
    }

    fun getNotStudyColor(context: Context): Int{
        return Color.parseColor("#FFE6E6E6")
    }

    fun getMasteryTextColor(context: Context): Int {
        return Color.parseColor("#FF9499A7")
    }

    fun getMasteryColor(context: Context): Int {
        return Color.parseColor("#FF6699FF")
    }
}
