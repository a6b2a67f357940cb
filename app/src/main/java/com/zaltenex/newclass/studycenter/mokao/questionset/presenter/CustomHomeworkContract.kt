/*
 * Contract between the custom homework screen and its presenter: the view requests a list by
 * purchase type, category, goods and order IDs, and gets back either converted models or a
 * Throwable.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.presenter

import com.zaltenex.newclass.studycenter.mokao.questionset.bean.CustomHomeworkModel
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

/**
 * 自编作业 contract
 */
interface CustomHomeworkContract {
    interface IView : MvpView {
        fun onGetCustomHomeworkListSuccess(dataList: List<CustomHomeworkModel>)
        fun onGetCustomHomeworkListFailure(throwable: Throwable)
    }

    interface IPresenter : MvpPresenter<IView> {
        fun getCustomHomeworkList(buyType: Int,
                                  categoryId: Long,
                                  goodsId: Long,
                                  orderId: Long)
    }
}
