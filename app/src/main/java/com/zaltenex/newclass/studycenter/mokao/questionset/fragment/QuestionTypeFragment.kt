/*
 * Shows question-type groups from either the collection set or the wrong-question set, and lets
 * the user open analysis or redo each group. Each view creation attaches a fresh presenter and
 * sets up a RecyclerView backed by a TestPaperAdapter. getMockTestData picks the collection or
 * error query from mParams, and the presenter replies through onGetQuestionType or
 * onGetQuestionTypeFail. Row button clicks go to onClickLeft for analysis and onClickRight for
 * redo. Both log an event and then open OldQuestionAnswerActivity with the group's question ids,
 * goods id and category.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.edu24.data.server.studycenter.response.SCMockTestRes
import com.zaltenex.newclass.studycenter.homework.activity.OldQuestionAnswerActivity
import com.zaltenex.newclass.studycenter.homework.bean.QuestionParams
import com.zaltenex.newclass.studycenter.mokao.questionset.adapter.TestPaperAdapter
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionInternalParams
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.QuestionTypeContract
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.QuestionTypePresenter
import com.lorlanex.android.platform.utils.ToastUtil

/**
 * 该页面 用于 题型归类
 *
 */
open class QuestionTypeFragment : MockTestBaseFragment(), QuestionTypeContract.IView {
    /**
     * Replaced on each onViewCreated and detached in onDestroy. It is protected so subclasses can
     * issue their own requests through it.
     */
    protected var mQtPresenter: QuestionTypeContract.IPresenter? = null
    protected var mAdapter: TestPaperAdapter? = null
    /**
     * Created in initView and handed to the adapter by setData, so the adapter and this field
     * share one list instance.
     */
    private var mPaperList: MutableList<SCMockTestRes.MockTestDto>? = null

    companion object {
        /**
         * When params is null the bundle carries no "question_set_param" entry.
         */
        fun newInstance(params: QuestionInternalParams?): QuestionTypeFragment {
            // Always builds the base class, even when a subclass overrides initView or the click
            // handlers.
            val fragment = QuestionTypeFragment()
            val bundle = Bundle()
            params?.let {
                bundle.putSerializable("question_set_param", it)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Returns -1 here, whereas TestPaperFragment returns 0.
     */
    override fun getReqType(): Int {
        return -1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is attached on every view creation; the previous one is detached first.
        mQtPresenter?.onDetach()
        mQtPresenter = QuestionTypePresenter()
        mQtPresenter?.onAttach(this)
        // Runs after the presenter is attached. Subclasses may override initView to change the
        // adapter type or listener.
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mQtPresenter?.onDetach()
    }

    protected open fun initView() {
        mPaperList = arrayListOf()
        mAdapter = TestPaperAdapter(context)
        // Adapter type 5 for the collection, 4 for wrong questions.
        mAdapter?.type = if (mParams?.isCollection() == true) 5 else 4
        mBinding?.rvScSqContent?.adapter = mAdapter
        mBinding?.rvScSqContent?.layoutManager = LinearLayoutManager(context)
        // Clicks are forwarded to open methods, so subclasses can replace either action without
        // rebuilding the listener.
        mAdapter?.clickListener = (object : TestPaperAdapter.ItemClick() {
            override fun clickLeftBt(dto: SCMockTestRes.MockTestDto) {
                onClickLeft(dto)
            }

            override fun clickRightBt(dto: SCMockTestRes.MockTestDto) {
                onClickRight(dto)
            }
        })
    }

    /**
     * 重做
     */
    protected open fun onClickRight(dto: SCMockTestRes.MockTestDto) {
        // The analytics event fires before the empty-list check, so it is logged even when entry
        // fails.
        val typeName = if (if (mParams != null) mParams!!.isCollection() else false) "收藏夹" else "错题集"
        errorCollectionBuriedPoint(
            dto,
            typeName,
            "题型归类",
            "场景归类",
            QuestionParams.getQTypeName(dto.qtype),
            "重做"
        )
        if (dto.questionIdList == null || dto.questionIdList.isEmpty()) {
            ToastUtil.showMessage(activity, "进入做题失败，请重试")
            return
        }
        // Copies the ids so the answer screen gets its own ArrayList.
        val dataBean = ArrayList(dto.questionIdList)
        // Redo uses query type 1 (collection) or 3 (wrong questions); analysis in onClickLeft
        // always passes 2.
        val queryType = if (if (mParams != null) mParams!!.isCollection() else false) {
            1
        } else {
            3
        }
        // Falls back to 0 when mParams is null or has no goods id.
        val productId = mParams?.goodsId ?: 0
        val currentCategory: Int
        // A selected category above 0 wins; otherwise the params category, or 0 when params are
        // null.
        currentCategory = if (mCurrentCategory > 0) {
            // Example: with mCurrentCategory at 0 and a params categoryId of 7, the screen opens
            // with category 7.
            mCurrentCategory
        } else {
            mParams?.categoryId ?: 0
        }

        // Source 3 is fixed here and also in onClickLeft.
        val source = 3
        val filterType = dto.qtype
        // Gives 10 for the collection and 11 otherwise, the same mapping onClickLeft uses.
        val recordSource =
            if (if (mParams != null) mParams!!.isCollection() else false) 10 else 11
        // The literal zeros, the 1 and the empty string match the onClickLeft call. Only the query
        // type differs between redo and analysis.
        OldQuestionAnswerActivity.startActivityNoDialog(
            activity,
            0,
            0,
            dataBean,
            0,
            0,
            queryType,
            1,
            productId,
            currentCategory,
            "",
            source,
            filterType,
            recordSource
        )
    }

    /**
     * 跳转解析
     */
    protected open fun onClickLeft(dto: SCMockTestRes.MockTestDto) {
        // Mirrors onClickRight except for the "解析" event label, the failure text and the fixed
        // query type.
        val typeName = if (if (mParams != null) mParams!!.isCollection() else false) "收藏夹" else "错题集"
        errorCollectionBuriedPoint(
            dto,
            typeName,
            "题型归类",
            "场景归类",
            QuestionParams.getQTypeName(dto.qtype),
            "解析"
        )
        if (dto.questionIdList == null || dto.questionIdList.isEmpty()) {
            ToastUtil.showMessage(activity, "进入解析失败，请重试")
            return
        }
        // Copied into an ArrayList before launch, as in onClickRight.
        val dataBean = ArrayList(dto.questionIdList)
        val productId = mParams?.goodsId ?: 0
        val currentCategory: Int
        // Same rule as redo: a positive selected category wins over the params category.
        currentCategory = if (mCurrentCategory > 0) {
            mCurrentCategory
        } else {
            mParams?.categoryId ?: 0
        }

        val source = 3
        val filterType = dto.qtype
        val recordSource =
            if (if (mParams != null) mParams!!.isCollection() else false) 10 else 11
        OldQuestionAnswerActivity.startActivityNoDialog(
            activity,
            0,
            0,
            dataBean,
            0,
            0,
            2,
            1,
            productId,
            currentCategory,
            "",
            source,
            filterType,
            recordSource
        )
    }

    /**
     * Passes goodsId through as it is, possibly null, unlike the launch methods, which substitute
     * 0.
     */
    override fun getMockTestData(categoryId: Int, showLoading: Boolean) {
        // A null mParams is treated as the wrong-question set.
        if (if (mParams != null) mParams!!.isCollection() else false) {
            // Both branches reply through the same onGetQuestionType and onGetQuestionTypeFail
            // callbacks.
            mQtPresenter?.getCollectionQuestionType(
                categoryId, mParams?.goodsId, showLoading
            )
        } else {
            mQtPresenter?.getErrorQuestionType(
                categoryId, mParams?.goodsId, showLoading
            )
        }
    }

    override fun onGetQuestionType(result: SCMockTestRes) {
        // Cleared first so a repeated load never appends to old rows.
        mPaperList?.clear()
        // With null or empty data, the list stays cleared and the empty view is shown.
        if (result.data != null && result.data.size > 0) {
            showContentView()
            mPaperList?.addAll(result.data)
            // The same list instance is passed on every load. The adapter is then told to redraw
            // all rows.
            mAdapter?.setData(mPaperList)
            mAdapter?.notifyDataSetChanged()
        } else {
            showEmptyView()
        }
    }

    /**
     * A failed load shows the same empty view as an empty result.
     */
    override fun onGetQuestionTypeFail(t: Throwable) {
        // The error is not inspected. mPaperList and the adapter keep any earlier rows; only the
        // shown view changes.
        showEmptyView()
    }
}
