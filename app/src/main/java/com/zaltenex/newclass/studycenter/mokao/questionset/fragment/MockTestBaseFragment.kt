/*
 * Shows one kind of mock-test paper list, which subclasses pick through getReqType, and runs the
 * list's loading and navigation. onCreateView inflates the binding, onViewCreated creates and
 * attaches the presenter and reads the params from the arguments, and the first onResume loads the
 * list. refreshCategory changes the category and reloads only after that first load. Presenter
 * callbacks switch between the RecyclerView and the status view. Subclasses reuse the video-jump
 * and click-statistics helpers, which read the same params and current category.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.edu24.data.server.studycenter.response.SCMockTestRes
import com.zaltenex.newclass.studycenter.coursedetail.CourseLiveDetailActivity
import com.zaltenex.newclass.studycenter.coursedetail.CourseRecordDetailActivity
import com.zaltenex.newclass.studycenter.coursedetail.bean.CourseLiveDetailParams
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionInternalParams
import com.zaltenex.newclass.studycenter.mokao.questionset.fragment.listener.IRefreshListener
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.MockTestBaseContract
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.MockTestBasePresenter
import com.zaltenex.newclass.utils.EntityConvertUtils
import com.lorlanex.android.platform.BaseFragment
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.platform.widgets.LoadingDataStatusView
import com.lorlanex.android.studycenter.databinding.FragmentScQuestionSetContentBinding
import com.yy.android.educommon.log.YLog

abstract class MockTestBaseFragment: BaseFragment(), MockTestBaseContract.IView, IRefreshListener {
    /*
    ** 业务逻辑层
    */
    protected var mPresenter: MockTestBaseContract.IPresenter? = null

    /*
    ** 页面功能所需参数
    */
    protected var mParams: QuestionInternalParams? = null

    /*
    ** 是否第一次进入该页面
    */
    protected var isFirst: Boolean = true

    /*
    ** 当前显示的科目
    */
    protected var mCurrentCategory: Int = 0

    /*
    ** VIewBinding
    */
    protected var mBinding: FragmentScQuestionSetContentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentScQuestionSetContentBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun onDestroy() {
        mPresenter?.onDetach()
        super.onDestroy()
    }

    /*
    ** 初始化数据
    */
    private fun initData() {
        // Detaches any presenter from an earlier view creation before replacing it, so only one
        // presenter stays attached to this view.
        mPresenter?.onDetach()
        mPresenter = MockTestBasePresenter()
        mPresenter?.onAttach(this)

        // The safe cast yields null if the key is missing or holds another type, so every later
        // read of mParams falls back to 0 or an empty string.
        mParams = arguments?.getSerializable("question_set_param") as?QuestionInternalParams
    }

    override fun onResume() {
        super.onResume()
        // isFirst limits the automatic load to the first resume, so returning to the page does not
        // refetch. Later loads come only from refreshCategory.
        if (isFirst) {
            // A positive current category wins over the one in the params. For example, current 0
            // and params category 5 give 5; with no params the result is 0.
            val category = if (mCurrentCategory > 0) mCurrentCategory else mParams?.categoryId ?: 0
            getMockTestData(category, true)
            isFirst = false
        }
    }

    /*
    ** 获取类型
    */
    abstract fun getReqType(): Int

    /*
    ** 获取数据
    */
    protected open fun getMockTestData(categoryId: Int, showLoading: Boolean) {
        mPresenter?.run {
            // Without params, buy type, order id and goods id are all sent as 0.
            getMockTestList(getBuyType(), mParams?.orderId ?: 0,
                mParams?.goodsId ?: 0, categoryId,
                getReqType(), showLoading)
        }
    }

    /*
    ** 获取课程类型
    */
    protected fun getBuyType(): Int {
        return mParams?.buyType ?: 0
    }

    /**
     * Left empty so each subclass decides how to show a successful result.
     */
    override fun onGetMockTestSuccess(result: SCMockTestRes) {

    }

    /**
     * On failure the error message is logged and the empty view replaces the list.
     */
    override fun onGetMockTestFail(e: Throwable) {
        YLog.error(this, "get mock test fail ${e.message}")
        showEmptyView()
    }

    /**
     * 展示无数据的View
     */
    protected fun showEmptyView() {
        // The content and empty getters are open, so a subclass can point these toggles at other
        // views.
        getContentView()?.visibility = View.GONE
        getEmptyView()?.visibility = View.VISIBLE
        getEmptyView()?.showEmptyView(getEmptyCenterString())
    }

    protected fun showContentView() {
        getContentView()?.visibility = View.VISIBLE
        getEmptyView()?.visibility = View.GONE
    }

    protected open fun getContentView(): RecyclerView? {
        return mBinding?.rvScSqContent
    }

    protected open fun getEmptyView(): LoadingDataStatusView? {
        return mBinding?.scSqStatusView
    }

    protected open fun getEmptyCenterString(): String {
        return "暂无内容"
    }

    /*
    ** 跳转视频回看或者直播回放
    */
    protected open fun jumpPlayVideo(dto: SCMockTestRes.MockTestDto) {
        // The two branches are independent checks: type 1 with a positive videoId opens the
        // recorded-course screen, and type 2 with a positive clsId opens the live screen. Any
        // other combination does nothing.
        if (dto.resourceProductType == 1 && dto.videoId > 0) {
            CourseRecordDetailActivity.showActivity(activity, dto.videoId.toInt(),
                if (mCurrentCategory > 0) mCurrentCategory else mParams?.categoryId ?: 0,
                mParams?.goodsId ?: 0, dto.productName,
                dto.secondCategory, 0, 0, dto.paperId)
        }

        if (dto.resourceProductType == 2 && dto.clsId > 0) {
            val params = CourseLiveDetailParams()
            params.courseId = dto.clsId.toInt()
            params.categoryId = if (mCurrentCategory > 0) mCurrentCategory else mParams?.categoryId ?: 0
            params.goodsId = mParams?.goodsId ?: 0
            params.productName = dto.productName
            params.secondCategory = dto.secondCategory
            params.paperId = dto.paperId

            CourseLiveDetailActivity.showActivity(activity, params)
        }
    }


    /**
     * The category is stored both in the fragment and in mParams. Before the first resume no
     * request is made, but onResume then loads the stored category.
     */
    override fun refreshCategory(categoryId: Int, showLoading: Boolean) {
        mCurrentCategory = categoryId
        mParams?.categoryId = categoryId
        if (!isFirst) {
            getMockTestData(categoryId, showLoading)
        }
    }

    /**
     * 埋点
     */
    fun clickBuriedPoint(
        dto: SCMockTestRes.MockTestDto,
        belongSeat: String, paperStatus: String, clickButtonName: String
    ) {
        // The context is read once for the statistics call and may be null if the fragment is
        // detached.
        val context = context
        val goodsId = mParams?.goodsId ?: 0
        val goodsName = mParams?.goodsName ?: ""
        // Missing params give id 0 and a null name. The category uses the same
        // positive-current-first rule as the data request.
        val secondCategoryId = (mParams?.secondCategoryId ?: 0).toLong()
        val secondCategoryName: String? = mParams?.secondCategoryName
        val categoryId =
            (if (mCurrentCategory > 0) mCurrentCategory else mParams?.categoryId ?: 0).toLong()
        val categoryName: String = EntityConvertUtils.getCategoryName(
            if (mCurrentCategory > 0) mCurrentCategory else mParams?.categoryId ?: 0
        )
        // Sends a paper-click event with a fixed page label. Goods, category and paper fields are
        // taken from the params and dto, and the remaining slots are sent as zeros or empty
        // strings.
        StatAgent.questionClickPaper(context,
            "随堂练习", belongSeat, goodsId.toLong(), goodsName, secondCategoryId,
            secondCategoryName, categoryId, categoryName, 0, "", dto.id.toInt(),
            dto.productName, dto.paperId, dto.name, paperStatus, dto.answerTime,
            0, dto.finishCount.toLong(), dto.totalCount.toLong(), dto.accuracy.toString(),
            clickButtonName, false
        )
    }

    /**
     * 错题集埋点
     */
    fun errorCollectionBuriedPoint(
        dto: SCMockTestRes.MockTestDto,
        belongPage: String, belongSeat: String,
        classifyCategory: String, questionType: String,
        clickButtonName: String, isAl: Boolean = false
    ) {
        val context = context
        val goodsId = mParams?.goodsId ?: 0
        val goodsName = mParams?.goodsName ?: ""
        val secondCategoryId = (mParams?.secondCategoryId ?: 0).toLong()
        val secondCategoryName: String? = mParams?.secondCategoryName
        val categoryId =
            (if (mCurrentCategory > 0) mCurrentCategory else mParams?.categoryId ?: 0).toLong()
        val categoryName: String = EntityConvertUtils.getCategoryName(
            if (mCurrentCategory > 0) mCurrentCategory else mParams?.categoryId ?: 0
        )
        // Sends the error-collection event using the same goods and category fallbacks as
        // clickBuriedPoint.
        StatAgent.questionClickAnswerType(context,
            belongPage, belongSeat, classifyCategory,
            0, "", goodsId.toLong(), goodsName, secondCategoryId,
            secondCategoryName, categoryId, categoryName, dto.paperId, dto.name,
            dto.id.toInt(), dto.productName, clickButtonName, questionType, isAl
        )
    }
}
