/*
 * Shows a study report, or a weekly report when the type is 1, for one course, with one report
 * page per category in a ViewPager, and fills the user header from the weekly data of whichever
 * page is selected. When opened with from == 2 and categories exist, it uses a category-manager
 * adapter and a CommonCategoryManagerImpl backed by a disk cache. EventBus study-plan events then
 * reorder pages or refresh them by study-plan membership, using the cached category list. Sharing
 * builds its content from the current page's SCNewReportFragment.
 */
package com.zaltenex.newclass.studycenter.studyreport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.edu24.data.server.cspro.entity.CSProStudyReportWeekBean
import com.edu24.data.server.cspro.response.CSProCategoryRes
import com.edu24.data.server.sc.entity.SCGoodsProductCategory
import com.edu24.data.server.study.response.SCNewReportWeekRes
import com.zaltenex.newclass.cspro.activity.CSProNewStudyReportActivity
import com.zaltenex.newclass.cspro.widget.CSProNewShareStudyReportContentView
import com.zaltenex.newclass.message.LogicMessage
import com.zaltenex.newclass.message.LogicType
import com.zaltenex.newclass.studycenter.category.bean.CategoryManagerParams
import com.zaltenex.newclass.studycenter.category.bean.SCFragmentPage
import com.zaltenex.newclass.studycenter.category.utils.CategoryUtils
import com.zaltenex.newclass.studycenter.category.widgets.CommonCategoryManagerImpl
import com.zaltenex.newclass.studycenter.studyreport.adapter.ReportCategoryMgrViewPagerAdapter
import com.zaltenex.newclass.studycenter.studyreport.fragment.SCNewReportFragment
import com.zaltenex.newclass.utils.CollectionUtils
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.studycenter.R
import de.greenrobot.event.EventBus
import java.text.SimpleDateFormat

class SCNewReportActivity : CSProNewStudyReportActivity(), SCNewReportFragment.IRefreshWeekReportDataListener {
    /**
     * Built in setCategoryMgr only when the category-manager adapter is in use, so it stays null
     * in every other case.
     */
    private var mCommonCategoryManager: CommonCategoryManagerImpl? = null
    /**
     * These three are read from the intent in onCreate and handed to each report fragment and to
     * the category manager's params.
     */
    private var mOrderId: Long = 0
    private var mBuyType = 0
    private var mFrom = 0
    /**
     * Opened in setCategoryMgr and closed in onDestroy; onEvent returns early while it is null, so
     * study-plan events are ignored unless the category manager was set up.
     */
    private var mSimpleDiskLruCache: SimpleDiskLruCache? = null

    companion object {
        /**
         * This overload sends no "from" extra, so onCreate reads mFrom as 0 and the
         * category-manager adapter is never used.
         */
        fun start(context: Context, type: Int,
                  goodsId: Long,
                  goodsName: String?,
                  categoryId: Int,
                  secondCategoryId: Int,
                  mSecondCategoryName: String?,
                  categories: ArrayList<CSProCategoryRes.CSProCategory>, orderId: Long, buyOrderType: Int, goodsEndTime: Long?) {
            val intent = Intent(context, SCNewReportActivity::class.java)
            intent.putExtra("intent_goods_id", goodsId)
            intent.putExtra("intent_goods_name", goodsName)
            intent.putExtra("intent_category_id", categoryId)
            intent.putExtra("intent_second_category_id", secondCategoryId)
            intent.putExtra("intent_second_category_name", mSecondCategoryName)
            intent.putExtra("intent_type", type)
            intent.putExtra("intent_buy_order_id", orderId)
            intent.putParcelableArrayListExtra("intent_categorys", categories)
            intent.putExtra("intent_buy_order_type", buyOrderType)
            // The end-time extra is written only when a value is given; when it is absent, the
            // receiver falls back to its own default.
            if (goodsEndTime != null) {
                intent.putExtra("intent_end_time", goodsEndTime)
            }
            // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity, such
            // as an application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /**
         * Same extras as the other overload plus "from"; passing 2 selects the category-manager
         * adapter in initViewPager.
         */
        fun start(context: Context, type: Int,
                  goodsId: Long,
                  goodsName: String?,
                  categoryId: Int,
                  secondCategoryId: Int,
                  mSecondCategoryName: String?,
                  categories: ArrayList<CSProCategoryRes.CSProCategory>, orderId: Long, buyOrderType: Int, goodsEndTime: Long?, from: Int) {
            val intent = Intent(context, SCNewReportActivity::class.java)
            intent.putExtra("intent_goods_id", goodsId)
            intent.putExtra("intent_goods_name", goodsName)
            intent.putExtra("intent_category_id", categoryId)
            intent.putExtra("intent_second_category_id", secondCategoryId)
            intent.putExtra("intent_second_category_name", mSecondCategoryName)
            intent.putExtra("intent_type", type)
            intent.putExtra("intent_buy_order_id", orderId)
            intent.putExtra("from", from)
            intent.putParcelableArrayListExtra("intent_categorys", categories)
            intent.putExtra("intent_buy_order_type", buyOrderType)
            if (goodsEndTime != null) {
                intent.putExtra("intent_end_time", goodsEndTime)
            }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * mFrom, mOrderId and mBuyType are read before super.onCreate. Any override the base runs
     * during creation therefore sees them set: initViewPager reads mFrom, and getContentFragment
     * reads mOrderId and mBuyType.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        mFrom = intent.getIntExtra("from", 0)
        mOrderId = intent.getLongExtra("intent_buy_order_id", 0)
        mBuyType = intent.getIntExtra("intent_buy_order_type", 0)
        super.onCreate(savedInstanceState)
        // Registration must be matched by the unregister in onDestroy; onEvent receives
        // LogicMessage posts only while registered.
        EventBus.getDefault().register(this)
        initUserBean()
        mIvTitleBg.visibility = View.GONE
        // A positive goods end time hides the share button.
        if (mGoodsEndTime > 0) {
            mIvShare.visibility = View.GONE
        }
        // Only page selection is handled; each change refreshes the header from the newly selected
        // page's weekly data.
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                changeWeekReport(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun initUserBean() {
        Glide.with(this)
                .load(StudyCenterUserHelper.getAvatar())
                .placeholder(R.mipmap.default_ic_avatar)
                .into(mIvUser)
        // The double-bang throws if the base class left the name view unbound.
        mTvUserName!!.text = StudyCenterUserHelper.getNickname()
    }

    /**
     * Left empty, so this activity makes no report request of its own through this hook.
     */
    override fun getStudyReport() {}
    /**
     * Builds one SCNewReportFragment page per entry in mCategoryList, in list order, with the
     * alias-or-name as the tab title and the in-study-plan flag carried on the page. A null list
     * gives an empty page list.
     */
    override fun getContentFragment(): MutableList<SCFragmentPage> {
        val fragments: MutableList<SCFragmentPage> = ArrayList()
        if (mCategoryList != null) {
            for (i in mCategoryList.indices) {
                val tabProductId = mCategoryList[i].categoryId
                val tabTitle = mCategoryList[i].categoryAliasOrName
                val isExcludedCategory = mCategoryList[i].isExcludedCategory
                val mPackageId = mCategoryList[i].productId
                val mCategoryId = mCategoryList[i].categoryId
                val mCategoryName = mCategoryList[i].categoryName
                val mProductId = mCategoryList[i].productId
                val scNewReportFragment = SCNewReportFragment.newInstance(mType, mGoodsId, mGoodsName, mCategoryId, mCategoryName, mSecondCategoryId, mSecondCategoryName, mProductId, mCategoryList, mOrderId,
                        mBuyType, mGoodsEndTime)
                fragments.add(SCFragmentPage(scNewReportFragment, tabTitle, tabProductId.toLong(), mCategoryList[i].isInStudyPlan))
            }
        }
        return fragments
    }

    /**
     * Does nothing unless the adapter is the category-manager one. It copies each category's name,
     * id and study-plan flag into the manager's params, then creates the disk cache and the
     * manager.
     */
    fun setCategoryMgr() {
        if (mAdapter is ReportCategoryMgrViewPagerAdapter) {
            val params = CategoryManagerParams()
            val resultList = java.util.ArrayList<SCGoodsProductCategory>()
            hideOrShowCategoryMgrView(mAdapter.count)
            mCategoryList.onEach { category ->
                resultList.add(SCGoodsProductCategory().also {
                    it.categoryName = category.categoryName
                    it.category = category.categoryId.toLong()
                    it.isInStudyPlan = category.isInStudyPlan
                })
            }
            params.mSCGoodsProductCategoryList = resultList
            params.mBuyType = mBuyType
            params.mGoodsId = mGoodsId.toInt()
            params.mSecondCategoryId = mSecondCategoryId
            params.mOrderId = mOrderId
            mSimpleDiskLruCache = SimpleDiskLruCache.newInstance(this@SCNewReportActivity)
            // The first lambda reports the category id of the current page, using page 0 when the
            // pager is null. The second moves the pager to a category's page, but only when the
            // adapter finds it (position >= 0), so an unknown id leaves the current page
            // unchanged.
            mCommonCategoryManager = CommonCategoryManagerImpl(
                    this@SCNewReportActivity,
                    mCategoryMgrView,
                    params,
                    mSimpleDiskLruCache!!, supportFragmentManager, { (mAdapter as ReportCategoryMgrViewPagerAdapter).getCategoryIdByPos(mViewPager?.currentItem ?: 0) }, { categoryId -> (mAdapter as ReportCategoryMgrViewPagerAdapter).getPosByCategoryId(categoryId).also { if (it >= 0) mViewPager?.currentItem = it } })
        }
    }

    /**
     * For from == 2 with a non-empty category list, it uses the category-manager adapter;
     * otherwise it uses the base pager setup.
     */
    protected override fun initViewPager() {
        if (mFrom == 2 && !CollectionUtils.isEmpty(mCategoryList)) {
            mAdapter = ReportCategoryMgrViewPagerAdapter(supportFragmentManager, getContentFragment(), mCategoryList)
            mViewPager!!.adapter = mAdapter
            mTabLayout!!.setupWithViewPager(mViewPager)
            // The offscreen limit equals the page count, so every category fragment stays alive
            // and keeps its loaded data when the user swipes away.
            mViewPager!!.offscreenPageLimit = mCategoryList.size
        } else {
            super.initViewPager()
        }
        // This also runs when the base setup was used; setCategoryMgr then skips its body because
        // of its adapter check.
        if (mFrom == 2) {
            setCategoryMgr()
            hideOrShowCategoryMgrView(mAdapter.count)
        }
    }

    /**
     * A null bean leaves the header as it was. Otherwise the leading number of each line is
     * enlarged. For example, a media length of 45 gives the text "45" followed by the suffix, with
     * the 16dp span covering characters 0 to 2.
     */
    override fun refreshWeekReportData(targetBean: SCNewReportWeekRes?) {
        if (targetBean != null) {
            val content = targetBean.mediaMaxLearnDayLength.toString()
            val spannableString = SpannableString(content + "分钟 (超" + targetBean.mediaMaxLearnExceedRatio + "%学员)")
            // The second argument true makes the size density-independent (dip) rather than
            // pixels.
            val size = AbsoluteSizeSpan(16, true)
            spannableString.setSpan(size, 0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mTvUserStudyLength.text = spannableString
            val content2 = targetBean.questionMaxLearnDayLength.toString()
            val spannableString2 = SpannableString(content2 + "道 (超" + targetBean.questionMaxLearnExceedRatio + "%学员)")
            val size2 = AbsoluteSizeSpan(16, true)
            spannableString2.setSpan(size2, 0, content2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mTvUserStudyCount.text = spannableString2
            // Day indexes go through getWeekText, so an index outside 1..7 leaves the weekday part
            // empty.
            mTvUserStudyLength1.text = "本周" + getWeekText(targetBean.mediaMaxLearnDayIndex) + "你学的最久"
            mTvUserStudyCount1.text = "本周" + getWeekText(targetBean.questionMaxLearnDayIndex) + "你刷题最多"
            mTvUserWeekDay.text = "本周共学习" + targetBean.weekLengthDayCount + "天"
        }
    }

    /**
     * Maps 1 to 7 onto a single weekday character, with 7 as Sunday. Any other value, including 0,
     * returns an empty string.
     */
    private fun getWeekText(week: Int): String {
        var content = ""
        when (week) {
            1 -> {
                content = "一"
            }
            2 -> {
                content = "二"
            }
            3 -> {
                content = "三"
            }
            4 -> {
                content = "四"
            }
            5 -> {
                content = "五"
            }
            6 -> {
                content = "六"
            }
            7 -> {
                content = "日"
            }
        }
        return content
    }

    /**
     * Runs only for type 1 (weekly). If the selected page is not an SCNewReportFragment, nothing
     * changes; a page with no weekly data yet passes null, which refreshWeekReportData ignores.
     */
    private fun changeWeekReport(position: Int) {
        if (mType == 1) {
            val fragment = mAdapter.getFragment(position)
            if (fragment is SCNewReportFragment) {
                refreshWeekReportData(fragment.currentWeekReportData)
            }
        }
    }

    /**
     * The share callback runs first. The stat event is sent only when the current page is a report
     * fragment, labelled by whether the type is 1 (weekly).
     */
    override fun shareReport(isRightButton: Boolean) {
        onShareReportData(isRightButton)
        var categoryId = 0
        var categoryName: String? = null
        val csProCategory = currentCategory
        categoryId = csProCategory?.categoryId ?: 0
        categoryName = csProCategory!!.categoryName
        val fragment = mAdapter.getFragment(mViewPager!!.currentItem)
        if (fragment is SCNewReportFragment) {
            StatAgent.learnReportrClick(
                    this,
                    mGoodsId,
                    mGoodsName,
                    mSecondCategoryId,
                    mSecondCategoryName,
                    categoryId,
                    categoryName,
                    fragment.belongSeat,
                    "分享",
                    if (mType == 1) "学习周报" else "学习报告"
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mSimpleDiskLruCache != null) {
            mSimpleDiskLruCache!!.close()
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Returns null when the current page is not an SCNewReportFragment. Otherwise it builds a new
     * share view from the current category and the fragment's history, progress and tips.
     */
    override fun getShareImageContentView(): CSProNewShareStudyReportContentView? {
        val fragment = mAdapter.getFragment(mViewPager!!.currentItem)
        if (fragment is SCNewReportFragment) {
            val shareStudyReportConentView = CSProNewShareStudyReportContentView(this)
            // With the category-manager adapter the category is looked up by the id of the current
            // page. Otherwise the current page index is used.
            val shareCategory = if (mAdapter is ReportCategoryMgrViewPagerAdapter) {
                val pageCategoryId = (mAdapter as ReportCategoryMgrViewPagerAdapter).getCategoryIdByPos(mViewPager!!.currentItem)
                // If no category matches the page's id, it falls back to the category at the
                // current page index.
                mCategoryList.firstOrNull { it.categoryId.toLong() == pageCategoryId.toLong() } ?: mCategoryList[mViewPager!!.currentItem]
            } else {
                mCategoryList[mViewPager!!.currentItem]
            }
            val tabProductId = shareCategory.categoryId
            val tabTitle = shareCategory.categoryName
            shareStudyReportConentView.setParams(mType, mGoodsId, mGoodsName, tabProductId, tabTitle, mSecondCategoryId, mSecondCategoryName)
            shareStudyReportConentView.setOnLoadImageListener(mOnLoadImageListener)
            shareStudyReportConentView.setStudyCenterReportShareData(getWeekBean(), fragment.curPageHistoryBeans, fragment.currentReportProgressBean, fragment.statTips)
            return shareStudyReportConentView
        }
        return null
    }

    /**
     * Updates only a share view that already exists, using the current page's latest data; it
     * never creates one.
     */
    override fun upDateShareBean() {
        val fragment = mAdapter.getFragment(mViewPager!!.currentItem)
        if (fragment is SCNewReportFragment) {
            if (mShareImageContentView != null && fragment is SCNewReportFragment) {
                mShareImageContentView!!.setStudyCenterReportShareData(
                        getWeekBean(),
                        fragment.curPageHistoryBeans,
                        fragment.currentReportProgressBean,
                        fragment.statTips
                )
            }
        }
    }

    /**
     * Always sets the creation time. For type 1 with a report-fragment page, it copies that page's
     * weekly data, and returns null if the page has none yet. In every other case, the bean
     * carries only the time.
     */
    private fun getWeekBean(): CSProStudyReportWeekBean? {
        val studyReportWeekBean = CSProStudyReportWeekBean()
        studyReportWeekBean.createTime = "报告生成时间：" + SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(System.currentTimeMillis())
        if (mType == 1) {
            val fragment = mAdapter.getFragment(mViewPager!!.currentItem)
            if (fragment is SCNewReportFragment) {
                val data = fragment.currentWeekReportData
                        ?: return null
                // The day length is multiplied by 60, so 45 becomes 2700; a null length counts as
                // 0.
                studyReportWeekBean.studyLength = (data.mediaMaxLearnDayLength ?: 0) * 60
                studyReportWeekBean.studyLengthRank = data.mediaMaxLearnExceedRatio.toString() + '%'
                studyReportWeekBean.questionNum = data.questionMaxLearnDayLength
                studyReportWeekBean.questionNumRank = data.questionMaxLearnExceedRatio.toString() + '%'
                // An index outside 1..7 gives the prefix character with nothing after it.
                studyReportWeekBean.maxStudyLengthDateStr = '周' + getWeekText(data.mediaMaxLearnDayIndex)
                studyReportWeekBean.maxquestionNumDateStr = '周' + getWeekText(data.questionMaxLearnDayIndex)
                studyReportWeekBean.studyDayNum = data.weekLengthDayCount
            }
        }
        return studyReportWeekBean
    }


    /**
     * Handled only when the category-manager adapter is active. Both branches act only when the
     * cached category list has exactly as many entries as the adapter's total count, so a
     * mismatched list is ignored.
     */
    fun onEvent(logicMessage: LogicMessage) {
        when (logicMessage.type) {
            LogicType.ON_STUDY_PLAN_CATRGORIES_CHANGE -> {
                if (mAdapter is ReportCategoryMgrViewPagerAdapter) {
                    if (mSimpleDiskLruCache == null) {
                        return
                    }
                    // The key is built from the goods id as an Int, while the other branch passes
                    // mGoodsId itself.
                    val key = CategoryUtils.getCategoryListKey(mGoodsId.toInt())
                    if (!mSimpleDiskLruCache!!.contains(key)) {
                        return
                    }
                    val value = mSimpleDiskLruCache!!.getString(key)
                    val categories = CategoryUtils.getCategoriesByJson(value)
                    if (categories != null) {
                        val result = categories.size
                        if (result == (mAdapter as ReportCategoryMgrViewPagerAdapter).getTotalCount()) {
                            // Pages are reordered to follow the id order of the cached list.
                            val idList = CategoryUtils.getCategoryIdList(categories)
                            (mAdapter as ReportCategoryMgrViewPagerAdapter).refreshFragments(idList)
                        }
                    }
                }
            }
            LogicType.ON_STUDY_PLAN_SAVE_SUCCESS -> {
                if (mAdapter is ReportCategoryMgrViewPagerAdapter) {
                    // The three lambdas make the lookup stop when there is no cache or no entry
                    // before reading the stored string.
                    val secondCategoryList = CategoryUtils.getCategoryListFromCache(
                            { mSimpleDiskLruCache != null },
                            { mSimpleDiskLruCache!!.contains(CategoryUtils.getCategoryListKey(mGoodsId)) },
                            { mSimpleDiskLruCache!!.getString(CategoryUtils.getCategoryListKey(mGoodsId)) }
                    )
                    if (!secondCategoryList.isNullOrEmpty()) {
                        val size = secondCategoryList.size
                        if (size == (mAdapter as ReportCategoryMgrViewPagerAdapter).getTotalCount()) {
                            // The manager's params get the sorted list, so its next display
                            // reflects the saved plan.
                            mCommonCategoryManager?.mParams?.mSCGoodsProductCategoryList = CategoryUtils.changeCategoriesToSort(secondCategoryList)
                            val inStudyPlanCategory = ArrayList<Long>()
                            for (j in secondCategoryList.indices) {
                                val scGoodsProductCategory = secondCategoryList[j]
                                if (scGoodsProductCategory.isIsInStudyPlan) {
                                    // Collects the ids of categories marked as in the study plan.
                                    // The adapter then refreshes its pages by these ids, and the
                                    // manager view is shown or hidden by how many there are.
                                    inStudyPlanCategory.add(scGoodsProductCategory.category.toLong())
                                }
                            }
                            (mAdapter as ReportCategoryMgrViewPagerAdapter).refreshCategoryByIsStudyPlan(inStudyPlanCategory)
                            hideOrShowCategoryMgrView(inStudyPlanCategory.size)
                        }
                    }
                }
            }
            else -> {}
        }
    }


    /**
     * Hides the manager view only when the count is exactly 1; a count of 0 or 2 and above shows
     * it.
     */
    private fun hideOrShowCategoryMgrView(count: Int) {
        if (count == 1) {
            mCategoryMgrView!!.visibility = View.GONE
        } else {
            mCategoryMgrView!!.visibility = View.VISIBLE
        }
    }

    override fun showShare() {
        super.showShare()
        // Weekly reports also get the bottom share bar in addition to the base share UI.
        if (isReportTypeWeek) {
            showBottomShare()
        }
    }

    /**
     * A fixed page label, returned whatever the report type.
     */
    override fun getBelongPage(): String? {
        return "普通课程学习报告"
    }
}
