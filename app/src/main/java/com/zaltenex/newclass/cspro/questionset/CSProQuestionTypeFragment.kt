/*
 * Lists the question-type groups of a wrong-question or collection set, and opens the answer
 * screen for one group either to view analysis or to redo it. The set's parameters arrive as a
 * JSON string in the fragment arguments and are parsed in onCreate. They then decide the adapter
 * type, which presenter request getMockTestData sends, and the sourceType of each launched screen.
 * Both click handlers use the same guard on the group's id list. Both build a
 * CSProBaseQuestionParams from the parsed parameters, the current category and the group's qtype.
 */
package com.zaltenex.newclass.cspro.questionset

import android.os.Bundle
import com.edu24.data.server.studycenter.response.SCMockTestRes
import com.zaltenex.newclass.cspro.activity.question.CSProTopicSetHomeworkAnswerActivity
import com.zaltenex.newclass.cspro.activity.question.model.CSProBaseQuestionParams
import com.zaltenex.newclass.cspro.questionset.model.CSProQuestionSetParams
import com.zaltenex.newclass.studycenter.homework.bean.QuestionParams
import com.zaltenex.newclass.studycenter.mokao.questionset.fragment.QuestionTypeFragment
import com.google.gson.Gson
import com.lorlanex.android.platform.utils.ToastUtil

class CSProQuestionTypeFragment : QuestionTypeFragment() {
    /**
     * Null when the arguments hold no JSON under question_set_params; readers then take the
     * non-collection branch and fall back to zero ids.
     */
    private var mCSProQuestionSetParams: CSProQuestionSetParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntentData()
    }

    override fun initView() {
        super.initView()
        // Adapter type is 8 for fragmentType 2 and 9 for anything else, null parameters included.
        mAdapter?.type = if (mCSProQuestionSetParams?.fragmentType == 2) 8 else 9
        mLoadingStatusView?.setLoadingBackgroundColor(-0x1)
    }

    private fun initIntentData() {
        arguments?.let {
            // Gson returns null for a null string, so a missing key leaves the parameters null and
            // the category 0.
            val jsonStr = it.getString("question_set_params")
            mCSProQuestionSetParams = Gson().fromJson(jsonStr, CSProQuestionSetParams::class.java)
            mCurrentCategory = mCSProQuestionSetParams?.categoryId ?: 0
        }
    }

    override fun getMockTestData(categoryId: Int, showLoading: Boolean) {
        // fragment type 2 is the collection set, anything else the wrong question set
        if (mCSProQuestionSetParams?.fragmentType == 2) {
            mQtPresenter?.getCollectionQuestionType(mCurrentCategory,
                mCSProQuestionSetParams?.goodsId,
                showLoading, 1)
        } else {
            mQtPresenter?.getErrorQuestionType(mCurrentCategory,
                mCSProQuestionSetParams?.goodsId,
                showLoading, 1)
        }
    }

    /**
     * 解析
     */
    override fun onClickLeft(dto: SCMockTestRes.MockTestDto) {
        // The tracking label is chosen from the base class's mParams, not from the parsed
        // parameters.
        val categoryName = if (mParams?.isCollection == true) "收藏夹" else "错题集"
        errorCollectionBuriedPoint(dto, categoryName, "题型归类", "场景归类", QuestionParams.getQTypeName(dto.qtype), "解析", true)
        // A null or empty id list shows a toast and opens nothing.
        if (dto.questionIdList == null || dto.questionIdList.isEmpty()) {
            ToastUtil.showMessage(activity, "进入解析失败，请重试")
            return
        }
        // Copying into a new ArrayList means the launched params hold their own list rather than
        // the group's.
        val qIdListErrorAnalysis = ArrayList(dto.questionIdList)
        CSProTopicSetHomeworkAnswerActivity.startActivity(activity, CSProBaseQuestionParams().apply {
            productId = mCSProQuestionSetParams?.productId ?: 0L
            questionIds = qIdListErrorAnalysis
            goodsId = mCSProQuestionSetParams?.goodsId ?: 0
            categoryId = mCurrentCategory
            // Unlike the redo path, this sets isShowAnalyze and openType instead of showType; the
            // other fields match.
            isShowAnalyze = true
            openType = 2
            // Example: fragmentType 2 gives sourceType 10, while fragmentType 1 or null parameters
            // give 9.
            sourceType = if (mCSProQuestionSetParams?.fragmentType == 2) 10 else 9
            errorType = dto.qtype
        })
    }

    /**
     * 重做
     */
    override fun onClickRight(dto: SCMockTestRes.MockTestDto) {
        val categoryName = if (mParams?.isCollection == true) "收藏夹" else "错题集"
        errorCollectionBuriedPoint(dto, categoryName, "题型归类", "场景归类", QuestionParams.getQTypeName(dto.qtype), "重做", true)
        if (dto.questionIdList == null || dto.questionIdList.isEmpty()) {
            ToastUtil.showMessage(activity, "进入做题失败，请重试")
            return
        }
        val qIdListWriteAgain = ArrayList(dto.questionIdList)
        CSProTopicSetHomeworkAnswerActivity.startActivity(activity, CSProBaseQuestionParams().apply {
            productId = mCSProQuestionSetParams?.productId ?: 0L
            questionIds = qIdListWriteAgain
            goodsId = mCSProQuestionSetParams?.goodsId ?: 0
            categoryId = mCurrentCategory
            showType = 3
            sourceType = if (mCSProQuestionSetParams?.fragmentType == 2) 10 else 9
            errorType = dto.qtype
        })
    }

    companion object {

        @JvmStatic
        fun newInstance(params: CSProQuestionSetParams?): QuestionTypeFragment {
            val csproQuestionTypeFragment = CSProQuestionTypeFragment()
            val bundle = Bundle()
            if (params != null) {
                bundle.putString("question_set_params", Gson().toJson(params))
            }
            csproQuestionTypeFragment.arguments = bundle
            return csproQuestionTypeFragment
        }
    }
}
