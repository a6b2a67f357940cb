/*
 * Builds a study-path log from the parameter getter, saves it to the local database on an IO
 * thread, and optionally uploads it once saving finishes. updateDBUploadVideoLog copies the
 * getter's values into a new DBUploadStudyPathLog, runs dbApi.saveStudyPathLog inside an
 * Observable, and on the main thread calls uploadStudyPathLog with the log's safe id when
 * isUploadLog is true. uploadStudyPath instead uploads a log the getter already holds, and only
 * while the network is connected. Both paths end in startUpLoadStudyPath.
 */
package com.zaltenex.newclass.studypathupload

import android.content.Context
import com.edu24.data.DataApiFactory
import com.edu24.data.db.entity.DBUploadStudyPathLog
import com.zaltenex.newclass.studypathupload.IStudyPathDelegate.StudyPathLogParamValueGetter
import com.zaltenex.newclass.utils.Network
import com.yy.android.educommon.log.YLog
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class StudyPathUpLoadDelegate(mContext: Context, mStudyPathLogParamValueGetter: StudyPathLogParamValueGetter, mCompositeSubscription: CompositeSubscription) : BaseStudyPathDelegate(mContext, mStudyPathLogParamValueGetter, mCompositeSubscription) {
    override fun updateDBUploadVideoLog(playStatus: Int, isUploadLog: Boolean) {
        val log = DBUploadStudyPathLog()
        log.goodsId = mStudyPathLogParamValueGetter.goodsId
        log.productId = mStudyPathLogParamValueGetter.productId
        log.teacherId = mStudyPathLogParamValueGetter.teacherId
        // videoPosition 以毫秒提供，保存时转换为秒
        log.videoPosition = mStudyPathLogParamValueGetter.videoPosition / 1000
        log.watchType = mStudyPathLogParamValueGetter.watchType
        log.resourceType = mStudyPathLogParamValueGetter.resourceType
        log.resourceId = mStudyPathLogParamValueGetter.resourceId
        val actionType: String = mStudyPathLogParamValueGetter.actionType
        log.actionType = actionType
        // Speeds are copied only for this exact action type; a null old or new speed leaves that
        // field as the new log created it.
        if (actionType == "播放速度切换") {
            mStudyPathLogParamValueGetter.oldSpeed?.let { log.oldSpeed = it }
            mStudyPathLogParamValueGetter.newSpeed?.let { log.newSpeed = it }
        }
        YLog.error("StudyPathUpLoadDelegate", "保存数据 = $log")
        // Declared before subscribing so the error and completion callbacks can remove this
        // subscription from the shared composite set; it is assigned once subscribe returns.
        var subscription: Subscription? = null
        val newSubscription = Observable.create(object : Observable.OnSubscribe<Boolean> {
            override fun call(subscriber: Subscriber<in Boolean>) {
                val dbApi = DataApiFactory.getInstance().dbApi
                dbApi.saveStudyPathLog(log)
                // The value is emitted only after saveStudyPathLog returns, so an upload is never
                // started for an unsaved log. onCompleted follows it.
                subscriber.onNext(true)
                subscriber.onCompleted()
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Action1<Boolean> {
                    override fun call(aBoolean: Boolean) {
                        // With isUploadLog false the saved log stays only in the database.
                        if (isUploadLog) {
                            // 上传数据日志
                            uploadStudyPathLog(mContext, log.getSafeId())
                        }
                    }
                }, object : Action1<Throwable> {
                    override fun call(throwable: Throwable) {
                        // Removing the finished subscription keeps mCompositeSubscription from
                        // holding it; a save failure ends here without any upload.
                        subscription?.let { mCompositeSubscription.remove(it) }
                    }
                }, object : Action0 {
                    override fun call() {
                        subscription?.let { mCompositeSubscription.remove(it) }
                    }
                })
        subscription = newSubscription
        // add() skips a subscription that has already finished.
        mCompositeSubscription.add(newSubscription)
    }

    override fun uploadStudyPath(context: Context?) {
        if (Network.isNetConnected(context)) {
            // Nothing is uploaded when offline or when the getter has no log.
            val log = mStudyPathLogParamValueGetter.getDBUploadStudyPathLog()
            if (log != null) {
                uploadStudyPathLog(mContext, log.getSafeId())
            }
        }
    }

    /**
     * 启动服务上传视频日志
     * @param context
     * @param uploadLogId
     */
    private fun uploadStudyPathLog(context: Context, uploadLogId: Long) {
        startUpLoadStudyPath(context, uploadLogId)
    }

}
