/*
 * Contract for a paged list of completed question-set records. The presenter refreshes the list,
 * loads the next page or deletes records. The view controls the loading dialog and receives page
 * results, empty and no-more signals, errors and a boolean delete result.
 */
package com.zaltenex.newclass.cspro.questionset.presenter

import com.edu24.data.server.studycenter.response.QuestionSetRecordRes
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface CSProQuestionRecordContract {
    interface IView : MvpView {
        fun showLoadingDialog()
        fun dismissLoadingDialog()
        fun onRefreshListData(result: List<QuestionSetRecordRes>, total: Int)
        fun onGetMoreListData(result: List<QuestionSetRecordRes>)
        fun onNoData()
        fun onError(e: Throwable?)
        fun onNoMoreData()
        fun onDeleteRecord(result: Boolean)
    }

    interface IPresenter : MvpPresenter<IView> {
        fun getRefreshRecordList(goodsId: Int, categoryIds: String, objType: Int, showLoading: Boolean)
        fun getNextPageRecordList(goodsId: Int, categoryIds: String, objType: Int)
        /**
         * isAl defaults to null, so callers may leave it out.
         */
        fun deleteRecord(categoryId: Int, goodsId: Int, objType: Int, isAl: Int? = null)
    }
}
