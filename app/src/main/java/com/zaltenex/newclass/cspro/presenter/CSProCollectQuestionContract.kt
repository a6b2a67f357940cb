package com.zaltenex.newclass.cspro.presenter

import com.lorlanex.android.platform.mvp.MvpView

class CSProCollectQuestionContract {
    /**
     * reqType chooses between collecting and cancelling. The view callbacks carry questionId so
     * each result can be matched to its request.
     */
    interface Presenter {
        /**
         * 收藏/取消收藏题目
         * @param questionId 习题的id
         * @param qtype      类型
         * @param reqType    请求类型：收藏或取消收藏
         * @param sourceType 来源类型
         */
        fun collectOrCancelQuestion(categoryId: Int, qtype: Int, questionId: Long, reqType: Int, goodsId: Int, productId: Long?, lessonId: Int?, productType: Int?, sourceType: Int?, topicId: Int?, isAl: Int?)
    }

    interface View : MvpView {

        /**
         * 收藏习题成功
         *
         * @param questionId
         */
        fun onCollectQuestionSuccess(questionId: Long)

        fun onCancelCollectQuestionSuccess(questionId: Long)

        fun onCollectQuestionFailed(questionId: Long, msg: String)

    }
}
