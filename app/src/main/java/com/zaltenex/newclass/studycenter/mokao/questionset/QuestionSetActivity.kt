/*
 * Builds a tabbed pager with one QuestionSetFragment page per subject category, from the
 * QuestionSetParams JSON in the launching intent. When the params carry no category list, the list
 * is read from a disk cache keyed by goods id. A category with no name is given an alias or a
 * standard name, and one still without a name gets no page. In onCreate a local broadcast receiver
 * is registered, and it forwards homework-finish and record-save events to the page on screen.
 * onRestart refreshes that page's collection count.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.lorlanex.android.platform.AppBasePermissionActivity
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.lorlanex.android.studycenter.databinding.ActivityQuestionSetBinding
import com.zaltenex.newclass.studycenter.category.adapter.SCCommonPageAdapter
import com.zaltenex.newclass.studycenter.category.bean.SCFragmentPage
import com.zaltenex.newclass.studycenter.category.utils.CategoryUtils
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionSetParams

/**
 * 题集 (route /SCQuestionSet): one [QuestionSetFragment] tab per subject of the course, from the
 * [QuestionSetParams] given as JSON in "question_set_json" (AppRouter.startSCQuestionSetActivity).
 */
class QuestionSetActivity : AppBasePermissionActivity() {

    private lateinit var mBinding: ActivityQuestionSetBinding
    private var mParams: QuestionSetParams? = null
    private val mFragmentPages: MutableList<SCFragmentPage> = ArrayList()

    /**
     * Only the page shown now is refreshed, and nothing happens when there are no pages.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val fragment = currentFragment() ?: return
            when (intent.action) {
                "action_homework_finish" -> fragment.refreshDataWhenHomeworkFinish()
                "action_save_quetion_record" -> fragment.refreshDataWhenSaveRecord()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityQuestionSetBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        val json = intent.getStringExtra("question_set_json")
        // An empty or missing extra gives null params, and the activity then closes before the
        // title, tabs or receiver are set up.
        mParams = if (TextUtils.isEmpty(json)) null else Gson().fromJson(json, QuestionSetParams::class.java)
        val params = mParams
        if (params == null) {
            finish()
            return
        }
        mBinding.scQuestionSetTitleBar.setTitle("题集")
        if (params.scGoodsProductCategoryList.isNullOrEmpty()) {
            // 分类列表为空时，从缓存读取课程的科目列表
            val cache = SimpleDiskLruCache.newInstance(this)
            val key = CategoryUtils.getCategoryListKey(params.goodsId)
            // The cached list is used only when its key exists; otherwise the list stays null or
            // empty and no page is made.
            if (cache.contains(key)) params.scGoodsProductCategoryList = CategoryUtils.getCategoriesByJson(cache.getString(key))
            // Closed right after the single read, so the cache is not held for the activity's
            // lifetime.
            cache.close()
        }
        params.scGoodsProductCategoryList?.forEach {
            if (TextUtils.isEmpty(it.categoryName)) {
                // A non-empty alias wins, and otherwise the standard name for the category code is
                // used.
                val alias = CategoryUtils.getCategoryAliasName(it.category.toInt())
                it.categoryName = if (!TextUtils.isEmpty(alias)) alias else CategoryUtils.getCategoryName(it.category.toInt())
            }
            // A category whose name is still null at this point is skipped.
            it.categoryName?.let { name ->
                mFragmentPages.add(SCFragmentPage(QuestionSetFragment.newInstance(params, it), name, it.category, it.isIsInStudyPlan))
            }
        }
        mBinding.viewPager.adapter = SCCommonPageAdapter(supportFragmentManager, mFragmentPages)
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        // The pager starts at 0, so only values from 1 to size-1 move it: with 3 pages, 2 shows
        // the third, while 3 or -1 is ignored.
        if (params.defaultIndex in 1 until mFragmentPages.size) mBinding.viewPager.currentItem = params.defaultIndex
        // 只有一个科目时不显示科目切换
        mBinding.viewCategoryMgr.visibility = if (mFragmentPages.size > 1) View.VISIBLE else View.GONE
        // The tab strip follows the category manager, so both hide together when there is one page
        // or none.
        mBinding.tabLayout.visibility = mBinding.viewCategoryMgr.visibility
        val filter = IntentFilter()
        filter.addAction("action_homework_finish")
        filter.addAction("action_save_quetion_record")
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter)
    }

    override fun onRestart() {
        super.onRestart()
        // 收藏夹回来 - 刷新收藏数量
        currentFragment()?.refreshCollectionCount()
    }

    private fun currentFragment(): QuestionSetFragment? {
        if (mFragmentPages.isEmpty()) return null
        // Pages are listed in pager order, so the current index picks the page on screen, and as?
        // gives null instead of throwing for another fragment type.
        return mFragmentPages[mBinding.viewPager.currentItem].fragment as? QuestionSetFragment
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }
}
