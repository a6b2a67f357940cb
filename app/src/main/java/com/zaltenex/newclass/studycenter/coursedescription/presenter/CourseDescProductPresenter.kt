/*
 * Fetches a user's stage products on an IO thread and turns each stage into a pair: the stage bean
 * and a flat list of adapter nodes. The list has one NodeCourseDescFirst header followed by one
 * NodeCourseDescSecond per product. The pairs go to the view's success callback on the main
 * thread. Stream errors are logged and sent to the fail callback.
 */
package com.zaltenex.newclass.studycenter.coursedescription.presenter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.edu24.data.DataApiFactory
import com.edu24.data.server.sc.entity.SCCourseDescStageBean
import com.edu24.data.server.sc.reponse.SCUserStageProductRes
import com.zaltenex.newclass.studycenter.coursedescription.adapter.NodeCourseDescFirst
import com.zaltenex.newclass.studycenter.coursedescription.adapter.NodeCourseDescSecond
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.yy.android.educommon.log.YLog
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CourseDescProductPresenter : BaseMvpPresenter<CourseDescProductContract.IView>(), CourseDescProductContract.IPresenter {
    override fun getCategoryGroupInfoNode(zaltenex_token: String, categoryId: Long, goodsId: Int) {
        val scDataManager = DataApiFactory.getInstance()
        scDataManager.studyCenterApi.getUserStageProductInfo(zaltenex_token, categoryId, goodsId)
                .subscribeOn(Schedulers.io())
                .flatMap { scUserStageProductRes: SCUserStageProductRes ->
                    val pairResult: MutableList<Pair<SCCourseDescStageBean, List<BaseNode>>> = mutableListOf()
                    // A response that is not successful, or has null data, leaves pairResult
                    // empty, so the view still gets a success call with an empty list rather than
                    // a failure.
                    if (scUserStageProductRes.isSuccessful) {
                        scUserStageProductRes.data?.let {
                            it.forEach { stage ->
                                val baseNodeList: MutableList<BaseNode> = mutableListOf()
                                val firstNode = NodeCourseDescFirst(stage)
                                // Header and product nodes are both created collapsed.
                                firstNode.isExpanded = false
                                baseNodeList.add(firstNode)
                                // A stage with a null product list still yields its header node.
                                // For example, a stage with 3 products gives 4 nodes, and one with
                                // none gives 1.
                                stage?.let {
                                    it.studyStageProductList?.forEach { product ->
                                        val secondNode = NodeCourseDescSecond(product)
                                        secondNode.isExpanded = false
                                        baseNodeList.add(secondNode)
                                    }
                                }
                                val pair:Pair<SCCourseDescStageBean, List<BaseNode>> = Pair(stage, baseNodeList)
                                pairResult.add(pair)
                            }
                        }
                    }
                    // Observable.just emits the whole built list as a single item.
                    return@flatMap Observable.just(pairResult)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toSubscribe(compositeSubscription, mvpView,
                        { pairList -> pairList?.let { result -> if (result.isNotEmpty()) mvpView?.onGetCategoryGroupInfoNodeSuccess(result) else {
                            // An empty result is passed on as a new ArrayList. A null list
                            // triggers neither callback.
                            mvpView?.onGetCategoryGroupInfoNodeSuccess(ArrayList()) } } },
                        { e ->
                            YLog.error(this, e)
                            mvpView?.onGetCategoryGroupInfoNodeFail(e)
                        })
    }


}
