/*
 * Shows a lesson's leave-word items in a pull-to-refresh list that LeaveWordPresenter fills
 * through the LeaveWordContract.View callbacks. A host context that implements
 * IRefreshLeaveWordListener supplies the lesson to query and receives the total count back.
 * onCreateView inflates the binding, hands its views to base-class fields, then creates the
 * presenter. Pull-to-refresh, load-more, the base-class first/next/refresh hooks and
 * refreshLeaveWord all go through getData. Presenter results return through the success, failure,
 * no-data and no-more-data callbacks, and onDestroyView detaches the presenter and unregisters
 * from EventBus.
 */
package com.zaltenex.newclass.studycenter.coursedetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.edu24.data.server.discover.entity.HomeDiscoverArticleItemBean
import com.edu24.data.server.discover.entity.MessageLessonIntentInfo
import com.zaltenex.newclass.discover.AbsDiscoverFollowAuthorFragment
import com.zaltenex.newclass.discover.adapter.DiscoverBaseArticleListAdapter
import com.zaltenex.newclass.discover.presenter.IAuthorFollowActionPresenter
import com.zaltenex.newclass.studycenter.coursedetail.adapter.LeaveWordAdapter
import com.zaltenex.newclass.studycenter.coursedetail.presenter.LeaveWordContract
import com.zaltenex.newclass.studycenter.coursedetail.presenter.LeaveWordPresenter
import com.zaltenex.newclass.utils.StudyCenterRouter
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener
import com.lorlanex.android.studycenter.databinding.ScFragmentCourseLeaveWordBinding
import de.greenrobot.event.EventBus

class LeaveWordFragment
    : AbsDiscoverFollowAuthorFragment<LeaveWordPresenter>(), LeaveWordContract.View {

    private lateinit var mBinding: ScFragmentCourseLeaveWordBinding

    // The host context implements this so the fragment can read which lesson to query and report
    // the leave-word total back.
    interface IRefreshLeaveWordListener {
        fun refreshLeaveWordCount(count: Long)

        /**
         * 获取通用留言传参实体类
         */
        fun getMessageLessonIntentInfo(): MessageLessonIntentInfo?
    }

    // Set in onAttach and null otherwise, so every use goes through a safe call.
    private var mIRefreshLeaveWordCountListener : IRefreshLeaveWordListener? = null

    // Falls back to objId 0 when the host does not implement IRefreshLeaveWordListener or returns
    // null; getData treats objId 0 as "no lesson" and makes no request.
    private val lessonInfo : MessageLessonIntentInfo
        get(){
           return mIRefreshLeaveWordCountListener?.getMessageLessonIntentInfo()
                    ?: MessageLessonIntentInfo(0, 0,"")
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun isEnableSkeletonLoading(): Boolean = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before initView and initAdapter, because both read views from it.
        mBinding = ScFragmentCourseLeaveWordBinding.inflate(inflater, container, false)
        getFragmentArguments(arguments)

        initView()
        initAdapter()
        // Copies the fixed value 7 from getChildFragmentType into the base-class field.
        mChildFragmentType = childFragmentType
        // The presenter is created last, and getData casts mPresenter as nullable, so a load
        // triggered before this line sends no request.
        mPresenter = createPresenter()
        return mBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host context implements the interface; otherwise count
        // updates are dropped and lessonInfo uses its fallback.
        if (context is IRefreshLeaveWordListener) {
            mIRefreshLeaveWordCountListener = context
        }
    }

    // Left empty, so notice requests from the base class show nothing in this fragment.
    override fun showNoticeView() {}

    private fun initView() {
        // initView runs on every onCreateView, and greenrobot EventBus throws if the same
        // subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Both status fields point at the same view, so a call through either one changes the same
        // widget.
        mLoadingStatusView = mBinding.statusView
        mLoadingDataStatusView = mBinding.statusView
        mSmartRefreshLayout = mBinding.refreshLayout
        mRecyclerView = mBinding.refreshLayout.recyclerView
        addScrollAutoPlayVideo()
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: HqwxRefreshLayout?) {
                getData(true)
            }

            override fun onLoadMore(refreshLayout: HqwxRefreshLayout?) {
                getData(false)
            }
        })
        mBinding.clLeaveWordInput.setOnClickListener {
            // lessonInfo is read at click time, so without a host listener the objId 0 fallback is
            // passed on.
            StudyCenterRouter.startMessageDynamic(it.context, lessonInfo)
        }
    }

    override fun getAdapter(): DiscoverBaseArticleListAdapter {
        // Each call builds a new adapter bound to the current activity.
        return LeaveWordAdapter(activity)
    }

    override fun onDestroyView() {
        (mPresenter as LeaveWordPresenter?)?.onDetach()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    override fun onGetLeaveWordDataSuccess(isRefresh: Boolean, result: List<HomeDiscoverArticleItemBean>) {
        mLoadingStatusView?.visibility = View.GONE
        // A refresh replaces the list, and load-more appends to it; both then rebind the whole
        // adapter.
        if (isRefresh) {
            mAdapter?.clearData()
            mSmartRefreshLayout?.finishRefresh()
        } else {
            mSmartRefreshLayout?.finishLoadMore()
        }
        // For example, a refresh returning 10 items leaves 10 rows, and a following load-more
        // returning 5 leaves 15.
        mAdapter?.addData(result)
        mAdapter?.notifyDataSetChanged()
    }

    override fun refreshLeaveWordCount(total: Long) {
        // Forwards the presenter's total to the host, and drops it when no listener was attached.
        mIRefreshLeaveWordCountListener?.refreshLeaveWordCount(total)
    }

    override fun onGetLeaveWordDataFailure(reRefresh: Boolean, throwable: Throwable) {
        if (reRefresh) {
            mSmartRefreshLayout?.finishRefresh()
        } else {
            mSmartRefreshLayout?.finishLoadMore()
        }
        // A failure keeps the rows already loaded but shows the status view over them, using the
        // throwable's message as the empty-view text.
        mLoadingStatusView?.visibility = View.VISIBLE
        mLoadingStatusView?.showEmptyView(throwable.message)
    }

    override fun onNoData() {
        mLoadingStatusView?.visibility = View.VISIBLE
        // Only the status view changes here, and the adapter's current items are left in place.
        mLoadingStatusView?.showEmptyView("暂无内容")
    }

    override fun onNoMoreData(isRefresh: Boolean) {
        // The refresh layout is finished only when the status view exists.
        if (mLoadingStatusView != null) {
            mLoadingStatusView.visibility = View.GONE
            // isRefresh picks which gesture to close, matching the request that found no more
            // data.
            if (isRefresh) {
                mSmartRefreshLayout.finishRefreshWithNoMoreData()
            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    // Public entry for the host to reload from the start, for example after a new message has been
    // posted.
    fun refreshLeaveWord() {
        getData(true)
    }

    override fun getChildFragmentType(): Int {
        return 7
    }

    override fun getBelongPage(): String {
        return "录播课学习页"
    }

    protected override fun getBelongSeat(): String {
        return "录播课学习页：留言"
    }

    override fun createPresenter(): LeaveWordPresenter {
        return LeaveWordPresenter(this)
    }

    protected override fun getFirstArticleItemList() {
        getData(true)
    }

    protected override fun getNextArticleItemList() {
        getData(false)
    }

    protected override fun getRefreshArticleItemList() {
        getData(true)
    }

    private fun getData(isRefresh: Boolean) {
        val lessonInfo = this.lessonInfo
        // objId 0 comes from the fallback MessageLessonIntentInfo, so show the empty view instead
        // of requesting.
        if (lessonInfo.objId == 0){
            onNoData()
            return
        }
        (mPresenter as LeaveWordPresenter?)?.getLeaveWordData(isRefresh, lessonInfo.objId, lessonInfo.obJType)
    }

    protected override fun getOpenAppStayStat(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance(): LeaveWordFragment {
            return LeaveWordFragment()
        }
    }
}
