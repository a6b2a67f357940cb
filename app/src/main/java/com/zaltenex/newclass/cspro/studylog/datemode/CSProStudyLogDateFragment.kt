/*
 * Shows a paged list of dates with the knowledge points studied on each, loaded through a
 * presenter. On view creation the fragment reads its params, creates the presenter and attaches
 * itself, connects pull to refresh and load more to the presenter's loadInitial and loadAfter,
 * then asks for the first page. The presenter calls back to fill the adapter, mark whether more
 * pages exist, and switch between list, empty and error views. The presenter is detached in
 * onDestroy.
 */
package com.zaltenex.newclass.cspro.studylog.datemode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import com.edu24.data.DataApiFactory
import com.edu24.data.server.cspro.entity.CSProSelfTskItemBean
import com.edu24.data.server.cspro.response.CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean
import com.zaltenex.newclass.cspro.entity.CSProParams
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.lorlanex.android.platform.BaseFragment
import com.lorlanex.android.platform.utils.ProgressDialogUtil
import com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView
import com.lorlanex.android.studycenter.databinding.CsproFragmentStudyLogDateBinding
import com.yy.android.educommon.log.YLog

/**
 * Bundle key for the fragment arguments. The writing and reading sides must use the same key.
 */
private const val ARG_PARAMS = "params"

/**
 * The study log by date (学习日志－日期模式): a list of dates, each with the knowledge points studied that
 * day, paged (pull to refresh, more at the end).
 */
class CSProStudyLogDateFragment : BaseFragment(), CSProStudyLogDateContract.ICSProStudyLogDateMvpView {

    private lateinit var binding: CsproFragmentStudyLogDateBinding
    private lateinit var presenter: CSProStudyLogDateMvpPresenter<CSProStudyLogDateContract.ICSProStudyLogDateMvpView>
    private var params: CSProParams? = null
    private var mAdapter: CSProStudyLogDateAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(params: CSProParams) = CSProStudyLogDateFragment().apply {
            // onViewCreated reads this back with getParcelable under the same key.
            arguments = Bundle().apply { putParcelable(ARG_PARAMS, params) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CsproFragmentStudyLogDateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        params = arguments?.getParcelable(ARG_PARAMS)
        // The presenter is created and attached before the params check below, so the lateinit
        // presenter is set when onDestroy calls onDetach, even when params are missing.
        presenter = CSProStudyLogDateMvpPresenter(DataApiFactory.getInstance().csProApi, requireContext())
        presenter.onAttach(this)
        // Without params there is no adapter and no load, and every mAdapter callback below does
        // nothing through the safe call.
        val p = params ?: return
        mAdapter = CSProStudyLogDateAdapter(p)
        binding.loadMoreRecyclerView.setLinearLayout()
        binding.loadMoreRecyclerView.setAdapter(mAdapter)
        binding.loadMoreRecyclerView.setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onRefresh() {
                // The authorization is read again on every refresh rather than stored once.
                presenter.loadInitial(p.categoryId.toLong(), StudyCenterUserHelper.getAuthorization(), p.productId)
            }

            override fun onLoadMore() {
                // Paging uses the same category, authorization and product as the first load.
                presenter.loadAfter(p.categoryId.toLong(), StudyCenterUserHelper.getAuthorization(), p.productId)
            }
        })
        // The first page loads as soon as the view exists, without waiting for a pull.
        presenter.loadInitial(p.categoryId.toLong(), StudyCenterUserHelper.getAuthorization(), p.productId)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

    override fun showData(data: MutableList<Pair<String, MutableList<KnowledgeListBean>>>) {
        // Calling setPairs(null) first is the only difference from addData, so a refresh replaces
        // the earlier pages where a later page is appended.
        mAdapter?.setPairs(null)
        mAdapter?.addData(data)
        // The whole list is redrawn, since new dates may also change earlier rows.
        mAdapter?.notifyDataSetChanged()
    }

    override fun addData(data: MutableList<Pair<String, MutableList<KnowledgeListBean>>>) {
        mAdapter?.addData(data)
        mAdapter?.notifyDataSetChanged()
    }

    /** The dated pages of tasks are the new edition's (CSProStudyLogNewEditionFragment); this list shows knowledge points. */
    override fun showNewData(data: Map<String, Map<String, MutableList<CSProSelfTskItemBean>>>) {}

    override fun addNewData(data: Map<String, Map<String, MutableList<CSProSelfTskItemBean>>>) {}

    override fun setNoMore() {
        // With no more pages, load more stops firing at the end of the list.
        binding.loadMoreRecyclerView.setHasMore(false)
    }

    override fun setHasMore() {
        binding.loadMoreRecyclerView.setHasMore(true)
    }

    /**
     * The error is logged, then the list gives way to the error view.
     */
    override fun onError(t: Throwable) {
        YLog.error(this, t)
        showError()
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
        // Rows are redrawn with their current data once local material is known.
        mAdapter?.notifyDataSetChanged()
    }

    override fun showLoading() {
        ProgressDialogUtil.show(requireActivity())
    }

    override fun hideLoading() {
        // Besides closing the dialog, this ends the list's refresh or load more state, so it must
        // run after each request, failed ones too.
        ProgressDialogUtil.dismiss()
        binding.loadMoreRecyclerView.setPullLoadMoreCompleted()
    }
}
