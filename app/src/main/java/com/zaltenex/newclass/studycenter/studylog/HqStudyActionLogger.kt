/*
 * Builds an xLog logger that writes study-action entries to logcat and to dated text files in
 * "log/studyActionLog" under the app's external files directory. Each StudyActionLog.Logger call
 * joins its tag and message and hands them to that logger. StudyCenterLogUtil later reads, uploads
 * and deletes the files in this same folder.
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

class HqStudyActionLogger(private val context: Context): StudyActionLog.Logger {

    /**
     * The logger is built when the object is constructed, so the folder path is fixed at that
     * point and later logs reuse the same printers.
     */
    private val xLog: Logger = run {
        val fp = FilePrinter.Builder(File(context.getExternalFilesDir(null), "log/studyActionLog").absolutePath)
                .fileNameGenerator(object : FileNameGenerator {
                    // Returning true makes the printer recompute the name for every log, so
                    // entries from a new day go into that day's file.
                    override fun isFileNameChangeable(): Boolean {
                        return true
                    }

                    override fun generateFileName(logLevel: Int, timestamp: Long): String {
                        val sf2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        return "studyActionLog-${sf2.format(Date(timestamp))}.txt"
                    }
                })
                .cleanStrategy(object : CleanStrategy {
                    override fun shouldClean(it: File): Boolean {
                        // Seven days is 604,800,000 ms, which fits in an Int. During the printer's
                        // clean pass, any file last modified longer ago than that is deleted.
                        val oneWeek = 7 * 24 * 60 * 60 * 1000
                        return (System.currentTimeMillis() - it.lastModified()) > oneWeek
                    }
                })
                .backupStrategy(FileSizeBackupStrategy2(1024 * 1024, 0))
                .flattener(StudyRecordLogFlattener())
                .build()
        val aP = AndroidPrinter()

        // The xLog tag is always "studyActionLog", and the caller's tag moves into the message.
        // For example, i("Video", "play") ends up in the file as
        // "<time>|I|studyActionLog|Video:play".
        XLog.printers(aP, fp).tag("studyActionLog").build()
    }

    override fun v(tag: String?, msg: String?) {
        // Kotlin string templates turn a null tag or msg into the text "null", as in "null:play".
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
