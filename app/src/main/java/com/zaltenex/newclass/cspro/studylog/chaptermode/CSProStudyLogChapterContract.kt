package com.zaltenex.newclass.cspro.studylog.chaptermode

import com.edu24.data.server.cspro.response.CSProStudyLogChapterRes
import com.edu24.data.server.cspro.response.CSProStudyLogRes
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

/**
 *  description:学习日志－章节模式
 */
interface CSProStudyLogChapterContract {

    /**
     * Presenter side of the chapter-mode study log. A view type bound to V receives the results.
     */
    interface CSProStudyLogChapterMvpPresenter<V : MvpView> : MvpPresenter<V> {
        /**
         * 获取章节下的学习日志列表
         * @param passport 用户信息
         * @param categoryId 分类的id
         */
        fun getChapterSection(passport: String, categoryId: Long)

        /**
         * 获取具体知识点
         * @param passport 用户信息
         * @param categoryId 分类的id
         * @param id 章节ID
         * @param type 类型
         * @param productId 商品ID
         */
        fun getKnowledge(passport: String, categoryId: Long, id: Long, type: Int, productId: Long)
    }

    /**
     * Each show call gets an empty list, not an error, when the server reports failure or returns
     * no data.
     */
    interface CSProStudyLogChapterMvpView : MvpView {
        fun showChapterSection(nodes: List<TreeNode<CSProStudyLogChapterRes.ChapterBean?>>)
        /**
         * Knowledge nodes arrive as flat leaves, each a plain TreeNode with no children.
         */
        fun showKnowledge(nodes: List<TreeNode<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean?>>)


        /**
         * 显示异常页面
         */
        fun showError()

        /**
         *  错误
         */
        fun onError(t: Throwable)

    }

}
