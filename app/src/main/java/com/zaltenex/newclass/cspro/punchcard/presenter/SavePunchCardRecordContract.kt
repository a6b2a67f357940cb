/*
 * Pairs a presenter that submits a punch-card record with a view that receives either the saved
 * record data or a throwable.
 */
package com.zaltenex.newclass.cspro.punchcard.presenter

import com.zaltenex.newclass.cspro.api.response.SavePunchCardRecordRes
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

class SavePunchCardRecordContract {
    interface SavePunchCardRecordView {
        fun onSavePunchCardRecordSuccess(data: SavePunchCardRecordRes.SavePunchCardRecordData)
        fun onSavePunchCardRecordFailure(throwable: Throwable)
    }

    interface Presenter<V : View?> : MvpPresenter<V> {
        fun savePunchCardRecord(
            categoryId: Long,
            chapterId: Long?,
            goodsId: Long,
            locationType: Int,
            pathId: Long,
            pathSource: Int,
            productId: Long,
            studyMethod: Int
        )
    }

    /**
     * Joins MvpView with the result callbacks. The Presenter's type parameter is bounded by this
     * interface, so any view it drives can show loading and report outcomes.
     */
    interface View : MvpView, SavePunchCardRecordView
}
