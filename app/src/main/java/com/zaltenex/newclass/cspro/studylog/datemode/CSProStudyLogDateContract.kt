/*
 * Defines the MVP contract for the date-mode study log. The presenter loads a first page and later
 * pages by category, passport and product. The view receives the results either as
 * key-to-entry-list pairs or as nested string maps of self-task items, along with paging, empty
 * and error state calls.
 */
package com.zaltenex.newclass.cspro.studylog.datemode

import androidx.core.util.Pair

import com.edu24.data.server.cspro.entity.CSProSelfTskItemBean
import com.edu24.data.server.cspro.response.CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

/**
 *    desc   : CSPro 学习日志
 */
interface CSProStudyLogDateContract {
    interface ICSProStudyLogDateMvpView : MvpView {
        fun showData(data: MutableList<Pair<String, MutableList<KnowledgeListBean>>>)
        fun addData(data: MutableList<Pair<String, MutableList<KnowledgeListBean>>>)
        /**
         * The outer map key leads to an inner map whose keys each hold a list of self-task items.
         */
        fun showNewData(data:  Map<String, Map<String, MutableList<CSProSelfTskItemBean>>>)
        fun addNewData(data: Map<String, Map<String, MutableList<CSProSelfTskItemBean>>>)
        fun setNoMore()
        fun setHasMore()
        fun onError(t: Throwable)
        fun showDataView()
        fun showEmpty()
        fun showError()
        fun onGetLocalMaMaterial()

    }

    /**
     * V is bounded by MvpView, so any view type can attach. The presenter is typed on the nullable
     * form of V.
     */
    interface ICSProStudyLogDateMvpPresenter<V : MvpView?> : MvpPresenter<V?> {
        fun loadInitial(categoryId: Long, passport: String, productId: Long)
        fun loadAfter(categoryId: Long, passport: String, productId: Long)
        /**
         * Takes a download id and a mutable list of tree nodes. The view's onGetLocalMaMaterial is
         * the matching callback.
         */
        fun getLocalMaMaterial(downloadId: Long, nodes: MutableList<TreeNode<*>>)
    }
}
