/*
 * Shows a goods item's downloaded study materials as tabbed pages, or an empty message when there
 * are none. A download strategy, picked from the resource type in the arguments, loads local or
 * server data and calls back into strategyCallBack. The first callback with pages builds the
 * ViewPager adapter for the current view, and later callbacks only refresh the visible page. When
 * opened from goods details, a category manager widget and a disk cache are wired to the pager,
 * and EventBus study-plan messages filter or rebuild the tabs from that cache. EventBus
 * registration happens in onViewCreated, the cache is closed in onDestroyView, and the strategy is
 * released in onDestroy.
 */
package com.zaltenex.newclass.download.fragment.material

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zaltenex.newclass.base.AppBaseFragment
import com.zaltenex.newclass.download.adapter.DownloadedCategoryMgrViewPagerAdapter
import com.zaltenex.newclass.download.adapter.DownloadedViewPagerAdapter
import com.zaltenex.newclass.download.bean.DownloadCategoryBean
import com.zaltenex.newclass.download.bean.DownloadGood
import com.zaltenex.newclass.download.fragment.material.download.DownloadMaterialStrategyFactory
import com.zaltenex.newclass.download.fragment.video.download.IDownloadStrategy
import com.zaltenex.newclass.download.fragment.video.download.IStrategyCategoryMgrCallBack
import com.zaltenex.newclass.message.CommonDownloadMessage
import com.zaltenex.newclass.message.CommonDownloadMessageType
import com.zaltenex.newclass.message.LogicMessage
import com.zaltenex.newclass.message.LogicType
import com.zaltenex.newclass.studycenter.category.bean.CategoryManagerParams
import com.zaltenex.newclass.studycenter.category.bean.SCFragmentPage
import com.zaltenex.newclass.studycenter.category.utils.CategoryUtils
import com.zaltenex.newclass.studycenter.category.widgets.CommonCategoryManagerImpl
import com.halzhang.android.download.DownloadManager
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout
import com.lorlanex.android.studycenter.databinding.FragmentDownloadedMaterialBinding
import de.greenrobot.event.EventBus

/**
 * 列表形式显示已下载的资料
 */
class BaseDownloadMaterialFragment : AppBaseFragment(), IStrategyCategoryMgrCallBack {

    companion object {

        /**
         * Value of mFrom that turns on the category path: the disk cache, the category-manager
         * adapter and widget, the manager-view visibility rule and both study-plan events. Any
         * other value gives a plain DownloadedViewPagerAdapter.
         */
        @JvmField
        val FROM_STUDY_GOODS_DETAILS_ACTIVITY = 1

        /**
         * The bundle keys written here must match the ones initData reads. A null downloadCategory
         * leaves its key out, so initData reads null and initCategoryManagerView uses an empty
         * list.
         */
        fun newInstance(
                downloadGood: DownloadGood?,
                resourceType: Int,
                from: Int,
                downloadCategory: ArrayList<DownloadCategoryBean>? = null): BaseDownloadMaterialFragment {
            val downloadedMaterial = BaseDownloadMaterialFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("extra_download_good", downloadGood) // 商品基本信息
                    putInt("extra_resource_type", resourceType) // 资源类型
                    putInt("extra_from", from) // 记录来源
                    downloadCategory?.let {
                        putParcelableArrayList("extra_cspro_study_beans", it) // 第二类目信息
                    }
                }
            }

            return downloadedMaterial
        }
    }

    /**
     * Null until onCreateView runs, and every view access goes through safe calls, so code that
     * runs earlier does nothing.
     */
    private var mBinding: FragmentDownloadedMaterialBinding? = null

    /**
     * Null means no adapter exists yet for the current view, and initCategoryFragment uses that to
     * choose between building an adapter and refreshing a page.
     */
    private var mTabAdapter: DownloadedViewPagerAdapter? = null
    private var mViewPager: ViewPager? = null
    private var mTabLayout: TabLayout? = null
    private var mCommonCategoryManagerImpl: CommonCategoryManagerImpl? = null
    private var mCategoryMgrView: View? = null
    private var mCategorys: List<Long> = ArrayList() // 储存当前页面资料所包含的类目id列表
    private var mCurCategoryId: Long = 0 // 用来存储资料类目id
    private var mSimpleDiskLruCache: SimpleDiskLruCache?= null

    /**
     * If the factory returns null for mResourceType, no data loads and neither the content view
     * nor the empty view is switched.
     */
    private var mStrategy: IDownloadStrategy<*>? = null // 下载策略 - 根据mResourceType初始化

    /**
     * Stays -1 when the argument is missing, and it is passed to the strategy factory unchanged.
     */
    private var mResourceType: Int = -1
    var mDownloadGood: DownloadGood? = null
    private var mFrom: Int = 0 // 是从哪个页面进入的下载列表(不同的页面需要不同的下载列表)

    /**
     * Filled by initCategoryManagerView before any adapter exists, then handed to
     * CommonCategoryManagerImpl.
     */
    private val mCategoryManagerParams = CategoryManagerParams() // 类目管理类"构造参数"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentDownloadedMaterialBinding.inflate(inflater, container, false)
        // Must run after inflate because it reads views from the new binding.
        initViews()
        return mBinding?.root
    }

    private fun initViews() {
        mBinding?.includeDownloadedContent?.let {
            mTabLayout = it.tbDownloadedCategory
            mViewPager = it.vpDownloadedCategory
            mCategoryMgrView = it.viewCategoryMgr
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs again for each recreated view, while unregister happens only in
        // onDestroy, so the check keeps the same subscriber from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // A new view needs its own adapter; the one built for a destroyed view is dropped here.
        mTabAdapter = null
        // Runs after the adapter reset so that the strategy's callback builds a fresh adapter for
        // this view.
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mStrategy?.onDestroy()
    }

    private fun initData() {
        arguments?.apply {
        // 参数校验 不合法, 给默认值即可
        mResourceType = getInt("extra_resource_type", -1)
            mFrom = getInt("extra_from", 0)
            // May be null when newInstance got no category list.
            val scGoodsProductCategoryList: ArrayList<DownloadCategoryBean>? = getParcelableArrayList("extra_cspro_study_beans")
            mDownloadGood = getParcelable("extra_download_good")

            // Only this source sets the category params and opens the cache, and
            // initCategoryFragment later dereferences that cache with !!.
            if (mFrom == FROM_STUDY_GOODS_DETAILS_ACTIVITY) {// 课程详情页
                initCategoryManagerView(scGoodsProductCategoryList)
            }
        }

        mStrategy = DownloadMaterialStrategyFactory.getDownloadStrategy(mResourceType)
        mStrategy?.apply {
            // The callback is set before loading starts so that the loaded pages reach this
            // fragment. With no goods item, loading uses id 0.
            setStrategyCallBack(this@BaseDownloadMaterialFragment)
            initData(arguments)
            setDownloadManager(DownloadManager.getInstance(context?.applicationContext))
            this.getLocalOrServiceBeans(mDownloadGood?.mGoodId ?: 0)
        }
    }

    fun initCategoryManagerView(scGoodsProductCategoryList: java.util.ArrayList<DownloadCategoryBean>?) {
        // With no activity attached, nothing is set here and the cache stays null.
        activity?.apply {
            val goodsProductCategoryList = scGoodsProductCategoryList
                    ?: emptyList<DownloadCategoryBean>()
            mCategoryManagerParams.mSCGoodsProductCategoryList = goodsProductCategoryList
            mCategoryManagerParams.mBuyType = mDownloadGood?.buyType ?: 0
            mCategoryManagerParams.mGoodsId = mDownloadGood?.mGoodId ?: 0
            mCategoryManagerParams.mSecondCategoryId = mDownloadGood?.mSecondCategoryId ?: 0
            mCategoryManagerParams.mOrderId = mDownloadGood?.buyOrderId ?: 0
            // 类目缓存管理对象
            mSimpleDiskLruCache = SimpleDiskLruCache.newInstance(this)
        }
    }

    /**
     * 显示空页面
     */
    private fun showEmptyView() {
        // The empty view and the content view are kept mutually exclusive, and showContentView
        // reverses this pair.
        mBinding?.includeDownloadedEmpty?.root?.visibility = View.VISIBLE
        mBinding?.includeDownloadedEmpty?.tvDownloadedEmptyMsg?.text = "暂无资料讲义"
        mBinding?.includeDownloadedEmpty?.tvDownloadedEmptyContent?.visibility = View.GONE
        mBinding?.includeDownloadedContent?.root?.visibility = View.GONE
    }

    private fun showContentView() {
        mBinding?.includeDownloadedEmpty?.root?.visibility = View.GONE
        mBinding?.includeDownloadedContent?.root?.visibility = View.VISIBLE
    }

    /**
     * 下载更新事件监听
     *
     * @param message 事件对象
     */
    fun onEventMainThread(message: CommonDownloadMessage) {
        // Only the "already downloaded" update triggers a reload, for the same goods id with false
        // as the second argument. Every other message type is ignored.
        when (message.type) {
            CommonDownloadMessageType.KEY_DOWNLOAD_ALREADY_DOWNLOAD_UPDATE -> {
                mStrategy?.getLocalOrServiceBeans(mDownloadGood?.mGoodId ?: 0, false)
            }
            else -> {}
        }
    }

    /**
     * Returns whichever strategy initData created, or null before that or when the factory gave
     * none.
     */
    fun getLocalVideoStrategy(): IDownloadStrategy<*>? {
        return mStrategy
    }

    /** ============================start 下载策略回调===================================**/
    override fun strategyCallBack(fragments: MutableList<SCFragmentPage>, tabs: MutableList<String>, categorys: MutableList<Long>) {
        // The strategy delivers page, tab-title and category-id lists side by side.
        initCategoryFragment(fragments, tabs, categorys)
    }

    override fun showLoadingDialog() {
        showLoading()
    }

    override fun hideLoadingDialog() {
        hideLoading()
    }

    /** ============================end 下载策略回调===================================**/
    private fun initCategoryFragment(fragments: MutableList<SCFragmentPage>,
                                     tabs: MutableList<String>,
                                     categorys: MutableList<Long>) {
        // Stored even when the page list is empty.
        mCategorys = categorys
        // With no pages, the empty view shows, and both the adapter and the category view's
        // visibility are left as they are.
        if (fragments.isEmpty()) {
            showEmptyView()
            return
        }

        showContentView()
        // The adapter is built once per view, on the first callback that has pages. Later
        // callbacks, such as a category switch, keep the existing adapter and refresh only the
        // current page through `upDateChild`, so new page lists are not applied here.
        if (mTabAdapter == null
                && mViewPager != null
                && mTabLayout != null) {
            // For example, from goods details the pager gets a
            // DownloadedCategoryMgrViewPagerAdapter, and from any other source it gets a
            // DownloadedViewPagerAdapter.
            mTabAdapter = when (mFrom) {
                FROM_STUDY_GOODS_DETAILS_ACTIVITY -> {
                    DownloadedCategoryMgrViewPagerAdapter(childFragmentManager, fragments)
                }
                else -> {
                    DownloadedViewPagerAdapter(childFragmentManager, fragments)
                }
            }

            mViewPager?.apply {
                adapter = mTabAdapter
                // Setting the limit to the page count keeps every page alive. With 4 pages, all 4
                // stay in memory, so switching tabs does not recreate the list fragments.
                offscreenPageLimit = fragments.size
            }

            mTabLayout?.apply {
                setupWithViewPager(mViewPager)
            }

            if (mFrom == FROM_STUDY_GOODS_DETAILS_ACTIVITY) {
                val mTabAdapterCategoryMgr = mTabAdapter
                if (mTabAdapterCategoryMgr is DownloadedCategoryMgrViewPagerAdapter) {
                    activity?.apply {
                        // This depends on initCategoryManagerView having opened the cache. The
                        // first lambda reports the category id of the visible page, using position
                        // 0 when there is no pager. The second lambda moves the pager to the tab
                        // for a category id.
                        mCommonCategoryManagerImpl = CommonCategoryManagerImpl(
                                this,
                                mCategoryMgrView!!,
                                mCategoryManagerParams,
                                mSimpleDiskLruCache!!,
                                childFragmentManager,
                                {
                                    (mTabAdapter as DownloadedCategoryMgrViewPagerAdapter).getCategoryIdByPos(mViewPager?.currentItem ?: 0)
                                }, { categoryId -> //跳转到指定tab
                            val itemPos = (mTabAdapter as DownloadedCategoryMgrViewPagerAdapter).getPosByCategoryId(categoryId)
                            // A negative position, meaning the category id was not found, leaves
                            // the current tab unchanged.
                            if (itemPos >= 0) {
                                mViewPager?.currentItem = itemPos
                            }
                        })
                    }
                }
            }
        } else { // 切换类目刷新
            // Refreshes only the visible page, and the new page list is not used.
            upDateChild()
        }

        // Hides the manager view for exactly one tab. For example, 1 tab gives GONE, while 3 tabs,
        // or 0 when there is no adapter, give VISIBLE.
        hideOrShowCategoryMgrView(mTabAdapter?.count ?: 0)
    }

    /**
     * Uses the EventBus onEvent naming, which is delivered on the posting thread, unlike
     * onEventMainThread above.
     */
    fun onEvent(message: LogicMessage) {
        when (message.type) {
            // Acts only for the goods-details source with the category-manager adapter. It reads
            // the goods item's cached category list from disk.
            LogicType.ON_STUDY_PLAN_SAVE_SUCCESS -> {
                if (mFrom != FROM_STUDY_GOODS_DETAILS_ACTIVITY) {
                    return
                }
                val mTabAdapterCategoryMgr = mTabAdapter
                if (mTabAdapterCategoryMgr is DownloadedCategoryMgrViewPagerAdapter) {
                    activity?.apply {
                        // The three lambdas supply cache presence, key presence and the raw cached
                        // string. A null or empty result leaves the tabs as they are.
                        val secondCategorySortList = CategoryUtils.getCategoryListFromCache({
                            mSimpleDiskLruCache != null
                        }, { mSimpleDiskLruCache!!.contains(CategoryUtils.getCategoryListKey(mDownloadGood?.mGoodId)) }) {
                            val string = mSimpleDiskLruCache!!.getString(CategoryUtils.getCategoryListKey(mDownloadGood?.mGoodId))
                            string
                        }
                        if (secondCategorySortList != null && !secondCategorySortList.isEmpty()) {
                            // The cached list must be the same size as the adapter's full category
                            // set. For example, 5 cached against 5 total goes ahead, while 4
                            // against 5 is skipped.
                            if (secondCategorySortList.size == (mTabAdapter as DownloadedCategoryMgrViewPagerAdapter).getTotalCount()) {
                                // 1. 保存目录类目
                                mCommonCategoryManagerImpl?.mParams?.mSCGoodsProductCategoryList = CategoryUtils.changeCategoriesToSort(secondCategorySortList)

                                // 2. 并且尝试刷新相关列表
                                val categoryIdList: MutableList<Long> = mutableListOf()
                                // Keeps the ids of study-plan categories in cached order. For
                                // example, A in the plan, B out and C in gives [A, C].
                                for (index in secondCategorySortList.indices) {
                                    val categoryInfoBean = secondCategorySortList[index]!!
                                    if (categoryInfoBean.isIsInStudyPlan) {
                                        categoryIdList.add(categoryInfoBean.category)
                                    }
                                }

                                (mTabAdapter as DownloadedCategoryMgrViewPagerAdapter).refreshCategoryByIsStudyPlan(categoryIdList)
                                // Visibility follows the filtered count, so a single study-plan
                                // category hides the manager view.
                                hideOrShowCategoryMgrView(categoryIdList.size)
                            }
                        }
                    }
                }
            }
            // Rereads the cached JSON with the same size check, but passes every category id
            // rather than only the study-plan ones.
            LogicType.ON_STUDY_PLAN_CATRGORIES_CHANGE -> {
                if (mTabAdapter is DownloadedCategoryMgrViewPagerAdapter && mSimpleDiskLruCache != null) {
                    if ((mSimpleDiskLruCache!!.contains(CategoryUtils.getCategoryListKey(mDownloadGood?.mGoodId)))) {
                        val string = mSimpleDiskLruCache!!.getString(CategoryUtils.getCategoryListKey(mDownloadGood?.mGoodId))
                        val categoryList = CategoryUtils.getCategoriesByJson(string)
	                    categoryList?.let {
		                    if (it.size == (mTabAdapter as DownloadedCategoryMgrViewPagerAdapter).getTotalCount()) {
			                    val categoryIdList = CategoryUtils.getCategoryIdList(it)
			                    // 尝试刷新相关列表
			                    (mTabAdapter as DownloadedCategoryMgrViewPagerAdapter).refreshFragments(categoryIdList)
		                    }
	                    }

                    }
                }
            }
            else -> {}
        }
    }

    private fun upDateChild() {
        // Reads the current item from the binding's pager, which is the same view held in
        // mViewPager.
        val fragment: Fragment? = mTabAdapter?.getFragment(mBinding?.includeDownloadedContent?.vpDownloadedCategory?.currentItem ?: 0)
        // Only material list pages are refreshed, and any other fragment type is skipped.
        if (fragment is BaseDownloadListMaterialFragment) {
            fragment.updateDownloading()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closing the cache here and nulling it makes the null checks in the study-plan events
        // skip cache reads until initData opens a new cache.
        mSimpleDiskLruCache?.close()
        mSimpleDiskLruCache = null
        // The widget belongs to the destroyed view, and onViewCreated then clears the adapter for
        // the next view.
        mCommonCategoryManagerImpl = null
    }

    private fun hideOrShowCategoryMgrView(size: Int) {
        // Has no effect outside the goods-details source.
        if (mFrom == FROM_STUDY_GOODS_DETAILS_ACTIVITY) {
            if (size == 1) { // 如果是一个类目，则隐藏此view
                mCategoryMgrView?.visibility = View.GONE
            } else {
                mCategoryMgrView?.visibility = View.VISIBLE
            }
        }
    }
}
