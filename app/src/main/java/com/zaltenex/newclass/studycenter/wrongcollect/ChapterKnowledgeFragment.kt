/*
 * Shows a chapter and knowledge tree of questions and opens a question screen when a tree item is
 * tapped. Arguments are read into params in onCreate. onCreateView then builds the list adapter,
 * calls initPresenter, wires the status view to retry, and starts the first load through
 * getDataFromServer. Both hooks are no-ops here, so loading happens only in subclasses that
 * override them. The presenter reports back through onGetChapterTreeByTypeSuccess or
 * onGetChapterTreeByTypeFailure, which switch between the tree and the status view. isCollection
 * selects the open type and source page passed to the question screens.
 */
package com.zaltenex.newclass.studycenter.wrongcollect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.edu24.data.server.cspro.entity.CSProChapterKnowledge
import com.zaltenex.newclass.base.AppBaseFragment
import com.zaltenex.newclass.cspro.adapter.ChapterTreeViewListAdapter
import com.zaltenex.newclass.studycenter.homework.activity.ChapterQuestionAnswerActivity
import com.zaltenex.newclass.studycenter.homework.activity.OldQuestionAnswerActivity
import com.zaltenex.newclass.studycenter.homework.bean.OldQuestionAnswerParams
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionInternalParams
import com.zaltenex.newclass.studycenter.mokao.questionset.fragment.listener.IRefreshListener
import com.zaltenex.newclass.studycenter.wrongcollect.presenter.ChapterKnowledgeContract
import com.zaltenex.newclass.widget.tree.treeview.TreeViewList
import com.lorlanex.android.platform.utils.DoubleClickCheckUtils
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.widgets.LoadingDataStatusView
import com.lorlanex.android.studycenter.R
import com.yy.android.educommon.log.YLog
import com.yy.android.educommon.utils.NetworkUtil
import java.io.Serializable
import java.util.ArrayList

/**
 * 知识树界面
 */
open class ChapterKnowledgeFragment : AppBaseFragment(),
    ChapterKnowledgeContract.IView, IRefreshListener {
    var mChapterTreeView: TreeViewList? = null
    var mLoadingDataStatusView: LoadingDataStatusView? = null

    // 数据适配器
    private var mChapterTreeViewListAdapter: ChapterTreeViewListAdapter? = null
    /**
     * Filled from the fragment arguments in onCreate. It stays null when the argument is missing
     * or of another type, and then the product, goods and category ids fall back to 0 in the click
     * handler.
     */
    protected var params: QuestionInternalParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
    }

    /**
     * Reads the Serializable stored under "question_set_param", the same key the subclasses'
     * newInstance writes, and keeps it only if it is a QuestionInternalParams.
     */
    open fun getIntentData() {
        if (arguments != null) {
            val serializable: Serializable? = arguments!!.getSerializable("question_set_param")
            if (serializable != null && serializable is QuestionInternalParams) {
                params = serializable
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.sc_fragment_chapter_knowledge_tree, container, false)
        mChapterTreeView = view.findViewById(R.id.chapter_tree_view)
        mLoadingDataStatusView = view.findViewById(R.id.status_view)
        mChapterTreeViewListAdapter = ChapterTreeViewListAdapter(activity, 2)
        mChapterTreeView!!.setAdapter(mChapterTreeViewListAdapter)
        mChapterTreeViewListAdapter!!.setChapterTreeViewItemClickListener(object : ChapterTreeViewListAdapter.ChapterTreeViewItemClickListener() {
            override fun onItemClick(chapterKnowledge: CSProChapterKnowledge, isAnalyze: Boolean, postion: Int) {
                // Returns early when DoubleClickCheckUtils.vertifyDuration rejects the tap, before
                // any network check or screen launch.
                if (!DoubleClickCheckUtils.vertifyDuration()) {
                    return
                }
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    ToastUtil.showMessage(context, "当前网络不可用")
                    return
                }
                val dataId: Long = chapterKnowledge.id
                // Only items with at least one question id open a screen; a null or empty list
                // shows a toast instead.
                if (chapterKnowledge.questionIdList != null && chapterKnowledge.questionIdList.size > 0) {
                    // Error type comes from the item: a non-positive id gives 12, otherwise level
                    // 2 gives 11 and any other level gives 10. For example, id 0 gives 12, id 7 at
                    // level 2 gives 11, and id 7 at level 1 gives 10.
                    val errorType: Int = if (dataId <= 0) {
                        12
                    } else if (chapterKnowledge.level == 2) {
                        11
                    } else {
                        10
                    }
                    // Analyze taps open ChapterQuestionAnswerActivity with open and show type 2;
                    // other taps open OldQuestionAnswerActivity with show type 3.
                    if (isAnalyze) {
                        if (chapterKnowledge.questionIdList != null && chapterKnowledge.questionIdList.isEmpty()) {
                            ToastUtil.showMessage(activity, "进入解析失败，请重试")
                            return
                        }
                        // Copies the ids into a new ArrayList, so the params hold their own list
                        // rather than the tree item's.
                        val questionIds: ArrayList<Long> = ArrayList<Long>()
                        questionIds.addAll(chapterKnowledge.questionIdList)
                        // Skips the launch when the fragment has no activity, because start is
                        // given a non-null activity.
                        if (activity != null) {
                            val p = OldQuestionAnswerParams()
                            p.setProductId(params?.productId?.toInt() ?: 0)
                            p.setQuestionIds(questionIds)
                            p.setOpenType(2)
                            p.setQuestionType(1)
                            p.setGoodsId(params?.goodsId?.toInt() ?: 0)
                            p.setCategoryId(params?.categoryId?.toInt() ?: 0)
                            p.setShowType(2)
                            p.setErrorType(errorType)
                            // Source page is 10 for the collection tree and 11 otherwise; objId
                            // carries the tapped item's id.
                            p.setFromPage(if (isCollection) 10 else 11)
                            p.setObjId(chapterKnowledge.id)
                            ChapterQuestionAnswerActivity.start(activity!!, p)
                        }
                    } else {
                        if (chapterKnowledge.questionIdList != null && chapterKnowledge.questionIdList.isEmpty()) {
                            ToastUtil.showMessage(activity, "进入做题失败，请重试")
                            return
                        }
                        val questionIds: ArrayList<Long> = ArrayList<Long>()
                        questionIds.addAll(chapterKnowledge.questionIdList)
                        val p = OldQuestionAnswerParams()
                        p.setProductId(params?.productId?.toInt() ?: 0)
                        p.setQuestionIds(questionIds)
                        // Open type is 1 for the collection tree and 3 otherwise, unlike the fixed
                        // 2 used for analysis.
                        p.setOpenType(if (isCollection) 1 else 3)
                        p.setQuestionType(1)
                        p.setGoodsId(params?.goodsId?.toInt() ?: 0)
                        p.setCategoryId(params?.categoryId?.toInt() ?: 0)
                        p.setShowType(3)
                        p.setErrorType(errorType)
                        p.setFromPage(if (isCollection) 10 else 11)
                        p.setObjId(chapterKnowledge.id)
                        OldQuestionAnswerActivity.startActivityNoDialog(activity, p)
                    }
                } else {
                    ToastUtil.showMessage(context, "题目列表为空")
                }
            }
        })
        // The presenter must exist before the retry listener and the first load below, because the
        // subclasses' getDataFromServer does nothing while it is null.
        initPresenter()
        // Tapping the status view, in its error or empty state, requests the tree again.
        mLoadingDataStatusView!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                getDataFromServer()
            }
        })
        getDataFromServer()
        return view
    }

    /**
     * False here; CollectChapterKnowledgeFragment returns true, which changes the open type and
     * source page.
     */
    open val isCollection: Boolean
        get() = false

    /**
     * Hooks for subclasses: create and attach a presenter, and request the tree from it.
     */
    open fun initPresenter() {}
    open fun getDataFromServer() {}

    // 获取数据失败
    override fun onGetChapterTreeByTypeFailure(throwable: Throwable?) {
        // Logs the throwable, then hides the tree behind the status view's error state, where a
        // tap retries.
        YLog.error(this, "云私塾题集onGetChapterTreeByTypeFailure", throwable)
        showErrorView()
    }

    /**
     * Errors reported here are ignored; only the tree-failure callback changes the screen.
     */
    override fun onError(e: Throwable?) {}

    // 显示错误加载界面
    private fun showErrorView() {
        mChapterTreeView!!.setVisibility(View.GONE)
        mLoadingDataStatusView!!.showErrorView()
    }

    /**
     * 空界面展示
     */
    protected fun showEmptyViewByType() {
        mLoadingDataStatusView!!.setVisibility(View.VISIBLE)
        mChapterTreeView!!.setVisibility(View.GONE)
        if (mLoadingDataStatusView != null) {
            mLoadingDataStatusView!!.showEmptyView("暂无内容")
        }
    }

    /**
     * Reports whether the fragment is currently added to its activity.
     */
    override fun isActive(): Boolean {
        return isAdded
    }

    /**
     * A null or empty list shows the empty-state text; otherwise the status view is hidden and the
     * adapter renders the whole list.
     */
    override fun onGetChapterTreeByTypeSuccess(csProChapterKnowledges: List<CSProChapterKnowledge>?) {
        if (csProChapterKnowledges == null || csProChapterKnowledges.isEmpty()) {
            showEmptyViewByType()
        } else {
            mLoadingDataStatusView!!.setVisibility(View.GONE)
            mChapterTreeView!!.setVisibility(View.VISIBLE)
            mChapterTreeViewListAdapter!!.renderTreeView(csProChapterKnowledges)
        }
    }

    /**
     * Stores the new category id when params exist, then reloads. With null params the reload
     * passes null category and goods ids.
     */
    override fun refreshCategory(categoryId: Int, showLoading: Boolean) {
        if (params != null) {
            params!!.setCategoryId(categoryId)
        }
        getDataFromServer()
    }
}
