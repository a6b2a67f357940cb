/*
 * Fetches the FAQ video address and sends the virtual teacher text drive request, each with the
 * current account token, and reports the results to the view. Both calls subscribe through
 * toSubscribe with the presenter's shared composite subscription. A response whose isSuccessful
 * flag is false becomes an HqException carrying the response message, so server rejections and
 * stream errors reach the same failure callback.
 */
package com.zaltenex.newclass.faq.presenter

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.studycenter.repo.StudyCenterRepository

/**
 * FAQ视频功能 Presenter
 */
class StudyCenterFaqVideoPresenter : BaseMvpPresenter<StudyCenterFaqVideoContract.IView>(), StudyCenterFaqVideoContract.IPresenter {

    /**
     * 获取FAQ视频播放地址
     *
     * @param isFirstIntoVirtualTeacher 请求类型
     * @param questionId 问题ID
     */
    override fun getFaqVideoUrl(isFirstIntoVirtualTeacher: Int, questionId: Long) {
        StudyCenterRepository.getInstance().iStudycenterApi.wakeupVirtualTeacher(
                ServiceFactory.getAccountService().hqToken,
                isFirstIntoVirtualTeacher,
                questionId
        )
                .toSubscribe(compositeSubscription, mvpView, {
                    // The response arrived but may still be a server-side rejection, and only
                    // isSuccessful decides which view callback runs.
                    if (it.isSuccessful) {
                        mvpView.onGetFaqVideoUrlSuccess(it.data)
                    } else {
                        mvpView.onGetFaqVideoUrlFailure(HqException(it.message))
                    }
                }, {
                    mvpView.onGetFaqVideoUrlFailure(it)
                })
    }

    /**
     * 虚拟老师文本驱动
     *
     * @param isFirstIntoVirtualTeacher 请求类型
     * @param questionId 问题ID
     * @param session session info
     */
    override fun virtualTeacherTextDrive(isFirstIntoVirtualTeacher: Int, questionId: Long, session: String) {
        StudyCenterRepository.getInstance().iStudycenterApi.virtualTeacherTextDrive(
                ServiceFactory.getAccountService().hqToken,
                isFirstIntoVirtualTeacher,
                questionId,
                session
        )
                .toSubscribe(compositeSubscription, mvpView, {
                    if (it.isSuccessful) {
                        // When data is null the view gets -1 instead of a duration, e.g. a
                        // successful response without a body calls
                        // onVirtualTeacherTextDriveSuccess(-1).
                        mvpView.onVirtualTeacherTextDriveSuccess(it.data?.predictionDuration ?: -1L)
                    } else {
                        mvpView.onVirtualTeacherTextDriveFailure(HqException(it.message))
                    }
                }, {
                    mvpView.onVirtualTeacherTextDriveFailure(it)
                })
    }

}
