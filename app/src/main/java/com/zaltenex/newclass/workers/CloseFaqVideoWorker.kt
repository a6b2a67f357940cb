/*
 * Closes a virtual-teacher session on the server as background work. start puts the session string
 * under the "session" key, requires a network connection and enqueues one unique request. doWork
 * reads that key back, calls closeVirtualTeacher synchronously with the account token, and
 * succeeds only when the response confirms the close.
 */
package com.zaltenex.newclass.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.Worker
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.studycenter.repo.StudyCenterRepository

class CloseFaqVideoWorker(
    val context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    override fun doWork(): Result {
        val session = inputData.getString("session")

        // If "session" is missing, body stays null and the work fails without any network call.
        val body = session?.run {
            StudyCenterRepository.getInstance().iStudycenterApi.closeVirtualTeacher(
                ServiceFactory.getAccountService().hqToken,
                this
            ).execute().body()
        }

        // Both flags must be true; a null body, null data or false yields failure, which
        // WorkManager does not retry.
        return if ((body?.isSuccessful == true && body.data == true)) {
            Result.success()
        } else {
            Result.failure()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, session: String) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val data = Data.Builder()
                .apply {
                    putString("session", session)
                }
                .build()

            val request = OneTimeWorkRequest.Builder(CloseFaqVideoWorker::class.java)
                .setInputData(data)
                .setConstraints(constraints)
                .build()

            // REPLACE under this fixed name cancels any pending close request, so only the latest
            // session gets closed.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "CloseFaqVideoWorker",
                ExistingWorkPolicy.REPLACE,
                request
            )
        }
    }
}
