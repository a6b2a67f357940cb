/*
 * Groups the interfaces for a category permission check. View joins MvpView with three callbacks:
 * the fetched category list, a granted result, or a failure. The presenter takes a goods id and an
 * optional category id.
 */
package com.zaltenex.newclass.studycenter.answersdoubts.presenter

import com.edu24.data.server.faq.entity.FAQCategory
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

class CheckAnswerPermissionContract {
    interface View : MvpView, CheckAnswerPermissionView

    interface Presenter<V : View> : MvpPresenter<V> {
        fun checkAnswerPermission(goodsId: Long, categoryId: Int?)

    }

    interface CheckAnswerPermissionView {
        fun onGetCategoryList(dataList: List<@JvmSuppressWildcards FAQCategory>)

        fun onCheckSuccess(hasPermission: Boolean)

        fun onCheckFailure(throwable: Throwable)
    }
}
