/*
 * Presenter that fetches the custom homework question list with the account token, wraps each
 * server item in a CustomHomeworkModel and reports the outcome to the view. The raw response and
 * the converted list travel together as a Pair, so the success flag is checked only after
 * conversion. An unsuccessful response becomes an HqException that carries the server message, and
 * stream errors go to the same failure callback.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.presenter

import com.zaltenex.newclass.studycenter.mokao.questionset.bean.CustomHomeworkModel
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.studycenter.repo.StudyCenterRepository
import rx.Observable

/**
 * 自编作业 presenter
 */
class CustomHomeworkPresenter : BaseMvpPresenter<CustomHomeworkContract.IView>(),
        CustomHomeworkContract.IPresenter {

    override fun getCustomHomeworkList(buyType: Int,
                                       categoryId: Long,
                                       goodsId: Long,
                                       orderId: Long) {
        val observable = StudyCenterRepository.getInstance().iStudycenterApi.getCustomHomeworkQuestionList(
                ServiceFactory.getAccountService().hqToken,
                buyType,
                categoryId,
                goodsId,
                orderId
        ).flatMap { customHomeworkRes ->
            val dataList = ArrayList<CustomHomeworkModel>()
            // A null data field produces an empty list rather than an error, so a successful
            // response with no items still reaches the success callback.
            customHomeworkRes.data?.forEach {
                dataList.add(CustomHomeworkModel(it))
            }
            Observable.just(Pair(customHomeworkRes, dataList))
        }.toSubscribe(compositeSubscription, mvpView, onNext = { pair ->
            if (pair.first.isSuccessful) {
                mvpView.onGetCustomHomeworkListSuccess(pair.second)
            } else {
                mvpView.onGetCustomHomeworkListFailure(HqException(pair.first.message))
            }
        }, onError = {
            mvpView.onGetCustomHomeworkListFailure(it)
        })
    }
}
