package com.zaltenex.newclass.studycenter.mp3lession.presenter

import com.edu24.data.server.response.StudyCenterMP3LastStudyRes
import com.edu24.data.server.wechatsale.entity.WechatSaleBean
import com.zaltenex.newclass.studycenter.mp3lession.bean.MP3LessonModel
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

/**
 * The audio lesson screen and its presenter: the lessons with the last-studied one, the play
 * settings kept on the device (speed, list or single loop), the assistant teacher for feedback and
 * the last-clicked lesson of the goods.
 */
interface MP3LessonContract {

    /** The play settings kept on the device: the rate and whether the list loops (else one lesson). */
    class LocalPlayStatus(val speed: Float, val loopStatus: Boolean)

    interface IMP3LessonView : MvpView {
        fun onGetUserAudioLessonStudySuccess(mp3Model: MP3LessonModel)
        fun onGetUserAudioLessonStudyFailure(throwable: Throwable)
        fun onGetLastStudyLogSuccess(lastStudyLog: StudyCenterMP3LastStudyRes)
        fun onGetLastStudyLogFailure(throwable: Throwable)
        fun onGetLocalPlayStatus(localStatus: LocalPlayStatus)
        fun onGetAssistTeacher(wechatSaleBean: WechatSaleBean)
        fun onGetAssistTeacherFailure()
    }

    interface IMP3LessonPresenter : MvpPresenter<IMP3LessonView> {
        fun getUserAudioLessonStudy(goodsId: Int, orderId: Long, productId: Int)
        fun getLocalPlayStatus()
        /** Keeps a play setting (a Boolean loop flag or a Float rate) under its key. */
        fun saveLocalPlayStatus(key: String, value: Any)
        fun getAssistTeacherByOrderId(orderId: Long)
        fun submitUserGoodsLastClickLog(goodsId: Int, productId: Int, lessonId: Int)
    }
}
