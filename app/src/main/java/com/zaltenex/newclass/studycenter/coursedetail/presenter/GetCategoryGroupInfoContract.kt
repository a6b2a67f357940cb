/*
 * Pairs a presenter that requests category group info by token, purchase type, category, goods and
 * order with a view that receives either the resulting list or the failure.
 */
package com.zaltenex.newclass.studycenter.coursedetail.presenter

import com.edu24.data.server.sc.entity.SCCategoryGroupInfoBean
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

class GetCategoryGroupInfoContract {
    interface IPresenter : MvpPresenter<IView> {
        /**
         * 获取分类分组信息
         */
        fun getCategoryGroupInfo(zaltenex_token: String, buyType:Int, categoryId:Long,goodsId:Int,orderId:Long)
    }

    interface IView : MvpView {
        fun onGetCategoryGroupInfoSuccess(result: MutableList<SCCategoryGroupInfoBean>)
        fun onGetCategoryGroupInfoFail(t: Throwable)
    }
}
