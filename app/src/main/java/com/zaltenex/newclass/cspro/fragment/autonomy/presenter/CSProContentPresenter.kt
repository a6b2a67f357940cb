/*
 * Serves the content view with two requests, stage tasks and the learning target. Each one is
 * fetched on io, delivered on the main thread and added to compositeSubscription. Only the
 * stage-task request shows and hides loading; the target request runs without any indicator.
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

class CSProContentPresenter : BaseMvpPresenter<CSProContentContract.IView>(), CSProContentContract.IPresenter {

    override fun getStageTasks(productId: Int, categoryId: Int, secondCategoryId: Int, stage: Int) {
        // The second subscribeOn makes the showLoading call in doOnSubscribe run on the main
        // thread, while the request itself stays on io.
        compositeSubscription.add(DataApiFactory.getInstance().cSProNewApi
                .getStageTasks(StudyCenterUserHelper.getAuthorization(), productId, categoryId, secondCategoryId, stage)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mvpView?.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 {
                    // A successful but empty task list goes to the failure callback, and
                    // onCompleted then hides loading.
                    if (it.isSuccessful && it.data.isNotEmpty()) {
                        mvpView?.onGetStageTaskSuccess(it.data)
                    } else {
                        mvpView?.onGetStageTaskFail(HqException("data is empty"))
                    }
                }, Action1 {
                    // An error ends the stream without completion, so loading is hidden here as
                    // well.
                    mvpView?.hideLoading()
                    mvpView?.onGetStageTaskFail(it)
                }, Action0 {
                    mvpView?.hideLoading()
                }))
    }

    override fun getKnowledgeTarget(productId: Int, categoryId: Int) {
        // This API takes categoryId before productId, unlike the getStageTasks call above.
        compositeSubscription.add(DataApiFactory.getInstance().cSProNewApi.getKnowledgeTarget(
                StudyCenterUserHelper.getAuthorization(), categoryId, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 {
                    // An unsuccessful response or a null target is reported as a failure, and the
                    // completion callback does nothing.
                    if (it.isSuccessful && it.data != null) {
                        mvpView?.onGetKnowledgeTargetSuccess(it.data)
                    } else {
                        mvpView?.onGetKnowledgeTargetFail(HqException("data is empty"))
                    }
                }, Action1 { mvpView?.onGetKnowledgeTargetFail(it) },
                        Action0 {  }))
    }

}
