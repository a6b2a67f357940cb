/*
 * The MVP contract for a paged search of solution questions by category and text. The result
 * callbacks are in SearchSolutionQuestionView, apart from MvpView, and View combines the two.
 */
package com.zaltenex.newclass.faq.askquestion.presenter

import com.edu24.data.server.faq.response.SearchSolutionQuestionRes
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

class SearchSolutionQuestionContract {

    interface View : MvpView, SearchSolutionQuestionView

    interface SearchSolutionQuestionView {

        fun onSearchSolutionQuestionSuccess(dataList: List<SearchSolutionQuestionRes.SearchSolutionQuestionData>)

        fun onSearchSolutionQuestionFailure(throwable: Throwable)

    }

    interface Presenter<V : View> : MvpPresenter<V> {

        /**
         * Both categoryId and contentText may be null. Paging is given by pageNo and pageSize.
         */
        fun searchSolutionQuestion(categoryId: Int?, contentText: String?, pageNo: Int, pageSize: Int)
    }
}
