/*
 * Sets up a tabbed pager screen with one page per product category. It parses QuestionSetParams
 * from the JSON in the "question_set_json" intent extra, and fills an empty category list from the
 * disk cache keyed by goodsId. Pages come from the subclass's getContentFragment. initData must
 * build the pager adapter before the category manager, because the manager reads the adapter's
 * page count and looks up categories by pager position. EventBus messages about study-plan changes
 * re-read the cached category list and refresh the pages. onDestroy unregisters from EventBus and
 * closes the cache.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.edu24.data.server.sc.entity.SCGoodsProductCategory
import com.zaltenex.newclass.message.LogicMessage
import com.zaltenex.newclass.message.LogicType
import com.zaltenex.newclass.studycenter.category.adapter.CategoryManagerPageAdapter
import com.zaltenex.newclass.studycenter.category.bean.CategoryManagerParams
import com.zaltenex.newclass.studycenter.category.bean.SCFragmentPage
import com.zaltenex.newclass.studycenter.category.utils.CategoryUtils
import com.zaltenex.newclass.studycenter.category.widgets.CommonCategoryManagerImpl
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionSetParams
import com.google.gson.Gson
import com.lorlanex.android.platform.AppBasePermissionActivity
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.lorlanex.android.studycenter.databinding.ActivityWrongQuestionSetBinding
import de.greenrobot.event.EventBus

abstract class WrongCollectionBaseActivity : AppBasePermissionActivity() {
    private var mCategoryManagerParams: CategoryManagerParams? = null
    protected var mParams: QuestionSetParams? = null
    protected lateinit var mBinding: ActivityWrongQuestionSetBinding
    protected var mViewPagerAdapter: CategoryManagerPageAdapter? = null
    /**
     * Pages are added in initViewPagerAdapter, and the same list is handed to the pager adapter.
     */
    protected var mFragmentPages: MutableList<SCFragmentPage> = ArrayList()

    private var mCommonCategoryManagerImpl: CommonCategoryManagerImpl? = null
    private var mSimpleDiskLruCache: SimpleDiskLruCache? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityWrongQuestionSetBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)

        initData()
    }

    fun initData() {
        // Registration happens before the early returns, so an activity that finishes here is
        // still registered; onDestroy checks isRegistered before unregistering.
        EventBus.getDefault().register(this)
        val jsonParam = intent.getStringExtra("question_set_json")
        if (TextUtils.isEmpty(jsonParam)) {
            finish()
            return
        }
        // A JSON literal null parses to null params, and that also ends the activity.
        mParams = Gson().fromJson(jsonParam, QuestionSetParams::class.java)
        if (mParams == null) {
            finish()
            return
        }
        mSimpleDiskLruCache = SimpleDiskLruCache.newInstance(this)

        //分类列表为空时，从缓存读取课程列表
        if (mParams!!.scGoodsProductCategoryList.isNullOrEmpty()) {
            val key = CategoryUtils.getCategoryListKey(mParams!!.goodsId)
            if (mSimpleDiskLruCache!!.contains(key)) {
                val jsonList = mSimpleDiskLruCache!!.getString(key)
                val list = CategoryUtils.getCategoriesByJson(jsonList)
                // The cached list replaces the params only when it parses to at least one
                // category, so an empty cache entry leaves the params untouched.
                if (list.isNotEmpty()) {
                    mParams!!.scGoodsProductCategoryList = list
                }
            }
        }

        // This order is required: initCategoryMgr dereferences mViewPagerAdapter with !! to read
        // its count.
        initViewPagerAdapter()
        initCategoryMgr()
    }

    private fun initCategoryMgr() {
        mCategoryManagerParams = CategoryManagerParams()
        mCategoryManagerParams?.run {
            mSCGoodsProductCategoryList = mParams!!.scGoodsProductCategoryList ?: emptyList()
            mBuyType = mParams!!.buyType
            mGoodsId = mParams!!.goodsId
            mSecondCategoryId = mParams!!.secondCategoryId
            // orderId is widened to Long for the manager params.
            mOrderId = mParams!!.orderId.toLong()
        }

        mCommonCategoryManagerImpl =
            CommonCategoryManagerImpl(this@WrongCollectionBaseActivity,
                mBinding.viewCategoryMgr,
                mCategoryManagerParams!!,
                mSimpleDiskLruCache!!,
                supportFragmentManager,
                {
                    // Gives the manager the category id of the page now shown, or 0 when there is
                    // no adapter.
                    return@CommonCategoryManagerImpl  mViewPagerAdapter?.getCategoryIdByPos(mBinding.viewPager.currentItem) ?: 0

                },
                {
                    // Moves the pager to the page of the category id the manager picked. A null or
                    // negative position means that id has no page, and the pager stays where it
                    // is.
                    val pos = mViewPagerAdapter?.getPosByCategoryId(it)
                    if (pos != null && pos >= 0) mBinding.viewPager.currentItem = pos
                })
        // The manager view depends on the number of built pages, not on the number of categories.
        hideOrShowCategoryMgrView(mViewPagerAdapter!!.count)
    }

    /**
     * EventBus delivers LogicMessage posts here once register(this) in initData has run.
     */
    fun onEvent(message: LogicMessage) {
        when (message.type) {
            LogicType.ON_STUDY_PLAN_SAVE_SUCCESS -> {
                val secondCategorySortList1 = CategoryUtils.getCategoryListFromCache({ mSimpleDiskLruCache != null }, { mSimpleDiskLruCache!!.contains(CategoryUtils.getCategoryListKey(mParams?.goodsId)) }, { mSimpleDiskLruCache!!.getString(CategoryUtils.getCategoryListKey(mParams?.goodsId)) })
                if (secondCategorySortList1.isNullOrEmpty()) return

                // 分类数量一致时才刷新页面
                if (secondCategorySortList1.size == mCommonCategoryManagerImpl?.mParams?.mSCGoodsProductCategoryList?.size == true) {
                    mCommonCategoryManagerImpl?.mParams?.mSCGoodsProductCategoryList = CategoryUtils.changeCategoriesToSort(secondCategorySortList1) //保存列表
                    val categoryIdList = ArrayList<Long>()
                    // Collects only categories flagged as in the study plan. For example, 3 cached
                    // categories with 2 flagged give 2 ids, and the manager view stays visible.
                    for (index in secondCategorySortList1.indices) {
                        val item = secondCategorySortList1[index]
                        if (item.isIsInStudyPlan) categoryIdList.add(item.category)
                    }
                    mViewPagerAdapter?.refreshCategoryByIsStudyPlan(categoryIdList)
                    hideOrShowCategoryMgrView(categoryIdList.size)
                }
            }

            LogicType.ON_STUDY_PLAN_CATRGORIES_CHANGE -> {
                mViewPagerAdapter?.let {
                    if (mSimpleDiskLruCache != null) {
                        val key = CategoryUtils.getCategoryListKey(mParams?.goodsId)
                        if (mSimpleDiskLruCache!!.contains(key)) {
                            val json = mSimpleDiskLruCache!!.getString(key)
                            val categoryList = CategoryUtils.getCategoriesByJson(json)
                            // The adapter refreshes only when the cached list has as many entries
                            // as the adapter has pages. The ids are passed in the cached order.
                            if(categoryList.size == it.getTotalCount()){
                                val categoryIdList = CategoryUtils.getCategoryIdList(categoryList)
                                it.refreshFragments(categoryIdList)
                            }
                        }
                    }
                }
            }

            else -> {}
        }
    }

    private fun initViewPagerAdapter() {
        mParams!!.scGoodsProductCategoryList?.forEach {
            // A missing name is filled with the alias when that is non-empty, otherwise with the
            // standard category name. The name is written back onto the category object.
            if (TextUtils.isEmpty(it.categoryName)) {
                it.categoryName = if (!TextUtils.isEmpty(CategoryUtils.getCategoryAliasName(it.category.toInt())))
                    CategoryUtils.getCategoryAliasName(it.category.toInt())
                else CategoryUtils.getCategoryName(it.category.toInt())
            }

            // A category whose name is still null, or whose subclass returns no fragment, gets no
            // page, so the page count can be lower than the category count.
            it.categoryName?.let { name ->
                val fragment = getContentFragment(it)
                if (fragment != null) {
                    mFragmentPages.add(SCFragmentPage(fragment, name, it.category, it.isIsInStudyPlan))
                }
            }

        }
        mViewPagerAdapter = CategoryManagerPageAdapter(supportFragmentManager, mFragmentPages)
        mBinding.viewPager.adapter = mViewPagerAdapter
        // The tabs take their titles and selection from the pager.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
    }

    /**
     * Subclasses build the page content for one category; returning null leaves that category out
     * of the pager.
     */
    abstract fun getContentFragment(scGoodsProductCategory: SCGoodsProductCategory): Fragment?

    private fun getCategories(): List<Long> {
        val categorys = ArrayList<Long>()
        mParams?.scGoodsProductCategoryList?.forEach {
            var categoryName = it.name
            if (TextUtils.isEmpty(it.name)) {
                categoryName = if (!TextUtils.isEmpty(CategoryUtils.getCategoryAliasName(it.category.toInt())))
                    CategoryUtils.getCategoryAliasName(it.category.toInt())
                else CategoryUtils.getCategoryName(it.category.toInt())
            }

            if (categoryName != null) {
                categorys.add(it.category)
            }

        }
        return categorys
    }

    /**
     * Returns the adapter item at the current pager position, but only if it is a
     * WrongCollectionBaseFragment; otherwise, or with no adapter, it returns null.
     */
    protected fun findFragmentFromAdapter(): WrongCollectionBaseFragment? {
        if (mViewPagerAdapter != null) {
            val fragment = mViewPagerAdapter!!.getItem(mBinding.viewPager.currentItem)
            if (fragment is WrongCollectionBaseFragment) {
                return fragment
            }
        }
        return null
    }


    /**
     * mParams is dereferenced with !!, so this throws if the params were never parsed.
     */
    fun getCurCategoryBean(): SCGoodsProductCategory? {
        val list = mParams!!.scGoodsProductCategoryList
        // Returns null when the list is null or empty. Otherwise the category shown on the
        // current pager page is looked up by its id.
        val categoryId = mViewPagerAdapter?.getCategoryIdByPos(mBinding.viewPager.currentItem)
        // With no adapter, categoryId is null, no category matches, and the result is null.
        return if (list.isNullOrEmpty() || list == null) null else {
            list.firstOrNull { it.category == categoryId }
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // The cache is null when the activity finished before it was opened, so only an opened
        // cache is closed.
        mSimpleDiskLruCache?.close()
    }

    private fun hideOrShowCategoryMgrView(size: Int) {
        // Only exactly one entry hides the manager; both 0 and 2 show it.
        if (size == 1) mBinding.viewCategoryMgr.visibility = View.GONE
        else mBinding.viewCategoryMgr.visibility = View.VISIBLE
    }

}
