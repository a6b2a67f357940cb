/*
 * Builds the upload intent for a stored log row and enqueues it as work for
 * StudyPathUpLoadService.
 */
@file:JvmName("StudyPathUpLoadServiceKt")

package com.zaltenex.newclass.studypathupload

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService

/**
 * uploadLogId must be positive, or the service drops the work.
 */
fun startUpLoadStudyPath(context: Context, uploadLogId: Long) {
    val intent = Intent().apply {
        action = StudyPathUpLoadService.COMMAND_UPLOAD_STUDY_PATH_LOG
        putExtra(StudyPathUpLoadService.EXTRA_UPLOAD_KEY_ID, uploadLogId)
    }
    start(context, intent)
}

private fun start(context: Context, work: Intent) {
    try {
        // JobIntentService needs the same job id, here 302, on every enqueue for the same service
        // class.
        JobIntentService.enqueueWork(
            context,
            StudyPathUpLoadService::class.java,
            302,
            work
        )
    } catch (e: Exception) {
        // A failed enqueue is only printed, and the row is not uploaded by this call.
        e.printStackTrace()
    }
}
