package com.zaltenex.newclass.cspro.fragment.autonomy.presenter

import com.edu24.data.server.cspro.entity.CSProStageTaskBean
import com.edu24.data.server.cspro.response.CSProTargetRes
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface CSProContentContract {

    /**
     * Both fail callbacks get an HqException when the response is unsuccessful or empty, otherwise
     * the request's own error.
     */
    interface IView : MvpView {

        /**
         * 获取 阶段任务 成功
         * @param result 返回结果
         */
        fun onGetStageTaskSuccess(result: List<CSProStageTaskBean>)

        /**
         * 获取 阶段任务 失败
         * @param t 返回失败原因
         */
        fun onGetStageTaskFail(t: Throwable)

        /**
         * 获取 学习目标 成功
         * @param result 返回结果
         */
        fun onGetKnowledgeTargetSuccess(result: CSProTargetRes.TargetBean)

        /**
         * 获取 学习目标 失败
         * @param t 返回失败原因
         */
        fun onGetKnowledgeTargetFail(t: Throwable)
    }

    /**
     * getKnowledgeTarget takes productId first; the presenter passes categoryId first to the API.
     */
    interface IPresenter : MvpPresenter<IView> {

        /**
         * 获取 当前阶段学习任务列表
         * @param productId 商品 ID
         * @param categoryId 题库类型 事业编、教师编等
         * @param secondCategoryId 题库分类 二级题库，青海卷等
         * @param stage 学习阶段号
         */
        fun getStageTasks(productId: Int, categoryId: Int, secondCategoryId:Int, stage: Int)

        /**
         * 获取 学习目标
         * @param categoryId 题库类型 事业编、教师编等
         * @param productId 商品 ID
         */
        fun getKnowledgeTarget(productId: Int, categoryId: Int)
    }


}
