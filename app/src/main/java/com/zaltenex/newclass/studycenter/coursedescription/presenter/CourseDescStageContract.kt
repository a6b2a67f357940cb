/*
 * Declares the MVP contract for fetching the explanation of a stage, or of a product within a
 * stage. Each presenter request has a matching view success callback carrying a StageExplainBean
 * and a fail callback carrying the throwable.
 */
package com.zaltenex.newclass.studycenter.coursedescription.presenter

import com.edu24.data.server.sc.entity.StageExplainBean
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

class CourseDescStageContract {
    interface IView : MvpView {
        fun onGetProductExplainSuccess(result: StageExplainBean)

        fun onGetProductExplainFail(t: Throwable)

        fun onGetStageExplainSuccess(result: StageExplainBean)

        fun onGetStageExplainFail(t: Throwable)
    }

    interface IPresenter : MvpPresenter<IView> {
        /**
         * The product request needs productId on top of the ids that the stage request takes.
         */
        fun getProductExplain(zaltenex_token: String, categoryId:Int, goodsId: Int, productId:Int, stageId: Int)

        fun getStageExplain(zaltenex_token: String, categoryId:Int, goodsId: Int, stageId: Int)
    }
}
