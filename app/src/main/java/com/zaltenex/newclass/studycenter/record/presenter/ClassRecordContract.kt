/*
 * Declares the view and presenter pair for a paged list of class study records. The presenter
 * loads category options and record pages, and reports each result back through one of the view
 * callbacks.
 */
package com.zaltenex.newclass.studycenter.record.presenter

import com.edu24.data.server.study.response.ClassRecordRes
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.studycenter.model.SCSecondCategoryBean

interface ClassRecordContract {
    public interface IView : MvpView
     {
        fun showLoadingDialog()
        fun dismissLoadingDialog()
        // total receives the size of the fetched page, because the presenter's refresh path passes
        // list.size.
        fun onRefreshListData(result: List<ClassRecordRes>, total: Int)
        fun onGetMoreListData(result: List<ClassRecordRes>)
        fun onGetUserSecondSecondCategoryListSuccess(result: List<SCSecondCategoryBean>)
        fun onGetUserSecondSecondCategoryListFailure(e: Throwable?)
        fun onNoData()
        fun onError(e: Throwable?)
        fun onNoMoreData()
    }

     interface IPresenter : MvpPresenter<IView> {
        fun getUserSecondSecondCategoryList()
        fun getRefreshRecordList(secondCategory: Int, categoryId: Int, showLoading: Boolean)
        fun getNextPageRecordList(secondCategory: Int, categoryId: Int)
    }
}
