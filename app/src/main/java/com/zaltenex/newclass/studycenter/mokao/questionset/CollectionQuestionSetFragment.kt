/*
 * Provides the favorites variant of WrongCollectionBaseFragment. It reports type 2 and
 * isCollection true, so the base adds the collect-chapter page and marks the shared params as a
 * collection. After the base builds the tabs, initView attaches this fragment's own presenter and
 * requests the count, which comes back through onCollectionCount. refreshOtherCategoryList is the
 * hook the activity calls after a removal.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset

import android.os.Bundle
import com.edu24.data.server.sc.entity.SCGoodsProductCategory
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionSetParams
import com.zaltenex.newclass.studycenter.mokao.questionset.fragment.QuestionTabFragment
import com.zaltenex.newclass.studycenter.mokao.questionset.fragment.listener.IRefreshListener
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.collection.CollectionQuestionSetContract
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.collection.CollectionQuestionSetPresenter
import com.lorlanex.android.studycenter.R

class CollectionQuestionSetFragment : WrongCollectionBaseFragment(),
    CollectionQuestionSetContract.IView {

    private var mPresenter: CollectionQuestionSetContract.IPresenter? = null

    private fun getCollectionCount(categoryId: Int) {
        mPresenter?.getCollectionCount(categoryId, mParams?.goodsId ?: 0)
    }

    override fun getFragmentType(): Int {
        // The base copies this value into QuestionInternalParams.fragmentType for both pages.
        return 2
    }

    override fun initView() {
        // super.initView reads getFragmentType and isCollection, so both must already give their
        // final values here.
        super.initView()
        mPresenter = CollectionQuestionSetPresenter()
        mPresenter?.onAttach(this)
        // getCurCategoryId() is 0 when no category was passed in the arguments.
        getCollectionCount(getCurCategoryId())
        // The base onCreateView calls initListener again right after initView, so this runs twice
        // each time the view is created. Anything added to it must tolerate that.
        initListener()
        mBinding?.tvWqsCountMsg?.text = "收藏题目"
        mBinding?.ivWqsProgress?.setImageResource(R.mipmap.sc_bg_collection_count)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.onDetach()
    }

    override fun initListener() {
        super.initListener()
    }

    override fun isCollection(): Boolean {
        return true
    }

    // Refreshes every tab page for the current category, then reloads the collection count
    override fun refreshOtherCategoryList() {
        // QuestionTabFragment pages are refreshed with false. The second check tests the
        // FragmentPage entry itself, not its fragment, and refreshes it with true when that entry
        // implements IRefreshListener.
        mViewPagerAdapter?.fragments?.forEach {
            when (it.fragment) {
                is QuestionTabFragment -> (it?.fragment as QuestionTabFragment)?.refreshCategory(getCurCategoryId(), false)
            }
            when (it) {
                is IRefreshListener -> (it as? IRefreshListener)?.refreshCategory(getCurCategoryId(), true)
            }
        }
        // The new count arrives asynchronously in onCollectionCount.
        getCollectionCount(getCurCategoryId())
    }

    override fun onCollectionCount(count: Int) {
        // The count is shown verbatim, so 12 becomes "12".
        mBinding?.tvWqsCount?.text = count.toString()
    }

    override fun onRemoveCollection(result: Boolean) {

    }

    companion object {
        fun newInstance(params: QuestionSetParams?, scGoodsProductCategory: SCGoodsProductCategory): CollectionQuestionSetFragment {
            return CollectionQuestionSetFragment().apply {
                arguments = Bundle().apply {
                    // When params is null, the key is left out and the base leaves mParams null.
                    // goodsId and the other values then default to 0.
                    params?.let {
                        putParcelable("question_set_params", it)
                    }
                    putParcelable("sc_goods_product_category", scGoodsProductCategory)
                }
            }
        }

    }
}
