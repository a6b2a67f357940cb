package com.zaltenex.newclass.cspro.fragment.autonomy.presenter

import com.edu24.data.server.cspro.entity.CSProStagesBean
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface CSProAutonomyContract {

    /**
     * onGetStagesFail also receives an HqException when the request succeeds but the list is
     * empty.
     */
    interface IView : MvpView {

        /**
         * 获取 学习阶段列表 成功
         * @param result 返回结果
         */
        fun onGetStagesSuccess(result: MutableList<CSProStagesBean>)

        /**
         * 获取 学习阶段列表 失败
         * @param t 返回失败原因
         */
        fun onGetStagesFail(t: Throwable)
    }

    /**
     * The presenter forwards productId before categoryId to the API.
     */
    interface IPresenter : MvpPresenter<IView> {
        /**
         * 获取 学习阶段列表
         * @param categoryId 题库类型 事业编、教师编等
         * @param productId 商品 ID
         */
        fun getStagesByProduct(categoryId: Int, productId: Int)
    }
}
