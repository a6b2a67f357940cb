/*
 * Shows the autonomy-planning screen as a tab strip over a ViewPager, with one content page per
 * stage. initView reads the route arguments and attaches the presenter, and on the first onResume
 * the presenter is asked for the stages of the category and product. Its success callback builds
 * the pages and tabs, while its failure callback shows an empty view. The selected stage is stored
 * per user and goods so the same tab is restored next time. When the parent fragment implements
 * IParentFragmentListener, it receives switch, refresh and target updates.
 */
package com.zaltenex.newclass.cspro.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.edu24.data.server.cspro.entity.CSProStagesBean
import com.edu24.data.server.cspro.response.CSProTargetRes
import com.zaltenex.newclass.cspro.fragment.autonomy.CSProAutonomyContentFragment
import com.zaltenex.newclass.cspro.fragment.autonomy.presenter.CSProAutonomyContract
import com.zaltenex.newclass.cspro.fragment.autonomy.presenter.CSProAutonomyPresenter
import com.zaltenex.newclass.cspro.listener.IFirstLoadListener
import com.zaltenex.newclass.cspro.listener.IParentFragmentListener
import com.zaltenex.newclass.download.adapter.DownloadedViewPagerAdapter
import com.zaltenex.newclass.download.widget.CSProAutonomyTabItemView
import com.zaltenex.newclass.storage.PrefStore
import com.zaltenex.newclass.studycenter.category.bean.SCFragmentPage
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener
import com.google.android.material.tabs.TabLayout.ViewPagerOnTabSelectedListener
import com.lorlanex.android.platform.BaseFragment
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.FragmentCsproAutonomyBinding

/**
 *  逢考必过 自主规划主界面
 */
class CSProAutonomyFragment : BaseFragment(), IFirstLoadListener, CSProAutonomyContract.IView {

    /**
     * Set in onCreateView; later view access goes through safe calls, except in initStages, which
     * unwraps it with !!.
     */
    private var mBinding: FragmentCsproAutonomyBinding? = null
    private var mTabAdapter: DownloadedViewPagerAdapter? = null

    /**
     * Created and attached in initView and detached in onDestroy.
     */
    private var mPresenter: CSProAutonomyContract.IPresenter? = null

    /**
     * These route values are read from arguments in initView and passed unchanged to every stage
     * page in initStages.
     */
    private var mCategoryId: Int = 0
    private var mCategoryName: String = ""
    private var mSecondCategoryId: Int = 0
    private var mSecondCategoryName: String = ""
    private var mGoodsId = 0
    private var mGoodsName: String = ""

    private var mOrderId: Long = 0L
    private var mBuyType = 0

    private var mProductId: Long = 0

    /**
     * Starts true, but initView overwrites it from the show_guide argument, which yields false
     * when the key or the whole arguments bundle is missing.
     */
    var mShowGuide: Boolean = true
    /**
     * Guards firstInit so the stage request runs on the first onResume only, not on every return
     * to the screen.
     */
    private var isFirst = true

    /**
     * Same list that initStages received; kept so pager positions can be mapped back to stage ids
     * when saving and restoring the selection.
     */
    private var mStagesList: MutableList<CSProStagesBean>? = null

    /**
     * 获取当前选中的 StageId 的存储key
     */
    private val saveStageKey: String
        get() = StudyCenterUserHelper.getUserId().toString() + "_key_cspro_home_stage_id_" + mGoodsId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mBinding = FragmentCsproAutonomyBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.onDetach()
    }

    private fun initView() {
        // getInt and getLong return 0 for a missing key, and getString returns null, which the
        // elvis turns into an empty string. Each elvis also covers a null arguments bundle.
        mCategoryId = arguments?.getInt("category_id") ?: 0
        mCategoryName = arguments?.getString("category_name") ?: ""
        mSecondCategoryId = arguments?.getInt("second_category_id") ?: 0
        mSecondCategoryName = arguments?.getString("second_category_name") ?: ""
        mGoodsId = arguments?.getInt("goods_id") ?: 0
        mGoodsName = arguments?.getString("goods_name") ?: ""
        mShowGuide = arguments?.getBoolean("show_guide") ?: false
        mOrderId = arguments?.getLong("order_id") ?: 0L
        mBuyType = arguments?.getInt("buy_type") ?: 0
        // Stored as a Long here and narrowed to Int when the stages are requested in firstInit.
        mProductId = arguments?.getLong("intent_product_id") ?: 0

        mPresenter = CSProAutonomyPresenter()
        mPresenter?.onAttach(this)
    }

    override fun onResume() {
        super.onResume()
        // The request waits until the fragment first resumes, and isFirst is cleared after the
        // call so a later resume does not reload.
        if (isFirst) {
            firstInit()
            isFirst = false
        }
    }

    override fun firstInit() {
        mPresenter?.getStagesByProduct(mCategoryId, mProductId.toInt())
    }

    override fun refreshData() {
        // Only the page currently shown is refreshed; before the adapter exists the lookup gives
        // null and nothing happens.
        val fragment = mTabAdapter?.getFragment(mBinding?.viewpager?.currentItem ?: 0)
        if (fragment is CSProAutonomyContentFragment) {
            fragment.refreshData()
        }
    }

    private fun initListener() {
        mBinding?.tvSwitchFragment?.setOnClickListener {
            val parentFragment = parentFragment
            if (parentFragment is IParentFragmentListener) {
                // Asks the parent to switch with index 1 when it implements
                // IParentFragmentListener; otherwise the click does nothing.
                parentFragment.switchFragment(1)
            }
        }
    }

    /**
     * 初始化 stage数据
     */
    private fun initStages(result: MutableList<CSProStagesBean>) {
        mStagesList = result
        // fragments and tabName are filled in the same loop, so index i of each list refers to the
        // same stage.
        val fragments = ArrayList<SCFragmentPage>()
        val tabName = ArrayList<String>()
        //将fragment包装对象和每个Tab的名称存入集合中
        for (stageBean in result) {
            // Each page receives the same route values plus its own stage id.
            fragments.add(SCFragmentPage(CSProAutonomyContentFragment.newInstance(mCategoryId,
                    mCategoryName, mSecondCategoryId, mSecondCategoryName, mGoodsId, mGoodsName,
                    mShowGuide, mOrderId, mBuyType, mProductId, stageBean.stage), stageBean.stageName))
            tabName.add(stageBean.stageName)
        }
        mTabAdapter = DownloadedViewPagerAdapter(childFragmentManager, fragments, tabName)
        mBinding?.viewpager?.adapter = mTabAdapter
        // A limit equal to the page count keeps every stage page alive once created, so switching
        // tabs does not rebuild them.
        mBinding?.viewpager?.offscreenPageLimit = fragments.size
        // Requires the fragment to be attached and bound, since context and mBinding are unwrapped
        // with !!.
        initTabView(context!!, mBinding!!.tabLayout, mBinding!!.viewpager, tabName)

        // Added alongside the TabLayout sync listener from initTabView. On each page change it
        // updates the custom tab highlight and stores the new stage id.
        mBinding?.viewpager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                setSelectIndex(position)
                saveCurrentStage(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // Runs after the adapter and tabs exist, so the restored index has a page and a tab to
        // select.
        checkSelect()
    }

    private fun checkSelect() {
        // 获取存储的 StageId
        val saveStageId = PrefStore.getInstance().getIntPref(context, saveStageKey)
        if (saveStageId == 0) {
            setSelectIndex(0)
        } else {
            // Maps the saved stage id to a page: for stages [3, 5, 7] and saved id 5 the index is
            // 1. An id no longer in the list gives -1, which the check below turns into 0.
            var index = mStagesList?.indexOfFirst { it.stage == saveStageId } ?: 0
            if (index >= mStagesList?.size ?: 0) {
                index = mStagesList?.size ?: -1
            }
            if (index < 0) {
                index = 0
            }
            // The tab highlight is set before the pager moves. A move to a different page also
            // fires onPageSelected, which saves the same stage again.
            setSelectIndex(index)
            mBinding?.viewpager?.currentItem = index
        }
    }

    /**
     * 存储当前选择的stage数据，用于后续选择
     */
    internal fun saveCurrentStage(position: Int) {
        // position is a pager index that lines up with mStagesList because the pages were built
        // from it in order. A null list saves 0, which checkSelect reads as no saved choice.
        val stageBean = mStagesList?.get(position)

        PrefStore.getInstance().savePref(context, saveStageKey, stageBean?.stage ?: 0)
    }

    private fun initTabView(context: Context, tabLayout: TabLayout,
                            viewPager: ViewPager, tabName: List<String>) {
        // Existing tabs are removed first so a repeated call does not append duplicates.
        tabLayout.removeAllTabs()

        //循环插入Tab，将自定义的View设置给Tabitem
        for (i in tabName.indices) {
            val tab = tabLayout.newTab()
            // The custom view set here is what setSelectIndex later finds through getTabAt to
            // toggle its selected state.
            val tabItemView = CSProAutonomyTabItemView.Builder(context).setText(tabName[i]).create(i)
            tab.customView = tabItemView
            tab.text = tabName[i]
            tabLayout.addTab(tab)
        }

        //切换时候保持ViewPager和Tablayout联动
        viewPager.addOnPageChangeListener(TabLayoutOnPageChangeListener(tabLayout))
        //切换时候要保持TabLayout和ViewPager联动
        tabLayout.setOnTabSelectedListener(ViewPagerOnTabSelectedListener(viewPager))
    }

    internal fun setSelectIndex(position: Int) {
        // Marks only the tab at position as selected and clears all others. Tabs without a
        // CSProAutonomyTabItemView are skipped, and with no binding the loop runs zero times.
        for (i in 0 until (mBinding?.tabLayout?.tabCount ?: 0)) {
            val itemView = mBinding?.tabLayout?.getTabAt(i)?.customView
            if (itemView is CSProAutonomyTabItemView) {
                itemView.setSelect(i == position)
            }
        }
    }

    override fun onGetStagesSuccess(result: MutableList<CSProStagesBean>) {
        // The empty view is hidden before the pages are built.
        showContentView()
        initStages(result)
    }

    override fun onGetStagesFail(t: Throwable) {
        // Any failure shows the empty placeholder. Because isFirst is cleared in onResume, a later
        // resume does not retry.
        showEmptyView()
    }

    private fun showContentView() {
        mBinding?.emptyScrollView?.visibility = View.GONE
    }

    private fun showEmptyView() {
        mBinding?.emptyScrollView?.visibility = View.VISIBLE
        mBinding?.emptyView?.showBgWithEmptyInCenter(R.mipmap.ic_empty_course, "暂无学习内容",
                Color.parseColor("#FFFFFF"))
    }

    /**
     * Forwards only when the parent implements IParentFragmentListener; otherwise the call is
     * dropped.
     */
    fun setRefresh(refresh: Boolean) {
        val parentFragment = parentFragment
        if (parentFragment is IParentFragmentListener) {
            parentFragment.setRefresh(refresh)
        }
    }

    /**
     * Same forwarding rule as setRefresh, passing the target bean through, null included.
     */
    fun refreshTagBean(targetBean: CSProTargetRes.TargetBean?) {
        val parentFragment = parentFragment
        if (parentFragment is IParentFragmentListener) {
            parentFragment.refreshTagBean(targetBean)
        }
    }
}
