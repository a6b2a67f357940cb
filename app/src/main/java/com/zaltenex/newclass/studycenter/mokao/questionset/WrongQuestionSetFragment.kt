/*
 * Shows one product category's wrong questions as pages in a view pager, together with that
 * category's error count. newInstance packs the optional params and the category into the
 * arguments. onActivityCreated attaches this fragment's own presenter and requests the count,
 * which onGetErrorCount writes into tvWqsCount. refreshOtherCategoryList reloads every page with
 * the current category id and then fetches the count again. It runs after a successful removal and
 * when the host activity receives a homework-finished broadcast. The delete and auto-remove
 * dialogs work as in the activity, but they are built on the host activity and skipped when there
 * is none.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset

import android.content.Context
import android.os.Bundle

import com.edu24.data.server.sc.entity.SCGoodsProductCategory
import com.zaltenex.newclass.base.FragmentPage
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionSetParams
import com.zaltenex.newclass.studycenter.mokao.questionset.dialog.AutoRemoveErrorDialog
import com.zaltenex.newclass.studycenter.mokao.questionset.fragment.QuestionTabFragment
import com.zaltenex.newclass.studycenter.mokao.questionset.fragment.listener.IRefreshListener
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.error.ErrorQuestionSetContract
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.error.ErrorQuestionSetPresenter
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.widgets.CommonDialog

/**
 * 错题集 Fragment
 */
class WrongQuestionSetFragment : WrongCollectionBaseFragment(), ErrorQuestionSetContract.IView {
    companion object {
        /**
         * 构建fragment
         */
        fun newInstance(params: QuestionSetParams?, scGoodsProductCategory: SCGoodsProductCategory): WrongQuestionSetFragment {
            val wrongQuestionSetFragment = WrongQuestionSetFragment()
            val bundle = Bundle()
            // The params key is left out when params is null, so readers of the arguments must
            // allow for its absence.
            if (params != null) {
                bundle.putParcelable("question_set_params", params)
            }
            bundle.putParcelable("sc_goods_product_category", scGoodsProductCategory)
            wrongQuestionSetFragment.arguments = bundle
            return wrongQuestionSetFragment
        }
    }

    private var mPresenter: ErrorQuestionSetContract.IPresenter? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initListener()
        // Each fragment has its own presenter, separate from the activity's.
        mPresenter = ErrorQuestionSetPresenter()
        mPresenter?.onAttach(this)
        getErrorCount(getCurCategoryId())
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.onDetach()
    }

    /**
     * Fixed type value reported to the base class.
     */
    override fun getFragmentType(): Int {
        return 1
    }

    override fun initListener() {
        super.initListener()
    }


    private fun showAutoRemoveErrorDialog(defaultStatus: Boolean) {
        // Copied to a local value so the null check and the dialog use the same activity; nothing
        // is shown while the fragment is detached.
        val activity = activity
        activity?.apply {
            val dialog = AutoRemoveErrorDialog(this)
            dialog.defaultStatus = defaultStatus
            dialog.switchListener = (object :AutoRemoveErrorDialog.ISwitchSelect{
                override fun switch(result: Boolean) {
                    buriedPoint(result)
                    // The switch state is sent as 1 or 0; the presenter's reply lands in the empty
                    // onGetOpenAutoRemove.
                    mPresenter?.openAutoRemove(if (result) 1 else 0)
                }

            })
            dialog.show()
        }
    }

    private fun buriedPoint(result: Boolean) {
        // Unlike the activity, null params fall back to 0 or "" here instead of throwing.
        StatAgent.questionIntellectManage(
                activity as Context?,
                mParams?.goodsId ?: 0,
                mParams?.goodsName ?: "",
                mParams?.secondCategoryId ?: 0,
                mParams?.secondCategoryName,
                getCurCategoryId(),
                getCurCategoryName(),
                result, false)
    }

    private fun showDeleteWrongQuestionSetDialog() {
        val activity = activity
        activity?.apply {
            val dialog = CommonDialog.Builder(this).create()
            dialog?.apply {
                setTitle("提示")
                setMessage("是否清空当前科目全部错题？")
                setLeftBtnText("取消")
                setRightBtnText("全部清空")
                // Only the right button triggers removeWrongQuestion.
                setRightButtonClickListener { dialog, which -> removeWrongQuestion() }
                setCancelable(true)
                show()
            }
        }
    }

    override fun refreshOtherCategoryList() {
        // Every entry in fragments must be a FragmentPage, because the cast below is unchecked and
        // throws otherwise.
        mViewPagerAdapter?.fragments?.apply {
            forEach {
                (it as FragmentPage).fragment.apply {
                    // A QuestionTabFragment page gets the one-argument refresh with the current
                    // category id.
                    if (this is QuestionTabFragment) {
                        refreshCategory(getCurCategoryId())
                    }
                }

                (it as? IRefreshListener)?.refreshCategory(getCurCategoryId(),true)
            }
        }
        //重新获取错题数量
        getErrorCount(getCurCategoryId())
    }

    private fun getErrorCount(categoryId: Int) {
        mPresenter?.getErrorCount(categoryId, mParams?.goodsId ?: 0)
    }

    fun removeWrongQuestion() {
        // A positive current id is used as is, e.g. 8 removes from 8. Otherwise mParams.categoryId
        // is used, and 0 if that is null.
        val i = if (getCurCategoryId() > 0) {
            getCurCategoryId()
        } else {
            mParams?.categoryId ?: 0
        }
        mPresenter?.removeWrongQuestion(i, mParams?.goodsId ?: 0)
    }

    override fun onGetErrorCount(count: Int) {
        // The label shows the raw number the presenter returns.
        mBinding?.tvWqsCount?.text = count.toString()
    }

    override fun onRemoveError(result: Boolean) {
        if (result) {
            // A successful removal reloads every page and the count before the toast appears.
            refreshOtherCategoryList()
            ToastUtil.showMessage(activity, "移除错题完成")
        } else {
            ToastUtil.showMessage(activity, "移除错题失败，请重试")
        }
    }

    /**
     * Left empty, so the auto-remove switch result is not reflected here.
     */
    override fun onGetOpenAutoRemove(result: Boolean) {
    }

    override fun onGetAutoRemoveOpened(result: Boolean) {
        showAutoRemoveErrorDialog(result)
    }

}
