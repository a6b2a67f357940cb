/*
 * Declares the view and presenter contract for the course center goods detail screen. The
 * presenter requests the first level of the study plan, a stage explanation, or MP3, recorded or
 * live lesson lists, and the view receives a matching success or failure callback for each.
 * Lesson-list requests take a position and a tree node, which the lesson-list success callback
 * also takes.
 */
package com.zaltenex.newclass.studycenter.coursecenter.presenter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.edu24.data.server.entity.ProductGroupBean
import com.edu24.data.server.sc.entity.SCCategoryGroupInfoBean
import com.edu24.data.server.sc.entity.StageExplainBean
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

class SCCourseCenterGoodsDetailContract {

    interface IView : MvpView {
        /**
         * The defaults -1 and null let callers report the group list without naming a node to
         * expand or a product type.
         */
        fun onGetCategoryStudyPlanGroupInfoSuccess(
            dataList: MutableList<SCCategoryGroupInfoBean>,
            nodeList: MutableList<BaseNode>,
            needExpandPos: Int = -1,
            needExpandNode: BaseNode? = null,
            productTypeBean: ProductGroupBean.ProductTypeBean? = null
        )

        fun onGetCategoryStudyPlanGroupInfoFail(e: Throwable)

        /**
         * 获取阶段说明成功
         */
        fun onGetStageExplainSuccess(bean: StageExplainBean?, stageId: Int, stageName: String)

        /**
         * 获取阶段说明失败
         */
        fun onGetStageExplainFail(e: Throwable?)

        fun onGetLessonListFail(e: Throwable?)
        /**
         * needExpandPos and parent locate where childList belongs in the tree; lastPlayLessonId
         * gives the most recently played lesson.
         */
        fun onGetLessonListSuccess(
            needExpandPos: Int,
            parent: BaseNode,
            childList: MutableList<BaseNode>,
            lastPlayLessonId: Long
        )
    }

    interface IPresenter : MvpPresenter<IView> {

        /**
         * 获取学习计划列表第一层信息
         */
        fun getCategoryStudyPlanGroupInfo(
            buyType: Int,
            categoryId: Long,
            goodsId: Int,
            orderId: Long,
            electiveShowFlag: Int
        )

        /**
         * 获取阶段说明
         */
        fun getStageExplain(
            categoryId: Int,
            goodsId: Int,
            stageId: Int,
            stageName: String
        )

        /**
         * pos and node carry the tapped tree position and node; item gives the product type to
         * load lessons for.
         */
        fun getMP3List(pos: Int, node: BaseNode, item: ProductGroupBean.ProductTypeBean)
        fun getRecordList(pos: Int, node: BaseNode, item: ProductGroupBean.ProductTypeBean)
        fun getLiveList(pos: Int, node: BaseNode, item: ProductGroupBean.ProductTypeBean)
    }
}
