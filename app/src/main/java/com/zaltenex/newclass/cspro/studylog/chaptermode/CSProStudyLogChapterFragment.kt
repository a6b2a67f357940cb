/*
 * Shows a subject's study log as a tree of chapters and sections, fetched through the presenter
 * and drawn by a tree adapter over the shared mNodes list. onViewCreated must run first, since it
 * reads the params, creates and attaches the presenter, sets up the adapter and starts the chapter
 * load. Tapping a section that has not loaded its children yet records it in mLoadingSection and
 * asks for its knowledge points. showKnowledge then attaches the results to that node and
 * refreshes the adapter.
 */
package com.zaltenex.newclass.cspro.studylog.chaptermode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edu24.data.DataApiFactory
import com.edu24.data.server.cspro.response.CSProStudyLogChapterRes
import com.edu24.data.server.cspro.response.CSProStudyLogRes
import com.zaltenex.newclass.cspro.entity.CSProParams
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.zaltenex.newclass.faq.ui.treelist.TreeViewAdapter
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.lorlanex.android.platform.BaseFragment
import com.lorlanex.android.platform.utils.ProgressDialogUtil
import com.lorlanex.android.studycenter.databinding.CsproFragmentStudyLogChapterBinding
import com.yy.android.educommon.log.YLog

/**
 * File-private bundle key, so only code in this file can read or write it.
 */
private const val ARG_PARAMS = "params"

/**
 * The study log by chapter (学习日志－章节模式): the subject's chapters and their sections; opening a section
 * the first time loads the knowledge points studied in it (getStudyLogBySectionId).
 */
class CSProStudyLogChapterFragment : BaseFragment(),
    CSProStudyLogChapterContract.CSProStudyLogChapterMvpView {

    /**
     * Set in onCreateView, so view access is valid only after that call.
     */
    private lateinit var binding: CsproFragmentStudyLogChapterBinding
    private lateinit var presenter: CSProStudyLogChapterPresenter<CSProStudyLogChapterContract.CSProStudyLogChapterMvpView>
    /**
     * Stays null if the arguments lack the bundle entry; every request is then skipped.
     */
    private var params: CSProParams? = null
    /**
     * The same list is handed to the adapter and refreshed after each change, so it is cleared and
     * refilled rather than replaced.
     */
    private val mNodes: MutableList<TreeNode<*>> = mutableListOf()
    private var mAdapter: TreeViewAdapter? = null
    /** the section whose knowledge points are being loaded */
    private var mLoadingSection: LazyLoadTreeNode<*>? = null

    companion object {
        @JvmStatic
        fun newInstance(params: CSProParams) = CSProStudyLogChapterFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_PARAMS, params) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CsproFragmentStudyLogChapterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        params = arguments?.getParcelable(ARG_PARAMS)
        presenter = CSProStudyLogChapterPresenter(DataApiFactory.getInstance().csProApi)
        presenter.onAttach(this)
        mAdapter = TreeViewAdapter(mNodes, listOf(ChapterNodeBinder(), SectionNodeBinder(), KnowledgeNodeBinder()))
        mAdapter?.setOnTreeNodeListener(object : TreeViewAdapter.OnTreeNodeListener {
            override fun onClick(node: TreeNode<*>, holder: RecyclerView.ViewHolder): Boolean {
                val content = node.content
                // Other nodes, and sections whose children are already loaded, fall through to
                // return false.
                if (content is CSProStudyLogChapterRes.ChapterBean.SectionBean && node is LazyLoadTreeNode<*>
                    && !node.hasLoadChild) {
                    // Asked once; the section then opens with what came back.
                    mLoadingSection = node
                    params?.let {
                        // categoryId is widened to Long for both the chapter and the knowledge
                        // requests.
                        presenter.getKnowledge(StudyCenterUserHelper.getAuthorization(), it.categoryId.toLong(),
                            content.id, content.type, it.productId)
                    }
                    return true
                }
                return false
            }

            override fun onToggle(isExpand: Boolean, holder: RecyclerView.ViewHolder) {}
        })
        binding.recycleView.layoutManager = LinearLayoutManager(context)
        binding.recycleView.adapter = mAdapter
        // Tapping the status view, whether it shows the empty or the error state, reruns the
        // chapter load.
        binding.statusView.setOnClickListener { loadChapters() }
        loadChapters()
    }

    private fun loadChapters() {
        params?.let {
            presenter.getChapterSection(StudyCenterUserHelper.getAuthorization(), it.categoryId.toLong())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached here rather than in onDestroyView.
        presenter.onDetach()
    }

    override fun showChapterSection(nodes: List<TreeNode<CSProStudyLogChapterRes.ChapterBean?>>) {
        mNodes.clear()
        mNodes.addAll(nodes)
        // An empty result hides the list and shows the empty message instead.
        if (mNodes.isEmpty()) {
            binding.recycleView.visibility = View.GONE
            binding.statusView.showEmptyView("暂无学习记录")
        } else {
            binding.recycleView.visibility = View.VISIBLE
            binding.statusView.hide()
        }
        mAdapter?.refresh(mNodes)
    }

    override fun showKnowledge(nodes: List<TreeNode<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean?>>) {
        // A response with no pending section is dropped. Clearing the field first means a repeated
        // response can't attach children twice. For example, a tapped section that gets 3 nodes
        // gains 3 children and is marked loaded, so later taps on it return false.
        val section = mLoadingSection ?: return
        mLoadingSection = null
        section.hasLoadChild = true
        nodes.forEach {
            it.parent = section
            section.childList.add(it)
        }
        // Opened even with nothing in it, so the section shows as opened and empty.
        section.expand()
        mAdapter?.refresh(mNodes)
    }

    /**
     * Only the list is hidden; tapping the status view retries the load.
     */
    override fun showError() {
        binding.recycleView.visibility = View.GONE
        binding.statusView.showErrorView()
    }

    override fun onError(t: Throwable) {
        YLog.error(this, t)
        // Drops the pending section while hasLoadChild stays false, so tapping that section again
        // sends a new request.
        mLoadingSection = null
    }

    override fun showLoading() {
        // requireActivity throws if the fragment is not attached when loading starts.
        ProgressDialogUtil.show(requireActivity())
    }

    override fun hideLoading() {
        ProgressDialogUtil.dismiss()
    }
}
