/*
 * Pairs each presenter request, loading or saving update logs, with view callbacks that report its
 * success or its failure.
 */
package com.zaltenex.newclass.studycenter.courseupdate.presenter

import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

class CourseUpdateContract {

    interface IPresenter : MvpPresenter<IView> {
        fun getProductUpdateLogList(zaltenex_token: String, goodsId: Int)
        fun saveUserViewProductUpdate(zaltenex_token: String, goodsId: Int, viewPosition: String)

    }

    interface IView : MvpView {
        /**
         * The second value is the first entry's view position, or null when the first entry's date
         * is blank or there are no entries.
         */
        fun onGetProductUpdateLogListSuccess(result: Pair<MutableList<Visitable>, String?>)
        fun onGetProductUpdateLogListFail(t: Throwable)
        fun onSaveUserViewProductUpdateSuccess(result: Boolean)
        fun onSaveUserViewProductUpdateFail(t: Throwable)
    }

}
