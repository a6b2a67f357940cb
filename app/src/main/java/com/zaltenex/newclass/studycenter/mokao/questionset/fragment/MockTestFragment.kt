/*
 * Shows the mock-exam paper list, using request type 1 in the base fragment's load cycle. Adapter
 * callbacks lead to paper details, video playback, a reservation or a silent reload. Each
 * successful result replaces the list backing the adapter. The right-hand button compares the
 * current time with the paper's start time to choose between reserving a calendar reminder and
 * opening the exam details.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.edu24.data.server.liveinfo.entity.LiveSubscriceCalendarInfo
import com.edu24.data.server.liveinfo.entity.SubscribeBean
import com.edu24.data.server.studycenter.response.SCMockTestRes
import com.zaltenex.newclass.storage.PrefStore
import com.zaltenex.newclass.studycenter.mokao.questionset.ExamDetailsActivity
import com.zaltenex.newclass.studycenter.mokao.questionset.adapter.TestPaperAdapter
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionInternalParams
import com.lorlanex.android.livesubscribe.OnLiveSubscribeClickImpl

class MockTestFragment: MockTestBaseFragment() {
    /*
    ** 试卷适配器
    */
    private var mAdapter: TestPaperAdapter? = null

    private var mPaperList: MutableList<SCMockTestRes.MockTestDto>? = null

    /**
     * Passed to the presenter on every load through getMockTestData.
     */
    override fun getReqType(): Int {
        return 1
    }

    companion object {
        /**
         * The params go under the key the base fragment reads. Null params leave an empty bundle,
         * so the base fragment sees null mParams.
         */
        fun newInstance(params: QuestionInternalParams?): MockTestFragment {
            val fragment = MockTestFragment()
            val bundle = Bundle()
            if (params != null) {
                bundle.putSerializable("question_set_param", params)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * super runs first so the presenter and params exist before the adapter is built. The first
     * load only starts later, in onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * 初始化View
     */
    private fun initView() {
        mPaperList = ArrayList()
        mAdapter = TestPaperAdapter(context)
        mAdapter?.type = 1
        mBinding?.rvScSqContent?.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@MockTestFragment.context)
        }

        mAdapter?.clickListener = (object : TestPaperAdapter.ItemClick() {
            override fun clickRoot(dto: SCMockTestRes.MockTestDto) {
                // 试卷详情
                jumpExamDetails(dto)
            }

            override fun clickPlay(dto: SCMockTestRes.MockTestDto) {
                // 视频回看
                jumpPlayVideo(dto)
            }

            override fun clickRightBt(dto: SCMockTestRes.MockTestDto) {
                // 继续/重做/预约
                jumpBtCheck(dto)
            }

            // When the adapter reports a change in the mock's timing, the current category is
            // reloaded without a loading indicator. refreshCategory ignores this before the first
            // load.
            override fun mockTimeChange(dto: SCMockTestRes.MockTestDto) {
                // 模考开始
                val category = if (mCurrentCategory > 0) mCurrentCategory else mParams?.categoryId ?: 0
                refreshCategory(category, false)
            }

        })
    }

    override fun onGetMockTestSuccess(result: SCMockTestRes) {
        // The old rows are cleared before checking the result, so a failed or empty response never
        // leaves stale papers in the backing list.
        mPaperList?.clear()

        // An unsuccessful, null or empty data list all lead to the empty view.
        if (!result.isSuccessful() || result.data == null || result.data.size <= 0) {
            showEmptyView()
        } else {
            showContentView()
            mPaperList?.addAll(result.data)
            mAdapter?.setData(mPaperList)
            mAdapter?.notifyDataSetChanged()
        }
    }

    /*
    ** 跳转 继续/重做/预约
    */
    private fun jumpBtCheck(dto: SCMockTestRes.MockTestDto) {
        val mockStartTime = dto.mockStartTime
        val currentTime = System.currentTimeMillis()
        // Both values are compared as epoch milliseconds. For example, start 1000 and now 900 lead
        // to a reservation, while now 1000 or later opens the details.
        if (currentTime < mockStartTime) {
            // 预约模考
            reserveMock(dto)
            return
        }

        // 直接到试卷详情
        jumpExamDetails(dto)
    }

    /*
    ** 试卷详情
    */
    private fun jumpExamDetails(dto: SCMockTestRes.MockTestDto) {
        // 取当前模考试卷的状态
        val clickButtonName = if (dto.isHasHomeworkRecord) {
            "继续"
        } else if (dto.status == 2) {
            "重做"
        } else {
            "做题"
        }

        // 取模考状态
        val currentTime = System.currentTimeMillis()
        val mockEndTime = dto.mockEndTime

        // Only the end time is checked: a paper whose end is still in the future counts as in
        // progress, and one ending now or earlier counts as ended.
        val paperStatus = if (mockEndTime > currentTime) {
            "进行中"
        } else {
            "已结束"
        }

        clickBuriedPoint(dto, "模考", paperStatus, clickButtonName)

        // Requires an attached fragment, since context!! throws otherwise. mParams is changed in
        // place and passed on, so these paper fields stay in the shared params. If mParams is
        // null, null is passed.
        ExamDetailsActivity.startActivity(context!!, mParams?.apply {
            paperId = dto.paperId
            productId = dto.id.toInt()
            productName = dto.name
            examType = 1
            isHasHomeworkRecord = dto.isHasHomeworkRecord
            mockStartTime = dto.mockStartTime
            // this is required because the local val mockEndTime shadows the property, and the
            // unqualified name would refer to the local.
            this.mockEndTime = dto.mockEndTime
            mockStatus = dto.status
            recordCount = dto.recordCount
            recordQuestionPosition = dto.recordQuestionPosition
            lessonId = dto.lessonId.toLong()
        })
    }

    /*
    ** 预约模考
    */
    private fun reserveMock(dto: SCMockTestRes.MockTestDto) {
        clickBuriedPoint(dto, "模考", "未开始", "预约")

        val mPrefHelper: PrefStore = PrefStore.getInstance()
        // Skipped when the preference store's beenDone check for this paper's reserveKey returns
        // true.
        if (!mPrefHelper.beenDone(dto.reserveKey)) {
            val onLiveSubscribeClick = OnLiveSubscribeClickImpl(activity, activity, SubscribeBean(), null)
            onLiveSubscribeClick.setSetCalendarListener(object: OnLiveSubscribeClickImpl.ISetCalendar {
                // Only a successful calendar write marks the dto as reserved and redraws the list
                // to show it.
                override fun setSuccess() {
                    dto.reserve = true
                    mAdapter?.notifyDataSetChanged()
                }
            })
            val info = LiveSubscriceCalendarInfo(
                dto.name, dto.name, dto.mockStartTime,
                dto.mockEndTime, 5, true
            )
            onLiveSubscribeClick.requestPermissionAnaddSubsrcibeLiveInfoIntoCalendar(info)
        }
    }

}
