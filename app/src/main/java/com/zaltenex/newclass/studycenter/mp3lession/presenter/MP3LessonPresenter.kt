/*
 * Fires the lesson-list and last-study requests together and hands the screen one model once both
 * answer, and only the lesson list can make it fail. Play settings are read from and written to
 * the disk cache passed in, with defaults for missing values. The assistant-teacher lookup reports
 * success or failure to the view. The last-click report runs without loading and ignores its
 * result.
 */
package com.zaltenex.newclass.studycenter.mp3lession.presenter

import com.edu24.data.DataApiFactory
import com.edu24.data.server.response.StudyCenterMP3LastStudyRes
import com.edu24.data.server.response.StudyCenterMP3LessonRes
import com.zaltenex.newclass.studycenter.mp3lession.MP3LessonDetailActivity
import com.zaltenex.newclass.studycenter.mp3lession.bean.MP3LessonModel
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.kt.toSubscribeWithoutLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory
import rx.Observable
import java.io.Serializable

/**
 * Loads an audio course's lessons together with the last-studied lesson, keeps the play settings in
 * the screen's disk cache (the screen closes it), finds the order's assistant teacher and reports
 * the lesson last clicked.
 */
class MP3LessonPresenter(private val cache: SimpleDiskLruCache) :
    BaseMvpPresenter<MP3LessonContract.IMP3LessonView>(), MP3LessonContract.IMP3LessonPresenter {

    /**
     * Both are getters, so each request reads the current api and token.
     */
    private val api get() = DataApiFactory.getInstance().studyCenterApi
    private val token: String get() = ServiceFactory.getAccountService().hqToken

    override fun getUserAudioLessonStudy(goodsId: Int, orderId: Long, productId: Int) {
        val lessons: Observable<StudyCenterMP3LessonRes> =
            api.getUserAudioLessonList(token, goodsId.toLong(), orderId, productId.toLong())
        // Without a last-study record the screen starts at the first lesson, so its failure is not
        // the screen's failure.
        val last: Observable<StudyCenterMP3LastStudyRes?> =
            api.getUserAudioLessonLastStudy(token, goodsId.toLong(), productId.toLong())
                .map<StudyCenterMP3LastStudyRes?> { if (it.isSuccessful) it else null }
                .onErrorReturn { null }
        // zip emits once both sources have emitted; last never errors, so an error here comes from
        // the lesson list.
        Observable.zip(lessons, last) { l, s -> MP3LessonModel(l, s) }
            .toSubscribe(compositeSubscription, mvpView, {
                // Success needs a non-null, successful lesson list; otherwise the server's message
                // becomes the error, or the fallback text when that message is null.
                if (it.lesson != null && it.lesson.isSuccessful) {
                    mvpView.onGetUserAudioLessonStudySuccess(it)
                } else {
                    mvpView.onGetUserAudioLessonStudyFailure(HqException(it.lesson?.message ?: "获取课程失败"))
                }
            }, {
                mvpView.onGetUserAudioLessonStudyFailure(it)
            })
    }

    override fun getLocalPlayStatus() {
        // Anything missing or of another type falls back: no stored speed gives 1.0f, and no
        // stored loop flag gives true (list loop).
        val speed = cache.getSerializable(MP3LessonDetailActivity.KEY_PLAYER_SPEED) as? Float ?: 1.0f
        val loop = cache.getSerializable(MP3LessonDetailActivity.KEY_LOOP_STATUS) as? Boolean ?: true
        mvpView?.onGetLocalPlayStatus(MP3LessonContract.LocalPlayStatus(speed, loop))
    }

    override fun saveLocalPlayStatus(key: String, value: Any) {
        // Values that are not Serializable are dropped without notice.
        if (value is Serializable) {
            cache.set(key, value)
        }
    }

    override fun getAssistTeacherByOrderId(orderId: Long) {
        api.getAssistTeacherByOrderId1(token, orderId).toSubscribe(compositeSubscription, mvpView, {
            val bean = it.data
            // A successful answer without data counts as a failure too.
            if (it.isSuccessful && bean != null) {
                mvpView.onGetAssistTeacher(bean)
            } else {
                mvpView.onGetAssistTeacherFailure()
            }
        }, {
            mvpView.onGetAssistTeacherFailure()
        })
    }

    override fun submitUserGoodsLastClickLog(goodsId: Int, productId: Int, lessonId: Int) {
        // Both callbacks are empty, so neither the result nor an error reaches the view.
        api.submitUserGoodsLastClickLog(token, goodsId.toLong(), productId.toLong(), lessonId)
            .toSubscribeWithoutLoading(compositeSubscription, mvpView, {}, {})
    }
}
