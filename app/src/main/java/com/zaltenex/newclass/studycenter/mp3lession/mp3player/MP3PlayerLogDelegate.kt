/*
 * Turns the player's current values into one listening-log record and keeps it in the local upload
 * table. The record is built on the calling thread, and the table is read and written on an io
 * thread. The upload service starts back on the main thread only after the write succeeds, and
 * only when asked. Rows are keyed by user, lesson and start time, so repeated saves of one session
 * update one row. All values come from the getter handed to the base class, which must be an
 * MP3LogParamValueGetter.
 */
package com.zaltenex.newclass.studycenter.mp3lession.mp3player

import android.content.Context
import com.edu24.data.DataApiFactory
import com.edu24.data.db.entity.DBUploadVideoLog
import com.edu24.data.server.entity.VideoDPLog
import com.zaltenex.newclass.studycenter.mp3lession.service.MP3PlayLogUpLoadService
import com.zaltenex.newclass.studycenter.studylog.StudyRecordLog
import com.zaltenex.newclass.utils.Network
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.zaltenex.newclass.video.BaseVideoLogDelegate
import com.zaltenex.newclass.video.IVideoLogDelegate
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * The listening log of an MP3 lesson: each save writes the session (lesson, position and lengths
 * in s, speed, status) as a local upload-log row for the user, lesson and start time, and when
 * asked starts MP3PlayLogUpLoadService to send it with the course (product) and its length.
 */
class MP3PlayerLogDelegate(
    context: Context,
    compositeSubscription: CompositeSubscription,
    getter: IVideoLogDelegate.VideoLogParamValueGetter
) : BaseVideoLogDelegate(context, compositeSubscription, getter) {

    /** The MP3 screen's values besides the video log's own. */
    abstract class MP3LogParamValueGetter : IVideoLogDelegate.VideoLogParamValueGetter {
        abstract fun getVideoSrc(): Int
        abstract fun getTutorType(): Int
        abstract fun getGoodsId(): Int
        abstract fun getProductId(): Int
        abstract fun getProductType(): Int
        /** Length of the audio, ms. */
        abstract fun getDuration(): Long
    }

    /**
     * Casts on every read, so a getter of another type throws ClassCastException at the first save
     * or upload.
     */
    private val mp3Getter: MP3LogParamValueGetter
        get() = mVideoLogParamValueGetter as MP3LogParamValueGetter

    override fun updateDBUploadVideoLog(playStatus: Int, isUploadLog: Boolean) {
        val getter = mp3Getter
        val lessonId = getter.lessonId
        val startPlayTime = getter.startPlayTime
        // Without a lesson and a start time there is no row to key the log by.
        if (lessonId == 0 || startPlayTime == 0L) {
            return
        }
        val log = VideoDPLog().apply {
            this.lessonId = lessonId
            resourceId = getter.resourceId
            position = getter.currentPosition
            // 3 marks audio played from a file on the device; 1 marks anything else.
            type = if (getter.isLocalVideo) 3 else 1
            video_src = getter.getVideoSrc()
            tutorType = getter.getTutorType()
            startTime = startPlayTime
            goods_id = getter.getGoodsId()
            startPosition = getter.startPlayPosition
            product_id = getter.getProductId()
            speed = getter.currentPlayRate
            length = getter.videoLength
            play_length = getter.playLength
            // The course id field takes the product id, the same value as product_id.
            course_id = getter.getProductId()
            status = playStatus
        }
        val row = DBUploadVideoLog().apply {
            upLessonId = lessonId
            setUpUserId(StudyCenterUserHelper.getUserId())
            setUpStartTime(startPlayTime)
            upLoadJson = log.writeJson()
            this.playStatus = playStatus
        }
        mCompositeSubscription.add(Observable.fromCallable {
            val dbApi = DataApiFactory.getInstance().dbApi
            // Looks up the session with the same key as the row. Copying its id makes the save
            // replace that row, so a session saved many times keeps a single entry.
            val old = dbApi.getDBUploadVideoLog(StudyCenterUserHelper.getUserId(), lessonId, startPlayTime)
            if (old != null) {
                row.id = old.id
            }
            dbApi.saveDBUploadVideoLog(row)
            true
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Runs only after the save, so the service starts with the row already stored, and
                // it is passed the row's safeId as read after the save.
                if (isUploadLog) {
                    MP3PlayLogUpLoadService.startMP3LogUpLoad(mContext, lessonId, startPlayTime,
                        getter.getProductId(), getter.getProductType(), getter.getDuration(), row.safeId)
                }
            }, {
                // A failed save is only logged, and no upload starts for it.
                StudyRecordLog.e("MP3PlayerLogDelegate-saveLog", "保存听课日志失败", it)
            }))
    }

    override fun uploadPlayLesson(context: Context) {
        val getter = mp3Getter
        val current = getter.currentUploadVideoLog
        // Starts nothing when offline or when the getter has no current upload log; it passes 0
        // where a save passes the row's id.
        if (Network.isNetConnected(context) && current != null) {
            MP3PlayLogUpLoadService.startMP3LogUpLoad(mContext, getter.lessonId, getter.startPlayTime,
                getter.getProductId(), getter.getProductType(), getter.getDuration(), 0)
        }
    }
}
