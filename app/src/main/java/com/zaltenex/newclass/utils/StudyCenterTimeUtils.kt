/*
 * Formats a second count as whole minutes once it reaches a minute, otherwise as seconds, with
 * Chinese unit suffixes.
 */
package com.zaltenex.newclass.utils

object StudyCenterTimeUtils {
    fun generateTime(secondLength: Int): String {
        var second = secondLength
        var timeStr: String
        // Example: 125 gives 2 minutes and the string 2分钟, with the 5 leftover seconds dropped; 45
        // gives 45秒.
        val minute = second / 60
        if (minute > 0) {
            second %= 60
        }
        timeStr = ""
        timeStr = if (minute > 0) {
            "" + minute + "分钟"
        } else {
            "" + second + "秒"
        }
        return timeStr
    }

    /**
     * toInt keeps only the low 32 bits of the Long.
     */
    fun generateTime(secondLength: Long): String = generateTime(secondLength.toInt())
}
