/*
 * Fetches the current user's categories for a goods id, using the account token and uid. It
 * reports the full list first, then either a granted result or a failure. Subscription goes
 * through the base presenter's compositeSubscription, so it is tied to the presenter's lifetime.
 */
package com.zaltenex.newclass.studycenter.answersdoubts.presenter

import com.edu24.data.DataApiFactory
import com.edu24.data.server.faq.IFAQQuestionJApi
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory

class CheckAnswerPermissionPresenter<V : CheckAnswerPermissionContract.View>(private val api: IFAQQuestionJApi) :
        BaseMvpPresenter<V>(), CheckAnswerPermissionContract.Presenter<V> {
    override fun checkAnswerPermission(goodsId: Long, categoryId: Int?) {
        val faqQuestionJApi = api
        val observable = faqQuestionJApi.getUserGoodsCategories(ServiceFactory.getAccountService().hqToken, goodsId.toInt(), ServiceFactory.getAccountService().uid.toString())
        observable.toSubscribe(compositeSubscription, mvpView, { resFAQCategoryList ->
            val dataList = resFAQCategoryList?.data
            if (dataList != null) {
                mvpView.onGetCategoryList(dataList)

                // The first category whose id equals categoryId yields onCheckSuccess(true) and
                // ends the handler. For example, categoryId 7 against ids [3,7] succeeds. A null
                // categoryId never matches, so the result is a failure after the list has been
                // delivered.
                for (faqCategory in dataList) {
                    if (categoryId != null && categoryId == faqCategory.id) {
                        mvpView.onCheckSuccess(true)
                        return@toSubscribe
                    }
                }
                mvpView.onCheckFailure(HqException("没有权限"))
            } else {
                // A response with no data gets the same "no permission" failure as a list without
                // a match.
                mvpView.onCheckFailure(HqException("没有权限"))
            }
        }, { throwable -> mvpView.onCheckFailure(throwable) })
    }
}
