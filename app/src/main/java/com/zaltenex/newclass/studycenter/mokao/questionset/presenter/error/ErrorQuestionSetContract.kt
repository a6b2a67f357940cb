/*
 * Declares the contract for maintaining error questions: fetching a count, removing wrong
 * questions, and reading or setting an auto-remove switch. Each action is answered by its own view
 * callback, and the optional isAl parameter defaults to null.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.presenter.error

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface ErrorQuestionSetContract {
    interface IView: MvpView {
        fun onGetErrorCount(count: Int)
        fun onRemoveError(result: Boolean)
        fun onGetAutoRemoveOpened(result: Boolean)
        fun onGetOpenAutoRemove(result: Boolean)
    }

    interface IPresenter: MvpPresenter<IView> {
        fun getErrorCount(categoryId: Int, goodsId: Int, isAl: Int? = null)
        fun removeWrongQuestion(categoryId: Int, goodsId: Int, isAl: Int? = null)
        fun isAutoRemoveOpened(isAl: Int? = null)
        fun openAutoRemove(status: Int, isAl: Int? = null)
    }
}
