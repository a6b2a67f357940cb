/*
 * Fetches the user's latest done record, wrong-question count and collection count from the study
 * center API, each scoped by category and goods ids. Every request sends the account service's
 * hqToken. Each one is subscribed through toSubscribeWithoutLoading with the presenter's
 * compositeSubscription and view, so every response ends in a matching success or failure callback
 * on mvpView.
 */
package com.zaltenex.newclass.cspro.questionset.presenter

import com.edu24.data.DataApiFactory
import com.lorlanex.android.platform.kt.toSubscribeWithoutLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory

class CSProQuestionSetFragmentPresenter : BaseMvpPresenter<CSProQuestionSetFragmentContract.IView>(), CSProQuestionSetFragmentContract.IPresenter {
    /**
     * isAl may be null and is forwarded untouched, and the record in the response goes to the view
     * as is.
     */
    override fun getLastRecord(categoryId: Int, goodsId: Int, objType: Int, isAl: Int?) {
        DataApiFactory.getInstance().getStudyCenterApi()
                .getUserDoneRecordVoLatest(ServiceFactory.getAccountService().hqToken, categoryId, goodsId, objType, isAl)
                .toSubscribeWithoutLoading(
                        compositeSubscription,
                        mvpView,
                        { mvpView.onGetLastRecordSuccess(it) },
                        { mvpView.onGetLastRecordFailed(it) })
    }

    /**
     * The count arrives as the response's data, cast to Number and truncated with toInt, so 12.0
     * becomes 12 whatever numeric type was parsed.
     */
    override fun getErrorCount(categoryId: Int, goodsId: Int, isAl: Int?) {
        DataApiFactory.getInstance().getStudyCenterApi()
                .getUserErrorQuestionCountByCategory(ServiceFactory.getAccountService().hqToken, categoryId, goodsId, isAl)
                .toSubscribeWithoutLoading(
                        compositeSubscription,
                        mvpView,
                        { mvpView.onGetErrorCountResult((it.data as Number).toInt()) },
                        { mvpView.onGetErrorCountFailed(it) })
    }

    /**
     * This follows the error-count flow against the collection-count endpoint.
     */
    override fun getCollectionCount(categoryId: Int, goodsId: Int, isAl: Int?) {
        DataApiFactory.getInstance().getStudyCenterApi()
                .getUserCollectionCount(ServiceFactory.getAccountService().hqToken, categoryId, goodsId, isAl)
                .toSubscribeWithoutLoading(
                        compositeSubscription,
                        mvpView,
                        { mvpView.onGetCollectionCountResult((it.data as Number).toInt()) },
                        { mvpView.onGetCollectionCountFailed(it) })
    }


}
