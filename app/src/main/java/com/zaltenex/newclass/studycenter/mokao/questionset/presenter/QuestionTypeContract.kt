/*
 * Declares the contract for loading question-type categories for wrong or collected questions.
 * Both presenter calls report back through onGetQuestionType or onGetQuestionTypeFail.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.presenter

import com.edu24.data.server.studycenter.response.SCMockTestRes
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

/**
 * 题型分类-整型分类
 */
interface QuestionTypeContract {

    interface IView: MvpView {

        fun onGetQuestionType(result: SCMockTestRes)

        fun onGetQuestionTypeFail(t: Throwable)
    }

    /**
     * goodsId may be null, and isAl defaults to null on both methods, so callers can leave it out.
     */
    interface IPresenter: MvpPresenter<IView> {
        /**
         * 获取错题列表
         * @param category    分类ID
         * @param goodsId 课程ID
         */
        fun getErrorQuestionType(category: Int, goodsId: Int?, showLoading: Boolean, isAl: Int? = null)

        /**
         * 获取收藏列表
         * @param category    分类ID
         * @param goodsId 课程ID
         */
        fun getCollectionQuestionType(category: Int, goodsId: Int?, showLoading: Boolean, isAl: Int? = null)
    }
}
