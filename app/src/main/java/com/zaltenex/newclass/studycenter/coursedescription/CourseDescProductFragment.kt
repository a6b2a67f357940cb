/*
 * Shows a course product's description as one tab per stage. When the view is created, the
 * fragment attaches a presenter and asks it for stage data, passing the account token, the product
 * category (0 when absent) and the goods id from its arguments. The presenter answers through the
 * success or failure callback. A non-empty result turns each stage that has a name into a
 * CourseDescStageFragment page with a matching tab, while an empty result or a failure shows the
 * empty view. The presenter is detached when the view is destroyed.
 */
package com.zaltenex.newclass.studycenter.coursedescription

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.entity.node.BaseNode
import com.edu24.data.server.sc.entity.SCCourseDescStageBean
import com.zaltenex.newclass.studycenter.category.adapter.SCCommonPageAdapter
import com.zaltenex.newclass.studycenter.category.bean.SCFragmentPage
import com.zaltenex.newclass.studycenter.coursedescription.bean.CourseDescProductParams
import com.zaltenex.newclass.studycenter.coursedescription.bean.CourseDescStageParams
import com.zaltenex.newclass.studycenter.coursedescription.presenter.CourseDescProductContract
import com.zaltenex.newclass.studycenter.coursedescription.presenter.CourseDescProductPresenter
import com.zaltenex.newclass.utils.initHQTabView
import com.lorlanex.android.platform.BaseFragment
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.studycenter.databinding.StudyCenterFragmentCourseDescProductBinding

/**
 * 课程描述-产品：按阶段分页展示
 *
 */
class CourseDescProductFragment: BaseFragment(), CourseDescProductContract.IView {

    private var mCourseDescProductPresenter: CourseDescProductPresenter? = null
    private var mParams: CourseDescProductParams? = null
    /**
     * Each pair holds a stage and that stage's top-level nodes; it is set only by a non-empty
     * success result and read only by initViewPager.
     */
    private var mDataList: List<Pair<SCCourseDescStageBean, List<BaseNode>>>? = null

    private lateinit var mBinding: StudyCenterFragmentCourseDescProductBinding

    companion object {
        /**
         * 创建课程描述-产品页
         * @param params 参数
         * @return 课程描述-产品页实例
         */
        fun newInstance(params: CourseDescProductParams): CourseDescProductFragment {
            val fragment = CourseDescProductFragment()
            val args = Bundle()
            // The key must match the one read back in onCreate, or mParams stays null and no
            // request is made.
            args.putParcelable("extra_params", params)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            mParams = this.getParcelable("extra_params")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = StudyCenterFragmentCourseDescProductBinding.inflate(inflater, container, false)
        mLoadingStatusView = mBinding.scStatusView

        // The request starts before the view is returned, and the callbacks rely on mBinding,
        // which is assigned just above.
        initData()

        return mBinding.root
    }

    private fun initData() {
        mCourseDescProductPresenter = CourseDescProductPresenter().apply {
            this.onAttach(this@CourseDescProductFragment)
        }
        // With no params, nothing is requested, so the status view is never changed by a result.
        mParams?.run {
            mCourseDescProductPresenter?.getCategoryGroupInfoNode(
                ServiceFactory.getAccountService().hqToken,
                this.scGoodsProductCategory?.category ?: 0L,
                this.goodsId
            )
        }
    }

    private fun initViewPager() {
        val fragments = mutableListOf<SCFragmentPage>()
        val titles = mutableListOf<String>()
        mDataList?.forEach {
            var stageName = ""
            val dataNode = it.first
            if (dataNode is SCCourseDescStageBean) {
                stageName = dataNode.name ?: ""
            }
            // Stages with a null or empty name are skipped, so fragments and titles stay the same
            // length and in the same order. For example, three stages where the second has no name
            // give two tabs.
            if (!TextUtils.isEmpty(stageName)) {
                // Each page gets a new CourseDescStageParams built from the product params, plus
                // only its own stage's node list.
                val fragment = mParams?.run {
                    val stageParams = CourseDescStageParams(this@run)
                    stageParams.nodeCourseDescFirstList = it.second
                    CourseDescStageFragment.newInstance(stageParams)
                }
                fragment?.run {
                    fragments.add(SCFragmentPage(this, stageName))
                    titles.add(stageName)
                }
            }
        }

        mBinding.scProductViewPager.adapter = SCCommonPageAdapter(childFragmentManager, fragments)
        // The limit equals the page count, so every stage page is kept alive. For example, four
        // titles give a limit of 4.
        mBinding.scProductViewPager.offscreenPageLimit = titles.size
        mBinding.scProductTabLayout.setupWithViewPager(mBinding.scProductViewPager)

        val context = requireContext()

        initHQTabView(context, mBinding.scProductTabLayout, mBinding.scProductViewPager, titles)
    }

    override fun onGetCategoryGroupInfoNodeSuccess(result: List<Pair<SCCourseDescStageBean, List<BaseNode>>>) {
        // An empty list is not treated as a failure; it only shows the fixed empty-data message.
        if (result.size > 0) {
            mBinding.scStatusView.hide()
            mDataList = result
            initViewPager()
        } else {
            mBinding.scStatusView.showEmptyView("暂无数据~")
        }
    }

    override fun onGetCategoryGroupInfoNodeFail(t: Throwable) {
        // The error's message is shown as is and may be null.
        mBinding.scStatusView.showEmptyView(t.message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching here stops the presenter from calling back into a view whose binding is gone.
        mCourseDescProductPresenter?.onDetach()
    }
}
