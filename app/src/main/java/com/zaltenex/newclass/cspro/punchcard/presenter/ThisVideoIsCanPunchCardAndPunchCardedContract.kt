/*
 * Declares the contract for the video punch-card status query. The presenter takes the course,
 * chapter, path, study-method and video-type identifiers, and the view receives the response's
 * base data or a throwable.
 */
package com.zaltenex.newclass.cspro.punchcard.presenter

import com.zaltenex.newclass.cspro.api.response.ThisVideoIsCanPunchCardAndPunchCardedRes
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

class ThisVideoIsCanPunchCardAndPunchCardedContract {
    interface ThisVideoIsCanPunchCardAndPunchCardedView {
        fun onThisVideoIsCanPunchCardAndPunchCardedSuccess(data: ThisVideoIsCanPunchCardAndPunchCardedRes.ThisVideoIsCanPunchCardAndPunchCardedResBaseData)
        fun onThisVideoIsCanPunchCardAndPunchCardedFailure(throwable: Throwable)
    }

    interface Presenter<V : View?> : MvpPresenter<V> {
        fun thisVideoIsCanPunchCardAndPunchCarded(
            categoryId: Long,
            chapterId: Long?,
            goodsId: Long,
            pathId: Long,
            pathSource: Int,
            productId: Long,
            studyMethod: Int,
            videoType: Int
        )
    }

    /**
     * Joins MvpView with the result callbacks. The Presenter's type parameter is bounded by this
     * interface, so any view it drives has both.
     */
    interface View : MvpView, ThisVideoIsCanPunchCardAndPunchCardedView
}
