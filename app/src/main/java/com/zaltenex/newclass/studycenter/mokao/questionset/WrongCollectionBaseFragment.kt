/*
 * Provides the shared base for the wrong-question and favorites pages. onCreate reads the params
 * and the category from the arguments. onCreateView inflates the binding, then calls initView,
 * which builds a two-tab ViewPager with a chapter page and a question-type page, and then calls
 * the initListener hook. Both pages get the same QuestionInternalParams object, built from the
 * category, mParams and the subclass hooks.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.edu24.data.server.sc.entity.SCGoodsProductCategory
import com.zaltenex.newclass.base.FragmentPage
import com.zaltenex.newclass.studycenter.mokao.questionset.adapter.QuestionTabWithTitleAdapter
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionInternalParams
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionSetParams
import com.zaltenex.newclass.studycenter.mokao.questionset.fragment.QuestionTypeFragment
import com.zaltenex.newclass.studycenter.wrongcollect.CollectChapterKnowledgeFragment
import com.zaltenex.newclass.studycenter.wrongcollect.ErrorChapterKnowledgeFragment
import com.lorlanex.android.platform.BaseFragment
import com.lorlanex.android.studycenter.databinding.FragmentWrongQuestionSetBinding

abstract class WrongCollectionBaseFragment : BaseFragment() {

    /**
     * This is filled in by initView. Subclasses walk its fragments to refresh the pages.
     */
    protected var mViewPagerAdapter: QuestionTabWithTitleAdapter? = null
    var mParams: QuestionSetParams? = null
    protected var mSCGoodsProductCategory: SCGoodsProductCategory? = null
    protected var mBinding: FragmentWrongQuestionSetBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            mParams = bundle.getParcelable("question_set_params")
            mSCGoodsProductCategory = bundle.getParcelable("sc_goods_product_category")
            if (mParams == null) return
            if (mSCGoodsProductCategory == null) return
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is assigned before initView because initView and the subclass overrides
        // reach the views through mBinding.
        mBinding = FragmentWrongQuestionSetBinding.inflate(layoutInflater, container, false)
        initView()
        initListener()
        return mBinding!!.root
    }

    protected open fun initView() {
        // The titles and the fragments are added in the same order, so index 0 is the chapter page
        // and index 1 is the question-type page.
        val titles: MutableList<String> = ArrayList()
        titles.add("章节归类")
        titles.add("题型归类")
        val fragments: MutableList<FragmentPage> = ArrayList()
        val qip = QuestionInternalParams().apply {
            // For example, category 37L gives 37, and a missing category gives 0.
            categoryId = this@WrongCollectionBaseFragment.getCurCategoryId()
            orderId = mParams?.orderId ?: 0
            goodsId = mParams?.goodsId ?: 0
            buyType = mParams?.buyType ?: 0
            fragmentType = this@WrongCollectionBaseFragment.getFragmentType()
        }
        // The chapter page depends on isCollection. The question-type page is the same in both
        // cases, but it receives the same qip object with its isCollection flag.
        if (isCollection()) {
            qip.isCollection = true
            fragments.add(FragmentPage(CollectChapterKnowledgeFragment.newInstance(qip), "章节归类", 0L))
        } else {
            qip.isCollection = false
            fragments.add(FragmentPage(ErrorChapterKnowledgeFragment.newInstance(qip), "章节归类", 0L))
        }
        fragments.add(FragmentPage(QuestionTypeFragment.newInstance(qip), "题型归类", 1L))
        mViewPagerAdapter = QuestionTabWithTitleAdapter(childFragmentManager, fragments, titles)
        mBinding?.vpScWqsContent?.apply {
            // The pager has only two pages, so a limit of 2 keeps both alive. A refresh then also
            // reaches the page that is not showing.
            offscreenPageLimit = 2
            adapter = mViewPagerAdapter
        }
        // The tabs are created from the adapter's page titles.
        mBinding?.tbScWqs?.setupWithViewPager(mBinding?.vpScWqsContent)
    }

    protected open fun initListener() {

    }

    protected fun getCurCategoryId(): Int {
        // The Long category is converted with toInt, and 0 is used when there is no category.
        return mSCGoodsProductCategory?.category?.toInt() ?: 0
    }


    protected fun getCurCategoryName(): String {
        return mSCGoodsProductCategory?.categoryName ?: ""
    }

    protected open fun isCollection(): Boolean {
        return false
    }

    abstract fun refreshOtherCategoryList()

    /**
     * The result is stored as fragmentType in the params that both pages receive.
     */
    protected abstract fun getFragmentType(): Int




}
