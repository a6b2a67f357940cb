/*
 * Compares the "speed" part of two stored video-log JSON strings as plain text, without parsing
 * the JSON.
 */
package com.zaltenex.newclass.studycenter.studylog.utils

import com.edu24.data.db.entity.DBUploadVideoLog

object VideoLogUtil {

    fun checkVideoLogSpeedEqual(
        oldDbUploadVideoLog: DBUploadVideoLog?,
        uploadVideoLog: DBUploadVideoLog?
    ): Boolean {
        var result = false
        // If either log is null, the result is false.
        if (oldDbUploadVideoLog != null && uploadVideoLog != null) {
            val oldVideoLogSpeed = getSpeedStr(oldDbUploadVideoLog.upLoadJson)
            val videoLogSpeed = getSpeedStr(uploadVideoLog.upLoadJson)
            result = oldVideoLogSpeed == videoLogSpeed
        }
        return result
    }

    private fun getSpeedStr(upLoadJson: String?): String {
        if (upLoadJson != null) {
            // For {"speed":1.5,"pos":3} this returns "\"speed\":1.5". If "speed" is the last field
            // and has no comma after it, the result is "".
            var indexStart = upLoadJson.indexOf("\"speed\"")
            if (indexStart >= 0) {
                val indexEnd = upLoadJson.indexOf(",", indexStart)
                if (indexEnd >= 0) {
                    return upLoadJson.substring(indexStart, indexEnd)
                }
            }
        }
        // Two logs that both have no "speed" text both yield "", so they count as equal.
        return ""
    }
}
