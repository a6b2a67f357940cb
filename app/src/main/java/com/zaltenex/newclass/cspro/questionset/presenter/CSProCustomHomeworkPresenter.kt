/*
 * Loads custom homework through the study center API using the account token. Each returned entry
 * is wrapped in CSProCustomHomeworkModel, and the result is reported to the MVP view.
 */
package com.zaltenex.newclass.cspro.questionset.presenter

import com.zaltenex.newclass.cspro.questionset.model.CSProCustomHomeworkModel
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.studycenter.repo.StudyCenterRepository
import rx.Observable

class CSProCustomHomeworkPresenter: BaseMvpPresenter<CSProCustomHomeworkContract.IView>(),
    CSProCustomHomeworkContract.IPresenter {

    override fun getCustomHomeworkList(categoryId: Long, productId: Long, goodsId: Long) {
        StudyCenterRepository.instance
            .icsProJApi
            .getSelfHomeworkList(ServiceFactory.getAccountService().hqToken, categoryId, productId, goodsId)
            .flatMap {
                // A null data field leaves this list empty rather than failing.
                val dataList : ArrayList<CSProCustomHomeworkModel> = ArrayList()
                it.data?.forEach {
                    dataList.add(CSProCustomHomeworkModel(it))
                }
                // Pairs the raw response with the converted list, so the success callback can
                // still check isSuccessful.
                Observable.just(Pair(it, dataList))
            }
            .toSubscribe(compositeSubscription, mvpView, {
                val response = it.first
                if (response.isSuccessful) {
                    val dataList = it.second
                    mvpView.onGetCustomHomeworkListSuccess(dataList)
                } else {
                    // A response that arrives but is not successful becomes an HqException
                    // carrying the server message. The view therefore handles it through the same
                    // failure callback as a stream error.
                    mvpView.onGetCustomHomeworkListFailure(HqException(response.message))
                }
            }, {
                mvpView.onGetCustomHomeworkListFailure(it)
            })
    }
}
