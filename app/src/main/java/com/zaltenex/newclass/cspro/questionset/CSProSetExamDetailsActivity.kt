/*
 * Shows the details of one exam paper and launches the answering screen from it. onCreate reads
 * the intent extras, builds the list view, attaches the presenter to fetch the paper, and
 * registers a local broadcast receiver. The fetched paper is turned into up to three list models
 * for the adapter. Button clicks go from the adapter callback through jump and jumpTestPaper to
 * CSProPaperQuestionAnswerActivity. A TimeCounter counts down a field on the current details model
 * and refetches when it runs out. Broadcasts trigger a silent refetch, and onDestroy detaches,
 * stops and unregisters what onCreate set up.
 */
package com.zaltenex.newclass.cspro.questionset

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.edu24.data.server.cspro.entity.CSProResource
import com.edu24.data.server.studycenter.response.ExamDetailsRes.PaperInfoDTO
import com.zaltenex.newclass.cspro.activity.question.CSProPaperQuestionAnswerActivity
import com.zaltenex.newclass.cspro.questionset.adapter.CSProSetExamDetailsAdapter
import com.zaltenex.newclass.studycenter.homework.TimeCounter
import com.zaltenex.newclass.studycenter.mokao.questionset.adapter.ExamDetailsAdapter
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.ExamDetailsModel
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.ExamExplainModel
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.ExamIntroduceModel
import com.zaltenex.newclass.studycenter.mokao.questionset.kt.diff
import com.zaltenex.newclass.studycenter.mokao.questionset.kt.startTimeDiff
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.ExamDetailsContract
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.ExamDetailsPresenter
import com.lorlanex.android.platform.BaseActivity
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CsproActivityExamDetailsBinding
import com.yy.android.educommon.log.YLog

class CSProSetExamDetailsActivity : BaseActivity(), ExamDetailsContract.IView {

    /**
     * Defaults of -1 hold only until initIntentData runs, which replaces product and path ids with
     * 0 when their extras are missing.
     */
    protected var mProductId: Long = -1
    protected var mPathId: Long = -1
    protected var mCategoryId: Int = -1
    protected var mSecondCategoryId: Int = -1 //二级科目id
    private var mGoodsId: Int = 0
    private var mUserAnswerId: Long = 0
    private var mPaperId: Int = 0
    private var mAdapter: CSProSetExamDetailsAdapter? = null
    /**
     * Created and attached in initData and detached in onDestroy; all paper results arrive through
     * the IView callbacks of this activity.
     */
    private var mPresenter: ExamDetailsContract.IPresenter? = null
    private lateinit var mBinding: CsproActivityExamDetailsBinding
    /**
     * Null means no countdown is running; getExamDetails and onDestroy stop it and reset it to
     * null, so the next startTimeCount can create a fresh one.
     */
    private var mTimeCounter: TimeCounter? = null
    /**
     * Model whose countdown field each tick decrements; startTimeCount replaces it even when a
     * counter already exists.
     */
    private var mMockTimeMode: ExamDetailsModel? = null
    private var mFromCsproSet: Boolean = false
    /**
     * Refetches the paper without a loading indicator when either local action arrives; registered
     * in registerStatus and unregistered in onDestroy.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action != null) {
                when (action) {
                    "action_homework_finish", "action_save_quetion_record" -> getExamDetails(false)
                }
            }
        }
    }
    /**
     * Left button opens the paper in "left" mode and right button in "right" mode; see
     * jumpTestPaper for how each resolves.
     */
    private val mExamDetailClick: ExamDetailsAdapter.ExamDetailClick =
        object : ExamDetailsAdapter.ExamDetailClick() {

            override fun leftBtClick(dto: PaperInfoDTO) {
                jump(dto, false)
            }

            override fun rightBtClick(dto: PaperInfoDTO) {
                jump(dto, true)
            }

            override fun centerBtClick(dto: PaperInfoDTO) {

            }

            override fun startTimeCount(mode: ExamDetailsModel) {
                mMockTimeMode = mode
                // Only the first call after a reset creates and starts a counter, so repeated
                // adapter binds don't stack timers.
                if (mTimeCounter == null) {
                    mTimeCounter = TimeCounter()
                    mTimeCounter?.setTimeEventListener(mTimeCounterListener)
                    mTimeCounter?.startTiming()
                }
            }
        }
    /**
     * countTime is ignored: each tick subtracts a fixed 1000 ms from the model, so the shown
     * countdown assumes one tick per second.
     */
    private var mTimeCounterListener: TimeCounter.TimeEventListener =
        object : TimeCounter.TimeEventListener() {
            override fun onTimeChange(countTime: Long) {
                // Stays 0 when examType is neither 0 nor 1, which falls under the 1000 threshold
                // and triggers an immediate refetch.
                var millis = 0L
                mMockTimeMode?.apply {
                    // 0: countdown to exam start, 1: countdown of remaining exam time
                    if (examType == 0) {
                        startTimeDiff -= 1000
                        millis = startTimeDiff
                    }
                    if (examType == 1) {
                        diff -= 1000
                        millis = diff
                    }
                    // Example: diff 2500 becomes 1500 and the list is redrawn; on the next tick it
                    // becomes 500, so the paper is refetched and the timer is stopped by
                    // getExamDetails. The return leaves onTimeChange, because apply is inline.
                    if (millis < 1000) {
                        getExamDetails(false)
                        return
                    }
                    // Rebinds the whole list so the item showing the countdown redraws its time.
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the layout draw under a translucent status bar on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        mBinding = CsproActivityExamDetailsBinding.inflate(LayoutInflater.from(this@CSProSetExamDetailsActivity))
        setContentView(mBinding.root)
        // Order matters: the ids must be read before initData fetches with mPaperId and mPathId,
        // and mAdapter must exist before presenter callbacks fill it.
        initIntentData()
        initView()
        initData()
        registerStatus()
    }

    /**
     * Missing extras fall back to 0 for the ids and to -1 for both category ids; from_cspro_set
     * defaults to false.
     */
    private fun initIntentData() {
        mProductId = intent?.getLongExtra("productId", 0)?:0
        mGoodsId = intent?.getIntExtra("goodsId", 0)?:0
        mPaperId = intent?.getIntExtra("paperId", 0)?:0
        mUserAnswerId = intent?.getLongExtra("userAnswerId", 0)?:0
        mPathId = intent?.getLongExtra("intent_path_id", 0)?:0
        mCategoryId = intent.getIntExtra("category_id", -1)
        mSecondCategoryId = intent.getIntExtra("second_category_id", -1)
        mFromCsproSet = intent.getBooleanExtra("from_cspro_set", false)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching first keeps late presenter results from reaching a destroyed view.
        mPresenter?.onDetach()
        //倒计时器置空
        mTimeCounter?.stopTiming()
        mTimeCounter = null
        LocalBroadcastManager.getInstance(this@CSProSetExamDetailsActivity).unregisterReceiver(receiver)
    }

    private fun initView() {
        mBinding.scExamTitleBar.setLeftTextBackground(R.mipmap.cspro_icon_common_back)
        mBinding.scExamTitleBar.middleTextView?.setTextColor(resources.getColor(R.color.common_white))
        mAdapter = CSProSetExamDetailsAdapter(this@CSProSetExamDetailsActivity)
        mBinding.scRvExamDetail.adapter = mAdapter
        mBinding.scRvExamDetail.layoutManager = LinearLayoutManager(this@CSProSetExamDetailsActivity)
    }

    /**
     * The presenter must be attached before getExamDetails, or getPaper would have no view to
     * deliver to.
     */
    private fun initData() {
        mPresenter = ExamDetailsPresenter()
        mPresenter?.onAttach(this)
        getExamDetails()
    }

    private fun registerStatus() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("action_homework_finish")
        intentFilter.addAction("action_save_quetion_record")
        LocalBroadcastManager.getInstance(this@CSProSetExamDetailsActivity).registerReceiver(receiver, intentFilter)
    }

    /**
     * Defaults to showing loading; broadcast and countdown refetches pass false to reload
     * silently.
     */
    private fun getExamDetails(isShowLoading: Boolean = true) {
        //倒计时器置空
        mTimeCounter?.stopTiming()
        mTimeCounter = null
        mPresenter?.getPaper(
            mPaperId,
            null,
            isShowLoading,
            null,
            mPathId,
            1
        )
    }

    private fun jump(dto: PaperInfoDTO, isRightBt: Boolean) {
            jumpTestPaper(dto, isRightBt)
    }

    /**
     * Right button: onLineStatus 1 shows a "not configured yet" toast and 2 does nothing.
     * Otherwise, an existing record or a userAnswerState other than 2 starts a new attempt, and
     * state 2 opens the last report. Left button: an existing record continues it (type 1), and
     * every other case starts anew (type 2). For example, left with no record and state 2 still
     * restarts.
     */
    private fun jumpTestPaper(dto: PaperInfoDTO, isRightBt: Boolean) {
        if (isRightBt) {
            if (dto.onLineStatus == 1) {
                ToastUtil.showMessage(this@CSProSetExamDetailsActivity, "试卷配置未完成，请耐心等待")
                return
            } else if (dto.onLineStatus == 2) {
                return
            }
            if (dto.isHasHomeworkRecord) {
                restartTestPaper(dto, false)
                return
            }
            if (dto.userAnswerState == null || dto.userAnswerState != 2) {
                restartTestPaper(dto, false)//开始考试
                return
            }
            showLastPaperReport(dto, false) //查看报告
        } else {
            //开始考试
            if (dto.isHasHomeworkRecord) {
                restartTestPaper(dto, true)
                return
            }
            if (dto.userAnswerState == null || dto.userAnswerState != 2) {
                restartTestPaper(dto, false)//开始考试
                return
            }
            //重新考试
            restartTestPaper(dto, false)
        }
    }

    //开始考试
    private fun restartTestPaper(dto: PaperInfoDTO, isContinue: Boolean, isMock: Boolean = false) {
        // This is the activity's own incoming intent, so all received extras are forwarded and the
        // added keys stay on it for later launches; dto and isMock are not read.
        // intent_do_question_type is 1 to continue and 2 to start over.
        val intent = intent
        if (isContinue) {
            intent.putExtra("intent_do_question_type", 1)
        } else {
            intent.putExtra("intent_do_question_type", 2)
        }
        intent.setClass(this, CSProPaperQuestionAnswerActivity::class.java)
        CSProPaperQuestionAnswerActivity.startActivity(this@CSProSetExamDetailsActivity,intent)
    }

    //查看上次报告
    private fun showLastPaperReport(dto: PaperInfoDTO, isMock: Boolean) {
        // A non-positive answer id means there is no report to open, so it stops after a toast.
        if (dto.userAnswerId <= 0) {
            ToastUtil.showMessage(this, "获取上次报告失败")
            return
        }
        // The extra is written into this activity's own intent, but the launch below passes its
        // arguments explicitly instead of using that intent.
        val intent = intent
        intent.putExtra("userAnswerId", dto.userAnswerId)
        intent.setClass(this, CSProPaperQuestionAnswerActivity::class.java)
        CSProPaperQuestionAnswerActivity.startActivity(
            this, mPaperId, mCategoryId, mSecondCategoryId, mProductId,
            0, "", mGoodsId, dto.userAnswerId, null,
            5, null, mPathId, "", "", "", 5)
    }

    private fun showAllAnalyze(dto: PaperInfoDTO) { //查看解析
    }

    /**
     * A finished mock shows analysis on the right button and the report on the left. Unfinished
     * mocks follow the jumpTestPaper rules without the onLineStatus checks, and always pass isMock
     * true.
     */
    private fun jumpMock(dto: PaperInfoDTO, isRightBt: Boolean) {
        if (dto.isMockFinish) {
            if (isRightBt) {
                showAllAnalyze(dto) //查看解析
                return
            }
            showLastPaperReport(dto, true) //考试报告
            return
        }
        if (isRightBt) {
            if (dto.isHasHomeworkRecord) {
                restartTestPaper(dto, false, true)
                return
            }
            if (dto.userAnswerState == null || dto.userAnswerState != 2) {
                restartTestPaper(dto, false, true)//开始考试
                return
            }
            showLastPaperReport(dto, true) //考试报告
        } else {
            if (dto.isHasHomeworkRecord) {
                restartTestPaper(dto, true, true)
                return
            }
            if (dto.userAnswerState == null || dto.userAnswerState != 2) {
                restartTestPaper(dto, false, true)//开始考试
                return
            }
            //重新考试
            restartTestPaper(dto, false, true)
        }
    }

    /**
     * Builds the list in fixed order: the exam details item, then the paper group introduction,
     * then a remark item only when a remark exists. Replacing the adapter data also drops any
     * model the timer was holding a reference to.
     */
    override fun onGetErrorMockTestSuccess(result: PaperInfoDTO) {
        result.let {
            showContentView()
            mBinding.tvExamName.text = result.title

            //设置数据
            val listData: MutableList<com.lorlanex.android.platform.model.Visitable> = ArrayList()
            //考试详情
            val model: ExamDetailsModel = ExamDetailsModel(CSProSetExamDetailsAdapter.Companion.ITEM_TYPE_CSPRO_EXAM_DETAILS)
            model.paperInfo = result
            model.clickListener = mExamDetailClick
            model.mockStatus = result.userAnswerState
            val type: Int = 0
            // Fixed at 0, so a countdown started from this item decrements startTimeDiff, the time
            // until the exam starts.
            model.examType = type
            model.hasHomeworkRecord = result.isHasHomeworkRecord
            model.recordCount = result.recordCount
            model.recordQuestionPosition = result.recordQuestionPosition
            model.mockStatus = result.userAnswerState
            listData.add(model)
            //卷子内容
            val modelInt: ExamIntroduceModel = ExamIntroduceModel(CSProSetExamDetailsAdapter.Companion.ITEM_TYPE_CSPRO_EXAM_INTRODUCE)
            modelInt.questionList = result.groupList
            listData.add(modelInt)
            //备注
            if (!TextUtils.isEmpty(result.remark)) {
                val modelExp: ExamExplainModel = ExamExplainModel(CSProSetExamDetailsAdapter.Companion.ITEM_TYPE_CSPRO_EXPLAIN)
                modelExp.explainText = result.remark
                listData.add(modelExp)
            }
            mAdapter?.setData(listData)
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * No retry happens here; the countdown was already stopped by getExamDetails, so the empty
     * view stays until a broadcast triggers a refetch.
     */
    override fun onGetPaperFail(e: Throwable) {
        YLog.error(this, "get paper error " + e)
        showEmptyView()
    }

    //显示正常内容
    private fun showContentView() {
        mBinding.scRvExamDetail.visibility = View.VISIBLE
        mBinding.statusView.visibility = View.GONE
    }

    /**
     * Shows the status view with an empty message and hides the list; showContentView does the
     * reverse.
     */
    private fun showEmptyView() {
        mBinding.statusView.visibility = View.VISIBLE
        mBinding.scRvExamDetail.visibility = View.GONE
        mBinding.statusView.showEmptyView("暂无详情~")
    }

    companion object {
        /**
         * Keys such as paperId, category_id, second_category_id, productId, goodsId, userAnswerId
         * and intent_path_id must match those read in initIntentData. The other extras are not
         * read here but reach the answering screen because restartTestPaper forwards this intent.
         * from_cspro_set is never set, so it reads as false.
         */
        fun startActivityFormCSProSet(
            context: Context,
            paperId: Int,
            categoryId: Int,
            secondCategoryId: Int,
            productId: Long,
            knowledgeId: Int,
            knowledgeName: String,
            goodsId: Int,
            userAnswerId: Long,
            parentResource: CSProResource?,
            pathSource: Int,
            planDate: String?,
            pathId: Long,
            goodsName: String,
            secondCategoryName: String,
            categoryName: String
        ) {
            val intent = Intent(context, CSProSetExamDetailsActivity::class.java)
            intent.putExtra("paperId", paperId)
            intent.putExtra("sourceType", 4)
            intent.putExtra("category_id", categoryId)
            intent.putExtra("second_category_id", secondCategoryId)
            intent.putExtra("productId", productId)
            intent.putExtra("knowledgeId", knowledgeId)
            intent.putExtra("knowledgeName", knowledgeName)
            intent.putExtra("goodsId", goodsId)
            intent.putExtra("userAnswerId", userAnswerId)
            // The cast selects the Parcelable overload of putExtra, and a null resource is stored
            // as a null extra.
            intent.putExtra("parent_resource", parentResource as Parcelable?)
            intent.putExtra("path_source", pathSource)
            intent.putExtra("intent_path_id", pathId)
            // plan_date is omitted rather than stored empty when planDate is null or blank.
            if (!TextUtils.isEmpty(planDate)) {
                intent.putExtra("plan_date", planDate)
            }
            intent.putExtra("intent_goods_name", goodsName)
            intent.putExtra("intent_second_category_name", secondCategoryName)
            intent.putExtra("intent_category_name", categoryName)
            // NEW_TASK lets callers start this screen from a non-activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

    }
}
