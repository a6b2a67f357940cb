/*
 * Shows a study-log screen in one of two layouts. With categories, it pages through one tab per
 * category; without them, it hosts a single fragment in a content container. The start helper
 * packs the params and category list into the intent, and onCreate reads them back with the same
 * keys and picks the layout. onCreate then wires the title bar's right button to swap the content
 * container between chapter and date fragments, and mode records which one is showing so each
 * click flips to the other. createParams and setDefaultIndex both read params, so they run only
 * after onCreate has assigned it.
 */
package com.zaltenex.newclass.cspro.studylog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.edu24.data.server.cspro.response.CSProCategoryRes
import com.zaltenex.newclass.base.AppBaseActivity
import com.zaltenex.newclass.cspro.entity.CSProParams
import com.zaltenex.newclass.cspro.studylog.chaptermode.CSProStudyLogChapterFragment
import com.zaltenex.newclass.cspro.studylog.datemode.CSProStudyLogDateFragment
import com.zaltenex.newclass.cspro.studylog.newedition.CSProStudyLogNewEditionFragment
import com.zaltenex.newclass.download.adapter.DownloadedViewPagerAdapter
import com.zaltenex.newclass.download.kt.initTabView
import com.zaltenex.newclass.studycenter.category.bean.SCFragmentPage
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.ActivityCsproStudyLogBinding

private const val MODE_DATE = 1
private const val MODE_CHAPTER = 2

class CSProStudyLogActivity : AppBaseActivity() {

    private lateinit var mBinding: ActivityCsproStudyLogBinding

    private var mTabAdapter: DownloadedViewPagerAdapter? = null

    lateinit var params: CSProParams

    /**
     * Starts as the date mode, so the first right-button click switches to the chapter fragment.
     */
    var mode: Int = MODE_DATE

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            params: CSProParams,
            categoryList: java.util.ArrayList<CSProCategoryRes.CSProCategory>
        ) {
            // These extra keys must match the ones onCreate reads; otherwise the activity gets no
            // params and stops early.
            val intent = Intent(context, CSProStudyLogActivity::class.java)
            intent.putExtra("extra_params", params)
            intent.putParcelableArrayListExtra("extra_category_list", categoryList)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityCsproStudyLogBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        // Without the params extra, onCreate returns here, so no tabs, fragment or title-bar click
        // listener are set up.
        params = intent.getParcelableExtra<CSProParams>("extra_params") ?: return

        val categoryList =
            intent?.getParcelableArrayListExtra<CSProCategoryRes.CSProCategory>(("extra_category_list"))
        // A missing list and an empty list both lead to the single-fragment layout.
        if (null != categoryList) {
            if (categoryList.isNotEmpty()) {
                //有分类
                initCategoryList(categoryList)
            } else {
                //没有分类
                initNoCategoryList()
            }
        } else {
            //没有分类
            initNoCategoryList()
        }
        mBinding.titleBar.rigTextView.visibility = View.GONE
        mBinding.titleBar.setOnRightClickListener { _, titleBar ->
            val ft = supportFragmentManager.beginTransaction()
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            // The right text names the mode the next click will switch to, not the current one,
            // and replace drops whichever fragment the container held.
            if (mode == MODE_DATE) {
                //切换到章节模式
                mode = MODE_CHAPTER
                titleBar.setRightText("日期模式")
                ft.replace(
                    R.id.fragment_content,
                    CSProStudyLogChapterFragment.newInstance(params), "tag_chapter_f"
                ).commit()

            } else {
                //切换到日期模式
                mode = MODE_DATE
                titleBar.setRightText("章节模式")
                ft.replace(
                    R.id.fragment_content,
                    CSProStudyLogDateFragment.newInstance(params), "tag_date_f"
                ).commit()
            }

        }
    }

    private fun initCategoryList(categoryList: java.util.ArrayList<CSProCategoryRes.CSProCategory>) {
        mBinding.tbCategory.visibility = View.VISIBLE
        mBinding.vpCategory.visibility = View.VISIBLE
        mBinding.fragmentContent.visibility = View.GONE
        val fragments: ArrayList<SCFragmentPage> = ArrayList()
        val tabs: ArrayList<String> = ArrayList()
        // Each category gets one page and one tab title in list order, so a page index and its tab
        // index always line up.
        for (category in categoryList) {
            fragments.add(
                SCFragmentPage(
                    CSProStudyLogNewEditionFragment.newInstance(
                        createParams(
                            category
                        )
                    ), category.categoryAliasOrName
                )
            )
            tabs.add(category.categoryAliasOrName)
        }
        mTabAdapter = DownloadedViewPagerAdapter(supportFragmentManager, fragments, tabs)
        mBinding.vpCategory.adapter = mTabAdapter
        //缓存全部分类页
        mBinding.vpCategory.offscreenPageLimit = fragments.size
        initTabView(this, mBinding.tbCategory, mBinding.vpCategory, tabs)

        val defaultIndex = setDefaultIndex(categoryList)
        // Selecting the page after the adapter and tabs are attached also moves the tab strip to
        // the matching tab.
        mBinding.vpCategory.currentItem = defaultIndex
    }

    private fun setDefaultIndex(categoryList: java.util.ArrayList<CSProCategoryRes.CSProCategory>): Int {
        // Returns the first index whose categoryId matches params.categoryId. For ids [5, 8, 8]
        // and params.categoryId 8 this gives 1, and with no match the first tab, index 0, is
        // shown.
        for ((index, category) in categoryList.withIndex()) {
            if (category.categoryId == params.categoryId) {
                return index
            }
        }
        return 0
    }

    /**
     * Category and product ids and names come from the tab's category, while goods id and name are
     * copied from the activity's own params.
     */
    private fun createParams(category: CSProCategoryRes.CSProCategory): CSProParams {
        return CSProParams().apply {
            categoryId = category.categoryId
            categoryName = category.categoryName
            secondCategoryId = category.secondCategoryId
            secondCategoryName = category.secondCategoryName
            goodsId = params.goodsId
            goodsName = params.goodsName
            productId = category.productId
        }
    }

    private fun initNoCategoryList() {
        mBinding.tbCategory.visibility = View.GONE
        mBinding.vpCategory.visibility = View.GONE
        mBinding.fragmentContent.visibility = View.VISIBLE
        // After a recreation the fragment manager may already hold the restored fragment, and
        // adding another would stack two fragments in the container.
        if (supportFragmentManager.findFragmentById(R.id.fragment_content) != null) return
        supportFragmentManager.beginTransaction()
            .add(
                R.id.fragment_content,
                CSProStudyLogNewEditionFragment.newInstance(params), "tag_date_f"
            )
            .commit()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
