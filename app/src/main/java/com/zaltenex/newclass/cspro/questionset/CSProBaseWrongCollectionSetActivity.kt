/*
 * Hosts a two-tab pager that groups a user's question set by chapter and by question type, using
 * parameters passed in as a JSON intent extra. onCreate inflates the binding, then reads the
 * extra, builds the pages and wires listeners, in that order, because initView reads mParams.
 * Subclasses supply the fragment type and refreshOtherCategoryList, and can override isCollection
 * to pick the first tab's fragment. refreshFragments pushes the current category id to both pages.
 */
package com.zaltenex.newclass.cspro.questionset

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zaltenex.newclass.base.FragmentPage
import com.zaltenex.newclass.cspro.questionset.adapter.CSProQuestionSetPagerAdapter
import com.zaltenex.newclass.cspro.questionset.model.CSProQuestionSetParams
import com.google.gson.Gson
import com.lorlanex.android.base.module.ModuleBaseActivity
import com.lorlanex.android.studycenter.databinding.CsproFragmentWrongQuestionSetBinding

abstract class CSProBaseWrongCollectionSetActivity : ModuleBaseActivity() {

    /**
     * Parsed from the "question_set_params" extra; stays null when the extra is missing, and the
     * category getters then fall back to 0 and "".
     */
    var mParams: CSProQuestionSetParams? = null
    protected lateinit var mBinding: CsproFragmentWrongQuestionSetBinding

    protected var mViewPagerAdapter: CSProQuestionSetPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = CsproFragmentWrongQuestionSetBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initIntentData()
        initView()
        initListener()
    }

    private fun initIntentData() {
        val paramsJson = intent.getStringExtra("question_set_params")
        mParams = Gson().fromJson(paramsJson, CSProQuestionSetParams::class.java)
        if (mParams == null) {
            return
        }
    }

    protected abstract fun getFragmentType(): Int
    abstract fun refreshOtherCategoryList();

    /**
     * Acts only when the adapter holds exactly two pages, as initView builds; before initView has
     * run the adapter is null, so nothing happens.
     */
    protected fun refreshFragments() {
        if (mViewPagerAdapter?.count == 2) {
            // 刷新数据
            onRefreshContentFragment(mViewPagerAdapter!!.getItem(0))
            onRefreshContentFragment(mViewPagerAdapter!!.getItem(1))
        }
    }

    /**
     * Pages of any other class are skipped; both known kinds reload with the current category id
     * and noLoading set to false.
     */
    private fun onRefreshContentFragment(fragment: Fragment) {
        if (fragment is CSProChapterKnowledgeFragment) {
            fragment.refreshCategory(getCurCategoryId(), false)
        } else if (fragment is CSProQuestionTypeFragment) {
            fragment.refreshCategory(getCurCategoryId(), false)
        }
    }

    /**
     * 是否是收藏
     */
    protected open fun isCollection(): Boolean {
        return false
    }

    /**
     * All ids are copied from mParams into one new params object shared by both tabs, with 0
     * defaults, so a null mParams gives categoryId 0 and productId 0L. The first tab is the
     * collected or the wrong-question chapter fragment, depending on isCollection; the second is
     * always the question-type fragment.
     */
    protected open fun initView() {
        refreshOtherCategoryList()
        val pages = ArrayList<FragmentPage>()
        val params = CSProQuestionSetParams()
        params.categoryId = getCurCategoryId()
        params.orderId = mParams?.orderId ?: 0
        params.productId = mParams?.productId ?: 0L
        params.goodsId = mParams?.goodsId ?: 0
        params.buyType = mParams?.buyType ?: 0
        params.fragmentType = getFragmentType()
        if (isCollection()) {
            pages += FragmentPage(CSProCollectChapterKnowledgeFragment.newInstance(params), "章节归类", 0)
        } else {
            pages += FragmentPage(CSProWrongChapterKnowledgeFragment.newInstance(params), "章节归类", 0)
        }

        pages += FragmentPage(CSProQuestionTypeFragment.newInstance(params), "题型归类", 1)
        mViewPagerAdapter = CSProQuestionSetPagerAdapter(this, supportFragmentManager, pages)
        // A limit of 2 lets the pager keep both tabs alive.
        mBinding.vpScWqsContent.offscreenPageLimit = 2
        mBinding.vpScWqsContent.adapter = mViewPagerAdapter
        mBinding.tbScWqs.setupWithViewPager(mBinding.vpScWqsContent)
    }

    protected open fun initListener() {

    }

    /**
     * Returns 0 when mParams is null; otherwise returns its categoryId.
     */
    protected fun getCurCategoryId(): Int {
        return if (mParams?.categoryId != null) {
            mParams!!.categoryId
        } else {
            0
        }
    }

    /**
     * Returns an empty string when mParams or its categoryName is null.
     */
    protected fun getCurCategoryName(): String {
        return if (mParams?.categoryName != null) {
            mParams!!.categoryName!!
        } else {
            ""
        }
    }
}
