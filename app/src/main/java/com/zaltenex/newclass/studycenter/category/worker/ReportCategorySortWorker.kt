/*
 * Uploads a locally saved category sort order to the server in the background. start enqueues a
 * one-time WorkManager request that runs only on a connected network. doWork opens a disk LRU
 * cache, reads the JSON stored under a fixed key, turns it into CategorySortWorkerParams, and
 * sends its fields with the account token through studyCenterApi. The cache is closed on every
 * return path.
 */
package com.zaltenex.newclass.studycenter.category.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.edu24.data.DataApiFactory
import com.zaltenex.newclass.studycenter.category.bean.CategorySortWorkerParams
import com.google.gson.Gson
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.lorlanex.android.service.ServiceFactory

class ReportCategorySortWorker(
    var context: Context,
    workerParameters: WorkerParameters
) :
    Worker(context, workerParameters) {

    override fun doWork(): Result {
        val mSimpleDiskLruCache: SimpleDiskLruCache = SimpleDiskLruCache.newInstance(context)
        try {
            if (!mSimpleDiskLruCache.contains("key_save_category_sort")) {
                // With no saved sort there is nothing to upload, so the work ends as finished
                // rather than being retried.
                return Result.success()
            }
            val gson = Gson()
            val json = mSimpleDiskLruCache.getString("key_save_category_sort")
            val model = gson.fromJson(json, CategorySortWorkerParams::class.java)

            val body = DataApiFactory.getInstance().studyCenterApi.saveGoodsPlanCategorySort(
                ServiceFactory.getAccountService().hqToken,
                model.categorySortList, model.sortType, model.orderId, model.goodsId
            ).execute().body()
            // Only a non-null body whose data flag is true counts as saved; a null body or a false
            // flag makes WorkManager run the work again later.
            return if (body != null && body.data) {
                Result.success()
            } else {
                Result.retry()
            }
        } catch (e: Exception) {
            // Failures from the cache read, JSON parsing or the network call all lead to a retry
            // instead of a failure.
            return Result.retry()
        } finally {
            // This runs even after the early success return, so the cache opened at the start is
            // always released.
            mSimpleDiskLruCache.close()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The network constraint holds the request until a connection exists, so doWork does
            // not start offline.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val request = OneTimeWorkRequest.Builder(ReportCategorySortWorker::class.java)
                .setConstraints(constraints)
                .build()
            WorkManager.getInstance(context).enqueue(request)
        }
    }
}
