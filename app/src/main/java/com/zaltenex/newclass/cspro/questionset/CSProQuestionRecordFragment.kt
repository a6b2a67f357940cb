/*
 * Shows a paged, pull-to-refresh list of question-set practice records and sends each record's
 * buttons to the matching answer or report screen. onCreate reads back the arguments that
 * newInstance wrote. initView then creates a presenter, attaches this fragment as its view, wires
 * refresh and load-more to it and requests the first page. The presenter answers through the IView
 * callbacks, which replace or append adapter rows and switch the status view between loading,
 * empty and error. Button clicks go to jump, jumpLastReport, jumpError or jumpLastError, which
 * branch on objType or errorType, log a statistics event and start an answer activity.
 */
package com.zaltenex.newclass.cspro.questionset

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.edu24.data.server.studycenter.response.QuestionSetRecordRes
import com.zaltenex.newclass.base.AppBaseFragment
import com.zaltenex.newclass.cspro.activity.question.CSProPaperQuestionAnswerActivity
import com.zaltenex.newclass.cspro.activity.question.CSProTopicSetHomeworkAnswerActivity
import com.zaltenex.newclass.cspro.activity.question.model.CSProBaseQuestionParams
import com.zaltenex.newclass.cspro.activity.question.model.CSProQuestionConst
import com.zaltenex.newclass.cspro.questionset.model.CSProQuestionSetParams
import com.zaltenex.newclass.cspro.questionset.presenter.CSProQuestionRecordContract
import com.zaltenex.newclass.cspro.questionset.presenter.CSProQuestionRecordPresenter
import com.zaltenex.newclass.studycenter.homework.bean.QuestionParams
import com.zaltenex.newclass.studycenter.mokao.questionset.adapter.QuestionRecordAdapter
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.HomeworkTimeLimitParams
import com.zaltenex.newclass.studycenter.mokao.questionset.dialog.HomeworkTimeLimitDialog
import com.zaltenex.newclass.studycenter.mokao.questionset.help.ItemMoreSelectHelp
import com.zaltenex.newclass.utils.EntityConvertUtils
import com.google.gson.Gson
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.widgets.CommonDialog
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CsproFragmentQuestionRecordBinding
import com.yy.android.educommon.log.YLog
import java.util.NoSuchElementException

/**
 * Serves as the presenter's view. mParams, mCategoryId and mType, fixed in onCreate, are the query
 * keys sent with every list and delete request.
 */
class CSProQuestionRecordFragment : AppBaseFragment(), CSProQuestionRecordContract.IView {
    private var mAdapter: QuestionRecordAdapter? = null
    private var mItemSelectHelp: ItemMoreSelectHelp? = null
    private var mParams: CSProQuestionSetParams? = null
    private var mPresenter: CSProQuestionRecordContract.IPresenter? = null
    /**
     * Sent as a string with every list request. In statistics it is used when positive; otherwise
     * mParams.categoryId is used.
     */
    private var mCategoryId = 0 //当前选中二级分类的mCategoryId, 如果是全部  mCategoryId <= 0
    /**
     * Stays -1 only when the fragment has no arguments at all. If arguments exist but newInstance
     * got a null type, Bundle.getInt returns 0 instead.
     */
    private var mType = -1
    /**
     * Returned by getCategorIds when mCategoryId is not positive.
     */
    private val mAllCategoryIds = StringBuilder()
    /**
     * lateinit because it is assigned in onCreateView, so no IView callback may run before the
     * view has been created.
     */
    private lateinit var mBinding: CsproFragmentQuestionRecordBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key must match newInstance. With no JSON string, Gson.fromJson returns null, and
            // initView then sets nothing up.
            val jsonStr = it.getString("intent_params")
            mParams = Gson().fromJson(jsonStr, CSProQuestionSetParams::class.java)
            // getInt returns 0 for a missing key, so a type or category left out by newInstance
            // reads as 0.
            mType = it.getInt("extra_type")
            mCategoryId = it.getInt("extra_category_id")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container itself.
        mBinding = CsproFragmentQuestionRecordBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so mBinding is already set when initView touches the views.
        initView()
    }

    private fun initView() {
        // Without parsed params there is no goodsId to query, so no presenter, adapter or listener
        // is created and the list stays blank.
        if (mParams == null) return

        mPresenter = CSProQuestionRecordPresenter()
        (mPresenter as CSProQuestionRecordPresenter?)?.onAttach(this)
        mAdapter = QuestionRecordAdapter(activity, true)
        // Routes the three record buttons to mItemClick.
        mAdapter?.clickListener = mItemClick
        mBinding.refreshLayout.getRecyclerView()?.adapter = mAdapter
        mBinding.refreshLayout.getRecyclerView()?.layoutManager = LinearLayoutManager(activity)
        mBinding.statusView.setInCenterWithNoMargin()
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: HqwxRefreshLayout?) {
                // Asks for the page after the last one loaded. Results come back through
                // onGetMoreListData, onNoMoreData or onError. A missing goodsId falls back to 0.
                mPresenter?.getNextPageRecordList(mParams?.goodsId ?: 0, mCategoryId.toString()
                        , mType)
            }

            override fun onRefresh(refreshLayout: HqwxRefreshLayout?) {
                // Pull-to-refresh passes false, so showLoadingDialog is not asked to cover the
                // list.
                mPresenter?.getRefreshRecordList(mParams?.goodsId ?: 0, mCategoryId.toString()
                        , mType, false)
            }

        });
        // The first load passes true so the progress view can show while the adapter is still
        // empty.
        getRefreshData(true)
    }

    /**
     * 清空当前科目所有做题记录
     */
    fun showDeleteDialog() {
        // The confirm dialog is offered only when at least one record is listed; otherwise a toast
        // says there is nothing to clear.
        if (mAdapter?.datas != null && mAdapter?.datas!!.size > 0) {
            val commonDialog = CommonDialog(activity)
            commonDialog.setTitle("提示")
            commonDialog.setMessage("是否清空当前科目全部做题记录？")
            commonDialog.setLeftBtnText("取消")
            commonDialog.setRightBtnText("全部清空")
            // Only the right button gets a listener here. Confirming dismisses the dialog first
            // and then asks the presenter to delete.
            commonDialog.setRightButtonClickListener { dialog, which ->
                commonDialog.dismiss()
                deleteRecord()
            }
            commonDialog.show()
        } else {
            ToastUtil.showMessage(activity, "暂无数据需要清空~")
        }
    }

    private fun deleteRecord() {
        // Deletes by the current category, goodsId and type. The list is cleared only after
        // onDeleteRecord reports success.
        mPresenter?.deleteRecord(mCategoryId, mParams?.goodsId ?: 0, mType,1)
    }
    /**
     * 查看上次报告
     */
    private fun jumpLastReport(dto: QuestionSetRecordRes){
        // Branches on objType. 30 opens the paper answer screen; 32 and 33 go to jumpLastError,
        // with 33 setting isCollection; any other value opens the homework answer screen with
        // openType 5.
        when (dto.objType) {
            30 -> {
                errorCollectionBuriedPoint(dto, "试卷", "", "", "查看上次报告")
                // This branch takes goodsId from the record itself, while the homework branch
                // takes it from mParams.
                CSProPaperQuestionAnswerActivity.startActivity(activity, dto.objId.toInt(), mCategoryId, mParams?.secondCategoryId ?: 0, dto.productId, 0, "",
                        dto.goodsId.toInt(), dto.relAnswerIdLong, null, 5, null,
                        dto.studyPathId, mParams?.goodsName, mParams?.secondCategoryName, mParams?.categoryName, 5)
            }
            32-> jumpLastError(dto)
            33-> jumpLastError(dto, true)
            else -> {
                errorCollectionBuriedPoint(dto, "课后作业", "", "", "查看上次报告")
                // Nothing starts when the fragment is detached and activity is null.
                activity?.apply{
                    val homeParams = CSProBaseQuestionParams()
                    homeParams.productId = dto.productId
                    // The record's errorQuestionIdList is passed as the question list. The same
                    // objId is copied into objId, chapterId, knowledgeId and paperId alike.
                    homeParams.questionIds = dto.errorQuestionIdList
                    homeParams.goodsId = mParams?.goodsId ?: 0
                    homeParams.categoryId = dto.categoryId.toInt()
                    homeParams.openType = 5 //报告解析
                    homeParams.errorType = dto.errorType
                    homeParams.isShowAnalyze = true
                    homeParams.userAnswerId = dto.relAnswerId
                    // sourceType is mapped from the record's objType by CSProQuestionConst.
                    homeParams.sourceType = CSProQuestionConst.getSourceByDoneSource(dto.objType)
                    homeParams.objId = dto.objId
                    homeParams.chapterId = dto.objId.toInt()
                    homeParams.knowledgeId = dto.objId.toInt()
                    homeParams.paperId = dto.objId
                    homeParams.pathId = dto.studyPathId
                    CSProTopicSetHomeworkAnswerActivity.startActivity(this,homeParams )
                }
            }
        }

    }

    private fun jumpLastError(dto: QuestionSetRecordRes, isCollection: Boolean = false) {
        // Branches on errorType, not objType: 30 opens the paper screen with the stored answer,
        // and every other value opens the homework screen in report mode.
        when (dto.errorType) {
            30 -> {
                errorCollectionBuriedPoint(dto, if(dto.errorType == 30) "试卷" else "模考", "", "场景归类", "查看上次报告")
                CSProPaperQuestionAnswerActivity.startActivity(activity, dto.objId.toInt(), mCategoryId, mParams?.secondCategoryId ?: 0, dto.productId, 0
                        , "", mParams?.goodsId ?: 0, dto.relAnswerIdLong, null, 5, null, dto.studyPathId
                        , mParams?.goodsName, mParams?.secondCategoryName, mParams?.categoryName, 2)
            }
            else -> {
                // An empty type label logs the 场景归类 classification; a non-empty one logs 题型归类
                // together with the label.
                val questionTypeName = QuestionParams.getQTypeName(dto.errorType)
                errorCollectionBuriedPoint(dto, "课后作业", questionTypeName, if (TextUtils.isEmpty(QuestionParams.getQTypeName(dto.errorType))) "场景归类" else "题型归类", "查看上次报告")
                val homeParams = CSProBaseQuestionParams()
                homeParams.productId = dto.productId
                homeParams.questionIds = dto.errorQuestionIdList
                homeParams.goodsId = mParams?.goodsId ?: 0
                // Uses the record's own categoryId, not the selected sub-category.
                homeParams.categoryId = dto.categoryId.toInt()
                homeParams.openType = 5 //报告解析
                homeParams.errorType = dto.errorType
                homeParams.isShowAnalyze = true
                homeParams.userAnswerId = dto.relAnswerId
                homeParams.sourceType = CSProQuestionConst.getSourceByDoneSource(dto.objType)
                homeParams.objId = dto.objId
                homeParams.chapterId = dto.objId.toInt()
                homeParams.knowledgeId = dto.objId.toInt()
                homeParams.paperId = dto.objId
                homeParams.pathId = dto.studyPathId
                CSProTopicSetHomeworkAnswerActivity.startActivity(activity, homeParams)
            }
        }
    }

    private fun jump(dto: QuestionSetRecordRes, isAnalyze: Boolean) {
        // isAnalyze is true for the center button and false for the right one. objType 30 is
        // handled here, 32 and 33 go to jumpError, and other values open the homework screen.
        when (dto.objType) {
            30 -> { //试卷
                if (isAnalyze) {
                    errorCollectionBuriedPoint(dto, "试卷", "", "场景归类", "解析")
                    // Analysis reopens the stored answer given by relAnswerIdLong, with goodsId
                    // taken from mParams.
                    CSProPaperQuestionAnswerActivity.startActivity(activity, dto.objId.toInt(), mCategoryId, mParams?.secondCategoryId?: 0, dto.productId,
                            0, null, mParams?.goodsId ?: 0, dto.relAnswerIdLong, null,
                            5, null, dto.studyPathId, mParams?.goodsName,
                            mParams?.secondCategoryName, mParams?.categoryName, 2
                    )
                } else {
                    errorCollectionBuriedPoint(dto, "试卷", "", "场景归类", "重做")
                    activity?.apply {
                        // Redo opens the exam details screen with the fragment view's context, and
                        // takes secondCategoryId and goodsId from the record rather than from
                        // mParams.
                        CSProSetExamDetailsActivity.startActivityFormCSProSet(view!!.context, dto.objId.toInt(), mCategoryId, dto.secondCategoryId.toInt(), dto.productId, 0
                                , "", dto.goodsId.toInt(), dto.relAnswerIdLong, null, 5, null, dto.studyPathId
                                , mParams?.goodsName ?: "", mParams?.secondCategoryName ?: "", mParams?.categoryName ?: "")

                    }
                }
            }
            32 -> jumpError(dto, isAnalyze)
            33 -> jumpError(dto, isAnalyze, true)
            else -> {
                // Analysis sets openType 2 with the stored userAnswerId. Redo instead sets
                // showType 3 and passes no userAnswerId.
                if (isAnalyze) {
                    errorCollectionBuriedPoint(dto, "课后作业", "", "场景归类", "解析")
                    activity?.apply {
                        val params = CSProBaseQuestionParams()
                        params.productId = dto.productId
                        params.questionIds = dto.errorQuestionIdList
                        params.openType = 2 //答案解析
                        params.userAnswerId = dto.relAnswerId
                        params.goodsId = mParams?.goodsId ?: 0
                        params.categoryId = dto.categoryId.toInt()
                        params.isShowAnalyze = true
                        params.errorType = dto.errorType
                        params.isShowAnalyze = true
                        params.sourceType = CSProQuestionConst.getSourceByDoneSource(dto.objType)
                        params.objId = dto.objId
                        params.chapterId = dto.objId.toInt()
                        params.knowledgeId = dto.objId.toInt()
                        params.paperId = dto.objId
                        params.pathId = dto.studyPathId
                        CSProTopicSetHomeworkAnswerActivity.startActivity(this, params)
                    }
                } else {
                    errorCollectionBuriedPoint(dto, "课后作业", "", "场景归类", "重做")
                    activity?.apply {
                        val params = CSProBaseQuestionParams()
                        params.productId = dto.productId
                        params.questionIds = dto.errorQuestionIdList
                        params.goodsId = mParams?.goodsId ?: 0
                        params.categoryId = dto.categoryId.toInt()
                        params.showType = 3
                        params.errorType = dto.errorType
                        params.sourceType = CSProQuestionConst.getSourceByDoneSource(dto.objType)
                        params.objId = dto.objId
                        params.chapterId = dto.objId.toInt()
                        params.knowledgeId = dto.objId.toInt()
                        params.paperId = dto.objId
                        params.pathId = dto.studyPathId
                        CSProTopicSetHomeworkAnswerActivity.startActivity(this, params)
                    }
                }
            }
        }
    }

    //做题记录点击事件
    private val mItemClick: QuestionRecordAdapter.RecordClick = object : QuestionRecordAdapter.RecordClick() {
        // A positive deadline that has passed, compared with System.currentTimeMillis, shows the
        // time-limit dialog instead of redoing. For example, deadline 1000 and now 1500 shows the
        // dialog, while deadline 0 never does.
        override fun clickRightBt(dto: QuestionSetRecordRes) { //右边开始/重新做题
            if(dto.deadline > 0 && System.currentTimeMillis() >= dto.deadline){
                showHomeworkTimeLimitDialog(dto)
            }else{
                jump(dto, false)
            }
        }

        // Analysis always goes through jump with isAnalyze true, with no deadline check.
        override fun clickCenterBt(dto: QuestionSetRecordRes) { //解析
            jump(dto, true)
        }

        override fun clickLeftBt(dto: QuestionSetRecordRes) { //查看上一次报告
            jumpLastReport(dto)
        }
    }

    /**
     * 显示作业时限dialog
     */
    private fun showHomeworkTimeLimitDialog(dto: QuestionSetRecordRes) {
        // Carries the record's identity, answer id and deadline to HomeworkTimeLimitDialog.
        // categoryId comes from mParams rather than the selected sub-category, and isCollection is
        // always false here.
        val params = HomeworkTimeLimitParams()
        params.objId = dto.objId
        params.productId = dto.productId
        params.goodsId = dto.goodsId.toInt()
        params.deadline = dto.deadline
        params.categoryId = mParams?.categoryId ?: 0
        params.relAnswerId = dto.relAnswerId
        params.isCollection = false
        activity?.let {
            HomeworkTimeLimitDialog(it, params).show()
        }
    }

    // 错题点击事件
    private fun jumpError(dto: QuestionSetRecordRes, isAnalyze: Boolean, isCollection: Boolean = false) {
        // This label goes with the statistics event in both branches.
        val clickButtonName = if (isAnalyze) "解析" else "重做"
        when (dto.errorType) {
            30 -> {
                errorCollectionBuriedPoint(dto, "", "", "错题", clickButtonName)
                // For papers, analysis passes relAnswerIdLong and 2, while redo passes 0 in both
                // places, so redo sends no previous answer.
                CSProPaperQuestionAnswerActivity.startActivity(activity, dto.objId.toInt(), mCategoryId, mParams?.secondCategoryId
                        ?: 0, dto.productId, 0
                        , "", mParams?.goodsId ?: 0, if (isAnalyze) dto.relAnswerIdLong else 0, null, 5, null, dto.studyPathId
                        , mParams?.goodsName, mParams?.secondCategoryName, mParams?.categoryName, if (isAnalyze) 2 else 0)
            }
            else -> {
                val questionTypeName = QuestionParams.getQTypeName(dto.errorType)
                errorCollectionBuriedPoint(dto, "课后作业", questionTypeName, if (TextUtils.isEmpty(QuestionParams.getQTypeName(dto.errorType))) "场景归类" else "题型归类", clickButtonName)
                activity?.apply{
                    val params = CSProBaseQuestionParams()
                    params.productId = dto.productId
                    params.questionIds = dto.errorQuestionIdList
                    // openType is 2 for analysis. For redo it is 1 when isCollection is set
                    // (objType 33) and 3 otherwise (objType 32).
                    params.openType = if (isAnalyze) {
                        2 //答案解析
                    } else {
                        if (isCollection) 1 else 3
                    }
                    params.questionType = 1
                    params.goodsId = mParams?.goodsId ?: 0
                    // Uses the selected sub-category, unlike the other branches, which use the
                    // record's categoryId.
                    params.categoryId = mCategoryId
                    params.errorType = dto.errorType
                    // Fixed by isCollection rather than mapped from objType: 10 for objType 33 and
                    // 9 for objType 32.
                    params.sourceType = if (isCollection) 10 else 9
                    params.objId = dto.objId
                    params.chapterId = dto.objId.toInt()
                    params.knowledgeId = dto.objId.toInt()
                    params.isShowAnalyze = isAnalyze
                    params.pathId = dto.studyPathId
                    // Only analysis sends the stored answer id; redo sends an empty string.
                    params.userAnswerId = if (isAnalyze) dto.relAnswerId else ""
                    CSProTopicSetHomeworkAnswerActivity.startActivity(this, params)
                }
            }
        }
    }

    private fun getRefreshData(showLoading: Boolean) {
        // Entry point for the first load. Pull-to-refresh calls the presenter directly with
        // showLoading false.
        mPresenter?.getRefreshRecordList(mParams?.goodsId ?: 0, mCategoryId.toString(),
                mType, showLoading)
    }

    /**
     * For example, mCategoryId 5 yields "5", and 0 yields the current contents of mAllCategoryIds.
     */
    private fun getCategorIds(): String {
        if (mCategoryId > 0) {
            return mCategoryId.toString()
        }
        return mAllCategoryIds.toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the helper, if one is set, and detaches the presenter that initView attached.
        mItemSelectHelp?.onDestroy()
        mPresenter?.onDetach()
    }

    override fun showLoadingDialog() {
        // The full-screen progress view appears only when the adapter is missing or has no rows.
        if (mAdapter == null || mAdapter!!.isEmpty) {
            mBinding.statusView?.showLoadingProgressBarView()
        }
    }

    override fun dismissLoadingDialog() {
        mBinding.statusView?.hide()
    }

    override fun onRefreshListData(result: List<QuestionSetRecordRes>, total: Int) { //下拉刷新获取做题记录源
        // The status view is hidden only for a non-empty page. An empty result leaves it as it
        // was.
        if (result.isNotEmpty()) {
            mBinding.statusView?.hide()
        }
        // A refresh replaces every row instead of appending.
        mAdapter?.clearData()
        mAdapter?.setData(result)
        mAdapter?.notifyDataSetChanged()
        // Turns load-more back on in case onNoMoreData turned it off, then ends the refresh
        // animation.
        mBinding.refreshLayout?.setEnableLoadMore(true)
        mBinding.refreshLayout?.finishRefresh()
    }

    override fun onGetMoreListData(result: List<QuestionSetRecordRes>) {
        if (result.isNotEmpty()) {
            mBinding.statusView?.hide()
        }
        // Appends after the rows already shown; load-more is enabled again and its animation
        // ended.
        mAdapter?.addData(result)
        mAdapter?.notifyDataSetChanged()
        mBinding.refreshLayout?.setEnableLoadMore(true)
        mBinding.refreshLayout?.finishLoadMore()
    }

    override fun onNoData() {
        // Ends only the refresh and then shows the empty view over the list.
        mBinding.refreshLayout?.finishRefresh()
        setNoDataView()
    }

    override fun onError(e: Throwable?) {
        YLog.error(this, e)
        // A NoSuchElementException is shown as the empty view and any other error as the error
        // view. Both refresh and load-more are finished, since either request may have failed.
        setErrorView(e)
        mBinding.refreshLayout?.finishRefresh()
        mBinding.refreshLayout?.finishLoadMore()
    }

    override fun onNoMoreData() {
        mBinding.refreshLayout?.finishLoadMore()
        // Load-more stays off until the next refresh or page result turns it back on.
        mBinding.refreshLayout?.setEnableLoadMore(false)
    }

    override fun onDeleteRecord(result: Boolean) {
        // On failure nothing changes. On success the rows are cleared locally, without fetching
        // again, and the empty view is shown.
        if (result) {
            mAdapter?.clearData()
            mAdapter?.notifyDataSetChanged()
            setNoDataView()
        }
    }

    private fun setNoDataView() {
        mBinding.statusView?.run {
            setVisibility(View.VISIBLE)
            showEmptyView(R.mipmap.platform_empty, "暂无数据")
        }
    }

    private fun setErrorView(e: Throwable?) {
        mBinding.statusView?.run {
            setVisibility(View.VISIBLE)
            if (e is NoSuchElementException) showEmptyView(R.mipmap.platform_empty, "暂无数据") else showErrorView()
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, param: CSProQuestionSetParams?, type: Int?, categoryId: Int = 0): CSProQuestionRecordFragment {
            val args = Bundle()
            val fragment = CSProQuestionRecordFragment()
            param?.apply {
                args.putString("intent_params", Gson().toJson(this))
            }
            type?.apply {
                args.putInt("extra_type", this)
            }
            args.putInt("extra_category_id", categoryId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 试题集合操作表述
     */
    private fun errorCollectionBuriedPoint(dto: QuestionSetRecordRes, belongSeat: String, questionType: String, classifyCategory: String, clickButtonName: String) {
        // Logs under the 做题记录 page. The category sent is mCategoryId when positive, else
        // mParams.categoryId; for example, mCategoryId 0 and params categoryId 12 logs 12 with its
        // name from EntityConvertUtils. objId and productName are each sent in two positions.
        StatAgent.questionClickAnswerType(
                activity, "做题记录", belongSeat, classifyCategory, dto.objId.toInt(),
                dto.lessonName, dto.goodsId, mParams?.goodsName ?: "", (mParams?.secondCategoryId ?: 0).toLong(),
                mParams?.secondCategoryName, if (mCategoryId > 0) mCategoryId.toLong() else (mParams?.categoryId ?: 0).toLong(), EntityConvertUtils.getCategoryName(if (mCategoryId > 0) mCategoryId else mParams?.categoryId ?: 0)
                , dto.objId.toInt(), dto.productName, dto.productId.toInt(), dto.productName, clickButtonName, questionType, true
        )

    }
}
