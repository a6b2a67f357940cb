/*
 * Shows an answer report on top of the question-answer tool screen, lets the user move from it
 * into error or full analysis, and opens a WeChat mini program for sharing. initViews reads intent
 * extras, binds views and attaches the presenter. showReportView makes the report panel visible
 * and asks the presenter for one of two report kinds. The presenter answers through
 * onGetReportSuccess, which builds the Visitable rows that ReportAdapter draws. isMockTest is set
 * when the request is made and decides both which call is sent and how the result is rendered, so
 * it must be set before the callback arrives. The expand toggle later rebuilds the same rows from
 * mReportResult and the cached leading rows in mReportAccSheet.
 */
package com.zaltenex.newclass.studycenter.homework.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edu24.data.server.studycenter.response.ExamReportDetailsRes
import com.edu24.data.server.studycenter.response.SCSecondCategoryRes
import com.zaltenex.newclass.consts.StudyCenterConst
import com.zaltenex.newclass.studycenter.homework.adapter.ReportAdapter
import com.zaltenex.newclass.studycenter.homework.bean.report.ReportAccuracyModel
import com.zaltenex.newclass.studycenter.homework.bean.report.ReportAnswerSheetModel
import com.zaltenex.newclass.studycenter.homework.bean.report.ReportOpenMoreModel
import com.zaltenex.newclass.studycenter.homework.bean.report.ReportQuestionTypeModel
import com.zaltenex.newclass.studycenter.homework.bean.report.ReportRecommendCoursesModel
import com.zaltenex.newclass.studycenter.homework.bean.report.ReportStudySuggestionModel
import com.zaltenex.newclass.studycenter.homework.presenter.IPaperQuestionReportContract
import com.zaltenex.newclass.studycenter.homework.presenter.PaperQuestionReportPresenter
import com.zaltenex.newclass.widget.ShareImageContentView
import com.lorlanex.android.platform.image.OnLoadImageListener
import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.utils.WxShareUtil
import com.lorlanex.android.platform.widgets.SharePopWindowV2
import com.lorlanex.android.service.AppRouter
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.studycenter.R
import com.yy.android.educommon.log.YLog
import java.text.SimpleDateFormat
import java.util.ArrayList

/**
 * showReportView is the only member here that shows the report and starts its request. getObjId,
 * getSecondCategoryId and reportObjType are open for subclasses to supply their own values.
 */
abstract class QuestionAnswerReportBaseActivity : QuestionAnswerToolBaseActivity(),
    IPaperQuestionReportContract.IView {

    protected var showType = 0 // 试卷的展示类型
    protected var userAnswerId: String? = null // 试卷的答案id

    /**
     * Read from the intent with a default of -1. A value of 0 or more forces the practice report,
     * makes reportObjType 3 and fills questionIdsStr.
     */
    protected var errorType: Int? = null
    /**
     * 10 forces the practice report with object type 4. 11 together with openType 2 or 3 shows the
     * delete view.
     */
    protected var fromPage = -1

    /**
     * Stays null unless the intent extra equals 1. It is passed to the presenter in both report
     * requests.
     */
    protected var isAl: Int? = null
    private var mPresenter: IPaperQuestionReportContract.IPresenter? = null
    protected var paperReportView: View? = null
    protected var mReportName: TextView? = null
    protected var mReportTitleName: TextView? = null
    protected var mReportDesc: TextView? = null
    protected var mReportBack: ImageView? = null
    protected var mReportShare: ImageView? = null
    protected var mReportContent: RecyclerView? = null
    protected var mReportBackList: TextView? = null
    protected var mReportErrorAnalyze: TextView? = null
    protected var mReportAllAnalyze: TextView? = null
    protected var mReportAdapter: ReportAdapter? = null
    /**
     * Set in getReportDetails before each request, then read by onGetReportSuccess and every row
     * builder.
     */
    private var isMockTest = false

    /**
     * Formats the report's updateDate to the minute for the description line.
     */
    private val mHourSimpleDateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm")
    /**
     * Holds only the two leading rows, accuracy and answer sheet. addQuestionType clears the row
     * list and restores this prefix before adding anything else.
     */
    private var mReportAccSheet: MutableList<Visitable?>? = null
    /**
     * Last successful report. It is the source for the error-id getters and for rebuilding rows
     * when the toggle is clicked.
     */
    private var mReportResult: ExamReportDetailsRes? = null
    private var mShareImageConentView: ShareImageContentView? = null
    private var mOnLoadImageLisetener: OnLoadImageListener? = null
    private var mShareBitmap: Bitmap? = null
    private var mSharePopWindow: SharePopWindowV2? = null

    /**
     * Once true, closing from the analysis view brings the report back instead of leaving the
     * screen.
     */
    private var isShowReport: Boolean = false
    override fun initViews() {
        super.initViews()
        errorType = intent.getIntExtra("errorType", -1)
        fromPage = intent.getIntExtra("fromPage", -1)
        // Only 1 is stored; any other value leaves isAl null rather than 0.
        val isAlInt = intent.getIntExtra("isAl", 0)
        if (isAlInt == 1) {
            isAl = isAlInt
        }
        // Attached here and detached in onDestroy. Report and category results come back through
        // the IView callbacks on this activity.
        mPresenter = PaperQuestionReportPresenter()
        if (mPresenter != null) {
            mPresenter!!.onAttach(this)
        }
        mRootView = findViewById(R.id.root_view)
        paperReportView = findViewById(R.id.paper_report_view)
        mReportName = findViewById(R.id.name_tv)
        mReportTitleName = findViewById(R.id.text_title)
        mReportDesc = findViewById(R.id.desc_tv)
        mReportBack = findViewById(R.id.back_iv)
        mReportShare = findViewById(R.id.share_iv)
        mReportContent = findViewById(R.id.rv_sc_report_content)
        mReportBackList = findViewById(R.id.text_all_analyze)
        mReportErrorAnalyze = findViewById(R.id.text_exercise)
        mReportAllAnalyze = findViewById(R.id.text_redo)
        mReportBack?.setOnClickListener(this);
        // Hidden at start, while its click is still routed through onClick.
        mReportShare?.visibility = View.GONE
        mReportShare?.setOnClickListener(this)
        mReportBackList?.setOnClickListener(this)
        mReportErrorAnalyze?.setOnClickListener(this)
        mReportAllAnalyze?.setOnClickListener(this)
        // Reading deleteViewShow also sets titleType to 1 when it returns true.
        topDeleteView?.let {
            it.visibility = if (deleteViewShow) View.VISIBLE else View.GONE
        }
    }


    override fun onDestroy() {

        super.onDestroy()
        if (mPresenter != null) {
            mPresenter!!.onDetach()
        }

    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.left_text -> onCloseActivity()
            // The back arrow and text_all_analyze (held in mReportBackList) both close the screen.
            R.id.back_iv, R.id.text_all_analyze -> finish()
            // Requests the parent category of mCategoryId. onGetSecondCategory then opens the mini
            // program with it.
            R.id.share_iv -> mPresenter?.getCategoryBySonCategoryId(mCategoryId)
            // Opens the error-only analysis screen, then closes this one.
            R.id.text_exercise -> {
                showErrorAnalyze()
                finish()
            }
            // Switches to full analysis and jumps to the first question.
            R.id.text_redo -> {
                showAllAnalyze()
                showIndexTopic(0)
            }
        }

    }

    /**
     * 显示错题解析
     */
    private fun showErrorAnalyze() {
        // Source types 5 and 7 use PaperQuestionAnswerActivity. There, openType 3 takes error ids
        // from the homework result list, and any other openType walks the paper groups.
        if (sourceType == 7 || sourceType == 5) {
            var errorQuestionsIds: List<Long?>
            errorQuestionsIds = if (openType == 3) {
                homeworkErrorIds
            } else {
                this.errorQuestionsIds
            }
            PaperQuestionAnswerActivity.startActivity(
                this,
                taskId, groupId, paperId, productId.toInt(),
                goodsId, 2, sourceType, titleStr,
                mCategoryId, errorQuestionsIds, userAnswerId, 2, errorType,
                fromPage, getObjId(), getSecondCategoryId()
            )
        } else {
            // All other source types use the deprecated screen, always with the homework error
            // ids.
            @Suppress("DEPRECATION") OldQuestionAnswerActivity.startActivityNoDialog(
                this, courseId, lessonId, homeworkErrorIds,
                paragraphId, 0,
                2, 1, goodsId, mCategoryId, userAnswerId,
                2, errorType, fromPage
            )
        }
    }

    /**
     * 加载全部解析列表
     */
    override fun showAllAnalyze() {
        // The analysis view uses a white status bar, while the report uses #5A82FF.
        // onCloseActivity restores the report colour.
        setStatusBarColor(Color.parseColor("#FFFFFF"))
        super.showAllAnalyze()
        hideReport()
        settingView?.visibility = View.GONE
        mAnalyzeText.visibility = View.GONE
    }

    /**
     * index is a position across all groups, as computed by clickDot from startCount plus the dot
     * index.
     */
    private fun showIndexTopic(index: Int) {
        viewPager.currentItem = index
        refreshPageView()
    }

    /**
     * 隐藏试卷报告
     */
    private fun hideReport() {
        if (paperReportView != null) paperReportView!!.visibility = View.GONE
    }

    /**
     * There are three states. If the report is visible, the screen closes. If the report was shown
     * before but is now hidden, as in analysis, it is shown again. If no report was ever shown,
     * the default close runs.
     */
    override fun onCloseActivity() {

        if (paperReportView != null && paperReportView!!.visibility == View.VISIBLE) {
            finish()
        } else if (isShowReport) {
            setStatusBarColor(Color.parseColor("#5A82FF"))
            if (paperReportView != null) paperReportView!!.visibility = View.VISIBLE
        } else {
            super.onCloseActivity()
        }
    }

    /**
     * 拿到做错的题目ids
     */
    private val errorQuestionsIds: ArrayList<Long?>
        get() {
            // Walks every group and question of the paper, skipping null entries. It collects ids
            // whose isRight is exactly 0, so a null isRight is not counted. The list is empty when
            // there is no report or paper.
            val errorIds = ArrayList<Long?>()
            if (mReportResult != null && mReportResult!!.paper != null && mReportResult!!.paper.groupList != null) {
                var i = 0
                val size = mReportResult!!.paper.groupList.size
                while (i < size) {
                    if (mReportResult!!.paper.groupList[i] == null) {
                        i++
                        continue
                    }
                    if (mReportResult!!.paper.groupList[i].questionList != null) {
                        var j = 0
                        val questionSize = mReportResult!!.paper.groupList[i].questionList.size
                        while (j < questionSize) {
                            if (mReportResult!!.paper.groupList[i].questionList[j] == null) {
                                j++
                                continue
                            }
                            var right =
                                mReportResult!!.paper.groupList[i].questionList[j].isRight
                            if (right != null && right == 0) {
                                errorIds.add(
                                    mReportResult!!.paper.groupList[i].questionList[j].id.toLong()
                                )
                            }
                            j++
                        }
                    }
                    i++
                }
            }
            return errorIds
        }

    private val homeworkErrorIds: ArrayList<Long?>
        get() {
            // Collects ids of entries flagged isError in questionAnswerResultVoList. The list is
            // empty when no report has arrived.
            val errorIds = ArrayList<Long?>()
            if (mReportResult != null && mReportResult!!.questionAnswerResultVoList != null) {
                for (vo in mReportResult!!.questionAnswerResultVoList) {
                    if (vo.isError) {
                        errorIds.add(vo.id)
                    }
                }
            }
            return errorIds
        }

    /**
     * 显示试卷报告
     */
    protected fun showReportView(user_answer_id: String, needLater: Boolean) {
        // Set before the request, so back navigation returns to the report even if the request
        // fails.
        isShowReport = true
        setStatusBarColor(Color.parseColor("#5A82FF"))
        if (paperReportView != null) paperReportView!!.visibility = View.VISIBLE
        getReportDetails(user_answer_id, needLater)
    }

    /**
     * 判断获取答题报告的类型
     */
    private fun getReportDetails(user_answer_id: String?, needLater: Boolean) {
        // 模拟考试获取试卷报告，其余获取练习报告
        if ((sourceType == 5 || sourceType == 7)
            && openType != 3 && fromPage != 10 && (errorType ?: -1) < 0
        ) {
            isMockTest = true
            getReportOfPractice(user_answer_id, needLater)
        } else {
            isMockTest = false
            getReportOfPaper(user_answer_id, needLater)
        }
    }

    /**
     * 获取真实模拟考答题报告
     */
    private fun getReportOfPractice(user_answer_id: String?, needLater: Boolean) {
        if (mPresenter != null) {
            // A null answer id is sent as an empty string, and paperId is included only on this
            // path.
            mPresenter!!.getReportDetails(user_answer_id ?: "", needLater, paperId, isAl)
        }
    }

    /**
     * 获取随练答题报告
     */
    private fun getReportOfPaper(user_answer_id: String?, needLater: Boolean) {
        if (mPresenter != null) {
            // Practice requests send the object type and, in error mode, the comma-joined question
            // ids.
            mPresenter!!.getReportOfPractice(
                user_answer_id ?: "",
                reportObjType,
                errorType,
                questionIdsStr,
                needLater,
                isAl
            )
        }
    }

    /**
     * Checked in priority order: openType 3 gives 3, fromPage 10 gives 4, errorType 0 or more
     * gives 3, and anything else gives 2.
     */
    protected open val reportObjType: Int
        get() {
            if (openType == 3) {
                return 3
            }
            if (fromPage == 10) {
                return 4
            }
            return if ((errorType ?: -1) >= 0) {
                3
            } else {
                2
            }
        }

    //试题ID集合，以逗号分隔
    private val questionIdsStr: String?
        get() {
            // Built only when errorType is 0 or more. Homework ids from homeworkList are joined
            // with commas and the trailing comma is cut, so ids 11 and 12 give "11,12". It is null
            // when not in error mode or when no ids exist.
            var questionIdsStr: String? = null
            if ((errorType ?: -1) >= 0) {
                val idBuilder = StringBuilder()
                homeworkList?.let {
                    for (map in it) {
                        if (map.homework != null) {
                            val id = map.homework.id
                            idBuilder.append(id).append(",")
                        }
                    }
                }
                if (idBuilder.isNotEmpty()) {
                    questionIdsStr = idBuilder.substring(0, idBuilder.length - 1)
                }
            }
            return questionIdsStr
        }

    override fun onGetReportSuccess(result: ExamReportDetailsRes) {
        mReportResult = result
        // Only the mock report shows the paper title and the "试卷报告" heading.
        if (isMockTest) {
            mReportName?.visibility = View.VISIBLE
            mReportName?.text = result.epaper?.title ?: ""
            mReportTitleName?.text = "试卷报告"
        } else {
            mReportName?.visibility = View.GONE
            mReportTitleName?.text = "练习报告"
        }
        // usetime is taken as seconds and formatted by getPractiseTime.
        val desc =
            "报告生成时间：" + mHourSimpleDateFormat.format(result.updateDate) + " | 练习用时: " + getPractiseTime(
                result.usetime.toLong()
            )
        mReportDesc?.text = desc
        if (mReportAccSheet == null) {
            mReportAccSheet = ArrayList()
        }
        // The adapter and layout manager are created once and reused by later results.
        if (mReportAdapter == null) {
            mReportAdapter = ReportAdapter(this)
            mReportContent?.layoutManager = LinearLayoutManager(this)
            mReportContent?.adapter = mReportAdapter
        }
        val reportList: MutableList<Visitable?> = ArrayList()
        val report = ReportAccuracyModel()
        report.result = result
        report.isPracticeReport = !isMockTest
        reportList.add(report)
        val reportAnswerSheetModel = ReportAnswerSheetModel()
        reportList.add(reportAnswerSheetModel)
        // The prefix is refreshed before addQuestionType runs, because that method clears
        // reportList and re-adds mReportAccSheet. Calling them in the other order would drop the
        // accuracy and answer-sheet rows.
        if (mReportAccSheet != null) {
            mReportAccSheet!!.clear()
        }
        if (mReportAccSheet != null) {
            mReportAccSheet!!.addAll(reportList)
        }
        // The first render is collapsed, and the toggle row starts with isOpen false.
        addQuestionType(reportList, result, false)

        val isExpansion = checkExpansion(result)
        addOpenOrClose(reportList, false, isExpansion)
        addStudySuggestion(reportList, result)
        mReportAdapter?.setData(reportList)
        mReportAdapter?.notifyDataSetChanged()
        mReportResult?.let {
            // When the report says there are no errors, the error-analysis button is restyled and
            // disabled.
            if (!it.isErrorCount) {
                mReportErrorAnalyze?.setBackgroundResource(R.drawable.sc_question_error_analyze_bg_btn);
                mReportErrorAnalyze?.setTextColor(resources.getColor(R.color.common_white))
                mReportErrorAnalyze?.setEnabled(false)
            }
        }
    }


    /**
     * A mock report adds an advice row plus one course row per goods group; with three groups,
     * index 0 is marked first and index 2 is marked end. A mock report without
     * epaperLearningAdvice adds nothing. A practice report adds only the advice row.
     */
    private fun addStudySuggestion(
        reportList: MutableList<Visitable?>, result: ExamReportDetailsRes
    ) {
        if (isMockTest) {
            val epaperLearningAdvice = result.epaperLearningAdvice
            epaperLearningAdvice?.let {
                val studySuggestionModel = ReportStudySuggestionModel()
                studySuggestionModel.suggestion = it.advice
                reportList.add(studySuggestionModel)

                val goodsGroupList = it.goodsGroupList
                goodsGroupList?.let {
                    for (i in it.indices) {
                        val item = ReportRecommendCoursesModel()
                        item.isFirst = i == 0
                        item.isEnd = i == it.size - 1
                        item.content = it.get(i)
                        item.moreClickListener = reportItemClick
                        reportList.add(item)
                    }
                }
            }
        } else {
            val studySuggestionModel = ReportStudySuggestionModel()
            studySuggestionModel.suggestion = result.advice
            reportList.add(studySuggestionModel)
        }
    }

    /**
     * isOpen records the state the toggle will flip from, and isShow comes from checkExpansion.
     */
    private fun addOpenOrClose(
        reportList: MutableList<Visitable?>, isOpen: Boolean, isShow: Boolean
    ) {
        val openMoreModel = ReportOpenMoreModel()
        openMoreModel.moreClickListener = reportItemClick
        openMoreModel.isOpen = isOpen
        openMoreModel.isShow = isShow
        reportList.add(openMoreModel)
    }

    /**
     * Rebuilds the list from the cached prefix, then adds question-type rows. startCount
     * accumulates question offsets, so groups of 3 and 4 questions get startCount 0 and 3.
     */
    private fun addQuestionType(
        reportList: MutableList<Visitable?>, result: ExamReportDetailsRes, isAddAll: Boolean
    ) {
        reportList.clear()
        if (mReportAccSheet != null) reportList.addAll(mReportAccSheet!!)
        var questionSize = 0
        if (isMockTest) {
            if (result.paper != null && result.paper.groupList != null) {
                if (!isAddAll) {
                    run {
                        var i = 0
                        var needSize = 0
                        val size = result.paper.groupList.size
                        while (i < size) {
                            val dto = result.paper.groupList[i]
                            val questionType = ReportQuestionTypeModel()
                            questionType.showAll = false
                            questionType.startCount = questionSize
                            questionType.questionType = dto.groupName
                            questionType.questionList = getQuestionRightList(dto)
                            questionType.dotClickListener = reportItemClick
                            reportList.add(questionType)
                            questionSize += dto.questionList.size
                            needSize += dto.questionList.size
                            // In collapsed mode the first group is always added. A second group is
                            // added only if the first had at most 5 questions, and the loop then
                            // stops at i = 1. So a first group of 3 shows two groups, and a first
                            // group of 8 shows one.
                            if (!(needSize <= 5 && i < 1)) {
                                break
                            }
                            i++
                        }
                    }
                } else {
                    // The expanded view adds every group with showAll set.
                    for (dto in result.paper.groupList) {
                        val questionType = ReportQuestionTypeModel()
                        questionType.startCount = questionSize
                        questionType.showAll = true
                        questionType.questionType = dto.groupName
                        questionType.questionList = getQuestionRightList(dto)
                        questionType.dotClickListener = reportItemClick
                        reportList.add(questionType)
                        questionSize += dto.questionList.size
                    }
                }
            }
        } else {
            // A practice report gets one row holding all isRight values, with showAll following
            // the toggle.
            val vo = result.questionAnswerResultVoList
            if (vo != null) {
                val questionType = ReportQuestionTypeModel()
                val list: MutableList<Int> = ArrayList()
                for (dto in vo) {
                    list.add(dto.isRight)
                }
                questionType.questionList = list
                questionType.showAll = isAddAll
                questionType.dotClickListener = reportItemClick
                reportList.add(questionType)
            }
        }
    }

    /**
     * Returns an empty list when the group or its question list is null.
     */
    private fun getQuestionRightList(dto: ExamReportDetailsRes.PaperDTO.GroupListDTO?): List<Int> {
        val list: MutableList<Int> = ArrayList()
        if (dto != null && dto.questionList != null) {
            for (questionListDTO in dto.questionList) {
                list.add(questionListDTO.isRight)
            }
        }
        return list
    }

    /**
     * 判断是否需展示查看更多按钮
     *
     * 模拟考试：题型超过2组或任一题型超过5题
     * 练习：答案超过10个
     */
    private fun checkExpansion(result: ExamReportDetailsRes): Boolean {
        return if (isMockTest) {
            if (result.paper != null && result.paper.groupList != null) {
                if (result.paper.groupList.size > 2) {
                    true
                } else {
                    // The return inside forEach leaves checkExpansion itself, because the lambda
                    // is inlined.
                    result.paper.groupList.forEach {
                        if (it.questionList.size > 5) {
                            return true
                        }
                    }
                    false
                }
            } else false
        } else {
            // A missing list counts as 0, so only 11 or more answers show the toggle.
            val size = if (result.questionAnswerResultVoList != null) {
                result.questionAnswerResultVoList.size
            } else 0
            size > 10
        }
    }

    /**
     * Rewrites the adapter's own data list in place. addQuestionType clears it, so the toggle and
     * suggestion rows must be appended again after it. notifyDataSetChanged runs even when nothing
     * was rebuilt.
     */
    private fun setOpenCloeStatus(isOpen: Boolean) {
        val reportList = mReportAdapter?.datas
        if (reportList != null && mReportResult != null) {
            addQuestionType(reportList, mReportResult!!, isOpen)
            addOpenOrClose(reportList, isOpen, checkExpansion(mReportResult!!))
            addStudySuggestion(reportList, mReportResult!!)
        }
        mReportAdapter?.notifyDataSetChanged()
    }

    /**
     * One listener is shared by the toggle row, the course rows and the question dots.
     */
    var reportItemClick: ReportAdapter.ReportItemClick = object : ReportAdapter.ReportItemClick() {
        override fun clickMore(model: ReportOpenMoreModel) {
            //是否需要展开
            if (model.isOpen) {
                setOpenCloeStatus(false);
            } else {
                setOpenCloeStatus(true);
            }
        }

        override fun clickAudition(model: ReportRecommendCoursesModel) {
            //课程试听埋点
            model.content?.let {
                auditionBuriedPoint(it)
            }
            // The course id falls back to 0 without content, and the current report heading is
            // passed as the title.
            val courseId = model.content?.id ?: 0
            AppRouter.startGoodsCourseDetailAct(
                this@QuestionAnswerReportBaseActivity,
                courseId,
                mReportTitleName?.text.toString(),
                "学习中心题集"
            )
        }

        override fun clickDot(model: ReportQuestionTypeModel, index: Int) {
            showAllAnalyze()
            // For example, startCount 3 and dot index 1 open pager item 4.
            showIndexTopic(model.startCount + index)
        }
    }

    /**
     * Splits seconds into days, hours, minutes and seconds. Zero units above seconds are left out,
     * and seconds always appear. For example, 3725 gives 1时2分5秒 and 45 gives 45秒.
     */
    private fun getPractiseTime(time: Long): String {
        val day = (time / (24 * 60 * 60)).toInt()
        val hour = (time / (60 * 60) - day * 24).toInt()
        val min = (time / 60 - day * 24 * 60 - hour * 60).toInt()
        val sec = (time - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60).toInt()
        val str = StringBuilder()
        if (day > 0) {
            str.append(day).append("天")
        }
        if (hour > 0) {
            str.append(hour).append("时")
        }
        if (min > 0) {
            str.append(min).append("分")
        }
        str.append(sec).append("秒")
        return str.toString()
    }

    /**
     * Only logs and shows a toast. The report panel stays visible with whatever rows it already
     * had.
     */
    override fun onGetReportFail(t: Throwable) {
        YLog.error(this, "get report fail " + t.message)
        ToastUtil.showMessage(this, "获取报告失败")
    }

    override fun onGetSecondCategory(result: SCSecondCategoryRes?) {
        // Without a category, a toast is shown and nothing is shared.
        if (result == null) {
            ToastUtil.showMessage(this@QuestionAnswerReportBaseActivity, "获取考试失败，请重试!");
            return;
        }
        shareToApplets(result.id, result.name);
    }

    private fun shareToApplets(secondCategory: Int, secondCategoryName: String?) {
        WxShareUtil.pullUpMiniProgram(
            this,
            ServiceFactory.getAppService().getWeChatAppId(this),
            StudyCenterConst.WeChatMiniProgramID.KUAITIKU_MINI_PROGRAM,
            getAppletsPath(secondCategory, secondCategoryName)
        );
    }

    private fun getAppletsPath(secondCategory: Int, secondCategoryName: String?): String? {
        // Parameters are concatenated directly, so a null name appears as the text null.
        return "pages/index/index?gid=" + secondCategory + "&gname=" + secondCategoryName + "&web_id=" + StudyCenterConst.WEB_ID;
    }

    protected val deleteViewShow: Boolean
        get() {
            // True only for fromPage 11 with openType 2 or 3. Each true result also sets titleType
            // to 1.
            if (openType == 3 && fromPage == 11 || openType == 2 && fromPage == 11) {
                titleType = 1
                return true
            }
            return false
        }

    /**
     * The default 0 is passed to PaperQuestionAnswerActivity when opening error analysis.
     */
    protected open fun getObjId(): Int {
        return 0
    }

    /**
     * The default 0 is passed along with getObjId when opening error analysis.
     */
    protected open fun getSecondCategoryId(): Int {
        return 0
    }

    /**
     * Teacher names and ids are appended with no separator between them. A null teacher adds an
     * empty name and id 0. The statistics event is sent with fixed page labels and the course's
     * category fields.
     */
    private fun auditionBuriedPoint(content: ExamReportDetailsRes.EpaperLearningAdviceDTO.GoodsGroupListDTO) {
        val teacherName = StringBuilder()
        val teacherIds = StringBuilder()
        content.teachers?.let {
            for (teacher in it) {
                teacherName.append(teacher?.name ?: "")
                teacherIds.append(teacher?.id ?: 0L)
            }
        }
        StatAgent.viewCourseDetail(
            this,
            "edu24olapp",
            "试卷报告页",
            content.id,
            content.name,
            0,
            0,
            content.secondCategory.toInt(),
            content.secondCategoryName,
            0,
            "",
            0,
            0,
            0,
            "and",
            "",
            "",
            "",
            teacherIds.toString(),
            teacherName.toString(),
            content.firstCategory.toInt()
        )
    }
}
