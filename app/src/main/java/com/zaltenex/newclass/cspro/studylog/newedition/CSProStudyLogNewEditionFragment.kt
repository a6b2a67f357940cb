/*
 * Shows a study log as an expandable two-level tree, with group headers keyed by the outer map
 * keys and self-task items beneath them, loaded page by page through the presenter. onViewCreated
 * creates the presenter, registers a local download-success receiver, reads params and sets up the
 * list, and onResume then starts the first load. The presenter calls back into showNewData or
 * addNewData, which rebuild or extend mNodes, the list the TreeViewAdapter renders. setHasMore and
 * setNoMore set canLoadMore, which both enables paging and decides when the "no more" label
 * appears.
 */
package com.zaltenex.newclass.cspro.studylog.newedition

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edu24.data.DataApiFactory
import com.edu24.data.server.cspro.entity.CSProSelfTskItemBean
import com.edu24.data.server.cspro.response.CSProStudyLogRes
import com.zaltenex.newclass.cspro.controller.CSProStudyPlanDataDelegate
import com.zaltenex.newclass.cspro.controller.CSProStudyPlanDataManager
import com.zaltenex.newclass.cspro.entity.CSProParams
import com.zaltenex.newclass.cspro.selftask.node.SelftTaskSecondNodeBinder
import com.zaltenex.newclass.cspro.studylog.datemode.CSProStudyLogDateContract
import com.zaltenex.newclass.cspro.studylog.datemode.CSProStudyLogDateMvpPresenter
import com.zaltenex.newclass.cspro.widget.CSProStudyPlanView
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.zaltenex.newclass.faq.ui.treelist.TreeViewAdapter
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.lorlanex.android.platform.BaseFragment
import com.lorlanex.android.platform.utils.ProgressDialogUtil
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener
import com.lorlanex.android.studycenter.databinding.CsproFragmentStudyLogNewEditionBinding
import com.yy.android.educommon.log.YLog

private const val ARG_PARAMS = "params"

class CSProStudyLogNewEditionFragment : BaseFragment(),
    CSProStudyLogDateContract.ICSProStudyLogDateMvpView {
    private var mTreeAdapter: TreeViewAdapter? = null
    /**
     * Root nodes shared with the adapter and handed to the presenter for download updates;
     * showNewData clears it, while addNewData and download updates keep the same list instance.
     */
    private var mNodes: MutableList<TreeNode<*>> = mutableListOf()
    private var params: CSProParams? = null
    private var mStudyPlanDataDelegate: CSProStudyPlanDataDelegate? = null
    /**
     * Starts false and becomes true only after the presenter calls setHasMore, so the bottom label
     * can show before any page reports more data.
     */
    private var canLoadMore = false
    /**
     * Only the first showLoading opens the progress dialog; later loads rely on the pull-refresh
     * indicator alone.
     */
    private var isFirstLoad = true
    lateinit var presenter: CSProStudyLogDateMvpPresenter<CSProStudyLogDateContract.ICSProStudyLogDateMvpView>
    /**
     * Makes onResume start the initial load once per fragment instance instead of on every resume.
     */
    private var isFirst = true

    private lateinit var binding: CsproFragmentStudyLogNewEditionBinding

    companion object {
        @JvmStatic
        fun newInstance(params: CSProParams) = CSProStudyLogNewEditionFragment().apply {
            arguments = Bundle().apply {
                // The ARG_PARAMS key must match the one read in initDate.
                putParcelable(ARG_PARAMS, params)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CsproFragmentStudyLogNewEditionBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built before the receiver is registered, because onReceive calls straight into the
        // presenter.
        presenter = CSProStudyLogDateMvpPresenter(
            DataApiFactory.getInstance().csProApi,
            requireContext()
        )
        presenter.onAttach(this)

        val intentFilter = IntentFilter()
        intentFilter.addAction("download.intent.action.SUCCESS")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, intentFilter)
        // initDate must run before initView: initRV passes params to SelftTaskSecondNodeBinder,
        // and the delegate is only created when params is non-null.
        initDate()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
        // Pairs with the registration in onViewCreated so the receiver stops getting download
        // broadcasts.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            params?.let {
                // If params is null no load starts, yet isFirst is still cleared, so nothing loads
                // until the user pulls to refresh, which does nothing either without params.
                presenter.loadInitial(
                    it.categoryId.toLong(),
                    StudyCenterUserHelper.getAuthorization(),
                    it.productId
                )
            }
            isFirst = false
        }
    }

    private fun initDate() {
        arguments?.let {
            params = it.getParcelable(ARG_PARAMS)
        }
    }

    private fun initView() {
        initRV()
        params?.let {
            // Built only when params exist; with null params mStudyPlanDataDelegate stays null.
            mStudyPlanDataDelegate = CSProStudyPlanDataDelegate(
                activity as Context,
                it.secondCategoryId,
                it.secondCategoryName,
                it.categoryId,
                it.categoryName,
                it.productId,
                it.goodsId,
                it.goodsName,
                it.orderId
            )
            mStudyPlanDataDelegate?.setStudyPlanView(CSProStudyPlanView(requireContext()))
        }
    }

    private fun initRV() {
        val bind: TreeViewBinder<*> = TimeNodeBinder().apply {
            mClickListener = mTimeNodeClick
        }
        val binders: List<TreeViewBinder<*>> = listOf(bind, SelftTaskSecondNodeBinder(params))
        mTreeAdapter = TreeViewAdapter(mNodes, binders)
        val recyclerView = binding.loadMoreRecyclerView.recyclerView
        recyclerView.adapter = mTreeAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Pull-to-refresh restarts from the first page through loadInitial; load-more asks for the
        // following page through loadAfter with the same category, token and product.
        binding.loadMoreRecyclerView.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: HqwxRefreshLayout?) {
                refreshData()
            }

            override fun onLoadMore(refreshLayout: HqwxRefreshLayout?) {
                loadMoreData()
            }
        })

        binding.loadMoreRecyclerView.recyclerView
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The label shows only at the bottom with no further pages; every other scroll
                    // hides it again.
                    if (isSlideToBottom(recyclerView) && !canLoadMore) {
                        binding.tvStudyLogNoMore.visibility = View.VISIBLE
                    } else {
                        binding.tvStudyLogNoMore.visibility = View.GONE
                    }
                }
            })
    }

    private val mTimeNodeClick = object : TimeNodeBinder.ITimeNodeClick {
        override fun timeNodeClick() {
            // Expanding or collapsing a header changes the list height, so the label is hidden
            // until the next scroll checks the position again.
            binding.tvStudyLogNoMore.visibility = View.GONE
        }
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == "download.intent.action.SUCCESS") {
                // A missing extra reads as 0, and only positive ids go to the presenter.
                val downloadSuccessId = intent.getIntExtra("id", 0)
                if (downloadSuccessId > 0) {
                    // The presenter gets mNodes itself and signals completion through
                    // onGetLocalMaMaterial, which redraws the tree.
                    presenter.getLocalMaMaterial(downloadSuccessId.toLong(), mNodes)
                }
            }
        }
    }

    private fun refreshData() {
        params?.let {
            presenter.loadInitial(
                it.categoryId.toLong(),
                StudyCenterUserHelper.getAuthorization(),
                it.productId
            )
        }
    }

    private fun loadMoreData() {
        params?.let {
            presenter.loadAfter(
                it.categoryId.toLong(),
                StudyCenterUserHelper.getAuthorization(),
                it.productId
            )
        }

    }

    override fun showData(data: MutableList<Pair<String, MutableList<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean>>>) {

    }

    override fun addData(data: MutableList<Pair<String, MutableList<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean>>>) {

    }

    /**
     * Replaces the whole tree. For outer key A with inner groups t1 -> [x, y] and t2 -> [z], one
     * root node A gets children x, y, z in that order; x and y get time t1, z gets t2, and only x
     * and z get isShowTime true.
     */
    override fun showNewData(data: Map<String, Map<String, MutableList<CSProSelfTskItemBean>>>) {
        mNodes.clear()
        val mStudyPlanDataManager = CSProStudyPlanDataManager()
        for ((key, value) in data) {
            val timeNode = TreeNode(key)
            for ((key, value) in value) {
                for ((index, value) in value.withIndex()) {
                    value.time = key
                    // Only the first item of each inner group shows its time, so a time label
                    // appears once per group.
                    value.isShowTime = index == 0
                    value.isStudyLog = true
                    val contentTreeNode = TreeNode(value)
                    contentTreeNode.parent = timeNode
                    timeNode.childList.add(contentTreeNode)
                }
            }
            mNodes.add(timeNode)
        }
        mTreeAdapter?.refresh(mNodes)
        // After a full reload the first root node is opened so its items are visible at once.
        openFirst()

    }

    private fun openFirst() {
        if (mNodes.size > 0) {
            // Passes the first root node with position 0 to the adapter's click handler, the same
            // entry point a tap on that node uses.
            mTreeAdapter?.handleClickSelectNodeWithChildren(mNodes[0], 0)
        }
    }


    /**
     * Builds nodes the same way as showNewData but appends instead of clearing and does not open
     * any node. An outer key that also appeared on an earlier page becomes a second root node
     * rather than merging with the first.
     */
    override fun addNewData(data: Map<String, Map<String, MutableList<CSProSelfTskItemBean>>>) {
        val mStudyPlanDataManager = CSProStudyPlanDataManager()
        for ((key, value) in data) {
            val timeNode = TreeNode(key)
            for ((key, value) in value) {
                for ((index, value) in value.withIndex()) {
                    value.time = key
                    value.isShowTime = index == 0
                    value.isStudyLog = true
                    val contentTreeNode = TreeNode(value)
                    contentTreeNode.parent = timeNode
                    timeNode.childList.add(contentTreeNode)
                }
            }
            mNodes.add(timeNode)
        }
        mTreeAdapter?.refresh(mNodes)
    }

    override fun setNoMore() {
        canLoadMore = false
        // Turns off the load-more gesture so onLoadMore stops firing until setHasMore is called.
        binding.loadMoreRecyclerView.setEnableLoadMore(false)
    }

    override fun setHasMore() {
        canLoadMore = true
        binding.loadMoreRecyclerView.setEnableLoadMore(true)
    }

    /**
     * Switches to the error view before logging, so the list is hidden on any failure.
     */
    override fun onError(t: Throwable) {
        showError()
        YLog.error(this, t)
    }

    override fun showDataView() {
        binding.loadMoreRecyclerView.visibility = View.VISIBLE
        binding.loadingStatusView.hide()
    }

    override fun showEmpty() {
        binding.loadMoreRecyclerView.visibility = View.GONE
        binding.loadingStatusView.showEmptyView("暂无学习记录")
    }

    override fun showError() {
        binding.loadMoreRecyclerView.visibility = View.GONE
        binding.loadingStatusView.showErrorView()
    }

    override fun onGetLocalMaMaterial() {
        mTreeAdapter?.refresh(mNodes)
    }

    override fun showLoading() {
        if (isFirstLoad) {
            ProgressDialogUtil.show(activity as Context)
            isFirstLoad = false
        }
    }

    override fun hideLoading() {
        // Dismisses the dialog even when showLoading did not open one, and always ends the
        // pull-refresh animation.
        ProgressDialogUtil.dismiss()
        binding.loadMoreRecyclerView.finishRefresh()
    }

    /**
     * 判断是否为底部
     */
    private fun isSlideToBottom(recyclerView: RecyclerView?): Boolean {
        if (recyclerView == null) return false
        // Bottom means the visible extent plus scrolled offset reaches the full range. For range
        // 2000, extent 800 and offset 1200, 2000 >= 2000 gives true. A list shorter than the
        // screen has offset 0 and extent equal to range, so it always counts as at the bottom.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
            >= recyclerView.computeVerticalScrollRange()
        ) return true
        return false
    }

}
