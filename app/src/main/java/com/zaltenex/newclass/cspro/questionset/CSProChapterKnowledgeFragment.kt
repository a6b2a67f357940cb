/*
 * Shows a chapter and knowledge-point tree of saved questions and opens the answer screen when a
 * node is tapped. onCreate reads the parcelable params; onCreateView builds the tree and the
 * status view, wires the click handler, then calls initPresenter and getDataFromServer, which are
 * empty here and left to subclasses. Results come back through the ChapterKnowledgeContract
 * callbacks, which switch between showing the tree and the status view. refreshCategory changes
 * the category in params and reloads. isCollection switches the values sent to the answer screen
 * between collected and wrong-question modes.
 */
package com.zaltenex.newclass.cspro.questionset

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.edu24.data.server.cspro.entity.CSProChapterKnowledge
import com.zaltenex.newclass.base.AppBaseFragment
import com.zaltenex.newclass.cspro.activity.question.CSProTopicSetHomeworkAnswerActivity
import com.zaltenex.newclass.cspro.activity.question.model.CSProBaseQuestionParams
import com.zaltenex.newclass.cspro.adapter.ChapterTreeViewListAdapter
import com.zaltenex.newclass.cspro.questionset.model.CSProQuestionSetParams
import com.zaltenex.newclass.studycenter.mokao.questionset.fragment.listener.IRefreshListener
import com.zaltenex.newclass.studycenter.wrongcollect.presenter.ChapterKnowledgeContract
import com.zaltenex.newclass.widget.tree.treeview.TreeViewList
import com.lorlanex.android.platform.utils.DoubleClickCheckUtils
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.widgets.LoadingDataStatusView
import com.lorlanex.android.studycenter.R
import com.yy.android.educommon.log.YLog
import com.yy.android.educommon.utils.NetworkUtil

open class CSProChapterKnowledgeFragment : AppBaseFragment(), ChapterKnowledgeContract.IView,
    IRefreshListener {

    var mChapterTreeView: TreeViewList? = null
    var mLoadingDataStatusView: LoadingDataStatusView? = null
    /**
     * Read from the "question_set_param" argument; stays null without arguments, so launch values
     * fall back to 0.
     */
    protected var params: CSProQuestionSetParams? = null
    /**
     * Assigned in onCreateView, so it must exist before any success callback renders the tree.
     */
    private lateinit var mChapterTreeViewListAdapter: ChapterTreeViewListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
    }

    open fun getIntentData() {
        val arg = arguments
        if (arg != null) {
            params = arg.getParcelable("question_set_param")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val chapterTreeView: View = inflater.inflate(
            R.layout.cspro_set_fragment_chapter_knowledge_tree, container,
            false
        )
        // Both views are looked up in the inflated layout and kept for the status callbacks below.
        mChapterTreeView = chapterTreeView
            .findViewById<View>(R.id.chapter_tree_view) as TreeViewList
        mChapterTreeView!!.setBackgroundColor(Color.WHITE)
        mLoadingDataStatusView = chapterTreeView.findViewById<View>(R.id.status_view) as LoadingDataStatusView
        mLoadingDataStatusView!!.setLoadingBackgroundColor(Color.WHITE)

        mChapterTreeViewListAdapter = ChapterTreeViewListAdapter(
            activity, 3
        )
        mChapterTreeView!!.adapter = mChapterTreeViewListAdapter
        mChapterTreeViewListAdapter
            .setChapterTreeViewItemClickListener(object : ChapterTreeViewListAdapter.ChapterTreeViewItemClickListener() {
                override fun onItemClick(chapterKnowledge: CSProChapterKnowledge, isAnalyze: Boolean, position: Int) {
                    // A tap is dropped when the double-click check fails, and a toast is shown
                    // instead of launching when there is no network.
                    if (!DoubleClickCheckUtils.vertifyDuration()) return
                    if (!NetworkUtil.isNetworkAvailable(context)){
                        ToastUtil.showMessage(context,"当前网络不可用")
                        return
                    }
                    val knowledgeId = chapterKnowledge.id
                    // Only nodes with a non-empty question list open the answer screen; a null or
                    // empty list gets the "题目列表为空" toast.
                    if (chapterKnowledge.questionIdList != null && chapterKnowledge.questionIdList.size > 0) {
                        // Chosen from the node: id 0 or below gives 12 whatever the level; id 5 at
                        // level 2 gives 11; id 5 at level 3 gives 10.
                        val errorType =
                            if (knowledgeId <= 0) 12 else if (chapterKnowledge.level == 2) 11 else 10

                        if (isAnalyze) {
                            //解析模式
                            if (chapterKnowledge.questionIdList != null && chapterKnowledge.questionIdList.isEmpty()) {
                                ToastUtil.showMessage(activity, "进入解析失败，请重试")
                                return
                            }
                            // Copies the id list into a new ArrayList for the launch params.
                            val questionIds = ArrayList(chapterKnowledge.questionIdList)
                            // The launch is skipped if the fragment has no activity.
                            activity?.let {
                                CSProTopicSetHomeworkAnswerActivity.startActivity(
                                    it, CSProBaseQuestionParams().apply {
                                        productId = params?.productId ?: 0L
                                        this.questionIds = questionIds
                                        openType = 2
                                        questionType = 1
                                        goodsId = params?.goodsId ?: 0
                                        categoryId = params?.categoryId ?: 0
                                        this.errorType = errorType
                                        sourceType = if (isCollection()) {
                                            10
                                        } else {
                                            9
                                        }
                                        objId = chapterKnowledge.id
                                        // toInt keeps only the low 32 bits of the id.
                                        chapterId = chapterKnowledge.id.toInt()
                                        this.knowledgeId = chapterKnowledge.id.toInt()
                                        isShowAnalyze = true
                                    }
                                )
                            }
                        } else {
                            //做题模式
                            if (chapterKnowledge.questionIdList != null && chapterKnowledge.questionIdList.isEmpty()) {
                                ToastUtil.showMessage(activity, "进入做题失败，请重试")
                                return
                            }
                            val questionIds = ArrayList(chapterKnowledge.questionIdList)

                            activity?.let {
                                CSProTopicSetHomeworkAnswerActivity.startActivity(
                                    it, CSProBaseQuestionParams().apply {
                                        productId = params?.productId ?: 0L
                                        this.questionIds = questionIds
                                        openType = if (isCollection()) {
                                            1
                                        } else {
                                            3
                                        }
                                        questionType = 1
                                        goodsId = params?.goodsId ?: 0
                                        categoryId = params?.categoryId ?: 0
                                        this.showType = 3
                                        this.errorType = errorType
                                        sourceType = if (isCollection()) {
                                            10
                                        }else{
                                            9
                                        }
                                        objId = chapterKnowledge.id
                                        chapterId = chapterKnowledge.id.toInt()
                                        this.knowledgeId = chapterKnowledge.id.toInt()
                                    }
                                )
                            }
                        }
                    } else {
                        ToastUtil.showMessage(context, "题目列表为空")
                    }
                }
            })

        // Runs before the first load so that a subclass's presenter exists when getDataFromServer
        // is called.
        initPresenter()

        // Tapping the status view, for example on the error screen, retries the load.
        mLoadingDataStatusView!!
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    getDataFromServer()
                }
            })


        // Starts the first load as soon as the view is built.
        getDataFromServer()
        return chapterTreeView
    }

    open fun isCollection():Boolean {
        return false
    }

    open fun getObjId(): Long? {
        return null;
    }

    /**
     * Errors reported here are ignored; tree load failures arrive through
     * onGetChapterTreeByTypeFailure.
     */
    override fun onError(e: Throwable?) {
    }

    /**
     * Empty hook; a subclass sets up its data source here.
     */
    open fun initPresenter() {

    }

    /**
     * Empty hook; without an override the tree never loads and stays in its initial state.
     */
    open fun getDataFromServer() {
    }

    /**
     * A null or empty list shows the empty view; otherwise the status view is hidden, the tree is
     * shown and the list is rendered.
     */
    override fun onGetChapterTreeByTypeSuccess(csProChapterKnowledges: List<CSProChapterKnowledge>?) {
        if (csProChapterKnowledges.isNullOrEmpty())
            showEmptyViewByType()
        else {
            mLoadingDataStatusView!!.visibility = View.GONE
            mChapterTreeView!!.visibility = View.VISIBLE
            mChapterTreeViewListAdapter.renderTreeView(csProChapterKnowledges)
        }
    }

    /**
     * Logs the failure and shows the retryable error view in place of the tree.
     */
    override fun onGetChapterTreeByTypeFailure(throwable: Throwable?) {
        YLog.error(this, "云私塾题集onGetChapterTreeByTypeFailure", throwable)
        showErrorView()
    }

    /**
     * Stores the new category in params, which does nothing when params is null, and then reloads.
     */
    override fun refreshCategory(categoryId: Int, noLoading: Boolean) {
        params?.categoryId = categoryId
        getDataFromServer()
    }

    private fun showErrorView() {
        mChapterTreeView!!.visibility = View.GONE
        mLoadingDataStatusView!!.showErrorView()
    }

    private fun showEmptyViewByType() {
        mLoadingDataStatusView!!.visibility = View.VISIBLE
        mChapterTreeView!!.visibility = View.GONE
        mLoadingDataStatusView?.showEmptyView("暂无内容")
    }

    /**
     * Reports active only while the fragment is added to an activity.
     */
    override fun isActive(): Boolean {
        return this.isAdded
    }
}
