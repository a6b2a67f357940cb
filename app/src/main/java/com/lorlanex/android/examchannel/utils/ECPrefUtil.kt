package com.lorlanex.android.examchannel.utils

import android.content.Context

/** The exam channel's settings: how long a goods exposure counts and the gap between two, in milliseconds. */
object ECPrefUtil {

    private const val PREFS = "exam_channel_prefs"

    fun setExposureInvalidTime(context: Context, millis: Int) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt("exposure_invalid_time", millis).apply()
    }

    fun setExposureIntervalTime(context: Context, millis: Int) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt("exposure_interval_time", millis).apply()
    }
}
