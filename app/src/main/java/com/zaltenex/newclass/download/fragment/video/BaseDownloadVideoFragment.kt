/*
 * Shows a good's downloaded videos as tabbed pages. The bundle supplies a resource type, an origin
 * flag and the good; a strategy picked by resource type loads the data and reports back through
 * strategyCallBack, which builds a ViewPager with tabs or shows an empty view. When the origin
 * flag is 1, a category manager is also wired to the pager, backed by a disk cache of category
 * lists. EventBus download events trigger reloads, and every result after the first refreshes only
 * the current page and schedules another reload through the main-thread handler. Study plan events
 * reread the cached category list and pass it to the adapter only when its size matches the
 * adapter's total.
 */
package com.zaltenex.newclass.download.fragment.video

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.edu24.data.server.sc.entity.SCGoodsProductCategory
import com.zaltenex.newclass.base.AppBaseFragment
import com.zaltenex.newclass.download.adapter.DownloadedCategoryMgrViewPagerAdapter
import com.zaltenex.newclass.download.adapter.DownloadedViewPagerAdapter
import com.zaltenex.newclass.download.bean.DownloadCategoryBean
import com.zaltenex.newclass.download.bean.DownloadGood
import com.zaltenex.newclass.download.fragment.video.download.DownloadStrategyFactory
import com.zaltenex.newclass.download.fragment.video.download.IDownloadStrategy
import com.zaltenex.newclass.download.fragment.video.download.IStrategyCallBack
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
import com.lorlanex.android.studycenter.databinding.FragmentDownloadedVideoBinding
import de.greenrobot.event.EventBus

class BaseDownloadVideoFragment : AppBaseFragment(), IStrategyCallBack {
    private var mBinding: FragmentDownloadedVideoBinding? = null
    protected var mViewPager: ViewPager? = null
    protected var mTabLayout: TabLayout? = null
    protected var mCategoryMgrView: View? = null

    var mTabAdapter: DownloadedViewPagerAdapter? = null
    private var mHandler: Handler? = null

    /**
     * Stays -1 until initDataOnViewCreated reads the bundle; the strategy factory is keyed on this
     * value.
     */
    private var mResourceType = -1
    private var mStrategy: IDownloadStrategy<*>? = null

    /**
     * Only the value 1 matters: it turns on the category manager adapter, the manager view and the
     * study plan handling.
     */
    private var mFrom = 0
    private var mDownloadGood: DownloadGood? = null

    private var mCommonCategoryManagerImpl: CommonCategoryManagerImpl? = null
    private var mSimpleDiskLruCache: SimpleDiskLruCache? = null
    private val mCategoryManagerParams = CategoryManagerParams()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before initView runs, because initView reads the pager, tab
        // layout and manager view from it.
        mBinding = FragmentDownloadedVideoBinding.inflate(inflater, container, false)
        super.onCreateView(inflater, container, savedInstanceState)
        initView()
        return mBinding!!.root
    }

    fun initView() {
        // The !! makes a layout without these views fail here, at view creation, rather than
        // later.
        mViewPager = mBinding?.includeDownloadedContent?.vpDownloadedCategory!!
        mTabLayout = mBinding?.includeDownloadedContent?.tbDownloadedCategory!!
        mCategoryMgrView = mBinding?.includeDownloadedContent?.viewCategoryMgr!!
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every message, whatever its content, reloads data for the current good, with 0 as the id
        // when there is no good. upDateChild posts these messages, so each refreshed result causes
        // another reload two seconds later.
        mHandler = Handler(Looper.getMainLooper()) { msg: Message? ->
            if (mStrategy != null) {
                mStrategy!!.getLocalOrServiceBeans(
                    mDownloadGood?.mGoodId ?: 0,
                    false
                )
            }
            true
        }
        // Registered per view and unregistered in onDestroyView, so events only arrive while a
        // view exists.
        EventBus.getDefault().register(this)
        // A new view needs its own adapter; the one built for a destroyed view is dropped here.
        mTabAdapter = null
        initDataOnViewCreated()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping pending messages stops a delayed reload from running after destroy. With the
        // handler nulled, later sends in upDateChild do nothing.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        if (mStrategy != null) {
            mStrategy!!.onDestroy()
        }
    }

    /**
     * The bundle is read first because the factory needs mResourceType and the loads need
     * mDownloadGood. The callback is attached before initData and the first load, so results reach
     * strategyCallBack.
     */
    private fun initDataOnViewCreated() {
        arguments?.let {
            mResourceType = it.getInt("extra_resource_type", -1)
            mFrom = it.getInt("extra_from", 0)
            mDownloadGood = it.getParcelable("extra_download_good")
            if (mFrom == 1) {
                initCategorymanagerView()
            }

        }
        mStrategy = DownloadStrategyFactory.getDownloadStrategy(mResourceType)
        mStrategy?.setStrategyCallBack(this)
        mStrategy?.initData(arguments)
        mStrategy?.setDownloadManager(
            DownloadManager.getInstance(
                context?.applicationContext
            )
        )
        // The first load passes only the good id. Every reload elsewhere in this class also passes
        // false.
        mStrategy?.getLocalOrServiceBeans(
            mDownloadGood?.mGoodId ?: 0
        )
    }

    /**
     * Fills the shared manager params from the bundle list and the good. If the list is absent, it
     * becomes an empty list. If the good is null, the params keep their defaults, but the cache is
     * still opened. Without an activity, no cache is created.
     */
    private fun initCategorymanagerView() {
        arguments?.let {
            val scGoodsProductCategoryList =
                it.getParcelableArrayList<SCGoodsProductCategory>("extra_cspro_study_beans")
            activity?.let {act->
                mDownloadGood?.let {
                    mCategoryManagerParams.mSCGoodsProductCategoryList = scGoodsProductCategoryList ?: emptyList()
                    mCategoryManagerParams.mBuyType = it.buyType
                    mCategoryManagerParams.mGoodsId = it.mGoodId
                    mCategoryManagerParams.mSecondCategoryId = it.mSecondCategoryId
                    mCategoryManagerParams.mOrderId = it.buyOrderId
                }
                mSimpleDiskLruCache = SimpleDiskLruCache.newInstance(act)
            }

        }
    }

    /**
     * Only the pages and tabs are forwarded; the category id list is passed through the interface
     * but not read here.
     */
    override fun strategyCallBack(
        fragments: MutableList<SCFragmentPage>,
        tabs: MutableList<String>,
        categorys: MutableList<Long>
    ) {
        initCategoryFragment(fragments, tabs)
    }

    override fun showLoadingDialog() {
        showLoading()
    }

    override fun hideLoadingDialog() {
        hideLoading()
    }

    /**
     * 初始化各个Tab页
     */
    private fun initCategoryFragment(fragments: MutableList<SCFragmentPage>?, tabs: List<String>?) {
        // A null or empty page list switches to the empty layout and leaves any existing adapter
        // untouched.
        if (fragments == null || fragments.isEmpty()) {
            showEmptyView()
            return
        }
        showContentView()
        // Tabs are built once per view. Later callbacks refresh only the current page instead of
        // rebuilding the adapter.
        if (mTabAdapter == null) {
            mTabAdapter = if (mFrom == 1) {
                DownloadedCategoryMgrViewPagerAdapter(childFragmentManager, fragments)
            } else {
                DownloadedViewPagerAdapter(childFragmentManager, fragments)
            }
            mViewPager?.adapter = mTabAdapter
            // Keeps every page alive. For example, 4 pages gives a limit of 4, so switching tabs
            // never recreates a page.
            mViewPager?.offscreenPageLimit = fragments.size
            mTabLayout?.setupWithViewPager(mViewPager)

            // The manager gets two lambdas. The first returns the category id of the current page,
            // using position 0 when the pager is null. The second moves the pager to the page of a
            // given id and ignores negative positions. This path relies on mSimpleDiskLruCache,
            // which initCategorymanagerView creates only when an activity is present.
            if(mFrom == 1 && mTabAdapter is DownloadedCategoryMgrViewPagerAdapter){
                activity?.let{act->
                    mCommonCategoryManagerImpl = CommonCategoryManagerImpl(act,mCategoryMgrView!!,mCategoryManagerParams,mSimpleDiskLruCache!!,childFragmentManager,
                        {
                            (mTabAdapter as DownloadedCategoryMgrViewPagerAdapter).getCategoryIdByPos(mViewPager?.currentItem ?: 0)
                        },
                        {
                            val pos = (mTabAdapter as DownloadedCategoryMgrViewPagerAdapter).getPosByCategoryId(it)
                            if(pos>=0){
                                mViewPager?.currentItem = pos
                            }
                        })
                }
            }

        } else {
            // A second result for the same view only refreshes the visible page, which also
            // schedules the next delayed reload.
            upDateChild()
        }
        // A missing adapter counts as 0 pages, which keeps the manager view visible.
        hideOrShowCategoryMgrView(mTabAdapter?.count?:0)
    }

    //刷新当前页
    private fun upDateChild() {
        // Only the page at the pager's current position (0 if there is no pager) is refreshed, and
        // only if it is a BaseDownloadVideoListFragment.
        val fragment = mTabAdapter?.getFragment(mViewPager?.currentItem ?: 0)
        if (fragment != null) {
            if (fragment is BaseDownloadVideoListFragment) {
                fragment.updateDownloading()
            }
        }
        // The message carries nothing; the handler callback ignores it and simply reloads.
        mHandler?.sendMessageDelayed(Message.obtain(),FRESH_DELAY_TIME)
    }

    /**
     * Null until onViewCreated has run initDataOnViewCreated.
     */
    fun getLocalVideoStrategy(): IDownloadStrategy<*>? {
        return mStrategy
    }

    private fun showEmptyView() {
        mBinding?.includeDownloadedContent?.root?.visibility = View.GONE
        mBinding?.includeDownloadedEmpty?.root?.visibility = View.VISIBLE
    }

    private fun showContentView() {
        mBinding?.includeDownloadedContent?.root?.visibility = View.VISIBLE
        mBinding?.includeDownloadedEmpty?.root?.visibility = View.GONE
    }

    //-------------------------------EventBus事件处理----------------------------------------------
    /**
     * 下载列表变化，重新加载数据
     */
    fun onEventMainThread(message: CommonDownloadMessage) {
        // Both download types trigger the same reload of the current good; all other types are
        // ignored.
        when (message.type) {
            CommonDownloadMessageType.KEY_DOWNLOAD_ALREADY_DOWNLOAD_UPDATE -> mStrategy?.getLocalOrServiceBeans(
                mDownloadGood?.mGoodId ?: 0,
                false
            )

            CommonDownloadMessageType.KEY_DOWNLOAD_ADD -> mStrategy?.getLocalOrServiceBeans(
                mDownloadGood?.mGoodId ?: 0,
                false
            )

            else -> {}
        }
    }


    /**
     * 学习计划保存及科目变化的通知
     */
    fun onEvent(message: LogicMessage) {
        when (message.type) {
            // Applies only in origin 1 mode with the category manager adapter. The cached list is
            // read through three lambdas: cache present, key present, then the stored string. The
            // key is built from the good id.
            LogicType.ON_STUDY_PLAN_SAVE_SUCCESS -> {
                if (mFrom == 1 && mTabAdapter is DownloadedCategoryMgrViewPagerAdapter) {
                    activity?.let{
                        val categories = CategoryUtils.getCategoryListFromCache({ mSimpleDiskLruCache!=null },
                            { mSimpleDiskLruCache!!.contains(CategoryUtils.getCategoryListKey(mDownloadGood?.mGoodId)) },
                            { mSimpleDiskLruCache!!.getString(CategoryUtils.getCategoryListKey(mDownloadGood?.mGoodId)) })
                        // A size mismatch skips the update. For example, 5 cached categories
                        // against an adapter total of 5 goes ahead, but 4 against 5 does nothing.
                        if (!categories.isNullOrEmpty() &&    categories.size==(mTabAdapter as DownloadedCategoryMgrViewPagerAdapter).getTotalCount()) {
                            // The manager's params get the list in the order
                            // CategoryUtils.changeCategoriesToSort produces.
                            mCommonCategoryManagerImpl?.mParams?.mSCGoodsProductCategoryList = CategoryUtils.changeCategoriesToSort(categories)
                            val categoryIdList = ArrayList<Long>()
                            // Collects the ids of the categories marked as in the study plan; the
                            // adapter is then refreshed with just these ids.
                            categories.forEach { obj ->
                                if (obj.isIsInStudyPlan) {
                                    categoryIdList.add(obj.category)
                                }
                            }
                            (mTabAdapter as DownloadedCategoryMgrViewPagerAdapter).refreshCategoryByIsStudyPlan(categoryIdList)
                            // Uses the study plan count, so a plan with exactly one category hides
                            // the manager view.
                            hideOrShowCategoryMgrView(categoryIdList.size)
                        }
                    }
                }
            }


            LogicType.ON_STUDY_PLAN_CATRGORIES_CHANGE -> {
                // Needs both the category manager adapter and an open cache. Unlike the save
                // event, this branch does not check mFrom.
                if (mTabAdapter is DownloadedCategoryMgrViewPagerAdapter && mSimpleDiskLruCache!=null) {
                    val key = CategoryUtils.getCategoryListKey(mDownloadGood?.mGoodId)
                    if (mSimpleDiskLruCache!!.contains(key)) {
                        val jsonStr = mSimpleDiskLruCache!!.getString(key)
                        val list = CategoryUtils.getCategoriesByJson(jsonStr)
                        // Parsed list size must equal the adapter total, as in the save branch,
                        // before the fragments are refreshed by id.
                        if(list!=null && list.size==(mTabAdapter as DownloadedCategoryMgrViewPagerAdapter).getTotalCount()){
                            (mTabAdapter as DownloadedCategoryMgrViewPagerAdapter).refreshFragments(CategoryUtils.getCategoryIdList(list))
                        }
                    }
                }
            }

            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // The cache is opened per view in initCategorymanagerView and closed here with the view.
        mSimpleDiskLruCache?.close()
    }

    /**
     * Only in origin 1 mode. Exactly one page hides the view; any other count, including 0, shows
     * it.
     */
    private fun hideOrShowCategoryMgrView(size:Int){
        if(mFrom == 1){
            if(size==1){
                mCategoryMgrView?.visibility = View.GONE
            }else{
                mCategoryMgrView?.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Two seconds between a page refresh and the next reload.
         */
        const val FRESH_DELAY_TIME = 1000L * 2L

        /**
         * Bundle keys must match those read in initDataOnViewCreated and initCategorymanagerView.
         * The category list is stored only when non-null; a missing key yields an empty list in
         * the params.
         */
        fun newInstance(
            downloadGood: DownloadGood?,
            resourceType: Int,
            from: Int,
            downloadCategory:ArrayList<DownloadCategoryBean>? = null
        ): BaseDownloadVideoFragment {
            val videoFragment = BaseDownloadVideoFragment()
            val bundle = Bundle()
            bundle.putParcelable("extra_download_good", downloadGood)
            bundle.putInt("extra_resource_type", resourceType)
            bundle.putInt("extra_from", from)
            if(downloadCategory!=null){
                bundle.putParcelableArrayList("extra_cspro_study_beans", downloadCategory)
            }

            videoFragment.arguments = bundle
            return videoFragment
        }
    }
}
