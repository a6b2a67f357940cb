package com.zaltenex.newclass.faq.presenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.studycenter.model.WakeupVirtualTeacherData

/**
 * @description FAQ视频功能 View 与 Presenter Interface
 */
class StudyCenterFaqVideoContract {

    /**
     * @description View 接口
     */
    interface IView : MvpView {

        /**
         * 获取FAQ视频播放地址成功
         */
        fun onGetFaqVideoUrlSuccess(data: WakeupVirtualTeacherData?)

        /**
         * 获取FAQ视频播放地址失败
         */
        fun onGetFaqVideoUrlFailure(e: Throwable)

        /**
         * 虚拟老师文本驱动请求成功，返回预测时长
         */
        fun onVirtualTeacherTextDriveSuccess(totalTime:Long)

        /**
         * 虚拟老师文本驱动请求失败
         */
        fun onVirtualTeacherTextDriveFailure(e: Throwable)
    }

    /**
     * @description Presenter 接口
     */
    interface IPresenter : MvpPresenter<IView> {

        /**
         * 获取FAQ视频播放地址
         *
         * @param isFirstIntoVirtualTeacher 请求类型
         * @param questionId 问题ID
         */
        fun getFaqVideoUrl(isFirstIntoVirtualTeacher: Int, questionId: Long)

        /**
         * POST VIRTUAL TEACHER TEXT DRIVE REQUEST
         *
         * @param isFirstIntoVirtualTeacher 请求类型
         * @param questionId 问题ID
         * @param session session info
         */
        fun virtualTeacherTextDrive(isFirstIntoVirtualTeacher: Int, questionId: Long, session: String)

    }

}
