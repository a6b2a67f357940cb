/*
 * Base fragment for a two-level homework tree list. It inflates a binding with a recycler and a
 * status view, reads QuestionInternalParams from the arguments, and builds a
 * QuestionSetTreeViewAdapter over mNodes with one binder per level. A click on a first-level node
 * that has never been expanded and has no children is handed to getSecondTreeData, and a click on
 * a second-level lesson node is handed to clickSecondItem. Subclasses supply both of these and the
 * play listener. refreshCategory records the chosen category, and showContentView and
 * showEmptyView switch between the list and the status view.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.edu24.data.server.studycenter.response.SCQSHomeworkSecondRes
import com.edu24.data.server.studycenter.response.SCQuestionSetHomeworkRes
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.zaltenex.newclass.faq.ui.treelist.TreeViewAdapter
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder
import com.zaltenex.newclass.studycenter.mokao.questionset.adapter.HomeworkFirstNodeBinder
import com.zaltenex.newclass.studycenter.mokao.questionset.adapter.HomeworkSecondNodeBinder
import com.zaltenex.newclass.studycenter.mokao.questionset.adapter.QuestionSetTreeViewAdapter
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionInternalParams
import com.zaltenex.newclass.studycenter.mokao.questionset.fragment.listener.IRefreshListener
import com.lorlanex.android.platform.BaseFragment
import com.lorlanex.android.platform.widgets.LoadingDataStatusView
import com.lorlanex.android.studycenter.databinding.FragmentScQuestionSetContentBinding

abstract class HomeworkBaseFragment : BaseFragment(), IRefreshListener {

    protected var mBinding: FragmentScQuestionSetContentBinding? = null
    protected var mAdapter: QuestionSetTreeViewAdapter? = null
    /**
     * The same list instance is given to the adapter constructor in initView.
     */
    protected var mNodes: MutableList<TreeNode<*>> = ArrayList()
    /**
     * Holds the node from the most recent click, so a subclass can tell which node it is loading
     * children for.
     */
    protected var mLastNode: TreeNode<*>? = null
    protected var mParams: QuestionInternalParams? = null
    /**
     * Starts at 0 and changes only through refreshCategory.
     */
    protected var mCurrentCategoryId = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentScQuestionSetContentBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key or a value of another type leaves mParams null.
        mParams = arguments?.getSerializable("question_set_param") as? QuestionInternalParams
        initView()
    }

    private fun initView() {
        // getViewBinders runs here, once per onViewCreated, and a new adapter replaces any earlier
        // one.
        mAdapter = QuestionSetTreeViewAdapter(mNodes, getViewBinders())
        mBinding?.rvScSqContent?.adapter = mAdapter
        mBinding?.rvScSqContent?.layoutManager = LinearLayoutManager(context)
        mAdapter?.setOnTreeNodeListener(object : TreeViewAdapter.OnTreeNodeListener {
            override fun onClick(node: TreeNode<*>?, holder: RecyclerView.ViewHolder?): Boolean {
                // Recorded for every click, including null nodes and nodes of either level.
                mLastNode = node
                if (holder is HomeworkFirstNodeBinder.HomeworkFirstNodeViewHolder) {
                    //如果还没有子节点且节点数据不为空，则向下展开
                    if (node != null && !node.isHasEverExpand && (node.childList == null || node.childList.size <= 0)) {
                        // If the content is not a HomeworkListDto, null is passed on.
                        getSecondTreeData(node.content as? SCQuestionSetHomeworkRes.HomeworkListDto)
                        // This is the only path that returns true. Clicks that load nothing, and
                        // all second-level clicks, return false.
                        return true
                    }
                } else if (holder is HomeworkSecondNodeBinder.HomeworkSecondHolder) {
                    // Second-level nodes with any other content type are ignored.
                    if (node?.content is SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO) {
                        clickSecondItem(node?.content as? SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO)
                    }
                }
                return false
            }

            // Expand and collapse events get no handling here.
            override fun onToggle(isExpand: Boolean, holder: RecyclerView.ViewHolder?) {
            }

        })

    }

    abstract fun getSecondTreeData(homeworkListDto: SCQuestionSetHomeworkRes.HomeworkListDto?)

    abstract fun clickSecondItem(content: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO?)

    abstract fun getPlayListener(): HomeworkSecondNodeBinder.IPlayVideoListener

    /**
     * The first-level binder is added before the second-level binder.
     */
    protected open fun getViewBinders(): MutableList<TreeViewBinder<*>> {
        val binders = mutableListOf<TreeViewBinder<*>>()
        val firstBinder = HomeworkFirstNodeBinder()
        val secondBinder = HomeworkSecondNodeBinder()
        // getPlayListener is called during onViewCreated, so subclasses must be able to supply it
        // before their own onViewCreated work runs.
        secondBinder.listener = getPlayListener()
        binders.add(firstBinder)
        binders.add(secondBinder)
        return binders
    }

    override fun refreshCategory(categoryId: Int, isShowLoading: Boolean) {
        mCurrentCategoryId = categoryId
        // If mParams is null, only mCurrentCategoryId changes. This base does no reload and
        // ignores isShowLoading.
        mParams?.apply { mParams?.categoryId = categoryId }
    }

    /**
     * Used by showEmptyView. Subclasses may override it to show a different message.
     */
    protected open fun getEmptyMsg(): String = "暂无内容"

    /**
     * This getter and getEmptyView are the only views that showContentView and showEmptyView
     * toggle. Overriding them redirects both methods, and a null result skips that view.
     */
    protected open fun getContentView(): RecyclerView? = mBinding?.rvScSqContent

    protected open fun getEmptyView(): LoadingDataStatusView? = mBinding?.scSqStatusView

    protected fun showContentView() {
        getEmptyView()?.visibility = View.GONE
        getContentView()?.visibility = View.VISIBLE
    }

    /**
     * The status view is made visible before the message is set, and the list is hidden.
     */
    protected fun showEmptyView() {
        getEmptyView()?.visibility = View.VISIBLE
        getContentView()?.visibility = View.GONE
        getEmptyView()?.showEmptyView(getEmptyMsg())
    }
}
