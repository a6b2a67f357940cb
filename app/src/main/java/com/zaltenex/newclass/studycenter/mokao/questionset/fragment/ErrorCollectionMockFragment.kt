/*
 * Shows a list of mock-test papers from either the collection or the error set, chosen by
 * mParams.isCollection. On view creation it builds the list, adapter and click handlers, then
 * swaps in a fresh presenter. getMockTestData sends the matching request to the presenter. The
 * presenter answers through onGetMockTestSuccess or onGetMockTestFail, which refill the shared
 * mPaperList and switch between content and empty views. Each item's two buttons open
 * PaperQuestionAnswerActivity with that item's question ids.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.edu24.data.server.studycenter.response.SCMockTestRes
import com.zaltenex.newclass.studycenter.homework.activity.PaperQuestionAnswerActivity
import com.zaltenex.newclass.studycenter.mokao.questionset.adapter.TestPaperAdapter
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionInternalParams
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.error.ErrorMockTestContract
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.error.ErrorMockTestPresenter
import com.lorlanex.android.platform.utils.ToastUtil
import com.yy.android.educommon.log.YLog

import java.util.ArrayList

/**
 * 模考错题集与收藏夹
 */
class ErrorCollectionMockFragment : MockTestBaseFragment(), ErrorMockTestContract.IView {
    private var mAdapter: TestPaperAdapter? = null
    /**
     * Backing list handed to the adapter; the same instance is cleared and refilled on every
     * successful response.
     */
    private var mPaperList: MutableList<SCMockTestRes.MockTestDto>? = null
    private var mErrorPresenter: ErrorMockTestContract.IPresenter? = null

    /**
     * Fixed request type passed to both presenter list calls in getMockTestData.
     */
    override fun getReqType(): Int {
            return 1
        }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        // Detaches any presenter left from an earlier view creation before replacing it, so only
        // the new one is attached to this view.
        mErrorPresenter?.onDetach()
        mErrorPresenter = ErrorMockTestPresenter()
        mErrorPresenter?.onAttach(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released only here in onDestroy.
        mErrorPresenter?.onDetach()
    }

    private fun initView() {
        mPaperList = mutableListOf()
        mAdapter = TestPaperAdapter(context)
        // Adapter type is 7 for the collection and 3 otherwise; null params count as not
        // collection.
        mAdapter?.type = if (mParams?.isCollection ?: false) 7 else 3
        mBinding?.rvScSqContent?.adapter = mAdapter
        mBinding?.rvScSqContent?.layoutManager = LinearLayoutManager(context)
        mAdapter?.clickListener = (object : TestPaperAdapter.ItemClick() {
            override fun clickLeftBt(dto: SCMockTestRes.MockTestDto) {
                errorCollectionBuriedPoint(dto, if (mParams?.isCollection ?: false) "收藏夹" else "错题集", "模考", "场景归类", "", "解析")
                // Null or empty question ids show a toast and return without starting the
                // activity.
                if (dto.questionIds.isNullOrEmpty()) {
                    ToastUtil.showMessage(activity, "进入解析失败，请重试")
                    return
                }
                // Copies the item's ids into a new ArrayList that is passed to the activity.
                val questionIds = ArrayList<Long>()
                questionIds.addAll(dto.questionIds)
                // Category is mCurrentCategory when positive, else the params categoryId, else 0;
                // e.g. mCurrentCategory 0 with categoryId 5 sends 5.
                PaperQuestionAnswerActivity.startActivity(activity, 0, 0, dto.paperId, dto.id.toInt(), mParams?.goodsId?: 0, 2, 7,
                        "", if (mCurrentCategory > 0) mCurrentCategory else (mParams?.categoryId ?: 0), questionIds, "", 2, 1,
                    if (mParams?.isCollection ?: false) 10 else 11,
                    mParams?.lessonId?.toInt() ?: 0, mParams?.secondCategoryId?: 0)
            }

            // Same launch as clickLeftBt except for two arguments: 1 for the collection or 3
            // otherwise where the left button sends 2, and 3 where it sends 2.
            override fun clickRightBt(dto: SCMockTestRes.MockTestDto) {
                errorCollectionBuriedPoint(dto, if (mParams?.isCollection ?: false) "收藏夹" else "错题集", "模考", "场景归类", "", "重做")
                if (dto.questionIds.isNullOrEmpty()) {
                    ToastUtil.showMessage(activity, "进入做题失败，请重试")
                    return
                }

                val questionIds = ArrayList<Long>()
                questionIds.addAll(dto.questionIds)
                PaperQuestionAnswerActivity.startActivity(
                    activity, 0, 0, dto.paperId, dto.id.toInt(), mParams?.goodsId ?: 0,
                    if (mParams?.isCollection == true) 1 else 3, 7, "",
                    if (mCurrentCategory > 0) mCurrentCategory else (mParams?.categoryId ?: 0), questionIds,
                    "", 3, 1,
                    if (mParams?.isCollection == true) 10 else 11,
                    mParams?.lessonId?.toInt() ?: 0, mParams?.secondCategoryId ?: 0
                )
            }
        })
    }

    override fun getMockTestData(categoryId: Int, showLoading: Boolean) {
        // Only an explicit true goes to the collection request; null params or false fetch the
        // error list.
        if (mParams?.isCollection == true) {
            mErrorPresenter?.getCollectionMockTestList(categoryId, getReqType(), mParams?.goodsId ?: 0, showLoading)
        } else {
            mErrorPresenter?.getMockTestList(categoryId, getReqType(), mParams?.goodsId ?: 0, showLoading)
        }
    }

    override fun onGetMockTestFail(e: Throwable) {
        YLog.error(this, "get error mock fail $e")
        showEmptyView()
    }

    override fun onGetMockTestSuccess(result: SCMockTestRes) {
        // Cleared first so each successful response replaces the previous items instead of
        // appending to them.
        mPaperList?.clear()
        // A response that is unsuccessful, has null data or has zero items is shown as the empty
        // view.
        if (!result.isSuccessful || result.data == null || result.data.size <= 0) {
            showEmptyView()
        } else {
            showContentView()
            mPaperList?.addAll(result.data)
            mAdapter?.setData(mPaperList)
            mAdapter?.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * With null params the bundle is set without the "question_set_param" key.
         */
        fun newInstance(params: QuestionInternalParams?): ErrorCollectionMockFragment {
            val fragment = ErrorCollectionMockFragment()
            val bundle = Bundle()
            if (params != null) {
                bundle.putSerializable("question_set_param", params)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
