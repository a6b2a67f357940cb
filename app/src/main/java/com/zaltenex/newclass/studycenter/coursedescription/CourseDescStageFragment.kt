/*
 * Shows a list of course description nodes passed in through the fragment arguments, and fetches
 * an explanation for whichever node the user taps. The parcelable params are read in onCreate,
 * then onCreateView fills the adapter in initViews before initData creates the presenter. Tapping
 * a first-level node requests a stage explanation, and tapping a second-level node requests a
 * product explanation. The tapped node and position are stored in mLastNode and mLastPos, so the
 * success callbacks know where to append the result as a single child node. One second after setup
 * the first item is triggered automatically if it has no children, and the presenter is detached
 * and cleared in onDestroyView.
 */
package com.zaltenex.newclass.studycenter.coursedescription

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.edu24.data.server.sc.entity.StageExplainBean
import com.zaltenex.newclass.studycenter.coursedescription.adapter.CourseDescAdapter
import com.zaltenex.newclass.studycenter.coursedescription.adapter.NodeCourseDescClassLoc
import com.zaltenex.newclass.studycenter.coursedescription.adapter.NodeCourseDescFirst
import com.zaltenex.newclass.studycenter.coursedescription.adapter.NodeCourseDescSecond
import com.zaltenex.newclass.studycenter.coursedescription.adapter.NodeCourseDescStageLoc
import com.zaltenex.newclass.studycenter.coursedescription.bean.CourseDescStageParams
import com.zaltenex.newclass.studycenter.coursedescription.presenter.CourseDescStageContract
import com.zaltenex.newclass.studycenter.coursedescription.presenter.CourseDescStagePresenter
import com.lorlanex.android.platform.BaseFragment
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.studycenter.databinding.StudyCenterFragmentCourseDescStageBinding
import com.yy.android.educommon.log.YLog

/**
 * 课程描述页(阶段或班次)
 */
class CourseDescStageFragment : BaseFragment(), CourseDescStageContract.IView {
    private var mParams: CourseDescStageParams? = null
    private lateinit var mBinding: StudyCenterFragmentCourseDescStageBinding
    private var mCourseDescAdapter: CourseDescAdapter? = null
    private var mCourseDescStagePresenter: CourseDescStagePresenter? = null
    /**
     * Overwritten on every tap before a request is sent, and read by the success callbacks;
     * mLastPos stays -1 until the first tap, which makes those callbacks ignore results.
     */
    var mLastNode: BaseNode? = null
    var mLastPos = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key must match the one written in newInstance, otherwise mParams stays null and
            // the list shows the empty view.
            mParams = it.getParcelable("extra_params")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = StudyCenterFragmentCourseDescStageBinding.inflate(inflater, container, false)
        // The adapter's click lambda reads mCourseDescStagePresenter only when it is invoked, so
        // it can be built here before initData creates the presenter.
        initViews()
        initData()
        return mBinding.root
    }

    private fun initData() {
        mParams?.let {

        }
        // A fresh presenter is attached each time the view is created and is released in
        // onDestroyView.
        mCourseDescStagePresenter = CourseDescStagePresenter()
        mCourseDescStagePresenter!!.onAttach(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mCourseDescStagePresenter?.let {
            it.onDetach()
            // Clearing the field is what lets the delayed auto-expand in initViews detect a
            // destroyed view and do nothing.
            mCourseDescStagePresenter = null
        }
    }

    private fun initViews() {
        mLoadingStatusView = mBinding.scCourseDescStageStatusView
        mBinding.scRvCourseDesc.layoutManager = LinearLayoutManager(activity)
        mCourseDescAdapter = CourseDescAdapter { data, position ->
            when (data) {
                is NodeCourseDescFirst -> {
                    mLastNode = data
                    mLastPos = position
                    mCourseDescStagePresenter?.getStageExplain(
                        ServiceFactory.getAccountService().hqToken,
                        mParams?.let {
                            // Any null along params, category or its value falls back to 0 before
                            // the request is made.
                            it.scGoodsProductCategory?.category?.toInt() ?: 0
                        } ?: 0,
                        mParams?.goodsId ?: 0,
                        data.groupInfo?.id ?: 0)
                }
                is NodeCourseDescSecond -> {
                    mLastNode = data
                    mLastPos = position
                    mCourseDescStagePresenter?.getProductExplain(
                        ServiceFactory.getAccountService().hqToken,
                        mParams?.scGoodsProductCategory?.category?.toInt() ?: 0,
                        mParams?.goodsId ?: 0,
                        data.productTypeBean.productId,
                        data.productTypeBean.stageId)
                }
            }
        }
        // A null or empty list shows the empty view, and the adapter is still attached with no
        // items.
        if (mParams?.nodeCourseDescFirstList.isNullOrEmpty()) {
            mBinding.scCourseDescStageStatusView.showEmptyView("暂无数据~")
        } else {
            mCourseDescAdapter!!.setList(mParams!!.nodeCourseDescFirstList)
        }
        mBinding.scRvCourseDesc.adapter = mCourseDescAdapter
        mBinding.scRvCourseDesc.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                // getChildAdapterPosition returns a negative value for views no longer bound to
                // the adapter, such as those being removed, and these get no offsets.
                if (position < 0) return
                val adapter = parent.adapter ?: return
                // View types 1 and 2 get 16dp on both sides and 12dp above, with no bottom gap;
                // all other types get none. For example, at density 2 that is 32px left and right
                // and 24px on top.
                if (adapter.getItemViewType(position) == 1 || adapter.getItemViewType(position) == 2) {
                    val horizontal = DisplayUtils.dip2px(activity, 16f)
                    val vertical = DisplayUtils.dip2px(activity, 12f)
                    outRect.set(horizontal, vertical, horizontal, 0)
                } else {
                    outRect.set(0, 0, 0, 0)
                }
            }
        })
        // 默认展开第一个
        if (mCourseDescAdapter!!.itemCount > 0 && (mCourseDescAdapter!!.getItem(0) as BaseNode).childNode.isNullOrEmpty()) {
            // The expand runs only when the first item has no children yet, after a delay of 1000
            // ms.
            mBinding.scRvCourseDesc.postDelayed({
                if (mCourseDescStagePresenter != null) {
                    // Calling the listener directly sends the same stage or product request a tap
                    // on position 0 would, and then the node is expanded with animation.
                    mCourseDescAdapter!!.mIOnItemClickListener.invoke(mCourseDescAdapter!!.getItem(0), 0)
                    mCourseDescAdapter!!.expandOrCollapse(0, true, true, 110)
                }
            }, 1000)
        }
    }

    /**
     * 获取班次说明-成功
     */
    override fun onGetProductExplainSuccess(result: StageExplainBean) {
        // A negative position means no tap has happened, so there is no node to attach the result
        // to.
        if (mLastPos < 0) return
        // The result is added only while the node has no children, so tapping the same node again
        // does not stack a second explanation under it.
        if (mLastNode?.childNode.isNullOrEmpty()) mCourseDescAdapter?.nodeAddData(mLastNode!!, NodeCourseDescClassLoc(result))
    }

    /**
     * 获取班次说明-失败
     */
    override fun onGetProductExplainFail(t: Throwable) {
        YLog.error(this, "获取班次说明失败", t)
        ToastUtil.showMessage(activity, "获取班次说明失败\n${t.message}")
    }

    /**
     * 获取阶段说明-成功
     */
    override fun onGetStageExplainSuccess(result: StageExplainBean) {
        if (mLastPos < 0) return
        // Same rule as the product case, but the result is wrapped as a stage node instead.
        if (mLastNode?.childNode.isNullOrEmpty()) mCourseDescAdapter?.nodeAddData(mLastNode!!, NodeCourseDescStageLoc(result))
    }

    /**
     * 获取阶段说明-失败
     */
    override fun onGetStageExplainFail(t: Throwable) {
        ToastUtil.showMessage(activity, "获取阶段说明失败\n${t.message}")
        YLog.error(this, "获取阶段说明失败", t)
    }

    companion object {
        /**
         * Stores params under the key that onCreate reads back.
         */
        fun newInstance(params: CourseDescStageParams) = CourseDescStageFragment().apply {
            arguments = Bundle().apply {
                putParcelable("extra_params", params)
            }
        }
    }
}
