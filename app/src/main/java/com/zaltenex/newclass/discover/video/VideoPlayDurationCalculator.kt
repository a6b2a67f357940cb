/*
 * Tracks, in one shared instance, the wall time spent playing and the furthest progress reached.
 * onStart and onPause bracket each playing span, and reset clears everything.
 */
package com.zaltenex.newclass.discover.video

import android.os.SystemClock
import kotlin.math.max

class VideoPlayDurationCalculator private constructor() {

    /**
     * Set by onStart. onPause needs a preceding onStart to measure a real span.
     */
    private var lastStartTime: Long = 0

    var totalPlayTime: Long = 0

    private var maxProgressValue = 0L

    /**
     * Example: setting 40 and then 30 leaves 40.
     */
    var maxProgress: Long
        get() = maxProgressValue
        set(value) {
            // Only grows until reset, so a smaller value is ignored.
            maxProgressValue = max(maxProgressValue, value)
        }

    fun onStart() {
        lastStartTime = SystemClock.elapsedRealtime()
    }

    fun onPause() {
        // Each onStart/onPause pair adds one span. Repeated pauses without a new start add time
        // again from the same start.
        totalPlayTime += SystemClock.elapsedRealtime() - lastStartTime
    }

    fun reset() {
        lastStartTime = 0
        totalPlayTime = 0
        maxProgressValue = 0L
    }

    companion object {

        /**
         * Lazily exposes the holder's single instance, which is shared by every caller.
         */
        private val innerInstance by lazy {
            HOLDER.INSTANCE
        }

        @JvmStatic
        fun getInstance(): VideoPlayDurationCalculator = innerInstance
    }

    private object HOLDER {

        val INSTANCE = VideoPlayDurationCalculator()

    }
}
