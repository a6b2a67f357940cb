/*
 * Hosts a home screen that places one of two child fragments, a planning one or an autonomy one,
 * in frame_content, with study summary figures and a collapsible make-up report panel above them.
 * onViewCreated reads the arguments, then picks the child from a preference keyed by user, goods
 * and category. It reuses children that the child fragment manager already holds under their tags,
 * and either adds the chosen child or shows it. switchFragment changes the child and writes the
 * choice back so the next visit opens on it. Private-class calls go to the hosting activity, and
 * make-up tip hiding goes to the parent fragment.
 */
package com.zaltenex.newclass.cspro.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.edu24.data.server.cspro.response.CSProTargetRes
import com.zaltenex.newclass.cspro.activity.CSProNewHomeActivity
import com.zaltenex.newclass.cspro.activity.CSProStudyPlanActivity
import com.zaltenex.newclass.cspro.activity.makeup.CSProMakeUpReportActivity
import com.zaltenex.newclass.cspro.listener.IFirstLoadListener
import com.zaltenex.newclass.cspro.listener.IParentFragmentListener
import com.zaltenex.newclass.cspro.listener.PlanViewCallBack
import com.zaltenex.newclass.stat.CSProStat
import com.zaltenex.newclass.storage.PrefStore
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.lorlanex.android.platform.BaseFragment
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.FragmentCsproNewHomeBinding

/**
 * Takes calls through the parent-listener and plan-view callback interfaces, acting either on its
 * own views and children or passing the call up to the activity or parent fragment.
 */
class CSProNewHomeFragment : BaseFragment(), IParentFragmentListener, PlanViewCallBack.IClickAllPlan, PlanViewCallBack.IHideMakeUpTips, PlanViewCallBack.IPrivateClassClick {

    /**
     * Set in onCreateView; every use goes through safe calls, so view updates made while there is
     * no view are silently skipped.
     */
    private var mBinding: FragmentCsproNewHomeBinding? = null
    
    /**
     * Lets firstInit run only on the first onResume of this instance.
     */
    private var isFirst = true

    /**
     * The child that is selected now; refreshData, changeFragment and selectPlanningAndRefresh act
     * on it.
     */
    private var mCurrentFragment: Fragment? = null
    /**
     * Cached children, also recovered by tag in onViewCreated, so a child the manager restored is
     * reused instead of a second copy being added.
     */
    private var mPlanningFragment: Fragment? = null
    private var mAutonomyFragment: Fragment? = null
    /**
     * Used both when adding a child and when looking it up, so the two must stay equal.
     */
    private var mPlanningTag = "planning_tag"
    private var mAutonomyTag = "autonomy_tag"
    
    /**
     * Copied from the arguments in initArgs; the defaults here apply only while there are no
     * arguments.
     */
    private var mCategoryId = 0
    private var mCategoryName = ""
    private var mCategoryAlias = ""
    private var mSecondCategoryId = 0
    private var mSecondCategoryName = ""
    private var mGoodsId = 0
    private var mGoodsName = ""
    private var mOrderId = 0L
    private var mBuyType = 0
    private var mProductId = 0L
    private var mShowGuide = true
    /**
     * Holds the latest bean given to refreshTagBean and is passed on in clickAllPlan; it stays
     * null until the first call.
     */
    private var mCurrentTargetBean: CSProTargetRes.TargetBean? = null

    private var mShowAssessment = false

    /**
     * True means the make-up group is visible and the arrow is turned 180 degrees. The vOpenReport
     * click toggles it, and refreshTagBean reloads it from preferences.
     */
    private var mMakeUpReportStatus = true

    /**
     * Bundle keys shared with the child fragments, which receive this fragment's own arguments
     * bundle.
     */
    companion object {
        const val ARG_CATEGORY_ID = "category_id"
        const val ARG_CATEGORY_NAME = "category_name"
        const val ARG_CATEGORY_ALIAS = "category_alias"
        const val ARG_SECOND_CATEGORY_ID = "second_category_id"
        const val ARG_SECOND_CATEGORY_NAME = "second_category_name"
        const val ARG_GOODS_ID = "goods_id"
        const val ARG_GOODS_NAME = "goods_name"
        const val ARG_SHOW_GUIDE = "show_guide"
        const val ARG_ORDER_ID = "order_id"
        const val ARG_BUY_TYPE = "buy_type"
        const val ARG_STAGE_ID = "stage_id"
        const val ARG_IS_SHOW_ASSESSMENT = "is_show_assessment"

        /**
         * Packs every value into the arguments, so the values survive recreation and reach both
         * children through the shared bundle.
         */
        fun newInstance(
            categoryId: Int,
            categoryName: String?,
            categoryAlias: String?,
            secondCategoryId: Int,
            secondCategoryName: String?,
            goodsId: Int,
            goodsName: String?,
            showGuide: Boolean,
            orderId: Long,
            buyType: Int,
            productId: Long
        ): CSProNewHomeFragment {
            val fragment = CSProNewHomeFragment()
            val args = Bundle()
            args.putInt(ARG_CATEGORY_ID, categoryId)
            args.putString(ARG_CATEGORY_NAME, categoryName)
            args.putString(ARG_CATEGORY_ALIAS, categoryAlias)
            args.putInt(ARG_SECOND_CATEGORY_ID, secondCategoryId)
            args.putString(ARG_SECOND_CATEGORY_NAME, secondCategoryName)
            args.putInt(ARG_GOODS_ID, goodsId)
            args.putString(ARG_GOODS_NAME, goodsName)
            args.putBoolean(ARG_SHOW_GUIDE, showGuide)
            args.putLong(ARG_ORDER_ID, orderId)
            args.putInt(ARG_BUY_TYPE, buyType)
            // This literal key must match the one read in initArgs.
            args.putLong("intent_product_id", productId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Inflated without attaching; the returned root is attached by the framework.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentCsproNewHomeBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before getPlanAutonomyKey, because the key is built from mGoodsId and
        // mCategoryId.
        initArgs()

        // 0 selects planning and any other value selects autonomy; switchFragment stores 0 or 1.
        val topIndex = PrefStore.getInstance().getIntPref(context, getPlanAutonomyKey())
        // After recreation the child manager may already hold these children under their tags.
        mPlanningFragment = mPlanningFragment ?: childFragmentManager.findFragmentByTag(mPlanningTag)
        mAutonomyFragment = mAutonomyFragment ?: childFragmentManager.findFragmentByTag(mAutonomyTag)
        if (topIndex == 0) {
            // The tips view's tag carries the tip text for the active mode.
            mBinding?.csproHomePlanClickTipsView?.tag = getString(R.string.cspro_planning_click_tips)
            mPlanningFragment = mPlanningFragment ?: CSProPlanningFragment().apply { arguments = this@CSProNewHomeFragment.arguments }
            mCurrentFragment = mPlanningFragment
        } else {
            mBinding?.csproHomePlanClickTipsView?.tag = getString(R.string.cspro_autonomy_click_tips)
            mAutonomyFragment = mAutonomyFragment ?: CSProAutonomyFragment().apply{ arguments = this@CSProNewHomeFragment.arguments }
            mCurrentFragment = mAutonomyFragment
        }
        // A restored child is already added, so it only needs the other child hidden and itself
        // shown; a new child is added under the tag of its mode.
        mCurrentFragment?.let {
            if (it.isAdded) {
                changeFragment(if (topIndex == 0) mPlanningTag else mAutonomyTag)
                return@let
            }
            childFragmentManager.beginTransaction().add(R.id.frame_content, it, if (topIndex == 0) {
                mPlanningTag
            } else {
                mAutonomyTag
            }).commit()
        }
        initListener()
    }

    private fun initArgs() {
        arguments?.run {
            mCategoryId = getInt(ARG_CATEGORY_ID, 0)
            // The two-argument getString also returns the default when the stored value is null.
            // For example, a null categoryName passed to newInstance becomes "".
            mCategoryName = getString(ARG_CATEGORY_NAME, "")
            mCategoryAlias = getString(ARG_CATEGORY_ALIAS, "")
            // Without a default, getInt returns 0 for a missing key.
            mSecondCategoryId = getInt(ARG_SECOND_CATEGORY_ID)
            mSecondCategoryName = getString(ARG_SECOND_CATEGORY_NAME, "")
            mGoodsId = getInt(ARG_GOODS_ID)
            mGoodsName = getString(ARG_GOODS_NAME, "")
            mOrderId = getLong(ARG_ORDER_ID, 0)
            mBuyType = getInt(ARG_BUY_TYPE, 0)
            mProductId = getLong("intent_product_id", 0)
            mShowGuide = getBoolean(ARG_SHOW_GUIDE, true)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before firstInit, so a later resume never calls it again.
        if (isFirst) {
            isFirst = false
            firstInit()
        }
    }

    /**
     * For example, user 42, goods 7 and category 3 give
     * "42_key_cspro_home_plan_autonomy_type_7_3", so each user keeps a separate mode per goods and
     * category.
     */
    private fun getPlanAutonomyKey(): String {
        return "${StudyCenterUserHelper.getUserId()}_key_cspro_home_plan_autonomy_type_${mGoodsId}_${mCategoryId}"
    }

    private fun initListener() {
        // A pull only asks the current child to reload; the spinner is turned off through
        // setRefresh.
        mBinding?.swipeRefreshLayout?.setOnRefreshListener {
            refreshData()
        }
        // Opens the report only when the host is CSProNewHomeActivity; under any other activity
        // the click does nothing.
        mBinding?.clStudyData?.setOnClickListener {
            val activitys = activity
            if (activitys is CSProNewHomeActivity) {
                activitys.openReport()
            }
        }
        // Toggles the panel, redraws it and stores the new state per goods id, which
        // refreshTagBean reads back.
        mBinding?.vOpenReport?.setOnClickListener {
            mMakeUpReportStatus = !mMakeUpReportStatus
            switchMakeUpReport()
            PrefStore.getInstance()
                .setPlanningMakeUpReport(mGoodsId, mMakeUpReportStatus)
        }
        mBinding?.vBgMakeUp?.setOnClickListener {
            handlerMakeUpReport()
        }
    }

    private fun handlerMakeUpReport() {
        // Opens the make-up report for this category, goods and product.
        CSProMakeUpReportActivity.startActivity(activity!!, mCategoryId, mGoodsId, mProductId.toInt())
    }

    private fun switchMakeUpReport() {
        if (mMakeUpReportStatus) { mBinding?.groupMakeUpOpen?.visibility = View.VISIBLE }
        else { mBinding?.groupMakeUpOpen?.visibility = View.GONE }
        // The arrow turns 180 degrees when the panel is open and back to 0 when it is closed.
        mBinding?.ivMakeUpArrow?.rotation = if (mMakeUpReportStatus) 180f else 0f
    }

    private fun firstInit(){
    }

    private fun refreshData() {
        // A null current child is not an IFirstLoadListener, so in that case nothing happens.
        mCurrentFragment.let {
            if (it is IFirstLoadListener) {
                it.refreshData()
            }
        }
    }

    /**
     * Type 1 selects planning and type 2 selects autonomy; any other value is ignored. Each branch
     * creates its child lazily, swaps it in, stores the mode for onViewCreated and logs a click
     * with the mode's label.
     */
    override fun switchFragment(type: Int) {
        if (type == 1) {
            mBinding?.csproHomePlanClickTipsView?.tag = getString(R.string.cspro_planning_click_tips)
            if (mPlanningFragment == null) {
                mPlanningFragment = CSProPlanningFragment().apply{ arguments = this@CSProNewHomeFragment.arguments }
            }
            mCurrentFragment = mPlanningFragment
            changeFragment(mPlanningTag)
            PrefStore.getInstance().savePref(context, getPlanAutonomyKey(), 0)
            CSProStat.aiHomePageClick(activity, mGoodsId, mGoodsName, mSecondCategoryId, mSecondCategoryName, mCategoryId, mCategoryName, "规划学习")
        } else if (type == 2) {
            mBinding?.csproHomePlanClickTipsView?.tag = getString(R.string.cspro_autonomy_click_tips)
            if (mAutonomyFragment == null) {
                mAutonomyFragment = CSProAutonomyFragment().apply{ arguments = this@CSProNewHomeFragment.arguments }
            }
            mCurrentFragment = mAutonomyFragment
            changeFragment(mAutonomyTag)
            PrefStore.getInstance().savePref(context, getPlanAutonomyKey(), 1)
            CSProStat.aiHomePageClick(activity, mGoodsId, mGoodsName, mSecondCategoryId, mSecondCategoryName, mCategoryId, mCategoryName, "自主学习")
        }
    }

    override fun setRefresh(refresh: Boolean) {
        mBinding?.swipeRefreshLayout?.setRefreshing(refresh)
    }

    /**
     * All figures are first reset to zero placeholders at 12sp, so a null bean shows zeros and a
     * previous bean's special-category text is replaced.
     */
    override fun refreshTagBean(targetBean: CSProTargetRes.TargetBean?) {
        mCurrentTargetBean = targetBean
        mBinding?.apply {
            tvStudyDataCount1.setText("0")
            tvStudyDataCount.setText("/0个")
            tvStudyDataTime1.setText("0")
            tvStudyDataTime.setText("/0个")
            tvStudyPassCount1.setText("0")
            tvStudyDataTime.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f)
            tvStudyPassCount.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f)
            tvStudyPassCount.setText("%")
            targetBean?.apply {
                tvStudyDataCount1.setText("${finishTaskCount}")
                tvStudyDataCount.setText("/${totalTaskCount}个")
                tvStudyDataTime1.visibility = View.VISIBLE
                tvStudyDataTime1.setText("${masteryKnowledgeCount}")
                tvStudyDataTime.setText("/${totalKnowledgeCount}个")
                tvStudyPassCount1.visibility = View.VISIBLE
                tvStudyPassCount1.setText("${passRate}")
                // For a value of 1, the knowledge and pass-rate figures are hidden, and their
                // labels show a two-line notice at 10sp.
                if (isExcludedCategory==1) {
                    tvStudyDataTime.setTextSize(TypedValue.COMPLEX_UNIT_SP,10f)
                    tvStudyDataTime.setText("由于科目特殊\n无法计算该值")
                    tvStudyDataTime1.visibility = View.GONE
                    tvStudyPassCount.setTextSize(TypedValue.COMPLEX_UNIT_SP,10f)
                    tvStudyPassCount.setText("由于科目特殊\n无法计算该值")
                    tvStudyPassCount1.visibility = View.GONE
                }
                ivMakeUpArrow.run {
                    // A value of 1 restores the stored open state for this goods id and applies
                    // it. Any other value hides only the arrow and leaves the group as it is.
                    if (isShowRemediationReport == 1) {
                        mMakeUpReportStatus = PrefStore.getInstance()
                            .getPlanningMakeUpReport(mGoodsId)
                        switchMakeUpReport()
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Queues a hide for every child, then commits either an add when the child is in no manager
     * slot yet, or a show when it is hidden. The hides take effect only through one of those two
     * commits.
     */
    private fun changeFragment(tag: String) {
        mCurrentFragment?.let {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            for (fragment in childFragmentManager.fragments) {
                fragmentTransaction.hide(fragment)
            }
            if (!it.isAdded && childFragmentManager.findFragmentByTag(tag) == null) {
                fragmentTransaction.add(R.id.frame_content, it, tag).commit()
            }
            if (it.isHidden) {
                fragmentTransaction.show(it).commit()
            }
        }
    }
    /**
     * Logs the click, then opens the full plan screen with the current selection and the latest
     * target bean.
     */
    override fun clickAllPlan() {
        CSProStat.aiHomePageClick(activity, mGoodsId, mGoodsName, mSecondCategoryId, mSecondCategoryName, mCategoryId, mCategoryName, "查看全部计划")
        CSProStudyPlanActivity.start(activity, mCategoryId, mCategoryName, mSecondCategoryId, mSecondCategoryName, mGoodsId, mGoodsName, mProductId, mOrderId, mCurrentTargetBean)
    }

    /**
     * 外部调用，选中规划学习并刷新数据
     */
    fun selectPlanningAndRefresh(categoryId: Int, needScrollToday:Boolean) {
        // Moves to planning first, so the cast below succeeds whenever the planning child can be
        // selected.
        if (mCurrentFragment is CSProAutonomyFragment) {
            switchFragment(1)
        }
        val fragment = mCurrentFragment as? CSProPlanningFragment
        if (fragment != null) {
            // Scrolling to today and reloading the plan are alternatives; the call does only one
            // of them.
            if (needScrollToday) {
                fragment.scrollToday()
            }else {
                fragment.refreshPlan()
            }
        }
    }

    /**
     * Passes this fragment's own mCategoryId up, not the categoryId it was given.
     */
    override fun hideMakeUpTips(categoryId: Int) {
        val parentFragment = parentFragment
        if (parentFragment is PlanViewCallBack.IHideMakeUpTips) {
            parentFragment.hideMakeUpTips(mCategoryId)
        }
    }

    /**
     * Forwards only when the activity implements the callback; otherwise the click is dropped.
     */
    override fun onAssessmentClick() {
        val activity = activity
        if (activity is PlanViewCallBack.IPrivateClassClick) {
            activity.onAssessmentClick()
        }
    }

    override fun onAddTeacherClick() {
        val activity = activity
        if (activity is PlanViewCallBack.IPrivateClassClick) {
            activity.onAddTeacherClick()
        }
    }

    /**
     * Gives false when the activity does not implement the callback, so the button is treated as
     * hidden.
     */
    override fun onIsShowAssessmentBtn(): Boolean {
        val activity = activity
        if (activity is PlanViewCallBack.IPrivateClassClick) {
            return activity.onIsShowAssessmentBtn()
        }
        return false
    }

    /**
     * Likewise gives false when no implementing activity can answer.
     */
    override fun onHasAddTeacherInfo(): Boolean {
        val activity = activity
        if (activity is PlanViewCallBack.IPrivateClassClick) {
            return activity.onHasAddTeacherInfo()
        }
        return false
    }
}
