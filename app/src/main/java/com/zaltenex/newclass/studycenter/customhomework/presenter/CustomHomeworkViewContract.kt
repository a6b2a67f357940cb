package com.zaltenex.newclass.studycenter.customhomework.presenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.studycenter.model.CustomHomeworkAnswerData

/**
 * 查看手写作业契约类
 *
 */
interface CustomHomeworkViewContract {
    /**
     * 视图接口
     */
    interface IView : CustomHomeworkDetailsContract.IView {
        /**
         * 获取查看包详情成功
         *
         * @param data 查看手写包详情数据
         */
        fun onGetCustomHomeworkAnswersDetailsSuccess(data: CustomHomeworkAnswerData)

        /**
         * 获取查看手写包详情失败
         *
         * @param throwable 异常
         */
        fun onGetCustomHomeworkAnswersDetailsFailure(throwable: Throwable)
    }

    /**
     * Presenter 接口
     */
    interface IPresenter : MvpPresenter<IView> {
        /**
         * 获取手写作业详情
         *
         * @param goodsId    课程id
         * @param homeworkId 作业id
         * @param lessonId   讲次id
         * @param productId  商品id
         */
        fun getCustomHomeworkAnswersDetails(goodsId: Long, homeworkId: Long, lessonId: Long, productId: Long)
    }
}
