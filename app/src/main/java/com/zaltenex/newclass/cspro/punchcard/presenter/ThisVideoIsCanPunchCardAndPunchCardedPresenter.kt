/*
 * Queries the repository for the video's punch-card status using the account token and forwards
 * the reply to the view. Unlike the save presenter, it sets no schedulers and shows or hides no
 * loading itself. Subscription is handed to toSubscribe along with the shared
 * compositeSubscription.
 */
package com.zaltenex.newclass.cspro.punchcard.presenter

import com.zaltenex.newclass.cspro.api.CSProRepository
import com.zaltenex.newclass.cspro.api.response.ThisVideoIsCanPunchCardAndPunchCardedRes
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory

class ThisVideoIsCanPunchCardAndPunchCardedPresenter<V : ThisVideoIsCanPunchCardAndPunchCardedContract.View> :
    BaseMvpPresenter<V>(), ThisVideoIsCanPunchCardAndPunchCardedContract.Presenter<V> {
    override fun thisVideoIsCanPunchCardAndPunchCarded(
        categoryId: Long,
        chapterId: Long?,
        goodsId: Long,
        pathId: Long,
        pathSource: Int,
        productId: Long,
        studyMethod: Int,
        videoType: Int
    ) {
        // chapterId may be null and is passed through as is; all other identifiers are required.
        CSProRepository.get()
            .thisVideoIsCanPunchCardAndPunchCarded(
                ServiceFactory.getAccountService().hqToken,
                categoryId,
                chapterId,
                goodsId,
                pathId,
                pathSource,
                productId,
                studyMethod,
                videoType
            )
            .toSubscribe(
                compositeSubscription,
                mvpView,
                { res: ThisVideoIsCanPunchCardAndPunchCardedRes ->
                    if (res.data != null) {
                        mvpView.onThisVideoIsCanPunchCardAndPunchCardedSuccess(
                            res.data
                        )
                    } else {
                        // A reply without data is reported through the response's own hqException
                        // rather than a new HqException built from its message, so the view gets
                        // whatever error the response carries.
                        mvpView.onThisVideoIsCanPunchCardAndPunchCardedFailure(
                            res.hqException
                        )
                    }
                },
                {
                    mvpView.onThisVideoIsCanPunchCardAndPunchCardedFailure(it)
                })
    }
}
