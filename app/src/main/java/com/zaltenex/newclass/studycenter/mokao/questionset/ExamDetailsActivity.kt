/*
 * Shows the details of one question set or mock paper and sends the user to the answering screen,
 * with what happens there depending on which button was tapped and the paper's state. The launch
 * intent supplies the parameters, and the presenter fetches the paper and returns it through
 * onGetErrorMockTestSuccess or onGetPaperFail. The result is turned into a list of row models for
 * the adapter. A TimeCounter counts down the mock's time and triggers a refetch when it runs out.
 * Local broadcasts about finished or saved answer records also trigger a quiet refetch, so the
 * buttons reflect the latest record state.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.edu24.data.server.studycenter.response.ExamDetailsRes.PaperInfoDTO
import com.zaltenex.newclass.studycenter.homework.TimeCounter
import com.zaltenex.newclass.studycenter.homework.activity.PaperQuestionAnswerActivity
import com.zaltenex.newclass.studycenter.mokao.questionset.adapter.ExamDetailsAdapter
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.ExamDetailsModel
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.ExamExplainModel
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.ExamIntroduceModel
import com.lorlanex.android.platform.model.Visitable
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionInternalParams
import com.zaltenex.newclass.studycenter.mokao.questionset.kt.diff
import com.zaltenex.newclass.studycenter.mokao.questionset.kt.startTimeDiff
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.ExamDetailsContract
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.ExamDetailsPresenter
import com.lorlanex.android.platform.BaseActivity
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.studycenter.databinding.ActivityExamDetailsBinding
import com.yy.android.educommon.log.YLog

class ExamDetailsActivity : BaseActivity(), ExamDetailsContract.IView {
    private var mAdapter: ExamDetailsAdapter? = null
    private var mPresenter: ExamDetailsContract.IPresenter? = null
    /**
     * Read from the launch intent and may be null; every use falls back to 0 or 0L for missing
     * ids.
     */
    private var mParams: QuestionInternalParams? = null
    private var mBinding:ActivityExamDetailsBinding? = null
    private var mTimeCounter: TimeCounter? = null
    /**
     * The row model handed over by the adapter; the countdown changes its time fields in place
     * rather than copying them.
     */
    private var mMockTimeMode: ExamDetailsModel? = null
    /**
     * True only when the page was opened through startActivityFormCSPro, which narrows the paper
     * request to paperId alone.
     */
    private var mFromCsproSet = false
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Both actions come from registerStatus; this refetches without a loading indicator,
            // so the page updates quietly after the answering screen saves or submits.
            when (intent.action) {
                "action_homework_finish", "action_save_quetion_record" -> {
                    //获取数据
                    getExamDetails(isShowLoading = false)
                }
                else -> {}
            }
        }
    }

    private val mExamDetailClick = object : ExamDetailsAdapter.ExamDetailClick(){
        override fun leftBtClick(dto: PaperInfoDTO) {
            jump(dto,false)
        }

        override fun rightBtClick(dto: PaperInfoDTO) {
            jump(dto,true)
        }

        // The centre button has no action on this page.
        override fun centerBtClick(dto: PaperInfoDTO) {
        }

        override fun startTimeCount(mode: ExamDetailsModel) {
            mMockTimeMode = mode
            // Only the first call creates a counter, so repeated binds of the same row do not
            // start parallel countdowns; getExamDetails nulls the counter so the next bind after a
            // refetch starts a fresh one.
            if(mTimeCounter == null){
                mTimeCounter = TimeCounter()
                mTimeCounter?.setTimeEventListener(mTimeCounterListener)
                mTimeCounter?.startTiming()
            }
        }
    }
    private val mTimeCounterListener: TimeCounter.TimeEventListener =
        object : TimeCounter.TimeEventListener() {
            // The countdown is driven by this code rather than by countTime: each callback
            // subtracts 1000 from the field that matches examType. For example, startTimeDiff 2500
            // becomes 1500 and the list is redrawn; on the next callback it becomes 500, which is
            // under 1000, so the page refetches.
            override fun onTimeChange(countTime: Long) {
                val mode = mMockTimeMode
                var time:Long = 0
                if(mode !=null){
                    if (mode.examType == 0) {
                        mode.startTimeDiff = mode.startTimeDiff - 1000
                        time = mode.startTimeDiff
                    }
                    if (mode.examType == 1) {
                        mode.diff = mode.diff - 1000
                        time = mode.diff
                    }

                    // time stays 0 when the model's examType is neither 0 nor 1, so that case also
                    // goes straight to a refetch.
                    if (time < 1000) {
                        //时间若小于一秒则终止定时器，重新获取数据
                        getExamDetails(false)
                    } else {
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before initView runs, because initView attaches the adapter to
        // the binding's RecyclerView.
        mBinding = ActivityExamDetailsBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding?.root)
        initView()
        // initData attaches the presenter and reads the intent before the first request, because
        // getExamDetails depends on both.
        initData()
        registerStatus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached and the timer stopped here so that neither a late response nor
        // a tick reaches the destroyed activity.
        mPresenter?.onDetach()
        mTimeCounter?.stopTiming()
        mTimeCounter = null
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    private fun initView() {
        mAdapter = ExamDetailsAdapter(this)
        mBinding?.scRvExamDetail?.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@ExamDetailsActivity)
        }
    }

    private fun initData() {
        mPresenter = ExamDetailsPresenter()
        mPresenter?.onAttach(this)
        // A safe cast, so a missing extra or one of another type leaves mParams null instead of
        // throwing.
        mParams = intent.getSerializableExtra(KEY_PARAMS) as? QuestionInternalParams
        mFromCsproSet = intent.getBooleanExtra(KEY_FROM, false)
        getExamDetails()
    }
    private fun registerStatus(){
        val filter = IntentFilter()
        filter.addAction("action_homework_finish")
        filter.addAction("action_save_quetion_record")
        // The receiver is registered only after the first request has been sent; it is removed in
        // onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter)
    }

    /**
     * 获取数据
     *
     * @param isShowLoading
     */
    private fun getExamDetails(isShowLoading: Boolean = true) {
        //每次进来要获取新的数据就关闭倒计时，重新获取
        mTimeCounter?.stopTiming()
        // Nulling the counter lets startTimeCount create a new one once the refreshed data is
        // bound.
        mTimeCounter = null
        if (mFromCsproSet) {
            //cspro套题 只按paperId请求
            mPresenter?.getPaper(mParams?.paperId ?: 0, null, isShowLoading, null, null)
        } else {
            // The regular path also sends productId and lessonId; the fifth argument is null on
            // both paths.
            mPresenter?.getPaper(
                mParams?.paperId ?: 0,
                mParams?.productId ?: 0,
                isShowLoading,
                mParams?.lessonId ?: 0L,
                null
            )
        }
    }

    /**
     * 跳转做题页面
     */
    private fun jump(dto: PaperInfoDTO, isRightBt: Boolean) {
        // Only examType 1 (mock) and 0 (test paper) lead anywhere; any other value or a null
        // mParams makes the tap do nothing.
        when (mParams?.examType) {
            1 -> {
                //模考
                jumpMock(dto, isRightBt)
            }
            0 -> {
                jumpTestPaper(dto, isRightBt)
            }
            else -> {}
        }
    }

    /**
     * 跳转试卷
     *
     * @param dto
     * @param rightBt 右边按钮
     */
    private fun jumpTestPaper(dto: PaperInfoDTO, rightBt: Boolean) {
        if (rightBt) {
            // An onLineStatus of 1 shows a toast and an onLineStatus of 2 returns silently; both
            // checks apply only to the right button.
            if (dto.onLineStatus == 1) {
                ToastUtil.showMessage(this, "试卷配置未完成，请耐心等待")
                return
            } else if (dto.onLineStatus == 2) {
                return
            }
            // On the right button, an in-progress record starts the paper again (isContinue
            // false), whereas the same state on the left button continues it.
            if (dto.isHasHomeworkRecord) {
                //有进行中的做题记录，重做
                restartTestPaper(dto, false)
                return
            }
            // A null state or any state other than 2 starts the paper again; only state 2 opens
            // the last report. The else-if branch is therefore reached exactly when the state is
            // 2.
            if (dto.userAnswerState == null || dto.userAnswerState != 2) {
                //没进行中记录并且未交卷或状态为null,重做
                restartTestPaper(dto, false)
                return
            } else if (dto.userAnswerState == 2) {
                showLastPaperReport(dto, false)
            }
        } else {
            //左边继续做卷 按钮
            if (dto.isHasHomeworkRecord) {
                //有进行中的做题记录，继续做卷
                restartTestPaper(dto, true)
                return
            }
            // On the left button, every path without an in-progress record starts the paper again,
            // whatever userAnswerState is.
            if (dto.userAnswerState == null || dto.userAnswerState != 2) {
                //没进行中记录并且未交卷或状态为null,重做
                restartTestPaper(dto, false)
            } else if (dto.userAnswerState == 2) {
                //已交卷，同样重做
                restartTestPaper(dto, false)
            }
        }
    }

    /**
     * 重做试卷,继续做卷
     *
     * @param dto 点击模型数据
     * @param isContinue 是否是继续做卷
     * @param isMock 是否是模拟卷
     */
    private fun restartTestPaper(
        dto: PaperInfoDTO,
        isContinue: Boolean,
        isMock: Boolean = false
    ) {
        // isContinue and isMock each switch between two fixed mode values in the arguments. The
        // title is productName when non-empty and otherwise the paper's title, and lessonId is
        // narrowed from Long to Int with toInt.
        PaperQuestionAnswerActivity.startActivity(
            this,
            0, 0, mParams?.paperId ?: 0,
            mParams?.productId ?: 0,
            mParams?.goodsId ?: 0,
            if (isContinue) 4 else 1,
            if (isMock) 7 else 5,
            if (!TextUtils.isEmpty(mParams?.productName)) mParams?.productName else dto.title,
            mParams?.categoryId ?: 0, if (isMock) -1 else 1,
            "", 2, mParams?.lessonId?.toInt() ?: 0,
            mParams?.secondCategoryId ?: 0
        )
    }

    /**
     * 查看上次做卷报告
     *
     * @param dto 点击模型
     * @param isMock 是否是模拟卷
     */
    private fun showLastPaperReport(dto:PaperInfoDTO, isMock: Boolean) {
        // 没有上次作答记录
        if (dto.userAnswerId <= 0) {
            // A userAnswerId of 0 or less means there is no record to open, so the report screen
            // is never launched without one.
            ToastUtil.showMessage(this, "获取上次报告失败")
            return
        }
        // Unlike restartTestPaper, this passes the paper's userAnswerIdStr so the screen can load
        // that earlier submission.
        PaperQuestionAnswerActivity.startActivity(
            this,
            0, 0, mParams?.paperId ?: 0,
            mParams?.productId ?: 0,
            mParams?.goodsId ?: 0,
            2,
            if (isMock) 7 else 5,
            if (!TextUtils.isEmpty(mParams?.productName)) mParams?.productName else dto.title,
            mParams?.categoryId ?: 0, if (isMock) -1 else 1,
            dto.userAnswerIdStr, 1,
            mParams?.lessonId?.toInt() ?: 0, mParams?.secondCategoryId ?: 0
        )
    }

    /**
     * 全部卷的解析
     *
     * @param dto
     */
    private fun showAllAnalyze(dto:PaperInfoDTO) {
        // Always launches with the mock-type value 7 but uses 1 in the slot where restartTestPaper
        // puts -1 for mocks.
        PaperQuestionAnswerActivity.startActivity(
            this,
            0, 0, mParams?.paperId ?: 0,
            mParams?.productId ?: 0,
            mParams?.goodsId ?: 0,
            2,
            7,
            if (!TextUtils.isEmpty(mParams?.productName)) mParams?.productName else dto.title,
            mParams?.categoryId ?: 0, 1,
            dto.userAnswerIdStr, 2,
            mParams?.lessonId?.toInt() ?: 0, mParams?.secondCategoryId ?: 0
        )
    }

    /**
     * 跳转到模考做卷页面
     *
     * @param dto 点击模型
     * @param isRightBt 是否右边按钮
     */
    private fun jumpMock(dto: PaperInfoDTO, isRightBt: Boolean) {
        // A finished mock skips all record checks: the right button opens the full analysis and
        // the left button opens the last report.
        if (dto.isMockFinish) {
            if (isRightBt) {
                //右边 全部解析
                showAllAnalyze(dto)
                return
            } else {
                showLastPaperReport(dto,true)
                return
            }
        }

        // For an unfinished mock, the branches match jumpTestPaper except that there is no
        // onLineStatus check and every call passes isMock true.
        if (isRightBt) {
            if (dto.isHasHomeworkRecord) {
                //有进行中的做题记录
                restartTestPaper(dto, false, true)
                return
            }
            if (dto.userAnswerState == null || dto.userAnswerState != 2) {
                //未交卷状态 重做
                restartTestPaper(dto, false, true)
            } else if (dto.userAnswerState == 2) {
                //有交卷状态 跳转上次查看报告
                showLastPaperReport(dto,true)
            }
        } else {
            //左边继续做卷
            if (dto.isHasHomeworkRecord) {
                //有进行中的做题记录，继续做卷
                restartTestPaper(dto, true, true)
                return
            }
            if (dto.userAnswerState == null || dto.userAnswerState != 2) {
                //未交卷状态 重做
                restartTestPaper(dto, false, true)
            } else if (dto.userAnswerState == 2) {
                //有交卷状态 重做
                restartTestPaper(dto, false, true)
            }
        }
    }

    override fun onGetErrorMockTestSuccess(result: PaperInfoDTO) {
        showContentView()
        // Same title rule as the launch calls: productName when non-empty, otherwise the paper's
        // title.
        mBinding?.tvExamName?.text = if (!TextUtils.isEmpty(mParams?.productName)) mParams?.productName else result.title
        val modelList: MutableList<Visitable> = ArrayList()
        val examDetailsModel = ExamDetailsModel()
        examDetailsModel.paperInfo = result
        examDetailsModel.clickListener = mExamDetailClick
        // Only mocks copy the start and end times from the launch parameters, defaulting to 0L;
        // the test-paper branch leaves them unset.
        if (mParams?.examType == 1) {
            examDetailsModel.examType = 1
            examDetailsModel.hasHomeworkRecord = result.isHasHomeworkRecord
            examDetailsModel.mockStartTime = mParams?.mockStartTime?:0L
            examDetailsModel.mockEndTime = mParams?.mockEndTime?:0L
            examDetailsModel.mockStatus = result.userAnswerState
            examDetailsModel.recordCount = result.recordCount
            examDetailsModel.recordQuestionPosition = result.recordQuestionPosition
        }
        if (mParams?.examType == 0) {
            examDetailsModel.examType = 0
            examDetailsModel.hasHomeworkRecord = result.isHasHomeworkRecord
            examDetailsModel.recordCount = result.recordCount
            examDetailsModel.recordQuestionPosition = result.recordQuestionPosition
            examDetailsModel.mockStatus = result.userAnswerState
        }
        // Row order is fixed: the details row first, then the question-group introduction, then
        // the remark row only when the remark is non-empty.
        modelList.add(examDetailsModel)
        val examIntroduceModel = ExamIntroduceModel()
        examIntroduceModel.questionList = result.groupList
        modelList.add(examIntroduceModel)
        if (!TextUtils.isEmpty(result.remark)) {
            val explainModel = ExamExplainModel()
            explainModel.explainText = result.remark
            modelList.add(explainModel)
        }
        mAdapter?.setData(modelList)
        // The whole list is replaced and redrawn on each successful fetch, including fetches
        // started by the countdown or by broadcasts.
        mAdapter?.notifyDataSetChanged()
    }

    override fun onGetPaperFail(e: Throwable) {
        // Any failure, including one during a background refresh, hides the list and shows the
        // empty state.
        YLog.error(this,"get paper error $e")
        showEmptyView()
    }

    private fun showContentView(){
        mBinding?.scRvExamDetail?.visibility = View.VISIBLE
        mBinding?.statusView?.visibility = View.GONE
    }
    private fun showEmptyView(){
        mBinding?.statusView?.visibility = View.VISIBLE
        mBinding?.scRvExamDetail?.visibility = View.GONE
        // The RecyclerView is hidden here, and only showContentView makes it visible again after a
        // later successful fetch.
        mBinding?.statusView?.showEmptyView("暂无详情~")
    }
    companion object {
        private const val KEY_PARAMS = "question_set_param"
        private const val KEY_FROM = "from_cspro_set"

        /**
         * 启动详情页
         *
         * @param context
         * @param params  启动参数
         */
        fun startActivity(context: Context, params: QuestionInternalParams?) {
            val intent = Intent(context, ExamDetailsActivity::class.java)
            if (params != null) {
                intent.putExtra(KEY_PARAMS, params)
            }
            // NEW_TASK lets callers pass a non-Activity context; a null params launches the page
            // without parameters, so every request id defaults to 0.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * 启动详情页 从cspro套题进入
         *
         * @param context
         * @param params  启动参数
         */
        fun startActivityFormCSPro(context: Context, params: QuestionInternalParams?) {
            val intent = Intent(context, ExamDetailsActivity::class.java)
            if (params != null) {
                intent.putExtra(KEY_PARAMS, params)
            }
            // This flag is the only difference from startActivity and makes getExamDetails send
            // the paperId-only request.
            intent.putExtra(KEY_FROM, true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
