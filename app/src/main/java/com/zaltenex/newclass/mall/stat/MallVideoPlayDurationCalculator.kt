/*
 * Measures accumulated video play time and the furthest progress reached, shared through one
 * instance. Each onStart stamps a monotonic time that the next onPause adds into totalPlayTime, so
 * calls should alternate, starting with onStart; reset zeroes all three values.
 */
package com.zaltenex.newclass.mall.stat

import android.os.SystemClock

class MallVideoPlayDurationCalculator private constructor() {

    companion object {
        private val innerInstance: MallVideoPlayDurationCalculator by lazy {
            HOLDER.INSTANCE
        }

        @JvmStatic
        val instance: MallVideoPlayDurationCalculator
            get() = innerInstance
    }

    //最后一次开始播放时间
    private var lastStartTime = 0L

    //总播放时长
    var totalPlayTime = 0L

    // 最大播放进度的存储值，reset 时直接清零
    private var maxProgressValue = 0L

    //最大播放进度
    var maxProgress: Long
        get() = maxProgressValue
        set(value) {
            // Only ever grows: setting 30 then 20 leaves 30, until reset clears it.
            maxProgressValue = maxOf(maxProgressValue, value)
        }

    fun onStart() {
        // elapsedRealtime ignores wall-clock changes, so the interval stays valid even if the
        // device time is adjusted.
        lastStartTime = SystemClock.elapsedRealtime()
    }

    fun onPause() {
        totalPlayTime += (SystemClock.elapsedRealtime() - lastStartTime)
    }

    fun reset() {
        lastStartTime = 0L
        totalPlayTime = 0L
        maxProgressValue = 0L
    }

    private object HOLDER {
        val INSTANCE = MallVideoPlayDurationCalculator()
    }
}
