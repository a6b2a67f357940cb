/*
 * Loads study-log data for the chapter mode through the api and turns each response into TreeNode
 * lists for the view. getChapterSection builds a two-level chapter and section tree, and
 * getKnowledge builds a flat list of knowledge items for one id. Both requests run on the io
 * scheduler and deliver their results on the main thread. Each subscription is added to
 * compositeSubscription, and every call to the view is guarded by isActive.
 */
package com.zaltenex.newclass.cspro.studylog.chaptermode

import com.edu24.data.server.cspro.ICSProApi
import com.edu24.data.server.cspro.response.CSProKnowledgeListRes
import com.edu24.data.server.cspro.response.CSProStudyLogChapterRes
import com.edu24.data.server.cspro.response.CSProStudyLogChapterRes.ChapterBean
import com.edu24.data.server.cspro.response.CSProStudyLogRes.StudyLogDataBean.StudyLogBean
import com.zaltenex.newclass.cspro.studylog.chaptermode.CSProStudyLogChapterContract.CSProStudyLogChapterMvpPresenter
import com.zaltenex.newclass.cspro.studylog.chaptermode.CSProStudyLogChapterContract.CSProStudyLogChapterMvpView
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers

/**
 * Declares no fields beyond api, so all request state lives in the subscriptions that the base
 * presenter holds.
 */
class CSProStudyLogChapterPresenter<V : CSProStudyLogChapterMvpView>(private val api: ICSProApi) : BaseMvpPresenter<V>(), CSProStudyLogChapterMvpPresenter<V> {
    /**
     * 章节列表
     * @param passport 用户信息
     * @param categoryId 分类的id
     */
    override fun getChapterSection(passport: String, categoryId: Long) {
        compositeSubscription.add(api.getStudyLogChapter(passport, categoryId)
                .flatMap(Func1<CSProStudyLogChapterRes, Observable<List<TreeNode<ChapterBean?>>>> { res: CSProStudyLogChapterRes ->
                    val lists: MutableList<TreeNode<ChapterBean?>> = ArrayList()
                    // A failed response or empty data does not count as an error: an empty list
                    // still reaches showChapterSection, so only a thrown exception leads to
                    // showError.
                    if (res.isSuccessful) {
                        if (!res.data.isNullOrEmpty()) {
                            res.data.forEach { chapter ->
                                val chapterNode = LazyLoadTreeNode(chapter)
                                chapterNode.hasLoadChild = false
                                chapter.list.forEach {
                                    val sectionNode = LazyLoadTreeNode(it)
                                    sectionNode.hasLoadChild = false
                                    sectionNode.parent = chapterNode
                                    chapterNode.childList.add(sectionNode)
                                }
                                lists.add(chapterNode)
                            }
                        }
                    }
                    Observable.just(lists)
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    if (isActive) {
                        mvpView.showLoading()
                    }
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ nodes: List<TreeNode<ChapterBean?>> ->
                    if (isActive) {
                        mvpView.hideLoading()
                        mvpView.showChapterSection(nodes)
                    }
                }) { error: Throwable? ->
                    if (isActive) {
                        mvpView.hideLoading()
                        error?.let {
                            mvpView.showError()
                        }
                    }
                })
    }

    /**
     * 每一个小类的学习日志
     * @param passport 用户信息
     * @param categoryId 分类的id
     */
    override fun getKnowledge(passport: String, categoryId: Long, id: Long, type: Int, productId: Long) {
        compositeSubscription.add(api.getStudyLogBySectionId(passport, categoryId, id, type, productId)
                .retry(1)
                .flatMap { res: CSProKnowledgeListRes ->
                    val lists: MutableList<TreeNode<StudyLogBean.KnowledgeListBean?>> = ArrayList()
                    if (res.isSuccessful) {
                        if (!res.data.isNullOrEmpty()) {
                            // Each item becomes a plain TreeNode with no children or parent, so
                            // the result stays flat.
                            res.data.forEach { lists.add(TreeNode(it)) }
                        }
                    }
                    Observable.just(lists)
                }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    if (isActive) {
                        mvpView.showLoading()
                    }
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ nodes: List<TreeNode<StudyLogBean.KnowledgeListBean?>> ->
                    if (isActive) {
                        mvpView.hideLoading()
                        mvpView.showKnowledge(nodes)
                    }
                }) { error: Throwable? ->
                    if (isActive) {
                        mvpView.hideLoading()
                        error?.let {
                            // Unlike getChapterSection, the Throwable itself is passed on through
                            // onError instead of showError.
                            mvpView.onError(it)
                        }
                    }
                })
    }

}
