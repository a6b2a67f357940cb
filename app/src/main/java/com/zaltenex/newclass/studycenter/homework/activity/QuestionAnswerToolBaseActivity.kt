/*
 * Adds the shared toolbar and bottom-bar behaviour for answering questions on top of
 * BaseQuestionActivity. initViews binds the collect, timer, pause, settings, answer-card,
 * analysis, next and delete views, and onClick routes their taps. Collection and wrong-question
 * removal are sent to a QToolPresenter that initViews creates and onDestroy detaches. Its
 * callbacks (onCollectionResult, onGetCollectionStatus, onRemoveErrorQuestion) update homeworkList
 * and then redraw through refreshPageView. Pausing and resuming go through stopExam and startExam,
 * which switch the papering flag and the counter a subclass returns from getTimeCounter.
 */
package com.zaltenex.newclass.studycenter.homework.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.edu24.data.server.studycenter.response.SCQuestionCollectionStatus
import com.zaltenex.newclass.order.paysuccess.OrderCommonDialog
import com.zaltenex.newclass.storage.PrefStore
import com.zaltenex.newclass.studycenter.homework.TimeCounter
import com.zaltenex.newclass.studycenter.homework.presenter.IQToolContract
import com.zaltenex.newclass.studycenter.homework.presenter.QToolPresenter
import com.zaltenex.newclass.studycenter.homework.widget.QuestionViewFragment
import com.lorlanex.android.platform.utils.ImageUtil
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.studycenter.R
import com.yy.android.educommon.log.YLog
import com.yy.android.educommon.widget.GuidePedometer
import com.yy.android.educommon.widget.GuideWindow

abstract class QuestionAnswerToolBaseActivity : BaseQuestionActivity(), IQToolContract.IView {
    var collectView: TextView? = null
    var countTimeView:TextView? = null
    var bottomStopView: ImageView? = null
    var settingView: ImageView? = null
    var questionCardView: TextView? = null
    var analyzeView: TextView? = null
    var bottomNextView: TextView? = null
    var topDeleteView: ImageView? = null
    /**
     * Starts true; stopExam sets it to false and startExam back to true, but only when
     * getTimeCounter returns a counter.
     */
    private var isPapering = true
    /**
     * Every call on the presenter uses ?., so calls made while it is null are skipped.
     */
    private var mQtPresenter: IQToolContract.IPresenter? = null

    protected open fun isPapering(): Boolean {
        return isPapering
    }

    /**
     * stopExam and startExam go through this setter rather than the field, so an override sees
     * every pause and resume.
     */
    protected open fun setPapering(isPapering: Boolean) {
        this.isPapering = isPapering
    }

    override fun getContentLayoutResourceId(): Int {
        return R.layout.cspro_activity_paper_question_answer
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter after the base teardown, so presenter callbacks stop reaching
        // this view.
        mQtPresenter?.onDetach()
    }

    override fun initViews() {
        super.initViews()
        // A new presenter is created and attached to this activity as its view on each initViews
        // call.
        mQtPresenter = QToolPresenter()
        mQtPresenter?.onAttach(this)
        bottomStopView = findViewById(R.id.bottom_bar_stop_text)
        collectView = findViewById(R.id.text_collect)
        countTimeView = findViewById(R.id.view_count_time)
        settingView = findViewById(R.id.setting_view)
        questionCardView = findViewById(R.id.question_card_view)
        analyzeView = findViewById(R.id.text_analyze)
        bottomNextView = findViewById(R.id.bottom_bar_middle_text)
        topDeleteView = findViewById(R.id.del_view)

        collectView?.setOnClickListener(this)
        bottomStopView?.setOnClickListener(this)
        countTimeView?.setOnClickListener(this)
        settingView?.setOnClickListener(this)
        questionCardView?.setOnClickListener(this)
        analyzeView?.setOnClickListener(this)
        bottomNextView?.setOnClickListener(this)
        topDeleteView?.setOnClickListener(this)

        // The pause button starts hidden; showExamModel shows it and hideExamModel hides it again.
        bottomStopView?.visibility = View.GONE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bottom_bar_middle_text -> {
                // On the end page with openType 2, the tap goes to the overridable hook; every
                // other case calls submitAnswer.
                if (openType == 2 && isEndPage) {
                    handleBottomMiddleButtonClickWhenAnalyzeQuestion()
                } else {
                    submitAnswer()
                }
            }
            R.id.text_collect -> onClickCollectionButton()
            R.id.setting_view -> showSetting()
            R.id.question_card_view -> showHomeworkCard()
            R.id.text_analyze -> showCurrentPageAnalyze()
            // Both the pause button and the timer text open the pause dialog.
            R.id.bottom_bar_stop_text,
            R.id.view_count_time
                -> stopExam()
            R.id.del_view -> removeErrorQuestion()
            else -> {
            }
        }
    }

    override fun onOptionSelectedChange(seq: String, questionType: Int) {
        super.onOptionSelectedChange(seq, questionType)
        // Only question types 0 and 3 react here. Model 0 advances at once. Model 1 shows the
        // analysis first and advances only when auto-next is on and the choice is correct.
        when {
            questionModel == 0 && (questionType == 0
                    || questionType == 3) -> {
                nextPage()
            }
            questionModel == 1 && (questionType == 0
                    || questionType == 3) -> {
                if (isAutoNext) {
                    // Only the first topic is compared. Commas are stripped from the stored
                    // answer, so "A,C" becomes "AC" and matches a seq of "AC".
                    val topic = homeworkList[currentQuestionPosition].homework.topicList[0]
                    val answerOption = topic.answerOption.replace(",", "")
                    if (seq == answerOption) {
                        showCurrentPageAnalyze()
                        nextPage()
                    } else {
                        showCurrentPageAnalyze()
                    }
                } else {
                    showCurrentPageAnalyze()
                }
            }
            else -> {
            }
        }
    }

    override fun refreshPageView() {
        super.refreshPageView()
        bottomNextView?.let { view ->
            if (isEndPage) {
                // The end-page label is "交卷" (hand in the paper) when paperId is positive and "提交"
                // (submit) otherwise.
                view.text = if (paperId > 0) "交卷" else "提交"
                if (openType == 2) {
                    view.visibility = View.INVISIBLE
                }
            } else {
                // Only the non-end branch sets VISIBLE, and that undoes the INVISIBLE set for
                // openType 2 on the end page.
                view.visibility = View.VISIBLE
                view.text = "下一题"
            }
            // This runs inside the let block, so the collect icon's selected state is refreshed
            // only when bottomNextView was found.
            collectView?.isSelected = getCollectStatus()
        }
    }

    private fun getCollectStatus(): Boolean {
        // Returns false for a null or empty list or an out-of-range position, so the collect icon
        // shows as not collected.
        if (homeworkList != null && homeworkList.isNotEmpty() && currentQuestionPosition in homeworkList.indices) {
            return homeworkList[currentQuestionPosition].isCollection
        }
        return false
    }

    override fun onClickDelErrQuestion() {
    }

    override fun onClickCollectionButton() {
        if (homeworkList != null && homeworkList.isNotEmpty() && currentQuestionPosition in homeworkList.indices) {
            val mQuestionInfo = homeworkList[currentQuestionPosition]
            // Sends 1 when the question is already collected and 0 otherwise; onCollectionResult
            // reads reqType 0 as an add and any other value as a removal. A missing homework id
            // becomes 0, and a productId of 0 or less is sent as null.
            mQtPresenter?.collectOrCancelQuestion(mCategoryId, mQuestionInfo.qType,
                mQuestionInfo.homework?.id ?: 0, if (mQuestionInfo.isCollection) 1 else 0,
                goodsId, if (productId > 0) productId else null,
                getLessonId(), getProductType(), getSourceType(), null)

        }
    }


    /**
     * 当答题结束，再次点击底部按钮
     */
    protected open fun handleBottomMiddleButtonClickWhenAnalyzeQuestion() {
        // The base version only tints the status bar, in the same blue that stopExam uses for
        // highlighted numbers.
        setStatusBarColor(Color.parseColor("#5A82FF"))
    }

    /**
     * 考试界面
     */
    protected open fun showExamModel() {
        // Exam mode swaps middle_text for the countdown text and shows the pause button;
        // hideExamModel reverses all three.
        middle_text.visibility = View.GONE
        countTimeView?.visibility = View.VISIBLE
        bottomStopView?.visibility = View.VISIBLE
    }

    protected open fun hideExamModel() {
        middle_text.visibility = View.VISIBLE
        countTimeView?.visibility = View.GONE
        bottomStopView?.visibility = View.GONE
    }


    /**
     * A null result here makes stopExam and startExam skip the flag, the icon and the exam timer,
     * and touch only mTimeUploadCounter.
     */
    protected open fun getTimeCounter(): TimeCounter? {
        return null
    }

    /**
     * 停止做答
     */
    protected open fun stopExam() {
        // Uses the first element of the unfinished-count result as the number shown in the dialog.
        val countStrNum = getUnFinishedQuestionCount()[0].toString()
        // The counter value is divided by 1000 and truncated. Under 60 it is shown in seconds, for
        // example 45 gives "45秒". Otherwise it is shown in whole minutes rounded up: 120 gives 2
        // and 125 gives 3.
        var len = ((getTimeCounter()?.countTime ?: 0) / 1000).toInt()
        var lenStr: String
        var timeStr: String
        if (len < 60) {
            lenStr = len.toString()
            timeStr = lenStr + "秒"
        } else {
            if (len % 60 == 0) {
                lenStr = (len / 60).toString()
            } else {
                lenStr = ((len / 60) + 1).toString()
            }
            timeStr = lenStr + "分钟"
        }
        val textStr = "您还有${countStrNum}道题未答\n考试时间剩余${timeStr}\n休息一下"
        val strittleColor = Color.parseColor("#333333")
        val strblueColor = Color.parseColor("#5A82FF")
        var spanStr = SpannableStringBuilder(textStr)
        // 数字部分标蓝，其余文字为黑色；11 为“道题未答\n考试时间剩余”的长度
        spanStr.setSpan(ForegroundColorSpan(strittleColor), 0, 3,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // Worked example with 5 unanswered and 90 giving "2分钟": black 0–3, blue 3–4, black 4–15,
        // blue 15–16, black 16 to the end. The offsets depend on the fixed text in textStr, so
        // changing that wording means changing these numbers.
        spanStr.setSpan(ForegroundColorSpan(strblueColor), 3, 3 + countStrNum.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spanStr.setSpan(ForegroundColorSpan(strittleColor), 3 + countStrNum.length, 3 + countStrNum.length + 11,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spanStr.setSpan(ForegroundColorSpan(strblueColor), 3 + countStrNum.length + 11, 3 + countStrNum.length + 11 + lenStr.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spanStr.setSpan(ForegroundColorSpan(strittleColor), 3 + countStrNum.length + 11 + lenStr.length, textStr.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        // The dialog's only listener is its "继续答题" (continue answering) button, which calls
        // startExam. Because the dialog is not cancelable, that button is the way back.
        with(OrderCommonDialog(this, null, null, "继续答题", spanStr)) {
            show()
            setCancelable(false)
            setOnButtonClickListener(object : OrderCommonDialog.OnButtonClickListener {
                override fun onClick() {
                    this@QuestionAnswerToolBaseActivity.startExam()
                }
            })
        }

        // 停止考试计时器
        if (null != getTimeCounter()) {
            // Pausing switches the button icon to play. startExam switches it back to the stop
            // icon.
            setPapering(false)
            bottomStopView?.setImageResource(R.mipmap.sc_ic_question_play_icon)
            getTimeCounter()?.stopTiming()
        }
        // The upload counter stops even when no exam timer exists.
        mTimeUploadCounter?.stopTiming()
    }

    protected open fun startExam() {
        if (null != getTimeCounter()) {
            setPapering(true)
            bottomStopView?.setImageResource(R.mipmap.cspro_question_stop_icon)
            getTimeCounter()?.startTiming()
        }
        mTimeUploadCounter?.startTiming()
    }

    protected open fun getLessonId(): Int? {
        return null
    }

    protected open fun getProductType(): Int? {
        return null
    }

    protected open fun getSourceType(): Int? {
        return null
    }

    /**
     * 获取问题详情成功
     */
    override fun onGetQuestionDataSuccess() {
        // Collection status is requested only after the question data has loaded, because the
        // request needs homeworkList.
        super.onGetQuestionDataSuccess()
        getQuestionCollectionStatus()
    }

    protected open fun getQuestionCollectionStatus() {
        // Skips the request for a null or empty list, so onGetCollectionStatus is not triggered.
        if (homeworkList != null && homeworkList.isNotEmpty()) {
            mQtPresenter?.getQuestionCollectionStatus(homeworkList, goodsId)
        }
    }

    override fun onCollectionResult(result: Boolean, reqType: Int) {
        // The isCollection flag changes only on success, so a failed request leaves the icon as it
        // was when refreshPageView redraws it.
        val questionInfo = homeworkList?.get(currentQuestionPosition)
        val toastMsg = when (reqType) {
            0 -> // "收藏"
                if (result) {
                    questionInfo?.isCollection = true
                    "已加入收藏"
                } else {
                    "收藏失败，请重试"
                }
            else -> // "移除收藏"
                if (result) {
                    questionInfo?.isCollection = false
                    "已移除收藏"
                } else {
                    "移除收藏失败，请重试"
                }
        }
        if (result) {
            // Listeners for this action hear only about successful adds or removals.
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("action_collection_finish"))
        }
        refreshPageView()
        ToastUtil.showMessage(this, toastMsg)
    }

    override fun onGetCollectionStatus(result: List<SCQuestionCollectionStatus>) {
        // The result list is not read here; the redraw takes the icon state from homeworkList
        // through getCollectStatus.
        refreshPageView()
    }

    private fun removeErrorQuestion() {
        val qid = getCurrentQuestionId()
        // The current question id is converted to Int before it is sent with the category and
        // goods ids.
        mQtPresenter?.removeErrorQuestion(mCategoryId, goodsId, qid.toInt())
    }

    override fun onRemoveErrorQuestion(result: Boolean) {
        if (result) {
            // The broadcast goes out before the page is removed, whether or not this was the last
            // question.
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("action_homework_finish"))
            removeErrorFragment()
            ToastUtil.showMessage(this, "移除错题完成")
        } else {
            ToastUtil.showMessage(this, "移除错题失败，请重试")
        }
    }

    private fun removeErrorFragment() {
        val tempList = homeworkList
        if (!tempList.isEmpty()) {
            // The adapter fragment is removed before the list entry at the same position, so both
            // still point at the same question.
            mAdapter.removeFragment(currentQuestionPosition)
            tempList.removeAt(currentQuestionPosition)
            mAdapter.notifyDataSetChanged()

            if (tempList.isEmpty()) {
                // Removing the last remaining question closes the activity instead of showing an
                // empty pager.
                finish()
                onFinishActivity()
            } else {
                // 需要重置index/max
                refreshPageView()
                // Renumbers the remaining pages. For example, removing position 2 of 5 gives
                // fragments 0–3 the indexes 0, 1, 2, 3 and a maximum of 4.
                val size = tempList.size
                for (i in 0 until size) {
                    val fragment = mAdapter.getFragment(i)
                    if (fragment is QuestionViewFragment) {
                        fragment.setQuestionIndex(i)
                        fragment.setMaxQuestionIndex(size)
                        fragment.refresTitle()
                    }
                }
            }
        }
    }

    override fun showGuide() {
        if (checkShowGuide()) {
            // The guide is skipped once the preference key is marked done, and also while the
            // activity is finishing.
            if (!PrefStore.getInstance().beenDone("TAG_SHOW_HOMEWORK_GUIDE")) {
                if (isFinishing) {
                    return
                }

                try {
                    val guideWindow = GuideWindow(this, object : GuideWindow.GuideViewFactory {
                        override fun onCreateView(pedometer: GuidePedometer?, step: Int): View? {
                            // Step 0 shows the first image and a tap moves on; step 1 shows the
                            // second and a tap completes. Any other step gets no view.
                            when (step) {
                                0 -> {
                                    val view: View = LayoutInflater.from(this@QuestionAnswerToolBaseActivity).inflate(
                                        R.layout.sc_home_guide_1, null)
                                    val iv = view.findViewById<ImageView>(R.id.iv_guide)
                                    iv.setImageResource(R.mipmap.sc_question_1)
                                    ImageUtil.zoomGuideBitmap(this@QuestionAnswerToolBaseActivity, iv,
                                        BitmapFactory.decodeResource(resources, R.mipmap.sc_question_1))
                                    iv.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            pedometer!!.onNext()
                                        }
                                    })
                                    return view
                                }
                                1 -> {
                                    val view: View = LayoutInflater.from(this@QuestionAnswerToolBaseActivity).inflate(
                                        R.layout.sc_home_guide_1, null)
                                    val iv = view.findViewById<ImageView>(R.id.iv_guide)
                                    iv.setImageResource(R.mipmap.sc_question_2)
                                    ImageUtil.zoomGuideBitmap(this@QuestionAnswerToolBaseActivity, iv,
                                        BitmapFactory.decodeResource(resources, R.mipmap.sc_question_2))
                                    iv.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            pedometer!!.onComplete()
                                        }
                                    })
                                    return view
                                }
                            }
                            return null
                        }

                    })
                    guideWindow.show(this.window?.decorView)

                } catch (e: Exception) {
                    // Errors while building or showing the guide are logged and otherwise ignored,
                    // so the question screen stays usable.
                    YLog.error(this, " question tool showGuide ", e)
                }
            }
        }
    }

    protected open fun checkShowGuide(): Boolean {
        // The base rule shows the guide for every sourceType except 7.
        return sourceType != 7
    }

}
