/*
 * Uploads the study-action log files through the metrics reporter. Each file is read whole as
 * UTF-8 and cut into pieces of at most 2000 chars. Each piece is sent with a running sequence
 * number, and the file is then deleted.
 */
package com.zaltenex.newclass.studycenter.studylog.utils

import android.content.Context
import com.zaltenex.newclass.utils.NetUtils
import com.lorlanex.android.platform.metrics.MetricsReportUtils
import com.yy.android.educommon.log.YLog
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.nio.charset.Charset

object StudyCenterLogUtil {

    fun reportUserActionFile(context: Context?) {
        try {
            if (context == null) return
            val fileDir = File(context.getExternalFilesDir(null), "log/studyActionLog")
            // Network state is checked again before each file. Files found while offline are kept
            // on disk for a later call.
            fileDir.listFiles()?.forEach { file: File ->
                if (NetUtils.isNetConnected(context)) {
                    // The file's full text is copied into a StringBuilder so that segmentReportLog
                    // can slice it.
                    val inputStreamToBuilder = inputStreamToString(FileInputStream(file))?.let { StringBuilder(it) }
                    segmentReportLog(0, context, inputStreamToBuilder)
                    // The file is deleted right after its segments are handed to the reporter,
                    // whether or not the upload succeeds.
                    file.delete()
                }
            }
        } catch (e: Exception) {
            // One exception stops the whole loop. Files already handled are gone, and the rest
            // stay on disk.
            YLog.error("保存用户离线学习行为失败", e)
        }
    }

    @Throws(IOException::class)
    private fun inputStreamToString(input: InputStream): StringBuffer {
        val reader = InputStreamReader(input, Charset.forName("UTF-8"))
        return try {
            val writer = StringWriter()
            val buffer = CharArray(1024)
            var n: Int
            // Reads 1024 chars at a time until read returns -1, which marks the end of the stream.
            while (reader.read(buffer).also { n = it } != -1) {
                writer.write(buffer, 0, n)
            }
            writer.buffer
        } finally {
            reader.close()
        }
    }

    /**
     * 分段上报数据 单条不能超过2000个字符
     */
    private fun segmentReportLog(pos: Long, context: Context?, logStr: StringBuilder?) {
        val tempStr = StringBuilder()
        // An empty or whitespace-only text sends nothing.
        if (logStr.isNullOrBlank()) return
        val maxLength = 2000
        if (logStr.length > maxLength) {
            tempStr.append(logStr.substring(0, maxLength))
            // The next segment starts at the last newline inside the first 2000 chars. For
            // example, with 5000 chars and the newline at 1800, the rest starts at 1800. If there
            // is no newline, or it is at index 0, the split is made at 2000 chars.
            val index = tempStr.lastIndexOf("\n")
            val end = if (index > 0) index else maxLength
            tempStr.setLength(end)
            // pos grows by one for each segment. For example, 4500 chars split at 2000 and 4000
            // are sent with pos 0, 1 and 2.
            onReportSingleLog(pos, tempStr)
            val remaining = logStr.substring(end, logStr.length)
            // A remainder that is only whitespace, such as a final newline, is dropped.
            if (!remaining.isNullOrBlank()) {
                segmentReportLog(pos + 1, context, StringBuilder(remaining))
            }
        } else {
            onReportSingleLog(pos, logStr)
        }
    }

    /**
     * 上报单条数据
     */
    private fun onReportSingleLog(pos: Long, tempStr: StringBuilder) {
        // All numeric fields are zero except pos, and the segment text goes in the last argument.
        MetricsReportUtils.reportMediaPlayerTrace(
                "离线学习行为上报",
                0,
                0.toLong(),
                0.toLong(), 0.toLong(), 0.toFloat(),
                0, 0, 0,
                0.toLong(), pos, "",
                tempStr.toString()
        )
    }
}
