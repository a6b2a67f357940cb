/*
 * Writes a user's submitted homework answers into the local database in the background. Before
 * start() is called, the question list and the submitted answers must already be in
 * SimpleDiskLruCache as JSON strings, under the key constants with the id appended, because
 * doWork() reads them only from there. doWork() parses both lists with Gson, using a custom
 * adapter for ICSProContentProxy fields. It then matches each answer to topics by topic id and
 * question id and updates the matching database rows.
 */
package com.zaltenex.newclass.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.edu24.data.DataApiFactory
import com.edu24.data.server.cspro.ICSProContentProxy
import com.edu24.data.server.entity.HomeworkAnswer
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo
import com.zaltenex.newclass.workers.json.ICSProContentProxyDese
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.yy.android.educommon.log.YLog

/**
 * desc   : 处理答题记录数据库逻辑
 */
class HomeworkDBRecordWorker(val context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {
    companion object {
        /**
         * Used as a key prefix with the id appended, so id 42 reads
         * "key_homework_list_json_str42".
         */
        const val KEY_HOMEWORK_LIST_JSON_STR = "key_homework_list_json_str"
        const val KEY_SUBMIT_USER_ANSWERS_JSON_STR = "key_submit_user_answers_json_str"

        @JvmStatic
        fun start(context: Context, id: Long) {
            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

            val request = OneTimeWorkRequest.Builder(HomeworkDBRecordWorker::class.java)
                    .setInputData(Data.Builder().putLong("id", id).build())
                    .setConstraints(constraints)
                    .build()

            // Every start() shares one unique name, so a new call cancels unfinished work queued
            // for an earlier id.
            WorkManager.getInstance(context).enqueueUniqueWork("HomeworkDBRecordWorker", ExistingWorkPolicy.REPLACE, request)
        }
    }

    override fun doWork(): Result {
        val diskLruCache = SimpleDiskLruCache(context)

        try {
            // If the id is missing, it defaults to 0, and the cache keys then end in "0".
            val id = inputData.getLong("id", 0)
            val homeworkListJsonStr = diskLruCache.getString(KEY_HOMEWORK_LIST_JSON_STR + id)
            val submitUserAnswersJsonStr = diskLruCache.getString(KEY_SUBMIT_USER_ANSWERS_JSON_STR + id)

            val gson = GsonBuilder()
                    .registerTypeAdapter(ICSProContentProxy::class.java, ICSProContentProxyDese())
                    .create()
            // If either cached string is missing or blank, nothing is written and the worker still
            // returns success.
            if (!homeworkListJsonStr.isNullOrBlank() && !submitUserAnswersJsonStr.isNullOrBlank()) {
                val homeworkList = gson.fromJson<ArrayList<QuestionInfo>>(homeworkListJsonStr, object : TypeToken<ArrayList<QuestionInfo>>() {}.type)
                val submitUserAnswerList = gson.fromJson<List<HomeworkAnswer>>(submitUserAnswersJsonStr, object : TypeToken<List<HomeworkAnswer>>() {}.type)

                if (!homeworkList.isNullOrEmpty() && !submitUserAnswerList.isNullOrEmpty()) {
                    // 遍历提交的用户答案信息
                    val answerSize = submitUserAnswerList.size
                    // The nested loops cost answers × questions × topics. Every topic that matches
                    // is updated, so a match found more than once writes the same answer again.
                    for (i in 0 until answerSize) {
                        val submitUserAnswer = submitUserAnswerList[i]

                        // 遍历题目列表
                        val requestHomeWorkSize = homeworkList.size
                        for (j in 0 until requestHomeWorkSize) {
                            val questionInfo = homeworkList[j]

                            // 遍历题目中每道小题
                            val topicList = questionInfo.homework.topicList
                            for (topic in topicList) {
                                // 匹配topicId questionId, 更新数据库
                                if (topic.id == submitUserAnswer.topicId
                                        && topic.qId == submitUserAnswer.questionId) {
                                    // The topic's dbId, converted to Long, selects the database
                                    // row that receives this answer.
                                    DataApiFactory.getInstance().dbApi.updateHomeworkAnswer(topic.dbId.toLong(), submitUserAnswer)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: JsonParseException) {
            // Malformed JSON is logged and swallowed, and the worker still reports success, so
            // WorkManager does not retry it.
            YLog.error(this, " HomeworkDBRecordWorker doWork catch ", e)
        } finally {
            // Closing in finally releases the cache on every exit path, including exceptions other
            // than JsonParseException, which propagate to WorkManager.
            diskLruCache.close()
        }

        return Result.success()
    }
}
