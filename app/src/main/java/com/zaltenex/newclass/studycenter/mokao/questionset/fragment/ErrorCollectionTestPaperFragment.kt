/*
 * Shows a list of mock-test papers from either the favourites or the wrong-question collection,
 * chosen by mParams.isCollection. onViewCreated builds the adapter and attaches a fresh
 * ErrorMockTestPresenter, and onDestroy detaches it. getMockTestData asks the presenter for the
 * list that matches the flag. The presenter answers through onGetMockTestSuccess or
 * onGetMockTestFail, which refill mPaperList and the adapter or switch to the empty view. Each
 * item's two buttons log an event and open PaperQuestionAnswerActivity with that paper's question
 * IDs, but only when the paper has at least one ID.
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

/**
 * @description 错题集-试卷
 */
class ErrorCollectionTestPaperFragment : MockTestBaseFragment(),
    ErrorMockTestContract.IView {

    /**
     * Replaced on every onViewCreated and detached in onDestroy.
     */
    private var mErrorPresenter: ErrorMockTestContract.IPresenter? = null
    private var mAdapter: TestPaperAdapter? = null
    /**
     * The backing list handed to the adapter, cleared and refilled on each successful reply.
     */
    private var mPaperList: MutableList<SCMockTestRes.MockTestDto>? = null

    /**
     * This fixed request type 0 is passed to both presenter list calls.
     */
    override fun getReqType(): Int {
        return 0
    }

    companion object {
        /**
         * The Bundle is always set, so arguments is non-null even when params is null; the params
         * go in only when present.
         */
        fun newInstance(params: QuestionInternalParams?): ErrorCollectionTestPaperFragment {
            val fragment = ErrorCollectionTestPaperFragment()
            val args = Bundle()
            params?.also {
                args.putSerializable("question_set_param", it)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // A retained fragment can get a new view, so any earlier presenter is detached before it
        // is replaced.
        mErrorPresenter?.onDetach()
        mErrorPresenter = ErrorMockTestPresenter()
        mErrorPresenter?.onAttach(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mErrorPresenter?.onDetach()
    }

    private fun initView() {
        mPaperList = ArrayList()
        mAdapter = TestPaperAdapter(context)
        // The adapter type is 6 for the favourites and 2 for the wrong-question collection.
        mAdapter?.type = if (mParams?.isCollection == true) 6 else 2
        mBinding?.rvScSqContent?.adapter = mAdapter
        mBinding?.rvScSqContent?.layoutManager = LinearLayoutManager(context)
        mAdapter?.clickListener = (object : TestPaperAdapter.ItemClick() {
            override fun clickLeftBt(data: SCMockTestRes.MockTestDto) {
                errorCollectionBuriedPoint(
                    data,
                    if (mParams?.isCollection == true) "收藏夹" else "错题集",
                    "试卷", "场景归类", "", "解析"
                )
                // A null or empty list is rejected. The return leaves clickLeftBt, not just
                // the let block, so no screen opens.
                data.questionIds.let {
                    if (it.isNullOrEmpty()) {
                        ToastUtil.showMessage(activity, "进入解析失败，请重试")
                        return
                    }
                }
                // The category is mCurrentCategory when positive, else the params categoryId, else
                // 0. For example, mCurrentCategory 0 with categoryId 7 gives 7. The question IDs
                // are passed as a new ArrayList.
                PaperQuestionAnswerActivity.startActivity(
                    activity,
                    0,
                    0,
                    data.paperId,
                    data.id.toInt(),
                    mParams?.goodsId ?: 0,
                    2,
                    5,
                    "",
                    if (mCurrentCategory > 0) mCurrentCategory else mParams?.categoryId ?: 0,
                    ArrayList(data.questionIds),
                    "",
                    2,
                    0,
                    if (mParams?.isCollection == true) 10 else 11,
                    0,
                    mParams?.secondCategoryId ?: 0
                )
            }

            // Same flow as clickLeftBt, but it passes 1 for favourites or 3 otherwise in the
            // seventh argument, and 3 instead of 2 later on.
            override fun clickRightBt(data: SCMockTestRes.MockTestDto) {
                errorCollectionBuriedPoint(
                    data,
                    if (mParams?.isCollection == true) "收藏夹" else "错题集",
                    "试卷", "场景归类", "", "重做"
                )
                // As in clickLeftBt, the return leaves clickRightBt, so an empty or null ID list
                // only shows the toast.
                data.questionIds.let {
                    if (it.isNullOrEmpty()) {
                        ToastUtil.showMessage(activity, "进入做题失败，请重试")
                        return
                    }
                }
                PaperQuestionAnswerActivity.startActivity(
                    activity,
                    0,
                    0,
                    data.paperId,
                    data.id.toInt(),
                    mParams?.goodsId ?: 0,
                    if (mParams?.isCollection == true) 1 else 3,
                    5,
                    "",
                    if (mCurrentCategory > 0) mCurrentCategory else mParams?.categoryId ?: 0,
                    ArrayList(data.questionIds),
                    "",
                    3,
                    0,
                    if (mParams?.isCollection == true) 10 else 11,
                    0,
                    mParams?.secondCategoryId ?: 0
                )
            }

        })
    }

    /**
     * The flag picks the favourites or wrong-question request, and a missing goodsId is sent as 0.
     */
    override fun getMockTestData(categoryId: Int, isShowLoading: Boolean) {
        if (mParams?.isCollection == true) {
            mErrorPresenter?.getCollectionMockTestList(categoryId, getReqType(), mParams?.goodsId ?: 0, isShowLoading)
        } else {
            mErrorPresenter?.getMockTestList(categoryId, getReqType(), mParams?.goodsId ?: 0, isShowLoading)
        }
    }

    /**
     * Any failure shows the empty view and leaves mPaperList untouched.
     */
    override fun onGetMockTestFail(e: Throwable) {
        YLog.error(this, "get error mock fail " + e)
        showEmptyView()
    }

    override fun onGetMockTestSuccess(result: SCMockTestRes) {
        // Clearing before the check means an unsuccessful or empty reply also drops the previous
        // papers from the backing list.
        mPaperList?.clear()
        val list = result.data
        // A successful reply with zero items still falls through to the empty view.
        if (result.isSuccessful && list != null && list.size > 0) {
            showContentView()
            mPaperList?.addAll(list)
            mAdapter?.setData(mPaperList)
            mAdapter?.notifyDataSetChanged()
        } else {
            showEmptyView()
        }
    }
}
