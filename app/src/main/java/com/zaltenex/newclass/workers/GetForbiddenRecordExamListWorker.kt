/*
 * Fetches a comma-separated list of exam IDs from the study center API once a network connection
 * is available, and stores them locally as a set. start() enqueues a single named one-time
 * request, and WorkManager later runs doWork(), which makes a blocking call and saves the parsed
 * IDs through StudyCenterPreUtils.
 */
package com.zaltenex.newclass.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.edu24.data.server.response.StringRes
import com.zaltenex.newclass.utils.StudyCenterPreUtils
import com.lorlanex.android.studycenter.repo.StudyCenterRepository

/**
 * desc   : 获取禁止记录的考试ID列表并保存到本地
 */
class GetForbiddenRecordExamListWorker(val context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {
    companion object {

        @JvmStatic
        fun start(context: Context) {
            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

            val request = OneTimeWorkRequest.Builder(GetForbiddenRecordExamListWorker::class.java)
                    .setConstraints(constraints)
                    .build()

            // With REPLACE, any unfinished request under this name is cancelled, so only the most
            // recently enqueued run goes ahead.
            WorkManager.getInstance(context).enqueueUniqueWork("GetForbiddenRecordExamListWorker", ExistingWorkPolicy.REPLACE, request)
        }
    }

    override fun doWork(): Result {
        // 考试ID以逗号分隔
        val body: StringRes? = StudyCenterRepository.getInstance().iStudycenterApi.forbiddenRecordExamList.execute().body()
        // A null body, an unsuccessful response or empty data returns failure without saving
        // anything, so the set stored earlier stays unchanged.
        if (body != null && body.isSuccessful && !body.data.isNullOrEmpty()) {
            val examIdList = body.data.split(",")
            if (examIdList.isNotEmpty()) {
                // Converting to a set drops repeated IDs, so "3,5,3" is stored as {"3","5"}.
                val forbiddenRecordExamIdSet = examIdList.toSet()
                StudyCenterPreUtils.saveForbiddenRecordExamSet(context, forbiddenRecordExamIdSet)
            }
        } else {
            return Result.failure()
        }

        return Result.success()
    }
}
