/*
 * Hosts the plan-mode calendar page and connects it to a CSProStudyPlanDataDelegate built from the
 * fragment's arguments. The delegate does the loading and drives the plan view, and this fragment
 * supplies its callbacks. The settings action opens the teacher page, and a loaded or missing plan
 * list ends the parent's refresh. The view's switch, all-plan, private-class and punch-card
 * actions go to the parent or to the delegate. Loading starts on the first resume, the knowledge
 * target is fetched with each full load or refresh, and both the delegate and the subscriptions
 * are released in onDestroy.
 */
package com.zaltenex.newclass.cspro.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.edu24.data.DataApiFactory
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes
import com.edu24.data.server.cspro.response.CSProStudyPlanRes
import com.zaltenex.newclass.cspro.controller.CSProStudyPlanDataDelegate
import com.zaltenex.newclass.cspro.listener.IFirstLoadListener
import com.zaltenex.newclass.cspro.listener.IParentFragmentListener
import com.zaltenex.newclass.cspro.listener.PlanViewCallBack
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.haibin.calendarview.Calendar
import com.lorlanex.android.platform.BaseFragment
import com.lorlanex.android.studycenter.databinding.FragmentCsproPlanningBinding
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * 规划学习 (plan mode) of the CSPro home: the plan calendar with the day's task cards (CSProNewStudyPlanView),
 * driven by CSProStudyPlanDataDelegate. It shares the parent's arguments, loads the plans on its first resume,
 * hands "switch to autonomy", "all plans" and the private-class buttons to the parent fragment, and a punch
 * card to the delegate (savePunchCard). The home's study-data card shows the subject's target (getKnowledgeTarget),
 * handed to the parent as in autonomy mode.
 */
class CSProPlanningFragment : BaseFragment(), IFirstLoadListener {

    /**
     * Set in onCreateView, which runs before onViewCreated reads it with !!.
     */
    private var mBinding: FragmentCsproPlanningBinding? = null
    private var mDataDelegate: CSProStudyPlanDataDelegate? = null
    /**
     * This flag belongs to the fragment instance, not to its view, and is cleared on the first
     * resume only.
     */
    private var isFirst = true
    /**
     * Collects the target requests. After unsubscribe in onDestroy, anything added to a
     * CompositeSubscription is unsubscribed at once.
     */
    private val mSubscriptions = CompositeSubscription()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentCsproPlanningBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments, an empty bundle is used, so every id reads as 0 and every
        // name as an empty string.
        val args = arguments ?: Bundle()
        val delegate = CSProStudyPlanDataDelegate(activity, args.getInt("second_category_id"),
            args.getString("second_category_name", ""), args.getInt("category_id"),
            args.getString("category_name", ""), args.getLong("intent_product_id"),
            args.getInt("goods_id"), args.getString("goods_name", ""),
            args.getLong("order_id"))
        // This field is kept for the lifecycle methods. The callbacks below capture the local
        // delegate instead.
        mDataDelegate = delegate
        val planView = mBinding!!.newPlanView
        delegate.setStudyPlanView(planView)
        delegate.setEventListener(object : CSProStudyPlanDataDelegate.EventListener {
            override fun onSettingStudyPlanClick() {
                delegate.toTeacherDetailActivity()
            }

            override fun onSelectedCalendarDay(selectedDay: Calendar?) {
            }

            // Both outcomes, loaded and no plan, end the parent's pull-to-refresh.
            override fun onGetStudyPlanList() {
                setParentRefresh(false)
            }

            override fun onNoStudyPlan() {
                setParentRefresh(false)
            }

            override fun onGetTodayStudyPlanDetail(studyPlanDetailList: MutableList<CSProStudyPlanDetailRes.StudyPlanDetail>?) {
            }

            override fun onInterceptStudyEvent(plan: CSProStudyPlanRes.StudyPlan?, planDetail: CSProStudyPlanDetailRes.StudyPlanDetail?): Boolean {
                // This fragment never takes over a study event and leaves every one to the
                // delegate.
                return false
            }
        })
        // The as? casts let a parent that lacks an interface just leave that action unwired, with
        // no exception.
        planView.setSwitchFragmentListener(PlanViewCallBack.ISwitchFragment {
            (parentFragment as? IParentFragmentListener)?.switchFragment(IParentFragmentListener.TYPE_AUTONOMY)
        })
        (parentFragment as? PlanViewCallBack.IClickAllPlan)?.let { planView.setClickAllPlan(it) }
        (parentFragment as? PlanViewCallBack.IPrivateClassClick)?.let { planView.setIPrivateClassClick(it) }
        // The punched item goes straight to the delegate, which saves the punch card.
        planView.setIPunchCardClick(PlanViewCallBack.IPunchCardClick { delegate.savePunchCard(it) })
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            // The flag is cleared before firstInit runs, so a later resume cannot start the
            // initial load again.
            firstInit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The delegate is destroyed and the target subscriptions are dropped, in that order.
        mDataDelegate?.destroy()
        mSubscriptions.unsubscribe()
    }

    override fun firstInit() {
        // The initial load shows the delegate's loading bar. refreshData reloads without it.
        mDataDelegate?.setShowLoadingProgressBar(true)
        mDataDelegate?.getStudyPlan()
        loadTarget()
    }

    /** Pull-to-refresh of the home: reloads the plans without the loading view. */
    override fun refreshData() {
        // Reloads the plans without the loading bar, then fetches the target again.
        mDataDelegate?.refreshWholeDataBackground()
        loadTarget()
    }

    private fun loadTarget() {
        val args = arguments ?: Bundle()
        // The product id is sent as an Int. toInt keeps only the low 32 bits of the long, so
        // 4294967297 would be sent as 1.
        mSubscriptions.add(DataApiFactory.getInstance().cSProNewApi.getKnowledgeTarget(StudyCenterUserHelper.getAuthorization(),
            args.getInt("category_id"), args.getLong("intent_product_id").toInt())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // An unsuccessful response or null data leaves the parent's tag as it was. The
                // empty error handler also absorbs failures, so RxJava does not raise
                // OnErrorNotImplementedException.
                if (it.isSuccessful && it.data != null) {
                    (parentFragment as? IParentFragmentListener)?.refreshTagBean(it.data)
                }
            }, { }))
    }

    /** After a new plan is saved: reloads the plans. */
    fun refreshPlan() {
        // Reloads without the loading bar. Unlike refreshData, it does not fetch the target again.
        mDataDelegate?.refreshWholeDataBackground()
    }

    /** Shows today on the calendar (and its tasks). */
    fun scrollToday() {
        // Does nothing while the view is not created, because mBinding is null then.
        mBinding?.newPlanView?.scrollToTodayDay()
    }

    private fun setParentRefresh(refresh: Boolean) {
        (parentFragment as? IParentFragmentListener)?.setRefresh(refresh)
    }
}
