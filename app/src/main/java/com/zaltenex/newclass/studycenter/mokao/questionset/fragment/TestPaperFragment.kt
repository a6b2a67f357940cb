/*
 * Shows a list of mock test papers and opens a paper's details when one is tapped. Results arrive
 * through onGetMockTestSuccess, which refills the list and the adapter built in initView. Tapping
 * an item or its right button goes through jumpExamDetails, which writes the paper's fields into
 * the shared mParams before starting ExamDetailsActivity.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.edu24.data.server.studycenter.response.SCMockTestRes
import com.zaltenex.newclass.studycenter.mokao.questionset.ExamDetailsActivity
import com.zaltenex.newclass.studycenter.mokao.questionset.adapter.TestPaperAdapter
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionInternalParams

/**
 * 该页面用于 模考套卷
 *
 */
class TestPaperFragment : MockTestBaseFragment() {
    private var mPaperList: MutableList<SCMockTestRes.MockTestDto>? = null
    private var mAdapter: TestPaperAdapter? = null
    override fun getReqType(): Int {
        return 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        mPaperList = arrayListOf()
        mAdapter = TestPaperAdapter(context)
        mBinding?.rvScSqContent?.adapter = mAdapter
        mBinding?.rvScSqContent?.layoutManager = LinearLayoutManager(context)
        // The root and right-button callbacks both end in jumpExamDetails, so they behave the
        // same; only play goes elsewhere.
        mAdapter?.clickListener = (object : TestPaperAdapter.ItemClick() {
            override fun clickRoot(dto: SCMockTestRes.MockTestDto) {
                jumpExamDetails(dto)
            }

            override fun clickPlay(dto: SCMockTestRes.MockTestDto) {
                jumpPlayVideo(dto)
            }

            override fun clickRightBt(dto: SCMockTestRes.MockTestDto) {
                jump(dto)
            }
        })
    }

    override fun onGetMockTestSuccess(result: SCMockTestRes) {
        // Clearing first means a failed or empty response still drops the previous papers from the
        // list.
        mPaperList?.clear()
        // Content is shown only when the request succeeded and returned at least one paper; a null
        // or empty data list falls through to the empty view.
        if (result.isSuccessful && result.data != null && result.data.size > 0) {
            showContentView()
            mPaperList?.addAll(result.data)
            mAdapter?.setData(mPaperList)
            mAdapter?.notifyDataSetChanged()
        } else {
            showEmptyView()
        }
    }

    private fun jump(dto: SCMockTestRes.MockTestDto) {
        jumpExamDetails(dto)
    }

    /**
     * 填充试卷参数后进入试卷详情页
     */
    private fun jumpExamDetails(data: SCMockTestRes.MockTestDto) {
        // A homework record takes priority over status: with no record and status 2 the label is
        // 重做, with a record it is 继续 whatever the status.
        val actionButton =
            if (data.isHasHomeworkRecord) "继续" else if (data.status == 2) "重做" else "做题"
        clickBuriedPoint(data, "试卷", "", actionButton)
        // When mParams is null the paper fields are not set and null is passed on to the activity.
        if (mParams != null) {
            mParams!!.paperId = data.paperId
            mParams!!.examType = 0
            mParams!!.productId = data.id.toInt()
            mParams!!.productName = data.name
            mParams!!.mockStatus = data.status
            mParams!!.lessonId = data.lessonId.toLong()
        }
        ExamDetailsActivity.startActivity(context!!, mParams)
    }

    companion object {
        fun newInstance(params: QuestionInternalParams?): TestPaperFragment {
            val fragment = TestPaperFragment()
            val bundle = Bundle()
            params?.let {
                // With null params the fragment still receives an empty argument bundle.
                bundle.putSerializable("question_set_param", it)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
