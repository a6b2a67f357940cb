/*
 * Uploads a locally saved MP3 lesson play log to the study-center API from a started service. A
 * caller uses startMP3LogUpLoad to send an intent, and onStartCommand routes the upload action to
 * upLoadMp3PlayLog. That method looks the record up by its stored id when one is given, and
 * otherwise by lesson id plus start time. Each lookup parses the saved JSON into a VideoDPLog and
 * posts it along with the product values from the intent. A shared count of in-flight requests and
 * the latest start id decide when stopSelf runs, and the shared subscription set is cleared on
 * destroy.
 */
package com.zaltenex.newclass.studycenter.mp3lession.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.edu24.data.DataApiFactory
import com.edu24.data.db.entity.DBUploadVideoLog
import com.edu24.data.server.entity.VideoDPLog
import com.google.gson.Gson
import com.lorlanex.android.service.ServiceFactory
import com.yy.android.educommon.log.YLog
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.atomic.AtomicInteger

class MP3PlayLogUpLoadService : Service() {
    /**
     * Holds every upload subscription. It is created in onCreate, so it exists before any
     * onStartCommand call, and it is cleared in onDestroy to drop requests still running.
     */
    private var mCompositeSubscription: CompositeSubscription? = null
    /**
     * Counts requests that have been subscribed but have not yet completed or failed. It goes up
     * before each subscribe and down once per terminal callback.
     */
    private val mPendingUploads = AtomicInteger(0)
    /**
     * Start id of the most recent command. It is volatile because onUploadFinished may read it
     * from an io thread.
     */
    @Volatile
    private var mLastStartId = 0

    override fun onCreate() {
        super.onCreate()
        mCompositeSubscription = CompositeSubscription()
    }

    override fun onDestroy() {
        mCompositeSubscription!!.clear()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent carries no action or extras, so nothing is uploaded and the stop check
        // below is skipped as well.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId)
        }
        val action = intent.action
        if (action != null)
            when (action) {
                MP3_UPLOAD_LESSON_LOG -> upLoadMp3PlayLog(intent)
            }
        // The service stops itself once no upload is pending for the latest start.
        mLastStartId = startId
        // If no lookup found a record, or every upload has already finished, the count is zero and
        // the service stops now. Otherwise onUploadFinished stops it later.
        if (mPendingUploads.get() == 0) {
            stopSelf(startId)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun onUploadFinished() {
        // Only the call that brings the count to zero stops the service. It uses the newest start
        // id, because stopSelf(int) ignores an id older than the latest command.
        if (mPendingUploads.decrementAndGet() == 0) {
            stopSelf(mLastStartId)
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * A positive stored record id takes priority, and the lesson-id path runs only when that id is
     * missing or not positive. Missing product extras default to 0. Example: id extra 0 with
     * lesson id 12 goes to uploadByLessonId, while id 5 goes to uploadByLogId whatever the lesson
     * id.
     */
    private fun upLoadMp3PlayLog(intent: Intent) {
        val dbId = intent.getLongExtra(EXTRA_UPLOAD_KEY_ID, 0)
        val productId = intent.getIntExtra(MP3_LESSON_PRODUCT_ID, 0)
        val productType = intent.getIntExtra(MP3_LESSON_PRODUCT_TYPE, 0)
        val duration = intent.getLongExtra(MP3_LESSON_DURATION, 0)
        if (dbId > 0) {
            YLog.debug(this, "upload single lesson by upload id ,id=$dbId")
            uploadByLogId(dbId, productId, productType, duration)
        } else {
            val lessonId = intent.getIntExtra(EXTRA_LESSON_ID, 0)
            if (lessonId > 0) {
                YLog.debug(this, "upload single lesson,id=$lessonId")
                // Without a start-time extra, the lookup uses the current time as its key.
                val startTime = intent.getLongExtra(EXTRA_LESSON_START_TIME, System.currentTimeMillis())
                uploadByLessonId(lessonId, startTime, productId, productType, duration)
            }
        }
    }

    /**
     * Finds the saved record for the signed-in user, lesson and start time. If none exists,
     * nothing is sent and the pending count is left unchanged.
     */
    private fun uploadByLessonId(lessonId: Int, startTime: Long, productId: Int, productType: Int,
                                 duration: Long) {
        val accountService = ServiceFactory.getAccountService()
        val userId = accountService.uid
        val authorization = accountService.hqToken

        //按用户、课节和开始时间查找本地记录
        val dbUploadVideoLog: DBUploadVideoLog? = DataApiFactory.getInstance().dbApi.getDBUploadVideoLog(userId, lessonId, startTime)
        dbUploadVideoLog?.let {
            // The lesson id sent comes from the parameter, not from the parsed log. The other play
            // fields come from the stored JSON, with speed sent in its string form.
            val videoLog = Gson().fromJson(it.upLoadJson, VideoDPLog::class.java)
            // There is no observeOn here, so these callbacks run on an io thread.
            mPendingUploads.incrementAndGet()
            // The count is raised before subscribing, so each later decrement in a callback has a
            // matching increment.
            mCompositeSubscription?.add(DataApiFactory.getInstance().studyCenterApi
                    .saveMp3VideoLog(authorization, lessonId, videoLog.length, videoLog.status,
                            videoLog.tutorType, videoLog.position, videoLog.startTime,
                            videoLog.video_src, videoLog.type, videoLog.goods_id,
                            videoLog.startPosition, videoLog.classes, productId, productType,
                            duration, videoLog.speed.toString(), videoLog.play_length)
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : Subscriber<Any?>() {
                        // Completion and error each end the request, so every subscription calls
                        // onUploadFinished once through whichever of them fires.
                        override fun onCompleted() {
                            onUploadFinished()
                        }

                        override fun onError(e: Throwable) {
                            YLog.error(this, e)
                            onUploadFinished()
                        }

                        override fun onNext(result: Any?) {
                            YLog.debug(this, "upload mp3 play log by lesson id success")
                        }
                    }))


        }

    }

    /**
     * Reads the record by its stored id alone, so the lesson id sent is the one inside the parsed
     * log. Product values and duration still come from the intent.
     */
    private fun uploadByLogId(id: Long, productId: Int, productType: Int, duration: Long) {
        //通过id检索
        val dbUploadVideoLog: DBUploadVideoLog? = DataApiFactory.getInstance().dbApi.getDBUploadVideoLogById(id)
        dbUploadVideoLog?.let {
            val videoLog = Gson().fromJson(it.upLoadJson, VideoDPLog::class.java)
            val authorization = ServiceFactory.getAccountService().hqToken
            mPendingUploads.incrementAndGet()
            // Unlike the lesson-id path, these callbacks are delivered on the main thread.
            mCompositeSubscription!!.add(DataApiFactory.getInstance().studyCenterApi
                    .saveMp3VideoLog(authorization, videoLog.lessonId, videoLog.length, videoLog.status,
                            videoLog.tutorType, videoLog.position, videoLog.startTime, videoLog.video_src,
                            videoLog.type, videoLog.goods_id, videoLog.startPosition, videoLog.classes,
                            productId, productType, duration, videoLog.speed.toString(), videoLog.play_length)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Subscriber<Any?>() {
                        override fun onCompleted() {
                            onUploadFinished()
                        }

                        override fun onError(e: Throwable) {
                            YLog.error(this, e)
                            onUploadFinished()
                        }

                        override fun onNext(result: Any?) {
                            YLog.debug(this, "upload mp3 play log by log id success")
                        }
                    }))
        }

    }


    companion object {
        /**
         * Action string that onStartCommand matches to trigger an upload. Intents with any other
         * action only run the stop check.
         */
        const val MP3_UPLOAD_LESSON_LOG = "mp3_upload_lesson_log"

        /**
         * 课节ID
         */
        const val EXTRA_LESSON_ID = "mp3_lesson_id"
        const val EXTRA_LESSON_START_TIME = "mp3_lesson_start_time"
        const val MP3_LESSON_PRODUCT_ID = "mp3_lesson_product_id"
        const val MP3_LESSON_PRODUCT_TYPE = "mp3_lesson_product_type"

        const val MP3_LESSON_DURATION = "mp3_lesson_duration"
        /**
         * Extra for the stored record id. A positive value makes the service ignore the lesson id
         * and start time.
         */
        const val EXTRA_UPLOAD_KEY_ID = "mp3_upload_key_id"

        /**
         * Builds the upload intent with every extra and the upload action, then starts the
         * service. Pass a non-positive videoLogId to select the lookup by lesson id and start
         * time.
         */
        fun startMP3LogUpLoad(context: Context, lessonId: Int, startTime: Long, productId: Int,
                              productType: Int, duration: Long, videoLogId: Long) {
            val intent = Intent(context, MP3PlayLogUpLoadService::class.java)
            intent.putExtra(EXTRA_LESSON_ID, lessonId)
            intent.putExtra(EXTRA_LESSON_START_TIME, startTime)
            intent.putExtra(MP3_LESSON_PRODUCT_ID, productId)
            intent.putExtra(MP3_LESSON_PRODUCT_TYPE, productType)
            intent.putExtra(MP3_LESSON_DURATION, duration)
            intent.putExtra(EXTRA_UPLOAD_KEY_ID, videoLogId)
            intent.action = MP3_UPLOAD_LESSON_LOG
            context.startService(intent)
        }
    }
}
