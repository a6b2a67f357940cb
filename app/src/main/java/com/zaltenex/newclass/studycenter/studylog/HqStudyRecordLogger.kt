/*
 * Writes study-record entries to logcat and to dated files in "log/studyRecordLog", with the fixed
 * xLog tag "studyRecordLog". Each StudyRecordLog.Logger call prefixes the message with the
 * caller's tag. The files are formatted by StudyRecordLogFlattener.
 */
package com.zaltenex.newclass.studycenter.studylog

import android.content.Context
import com.elvishew.xlog.Logger
import com.elvishew.xlog.XLog
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy2
import com.elvishew.xlog.printer.file.clean.CleanStrategy
import com.elvishew.xlog.printer.file.naming.FileNameGenerator
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HqStudyRecordLogger(private val context: Context): StudyRecordLog.Logger {

    private val xLog: Logger = run {
        val fp = FilePrinter.Builder(File(context.getExternalFilesDir(null), "log/studyRecordLog").absolutePath)
                .fileNameGenerator(object : FileNameGenerator {
                    // Returning false means the printer does not recompute the name for each log.
                    // New entries keep going into the file named for the date of the first entry
                    // the printer writes.
                    override fun isFileNameChangeable(): Boolean {
                        return false
                    }

                    override fun generateFileName(logLevel: Int, timestamp: Long): String {
                        val sf2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        return "studyRecordLog-${sf2.format(Date(timestamp))}.txt"
                    }
                })
                .cleanStrategy(object : CleanStrategy {
                    override fun shouldClean(it: File): Boolean {
                        // Seven days is 604,800,000 ms. Any file last modified longer ago than
                        // that is deleted during the clean pass.
                        val oneWeek = 7 * 24 * 60 * 60 * 1000
                        return (System.currentTimeMillis() - it.lastModified()) > oneWeek
                    }
                })
                .backupStrategy(FileSizeBackupStrategy2(1024 * 1024, 0))
                .flattener(StudyRecordLogFlattener())
                .build()
        val aP = AndroidPrinter()

        // AndroidPrinter echoes each entry to logcat, and the file printer applies the flattener
        // and the strategies set above.
        XLog.printers(aP, fp).tag("studyRecordLog").build()
    }

    override fun v(tag: String?, msg: String?) {
        // A null tag or msg is written as "null", for example "null:started".
        xLog.v("$tag:$msg")
    }

    override fun d(tag: String?, msg: String?) {
        xLog.d("$tag:$msg")
    }

    override fun w(tag: String?, msg: String?) {
        xLog.w("$tag:$msg")
    }

    override fun i(tag: String?, msg: String?) {
        xLog.i("$tag:$msg")
    }

    override fun e(tag: String?, msg: String?) {
        xLog.e("$tag:$msg")
    }
}
