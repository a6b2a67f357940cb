/*
 * Fetches category group info from the study center API on an IO thread and hands it to the view
 * on the main thread. The subscription joins the presenter's compositeSubscription, and every
 * result passes through the nullable mvpView, so nothing is delivered while no view is attached.
 */
package com.zaltenex.newclass.studycenter.coursedetail.presenter

import com.edu24.data.DataApiFactory
import com.edu24.data.server.sc.entity.SCCategoryGroupInfoBean
import com.edu24.data.server.sc.reponse.SCCategoryGroupInfoRes
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.yy.android.educommon.log.YLog
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class GetCategoryGroupInfoPresenter : BaseMvpPresenter<GetCategoryGroupInfoContract.IView>(),
    GetCategoryGroupInfoContract.IPresenter {

    override fun getCategoryGroupInfo(
        zaltenex_token: String, buyType: Int, categoryId: Long,
        goodsId: Int, orderId: Long,
    ) {
        compositeSubscription.add(DataApiFactory.getInstance().studyCenterApi
            .getCategoryGroupInfo(zaltenex_token, buyType, categoryId, goodsId, orderId, 1)
            .subscribeOn(Schedulers.io())
            .subscribeOn(Schedulers.io()) //订阅耗时的异步操作在io线程
            .observeOn(AndroidSchedulers.mainThread()) //让回调在主线程执行
            .subscribe(object : Subscriber<SCCategoryGroupInfoRes>() {
                override fun onCompleted() {

                }

                // Only a thrown error reaches the fail callback, and it is logged first.
                override fun onError(e: Throwable) {
                    YLog.error(this, e)
                    mvpView?.onGetCategoryGroupInfoFail(e)
                }

                override fun onNext(result: SCCategoryGroupInfoRes?) {
                    result?.apply {
                        // An unsuccessful response or a null or empty data list still reports
                        // success, with a new empty list, so the view just sees no groups; a null
                        // response triggers no callback at all.
                        if (isSuccessful && data!=null && data!!.size>0) {
                            mvpView?.onGetCategoryGroupInfoSuccess(data)
                        } else {
                            mvpView?.onGetCategoryGroupInfoSuccess(ArrayList<SCCategoryGroupInfoBean>())
                        }

                    }
                }
            })
        )
    }
}
