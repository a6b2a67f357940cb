/*
 * Contract for loading custom homework. The presenter takes category, product and goods IDs, and
 * the view receives either the converted model list or a Throwable describing the failure.
 */
package com.zaltenex.newclass.cspro.questionset.presenter

import com.zaltenex.newclass.cspro.questionset.model.CSProCustomHomeworkModel
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface CSProCustomHomeworkContract {
    interface IPresenter: MvpPresenter<IView> {
        fun getCustomHomeworkList(categoryId: Long, productId: Long, goodsId: Long)
    }

    interface IView: MvpView {
        fun onGetCustomHomeworkListSuccess(dataList: List<CSProCustomHomeworkModel>)
        fun onGetCustomHomeworkListFailure(throwable: Throwable)
    }
}
