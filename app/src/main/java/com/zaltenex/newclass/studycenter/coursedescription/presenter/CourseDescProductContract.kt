/*
 * Defines the MVP contract for loading a goods item's stages with their products. The presenter
 * takes a token, category id and goods id, and the view gets back either stage/node pairs or the
 * throwable.
 */
package com.zaltenex.newclass.studycenter.coursedescription.presenter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.edu24.data.server.sc.entity.SCCourseDescStageBean
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

class CourseDescProductContract {

    interface IPresenter : MvpPresenter<IView> {
        /**
         * 获取阶段商品合并结构数据（含header）
         */
        fun getCategoryGroupInfoNode(zaltenex_token: String, categoryId:Long, goodsId: Int)
    }

    /**
     * Each success pair holds one stage and its flat node list, with the stage header node first.
     */
    interface IView : MvpView {
        /**
         * 获取分类分组Node(成功)
         */
        fun onGetCategoryGroupInfoNodeSuccess(result: List<Pair<SCCourseDescStageBean, List<BaseNode>>>)

        /**
         * 获取分类分组Node(失败)
         */
        fun onGetCategoryGroupInfoNodeFail(t: Throwable)
    }

}
