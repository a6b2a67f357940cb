/*
 * Fetches a product's study stages and reports them to the view, which can be absent, so every
 * callback goes through mvpView?. The request runs on io, loading shows on the main thread when
 * the subscription starts, and results arrive on the main thread. The subscription is added to
 * compositeSubscription.
 */
package com.zaltenex.newclass.cspro.fragment.autonomy.presenter

import com.edu24.data.DataApiFactory
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.mvp.BaseMvpPresenter

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers

class CSProAutonomyPresenter : BaseMvpPresenter<CSProAutonomyContract.IView>(), CSProAutonomyContract.IPresenter {

    override fun getStagesByProduct(categoryId: Int, productId: Int) {
        // The API receives productId before categoryId, the reverse of this method's parameter
        // order.
        compositeSubscription.add(DataApiFactory.getInstance().cSProNewApi.getStagesByProduct(
                StudyCenterUserHelper.getAuthorization(), productId, categoryId, 0)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mvpView?.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 {
                    // A successful but empty list is reported as a failure, and the completion
                    // callback then hides loading.
                    if (it.isSuccessful && it.data.isNotEmpty()) {
                        mvpView?.onGetStagesSuccess(it.data)
                    } else {
                        mvpView?.onGetStagesFail(HqException("data is empty"))
                    }
                }, Action1 {
                    mvpView?.hideLoading()
                    mvpView?.onGetStagesFail(it)
                }, Action0 {
                    mvpView?.hideLoading()
                }))
    }

}
