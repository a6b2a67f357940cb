/*
 * Declares the view and presenter contract for the paged question-set record list and for deleting
 * records. Refresh, next-page and delete calls on the presenter are answered through the view
 * callbacks.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.presenter

import com.edu24.data.server.studycenter.response.QuestionSetRecordRes
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface QuestionRecordContract {

    interface IView : MvpView {
        /**
         * 展示Loading弹窗，关闭请调用dismissLoadingDialog()
         */
        fun showLoadingDialog()

        /**
         * 隐藏Loading弹窗
         */
        fun dismissLoadingDialog()

        /**
         * total is the number of rows in this result, not a server-side total.
         */
        fun onRefreshListData(result: List<QuestionSetRecordRes>, total: Int)

        fun onGetMoreListData(result: List<QuestionSetRecordRes>)

        fun onNoData()

        fun onError(e: Throwable?)

        fun onNoMoreData()

        /**
         * result is false when the delete request fails.
         */
        fun onDeleteRecord(result: Boolean)
    }

    interface IPresenter : MvpPresenter<IView> {
        fun getRefreshRecordList(goodsId: Int, categoryIds:String, objType:Int, showLoading:Boolean)
        fun getNextPageRecordList(goodsId: Int, categoryIds:String, objType:Int)
        fun deleteRecord(categoryId: Int, goodsId: Int, objType:Int)
    }
}
