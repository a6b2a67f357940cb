/*
 * Runs the related-question search for the ask-question screen and reports back through one
 * success and one failure view callback. The request goes through the shared data API with the
 * account token. toSubscribe registers it with the presenter's compositeSubscription and routes
 * the result to the handlers below.
 */
package com.zaltenex.newclass.faq.askquestion.presenter

import com.edu24.data.DataApiFactory
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory

class SearchSolutionQuestionPresenter<V : SearchSolutionQuestionContract.View>: BaseMvpPresenter<V>(), SearchSolutionQuestionContract.Presenter<V> {

    override fun searchSolutionQuestion(
        categoryId: Int?,
        contentText: String?,
        pageNo: Int,
        pageSize: Int
    ) {
        val dataApi = DataApiFactory.getInstance()
        // A null category is sent as 0. The content text, page number and page size are passed
        // unchanged.
        val searchSolutionQuestionRes = dataApi.faqQuestionJApi.getSolutionQuestionList(
            ServiceFactory.getAccountService().hqToken,
            categoryId ?: 0,
            contentText,
            pageNo,
            pageSize
        )

        searchSolutionQuestionRes.toSubscribe(
            compositeSubscription = compositeSubscription,
            mvpView = mvpView,
            onSuccess = {
                if (!it.data.isNullOrEmpty()) {
                    mvpView.onSearchSolutionQuestionSuccess(it.data!!)
                } else {
                    mvpView.onSearchSolutionQuestionFailure(HqException("暂无内容"))
                }
            },
            onError = {
                mvpView.onSearchSolutionQuestionFailure(it)
            }
        )

    }


}
