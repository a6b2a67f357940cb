/*
 * Turns each entry into a single pipe-separated line: "yyyy-MM-dd HH:mm:ss.SSS|short
 * level|tag|message", using the default locale. Both study loggers use it for their files, and
 * each logger creates its own instance.
 */
package com.zaltenex.newclass.studycenter.studylog

import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.flattener.Flattener2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StudyRecordLogFlattener : Flattener2 {
    private val simpleDateFormat: SimpleDateFormat

    init {
        simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
    }

    override fun flatten(timeMillis: Long, logLevel: Int, tag: String?, message: String?): CharSequence {
        // Only one trailing newline is removed, so "done\n" ends the line as "|done". A null
        // message takes the else branch and is printed as "null".
        return if (message != null && message.last() == '\n') {
            StringBuilder()
                    .append(simpleDateFormat.format(Date(timeMillis)))
                    .append('|')
                    .append(LogLevel.getShortLevelName(logLevel))
                    .append('|')
                    .append(tag)
                    .append('|')
                    .append(message.substring(0, message.length - 1))
                    .toString()
        } else "${simpleDateFormat.format(Date(timeMillis))}|${LogLevel.getShortLevelName(logLevel)}|${tag}|${message}"
    }
}
