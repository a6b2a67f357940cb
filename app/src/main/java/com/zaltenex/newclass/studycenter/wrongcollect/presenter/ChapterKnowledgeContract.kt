/*
 * Defines the presenter and view pair for loading a chapter knowledge tree: getChapterTree starts
 * a request filtered by passport, category, goods and isAl, and the view receives either the
 * chapter list or a throwable.
 */
package com.zaltenex.newclass.studycenter.wrongcollect.presenter

import com.edu24.data.server.cspro.entity.CSProChapterKnowledge
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface ChapterKnowledgeContract {
    interface IPresenter<V : IView> : MvpPresenter<V> {
        fun getChapterTree(
            passport: String?, categoryId: Int?, goodsId: Int?, isAl: Int? = null)
    }

    interface IView : MvpView {
        // 根据类型获取章节树成功 如错题，收藏
        fun onGetChapterTreeByTypeSuccess(csProChapterKnowledges: List<CSProChapterKnowledge>?)

        // 根据类型获取章节树失败
        fun onGetChapterTreeByTypeFailure(throwable: Throwable?)

        // 数据加载错误，比如获取不到，网络错误等
        fun onError(e: Throwable?)
    }
}
