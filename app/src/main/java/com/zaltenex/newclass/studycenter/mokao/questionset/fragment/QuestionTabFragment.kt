/*
 * Builds a tabbed question-set screen: a ViewPager whose pages are chosen by the fragment type in
 * the serialized params, paired with a TabLayout of custom tab views. Once the view is created,
 * the presenter is attached, the params are read from the arguments and used to request the custom
 * homework list, and then the tabs and pages are built. A successful non-empty result adds an
 * extra page and inserts a matching tab. refreshCategory passes a new category id to each page
 * that implements IRefreshListener. The presenter is detached when the view is destroyed.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zaltenex.newclass.base.FragmentPage
import com.zaltenex.newclass.studycenter.mokao.questionset.adapter.QuestionTabViewPagerAdapter
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.CustomHomeworkModel
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionInternalParams
import com.zaltenex.newclass.studycenter.mokao.questionset.fragment.listener.IRefreshListener
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.CustomHomeworkContract
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.CustomHomeworkPresenter
import com.zaltenex.newclass.studycenter.mokao.questionset.widget.QuestionTabItemView
import com.google.android.material.tabs.TabLayout
import com.lorlanex.android.platform.BaseFragment
import com.lorlanex.android.studycenter.databinding.FragmentScQuestionSetTabBinding

import java.util.ArrayList

/**
 * <p>
 *     题库Fragment
 *     根据不同的Type，传入不同的Fragment
 * </p>
 */
class QuestionTabFragment : BaseFragment(), CustomHomeworkContract.IView {

    companion object {
        /**
         * Stores the params under the same key that initData reads back, so the params are
         * restored from the arguments.
         */
        fun newInstance(params: QuestionInternalParams): QuestionTabFragment {
            val fragment = QuestionTabFragment()
            val bundle = Bundle()
            bundle.putSerializable("question_set_param", params)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Assigned in onCreateView, so refreshCategory and the tab methods must only run after the
     * view exists, or the lateinit access throws.
     */
    private lateinit var mBinding: FragmentScQuestionSetTabBinding

    private var mParams: QuestionInternalParams? = null
    private var mTabAdapter: QuestionTabViewPagerAdapter? = null

    private var mCustomHomeworkPresenter: CustomHomeworkPresenter? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentScQuestionSetTabBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the presenter must exist before initData makes its request, and
        // initData must set mParams before initTab picks pages by fragment type.
        initPresenter()
        initData()
        initTab()
    }

    private fun initPresenter() {
        mCustomHomeworkPresenter = CustomHomeworkPresenter()
        mCustomHomeworkPresenter!!.onAttach(this)
    }

    private fun initData() {
        mParams = arguments?.getSerializable("question_set_param") as? QuestionInternalParams
        // If the params or their fields are missing, each value falls back to 0, and the three ids
        // are widened to Long for the request.
        mCustomHomeworkPresenter?.getCustomHomeworkList(mParams?.buyType ?: 0, (mParams?.categoryId ?: 0).toLong(), (mParams?.goodsId ?: 0).toLong(), (mParams?.orderId ?: 0).toLong())
    }

    private fun initTab() {
        val fragments = getFragments()
        val tabName = ArrayList<String>()
        tabName.add("课后作业")
        tabName.add("试卷")
        tabName.add("模考")
        mTabAdapter = QuestionTabViewPagerAdapter(childFragmentManager, fragments)
        mBinding.vpScQsContent.adapter = mTabAdapter
        // The limit equals the page count, so three pages give a limit of 3 and all pages stay
        // alive while the user switches tabs.
        mBinding.vpScQsContent.offscreenPageLimit = fragments.size
        mBinding.tbScQsTab.removeAllTabs()
        for (i in tabName.indices) {
            val tab = mBinding.tbScQsTab.newTab()
            // Throws if the fragment is not attached to a context at this point.
            val tabItemView = QuestionTabItemView.Builder(context!!)
                    .setText(tabName[i])
                    .create()
            tab.customView = tabItemView
            tab.text = tabName[i]
            mBinding.tbScQsTab.addTab(tab)
        }
        // Together with the next line, these listeners keep the pager and the tab strip in step in
        // both directions.
        mBinding.vpScQsContent.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mBinding.tbScQsTab))
        mBinding.tbScQsTab.setOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(mBinding.vpScQsContent))

        // Elvis binds tighter than the comparison, so this reads (defaultIndex or 0) > 0. A
        // defaultIndex of 2 opens the third page, while 0 or null keeps the first page.
        if (mParams?.defaultIndex ?: 0 > 0) {
            mBinding.vpScQsContent.currentItem = mParams?.defaultIndex ?: 0
        }
    }

    private fun getFragments(): MutableList<FragmentPage> {
        val fragments = ArrayList<FragmentPage>()
        // A null or unmatched type leaves the page list empty, although initTab still adds its
        // three tabs.
        when(mParams?.fragmentType) {
            TYPE_QUESTION_SET -> {
                // 课后作业
                fragments.add(FragmentPage(HomeworkFragment.newInstance(mParams), "课后作业", 0))
                // 试卷
                fragments.add(FragmentPage(TestPaperFragment.newInstance(mParams), "试卷", 1))
                // 模考
                fragments.add(FragmentPage(MockTestFragment.newInstance(mParams), "模考", 2))
            }
            TYPE_ERROR_SET -> {
                // The error and collection sets use the same three page classes and differ only in
                // this flag, which is set on the params before the pages are created.
                mParams?.setCollection(false)
                // 课后作业
                fragments.add(FragmentPage(ErrorCollectionHomeworkFragment.newInstance(mParams), "课后作业", 0))
                // 试卷
                fragments.add(FragmentPage(ErrorCollectionTestPaperFragment.newInstance(mParams), "试卷", 1))
                // 模考
                fragments.add(FragmentPage(ErrorCollectionMockFragment.newInstance(mParams), "模考", 2))
            }
            TYPE_COLLECTION_SET -> {
                mParams?.setCollection(true)
                // 课后作业
                fragments.add(FragmentPage(ErrorCollectionHomeworkFragment.newInstance(mParams), "课后作业"))
                // 试卷
                fragments.add(FragmentPage(ErrorCollectionTestPaperFragment.newInstance(mParams), "试卷"))
                // 模考
                fragments.add(FragmentPage(ErrorCollectionMockFragment.newInstance(mParams), "模考"))
            }
        }
        return fragments
    }

    fun refreshCategory(categoryId: Int, noLoading: Boolean = false) {
        // Each listening page learns whether it is the visible one by comparing its index with
        // this current pager item.
        val currentIndex = mBinding.vpScQsContent.currentItem
        val fragments = mTabAdapter?.fragments
        if (fragments != null) {
            when(mParams?.fragmentType) {
                TYPE_QUESTION_SET,
                TYPE_ERROR_SET,
                TYPE_COLLECTION_SET -> {
                    for (i in fragments.indices) {
                        if (fragments[i] is IRefreshListener) {
                            (fragments[i] as IRefreshListener).refreshCategory(categoryId, i == currentIndex)
                        }
                    }
                }
            }
        }
    }

    fun refreshCategoryNoLoading(categoryId: Int) {
        refreshCategory(categoryId, true)
    }

    override fun onGetCustomHomeworkListSuccess(dataList: List<CustomHomeworkModel>) {
        if (dataList.isNotEmpty()) {
            mTabAdapter?.addCustomHomeworkFragment(FragmentPage(CustomHomeworkListFragment.newInstance(mParams), "作业批改", 8))
            val customHomeworkTab = mBinding.tbScQsTab.newTab()
            val tabItemView = QuestionTabItemView.Builder(context!!)
                    .setText("作业批改")
                    .create()
            customHomeworkTab.customView = tabItemView
            customHomeworkTab.text = "作业批改"
            // The tab is inserted at index 2 only once the three base tabs exist, giving the order
            // 课后作业, 试卷, 作业批改, 模考.
            if (mBinding.tbScQsTab.tabCount >= 3) {
                mBinding.tbScQsTab.addTab(customHomeworkTab, 2)
            }
        }
    }

    override fun onGetCustomHomeworkListFailure(throwable: Throwable) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the onAttach call in initPresenter.
        mCustomHomeworkPresenter?.onDetach()
    }
}
