/*
 * Renders a study report for one course: a study-time chart plus per-category progress bars, study
 * advice and action buttons whose targets depend on the progress percentage. initView creates the
 * presenter, reads the arguments and fixes the report time, so it must run before firstLoadData or
 * getServiceData ask the presenter for data. The presenter answers through the onGet... callbacks,
 * which fill the chart and the text views. In the day/week/month view the chart sits in a
 * three-page ViewPager, and swiping loads the neighbouring period through selectPager and
 * initMoveData, which share mCurrentResult, mLeftData, mMoveMode and isManualMove. In weekly mode
 * (mType 1) the chart is a single page compared against the previous week.
 */
package com.zaltenex.newclass.studycenter.studyreport.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.edu24.data.server.cspro.entity.CSProStudyLengthBean
import com.edu24.data.server.cspro.response.CSProCategoryRes
import com.edu24.data.server.study.response.SCNewReportProgressRes
import com.edu24.data.server.study.response.SCNewReportRes
import com.edu24.data.server.study.response.SCNewReportWeekRes
import com.edu24.data.server.wechatsale.entity.ISaleBean
import com.zaltenex.newclass.cspro.fragment.CSProNewStudyReportFragment
import com.zaltenex.newclass.cspro.widget.CSProStudyReportStudyLengthLayout
import com.zaltenex.newclass.studycenter.mokao.questionset.WrongQuestionSetActivity
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionSetParams
import com.zaltenex.newclass.studycenter.studyreport.SCNewReportActivity
import com.zaltenex.newclass.studycenter.studyreport.presenter.SCNewReportContract
import com.zaltenex.newclass.studycenter.studyreport.presenter.SCNewReportPresenter
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.google.gson.Gson
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.TimeUtils
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.service.AppRouter
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.wechatsale.observer.CourseScheduleWechatSaleObserver
import com.lorlanex.android.wechatsale.presenter.IWechatSaleMVPViewV2
import com.yy.android.educommon.log.YLog
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.LinkedList
import kotlin.math.abs

/**
 * 学习报告
 */
class SCNewReportFragment : CSProNewStudyReportFragment(), SCNewReportContract.IView, IWechatSaleMVPViewV2 {
    /**
     * Pattern for day and week dates sent to and parsed from the server; month data (mCurrentTpe
     * 2) is parsed with the year-month pattern below.
     */
    private val TIME_FROMAT = "yyyy-MM-dd"
    private val TIME_FROMAT_YEAR_MOTH = "yyyy-MM"

    //向左移
    private val LEFT_MOVE_MODE = 1

    //向右移
    private val RIGHT_MOVE_MODE = 2
    /**
     * Created in initView and detached in onDestroy; every data request goes through it and is a
     * no-op while it is null.
     */
    private var mNewReportPresenter: SCNewReportContract.IPresenter? = null
    /**
     * Latest chart response; initMoveData and selectPager read its beforeDate, afterDate and
     * boundaryDate to pick the next period, and setStudyLength indexes its usetimeCountVoList.
     */
    private var mCurrentResult: SCNewReportRes? = null
    /**
     * True only while initMoveData moves the pager itself, so the onPageSelected fired by that
     * move does not call selectPager and start another load.
     */
    private var isManualMove = false
    private val mYearSimpleDateFormat = SimpleDateFormat(TIME_FROMAT)
    private var mVPAdapter: ViewPagerAdapter? = null
    /**
     * Pixel offset from the previous onPageScrolled call, compared with the new one to tell the
     * swipe direction.
     */
    private var mCurrentPix = 0
    private var mMoveMode = 0
    /**
     * Chart granularity taken from the selected stat tab: 0 is day, 1 is week, 2 is month,
     * matching the 今日/本周/本月 labels used below.
     */
    private var mCurrentTpe = 0
    /**
     * Earliest minDate received since the last tab change; it is passed to transform once a swipe
     * reaches the left edge.
     */
    private var mLeftData: String? = null
    /**
     * Chart points currently shown; getBeanIndex searches it, and getCurPageHistoryBeans hands it
     * to the base class.
     */
    private var mCurrentStudyLengthBeans: MutableList<CSProStudyLengthBean>? = null
    private var mCurrentProgressRes: SCNewReportProgressRes? = null
    private var mOrderId: Long = 0
    private var mBuyType = 0
    private var mCurrentWeekRes: SCNewReportWeekRes? = null
    private var mWechatSaleBean: ISaleBean? = null

    // 报告时间（课程过期时为过期时间）
    private var mCurrentTime: Long = 0
    private var refreshStudyDataListener: IRefreshWeekReportDataListener? = null

    /**
     * The listener is assigned only when the host is SCNewReportActivity and that activity
     * implements IRefreshWeekReportDataListener; otherwise week summaries are stored but not
     * pushed anywhere.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SCNewReportActivity) {
            refreshStudyDataListener = context as? IRefreshWeekReportDataListener
        }
    }

    /**
     * Detaching here keeps presenter callbacks from reaching the fragment after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mNewReportPresenter != null) {
            mNewReportPresenter?.onDetach()
        }
    }

    /**
     * Adapts the shared base layout for this report: it hides the knowledge and progress-bar
     * widgets, lets the advice box wrap its content, wires the three bottom buttons to onClick,
     * reads order id and type from the arguments and fixes mCurrentTime.
     */
    override fun initView() {
        super.initView()
        mNewReportPresenter = SCNewReportPresenter()
        if (mNewReportPresenter != null) {
            mNewReportPresenter?.onAttach(this)
        }
        mTvStudyStatDesc!!.text = ""
        mTvPlanTimeLine!!.visibility = View.GONE
        mVScPlanTime!!.visibility = View.VISIBLE
        mTvScPlanTime1!!.visibility = View.VISIBLE
        mTvAverageDuration!!.text = "平均时长"
        mStudyKnowledgeLayout!!.visibility = View.GONE
        mStudyKnowledgeQkLayout!!.visibility = View.GONE
        mTvStudyAdviceTitle!!.text = "学习建议"
        mYcProgressBar!!.visibility = View.GONE
        mYcProgressValue!!.visibility = View.GONE
        // The cast yields null for any other parent layout type, and the height change is then
        // skipped.
        val layoutParams = mFlAdviceLayout.layoutParams as? RelativeLayout.LayoutParams
        if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        mFlAdviceLayout.layoutParams = layoutParams
        val textLayoutParams = mStudyYcProgressDesc!!.layoutParams as? FrameLayout.LayoutParams
        if (textLayoutParams != null) {
            textLayoutParams.topMargin = DisplayUtils.dip2px(context, 24f)
        }
        mStudyYcProgressDesc!!.layoutParams = textLayoutParams
        //底部事件监听
        mTvClearError?.setOnClickListener(this@SCNewReportFragment)
        mTvPracticeInClass?.setOnClickListener(this@SCNewReportFragment)
        mTvStudyPlan?.setOnClickListener(this@SCNewReportFragment)
        mOrderId = arguments?.getLong("intent_buy_order_id", 0L) ?: 0L
        mBuyType = arguments?.getInt("intent_buy_order_type", 0) ?: 0
        // Everything later that formats a request date starts from this value, so an expired
        // course loads data around its end date rather than today.
        mCurrentTime = if (mGoodsEndTime > 0) mGoodsEndTime else System.currentTimeMillis()
        mTvStudyTime!!.text = "报告生成时间：" + SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(mCurrentTime)
        // Weekly mode adds the sentence stating which week the data covers and shows the bottom
        // divider.
        if (mType == 1) { //周报
            mTvStudyWeekDesc!!.text = "该报告是基于一周（" + TimeUtils.getPreWeekFormat() + "）学习数据生成，反映的是当周的学习表现。"
            mTvBottomLine!!.visibility = View.VISIBLE
        }
        // Expired courses hide advice and the bottom entry from the start; upDateReportProgress
        // also keeps the advice layout hidden when mGoodsEndTime is positive.
        if (mGoodsEndTime > 0) {
            setOutDateShow()
        }
    }

    /**
     * Dispatches the three bottom buttons; what each does depends on the studyProgress stored by
     * upDateReportProgress.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.tv_advice_clear_error -> leftBtClick()
            R.id.tv_advice_practice_in_class -> centerBtClick()
            R.id.tv_advice_study_plan -> rightBtClick()
        }
    }

    /**
     * Logs the click with the current goods and category data, then opens the report activity
     * again with 1 and this fragment's order id and buy type.
     */
    override fun jumpLastReport() {
        StatAgent.learnReportrClick(
            activity,
            mGoodsId,
            mGoodsName,
            mSecondCategoryId,
            mSecondCategoryName,
            mCategoryId,
            mCategoryName,
            belongSeat,
            "上周学习报告",
            if (mType == 1) "学习周报" else "学习报告"
        )
        SCNewReportActivity.start(
            activity!!,
            1,
            mGoodsId,
            mGoodsName,
            mCategoryId,
            mSecondCategoryId,
            mSecondCategoryName,
            mCSProCategories,
            mOrderId,
            mBuyType,
            null
        )
    }

    /**
     * Progress is always requested. Weekly mode asks for the week summary and the two-week chart;
     * otherwise the chart for mCurrentTime is requested as a first load (isFirst true, move mode
     * 0), which rebuilds the whole pager.
     */
    override fun firstLoadData() {
        getLearningProgress(mType)
        if (mType == 1) { //请求学习周报数据，以及折线图数据
            getWeekReportData()
            getWeekCharData()
        } else {
            val forMatTime = mYearSimpleDateFormat.format(mCurrentTime)
            getCharData(mCurrentTpe, forMatTime, true, 0)
        }
    }

    /**
     * Runs when the stat tab changes. The tag minus one gives the granularity, so tag "1" becomes
     * day (0). The left edge and old points are cleared, and the chart is reloaded around
     * mCurrentTime as a first load.
     */
    override fun getServiceData() {
        mCurrentTpe = mCurentStatView!!.tag.toString().toInt() - 1
        mLeftData = null
        mCurrentStudyLengthBeans = null
        val forMatTime = mYearSimpleDateFormat.format(mCurrentTime)
        getCharData(mCurrentTpe, forMatTime, true, 0)
    }

    /**
     * isFirst and moveMode are passed through the presenter and come back unchanged in
     * onGetReportSuccess or onGetReportFail, which is how a reply is routed to a rebuild or to an
     * in-place update.
     */
    private fun getCharData(type: Int, currDate: String, isFirst: Boolean, moveMode: Int) {
        mNewReportPresenter?.getUserTimeReportOfGoods(mCategoryId, currDate, mGoodsId.toInt(), type, isFirst, moveMode)
    }

    private fun getWeekCharData() {
        // Seven days in milliseconds is 604,800,000, which fits in an Int before being subtracted
        // from the Long, so the request date falls in the week before the report time.
        val lastWeekData = mCurrentTime - 7 * 24 * 60 * 60 * 1000
        mNewReportPresenter?.getWeekTimeReportOfGoods(
            mCategoryId,
            mYearSimpleDateFormat.format(lastWeekData),
            mGoodsId.toInt(),
            0
        )
    }

    private fun getWeekReportData() {
        mNewReportPresenter?.getUserStudyWeekReportSummary(mCategoryId, mGoodsId.toInt())
    }

    private fun getLearningProgress(reqType: Int) {
        mNewReportPresenter?.getLearningProgress(mCategoryId, mGoodsId.toInt(), reqType)
    }

    /**
     * A failed first load shows a single empty page; a failed swipe load clears the curves on the
     * existing pages and empties their data while keeping the pager.
     */
    override fun onGetReportFail(t: Throwable, isFirst: Boolean) {
        YLog.error(this, "get date fail msg = " + t.message)
        if (isFirst) {
            setHistogramData(null, 0)
        } else {
            val views = mVPAdapter?.getAllView()
            if (views != null) {
                for (view in views) {
                    if (view is CSProStudyReportStudyLengthLayout) {
                        view.clearGrowCurve()
                        mCurrentStudyLengthBeans = null
                        view.setStudyCenterReportData(null, if (mGoodsEndTime > 0) mGoodsEndTime else null)
                    }
                }
            }
        }
    }

    /**
     * Records the response and widens the left edge, then either rebuilds the pager (first load)
     * or refreshes the existing pages for a swipe.
     */
    override fun onGetReportSuccess(result: SCNewReportRes, isFirst: Boolean, moveMode: Int) {
        mCurrentResult = result
        //保存左端点时间
        if (!TextUtils.isEmpty(result.minDate)) {
            if (mLeftData != null) {
                // Both values are parsed with the same pattern chosen by granularity; mLeftData is
                // replaced only when the new minDate is earlier, so it always holds the earliest
                // edge seen since getServiceData last cleared it.
                val date1 = TimeUtils.transformTime(mLeftData, if (mCurrentTpe == 2) TIME_FROMAT_YEAR_MOTH else TIME_FROMAT)
                val date2 = TimeUtils.transformTime(result.minDate, if (mCurrentTpe == 2) TIME_FROMAT_YEAR_MOTH else TIME_FROMAT)
                if (date1 > date2) {
                    mLeftData = result.minDate
                }
            } else {
                mLeftData = result.minDate
            }
        }
        if (isFirst) {
            setHistogramData(result, mCurrentTpe)
        } else {
            initMoveData(result, moveMode, mCurrentTpe)
        }
    }

    /**
     * A failed progress request is handled like an empty one: upDateReportProgress(null) hides
     * every progress section.
     */
    override fun onGetLearningProgressFail(t: Throwable) {
        upDateReportProgress(null)
    }

    override fun onGetLearningProgressSuccess(result: SCNewReportProgressRes) {
        upDateReportProgress(result)
    }

    /**
     * Without sale data the consult-plan button has nothing to open, so it is hidden.
     */
    override fun onGetWechatSaleFailed(isEntrance: Boolean, throwable: Throwable?) {
        hideLoading()
        mTvStudyPlan?.visibility = View.GONE
    }

    /**
     * The plan button is shown only when a sale bean arrived; jumpAdviceStudy does nothing without
     * one.
     */
    override fun onGetWechatSaleSuccess(isEntrance: Boolean, wechatSaleBean: ISaleBean?) {
        hideLoading()
        mWechatSaleBean = wechatSaleBean
        mTvStudyPlan?.visibility = if (mWechatSaleBean == null) View.GONE else View.VISIBLE
    }

    override fun onGetStudyWeekReportSuccess(result: SCNewReportWeekRes) {
        showWeekReportData(result)
    }

    override fun onGetStudyWeekReportFail(t: Throwable) {}

    /**
     * The chart uses only the current week, while the summary text compares current against last
     * week, so it is still written when currentWeek is null.
     */
    override fun onGetWeekChatSuccess(result: SCNewReportContract.WeekReportData) {
        result.currentWeek?.let {
            setWeekHistogramData(it)
        }
        setWeekChatShowText(result)
    }

    override fun onGetWeekChatFail(t: Throwable) {}

    /**
     * Opens the sale screen with the bean's JSON, the report label and the order id.
     */
    private fun showWechatDialog(iSaleBean: ISaleBean) {
        AppRouter.startWechatSaleActivity(
            getActivity(),
            iSaleBean.jsonString,
            "学习报告",
            mOrderId
        )
    }

    /**
     * 时间滚动加载数据
     *
     * @param result
     */
    private fun initMoveData(result: SCNewReportRes, moveMode: Int, type: Int) {
        // Defaults to recentring. A right swipe (toward earlier data) recentres only while
        // beforeDate is still after boundaryDate, and a left swipe (toward later data) only while
        // afterDate is not after mCurrentTime; otherwise the swipe has reached an end.
        var needMoveCenter = true
        if (moveMode == RIGHT_MOVE_MODE) { //向右拉动：前一时间大于边界时间时居中
            val beforeDate = TimeUtils.transformTime(result.beforeDate, TIME_FROMAT)
            val leftDate = TimeUtils.transformTime(result.boundaryDate, TIME_FROMAT)
            needMoveCenter = beforeDate > leftDate
        }
        if (moveMode == LEFT_MOVE_MODE) { //向左拉动：后一时间不晚于当前时间时居中
            val afterDateTime = TimeUtils.transformTime(result.afterDate, TIME_FROMAT)
            needMoveCenter = mCurrentTime >= afterDateTime
        }
        // Every page receives the same new points; at the left edge, transform also gets
        // mLeftData.
        val views = mVPAdapter?.getAllView()
        if (views != null) {
            for (view in views) {
                if (view is CSProStudyReportStudyLengthLayout) {
                    view.clearGrowCurve()
                    mCurrentStudyLengthBeans = mCurrentResult?.transform(type,
                        if (moveMode == RIGHT_MOVE_MODE && !needMoveCenter) mLeftData else null)
                    view.setStudyCenterReportData(mCurrentStudyLengthBeans, if (mGoodsEndTime > 0) mGoodsEndTime else null)
                }
            }
        }
        //移动到中间
        if (needMoveCenter && (mStatViewpager == null || mStatViewpager.currentItem != 1)) {
            isManualMove = true
            mStatViewpager.setCurrentItem(1, false)
            isManualMove = false
            return
        }
        //不需要居中时移动到两端
        if (!needMoveCenter && mStatViewpager != null && mStatViewpager.currentItem == 1) {
            if (moveMode == RIGHT_MOVE_MODE) {
                isManualMove = true
                mStatViewpager.setCurrentItem(0, false)
            }
            if (moveMode == LEFT_MOVE_MODE) {
                isManualMove = true
                mStatViewpager.setCurrentItem(2, false)
            }
        }
        // Cleared on every path that does not return early, so the next page change made by the
        // user loads again.
        isManualMove = false
    }

    /**
     * currentItem  0 前一天  1 当前天  2 后一天
     */
    private fun selectPager() {
        //用户主动去选择页面时触发
        if (mCurrentResult != null && !isManualMove) {
            //获取下一页面
            val currDate = if (mMoveMode == LEFT_MOVE_MODE) {
                mCurrentResult?.afterDate
            } else if (mMoveMode == RIGHT_MOVE_MODE) {
                mCurrentResult?.beforeDate
            } else {
                null
            }
            if (currDate != null) {
                // The reply comes back with isFirst false and this move mode, so
                // onGetReportSuccess sends it to initMoveData instead of rebuilding.
                getCharData(mCurrentTpe, currDate, false, mMoveMode)
            }
        }
    }

    /**
     *  charT 第一次的折线图
     *
     * @param result
     */
    private fun setHistogramData(result: SCNewReportRes?, type: Int) {
        // Removing old listeners first stops repeated rebuilds, one per tab change, from stacking
        // several direction trackers that would each call selectPager.
        mStatViewpager.clearOnPageChangeListeners()
        val itemViews = LinkedList<View>()
        if (result == null || result.usetimeCountVoList == null || result.usetimeCountVoList!!.isEmpty()) {
            mCurrentStudyLengthBeans = null
            val itemView = CSProStudyReportStudyLengthLayout(context)
            itemView.setStudyCenterReportData(null, if (mGoodsEndTime > 0) mGoodsEndTime else null)
            itemViews.add(itemView)
        } else {
            for (i in 0..2) {
                val itemView = CSProStudyReportStudyLengthLayout(context)
                mCurrentStudyLengthBeans = result.transform(type, null)
                itemView.setOnChartValueSelectedListener(this)
                itemView.setStudyCenterReportData(mCurrentStudyLengthBeans, if (mGoodsEndTime > 0) mGoodsEndTime else null)
                itemViews.add(itemView)
            }
            // Only the non-empty case writes the summary line, so an empty result leaves
            // mTvStudyStatDesc as it was.
            setDefaultStudyLength(result)
        }
        mVPAdapter = ViewPagerAdapter(context, itemViews)
        mStatViewpager!!.adapter = mVPAdapter
        //一开始显示最后一页
        mStatViewpager.offscreenPageLimit = itemViews.size
        // Set before the listener is added, so jumping to the latest page does not trigger
        // selectPager.
        mStatViewpager.currentItem = 2
        mStatViewpager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // A shrinking or unchanged pixel offset counts as a right move (earlier data) and
                // a growing one as a left move (later data); the value is read later by
                // selectPager.
                if (positionOffset >= 0) {
                    if (mCurrentPix >= positionOffsetPixels) { //右
                        mMoveMode = RIGHT_MOVE_MODE
                    } else if (mCurrentPix < positionOffsetPixels) { //左
                        mMoveMode = LEFT_MOVE_MODE
                    }
                }
                mCurrentPix = positionOffsetPixels
            }

            override fun onPageSelected(position: Int) {
                selectPager()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    /**
     * 显示学习时长描述
     *
     * @param result 数据
     */
    private fun setDefaultStudyLength(result: SCNewReportRes) {
        val dto = result.usetimeCountVoList?.firstOrNull { it.isCurrentData }
        dto?.let {
            if (it.allUsetime <= 0) {
                val tip = when (mCurrentTpe) {
                    0 -> {
                        "今日"
                    }
                    1 -> {
                        "本周"
                    }
                    2 -> {
                        "本月"
                    }
                    else -> {
                        ""
                    }
                }
                // For day granularity and 0 minutes the text is 今日学习0分钟 and the span covers
                // characters 4 to 5, the single digit.
                val showStr = "${tip}学习${it.allUsetime}分钟"
                val spannableString = SpannableString(showStr)
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#5A82FF")),
                    4,
                    4 + it.allUsetime.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mTvStudyStatDesc.text = spannableString
            } else {
                val bean = mCurrentStudyLengthBeans?.firstOrNull {
                    (it.showTime == "今天") || (it.showTime == "本周") || (it.showTime == "本月")
                }
                bean?.let { setStudyLength(bean) }
            }
        }
    }

    /**
     * Chart taps are forwarded only when the tapped entry carries a CSProStudyLengthBean, which
     * the layout attaches to its points.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        if (e?.data is CSProStudyLengthBean) {
            val dataBean = e.data as CSProStudyLengthBean
            setStudyLength(dataBean)
        }
    }

    /**
     * Builds the summary for the tapped or current point. The point is found by showTime in
     * mCurrentStudyLengthBeans, and the same index is then read from usetimeCountVoList, so both
     * lists are expected to share order; the size check guards the second lookup. Nothing is
     * written when the entry has no positive minutes.
     */
    private fun setStudyLength(data: CSProStudyLengthBean) {
        val index = getBeanIndex(data)
        if (index >= 0 && (mCurrentResult?.usetimeCountVoList?.size ?: -1) > index) {
            val dto = mCurrentResult?.usetimeCountVoList?.get(index)
            val longValue = dto?.allUsetime ?: 0L
            if (longValue <= 0) return

            var firstStart = 0
            var firstLength = 0
            var secondStart = 0
            var secondLength = 0
            val stringBuilder = StringBuilder()

            dto?.let {
                // The current period gets 今日/本周/本月; any other period uses the server's own date,
                // week or month string.
                val tip = when (mCurrentTpe) {
                    0 -> {
                        if (dto.isCurrentData) {
                            "今日"
                        } else {
                            dto.dateStr
                        }
                    }
                    1 -> {
                        if (dto.isCurrentData) {
                            "本周"
                        } else {
                            dto.weekStr
                        }
                    }
                    2 -> {
                        if (dto.isCurrentData) {
                            "本月"
                        } else {
                            dto.monthStr
                        }
                    }
                    else -> {
                        ""
                    }
                }

                stringBuilder.append(tip)
                stringBuilder.append("学习")
                // The span starts after the label and 学习, and its length is the digit count of the
                // minutes.
                firstStart = stringBuilder.length
                val length = (dto.allUsetime ?: 0).toString()
                firstLength = length.length
                stringBuilder.append(length).append("分钟").append("  ")
            }

            // Comparison is added only when a previous period exists, it has positive minutes
            // (avoiding a division by zero) and the course is not expired.
            if (index > 0) {
                val dtoTemp = mCurrentResult?.usetimeCountVoList?.get(index -1)
                    dtoTemp?.let {
                        if (dtoTemp.allUsetime > 0 && mGoodsEndTime <= 0) {
                            val tip = when (mCurrentTpe) {
                                0 -> {
                                    "比前一天"
                                }
                                1 -> {
                                    "比上一周"
                                }
                                2 -> {
                                    "比前一月"
                                }
                                else -> {
                                    ""
                                }
                            }
                            val stateStr = if (longValue >= dtoTemp.allUsetime) {
                              "上涨"
                            } else {
                                "下降"
                            }
                            // Example: 90 minutes now against 60 before gives (90 - 60) / 60 * 100
                            // = 50, formatted as 50.0 with 上涨. A decrease yields a negative value,
                            // so abs keeps the sign out of the text and 下降 carries the direction.
                            val floatValue =
                                (longValue.toFloat() - dtoTemp.allUsetime) / dtoTemp.allUsetime * 100
                            stringBuilder.append(tip).append(stateStr)
                            secondStart = stringBuilder.length
                            val decimalFormat = DecimalFormat("0.0")
                            val formatStr = decimalFormat.format(abs(floatValue))
                            // One more than the number length, so the highlight also covers the %
                            // appended next; 50.0 gives a length of 5.
                            secondLength = formatStr.length + 1
                            stringBuilder.append(formatStr).append("%")
                        }
                    }
            }
            val spannableString = SpannableString(stringBuilder)
            // Both spans share one colour; a zero start or length means that part was never
            // written, so the span is skipped.
            if (firstStart > 0 && firstLength > 0) {
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#5A82FF")),
                    firstStart, firstStart + firstLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (secondStart > 0 && secondLength > 0) {
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#5A82FF")),
                    secondStart, secondStart + secondLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            mTvStudyStatDesc!!.text = spannableString
        }
    }

    /**
     * 获取对应bean的下标
     *
     * @param data 数据
     * @return 下标
     */
    private fun getBeanIndex(data: CSProStudyLengthBean): Int {
        mCurrentStudyLengthBeans?.let { list ->
            for (i in list.indices) {
                val bean = list[i]
                if (bean.showTime == data.showTime) {
                    return i
                }
            }
        }
        return -1
    }
    /**
     * 更新页面数据
     */
    private fun upDateReportProgress(result: SCNewReportProgressRes?) {
        mCurrentProgressRes = result
        if (result == null) {
            mRlProgressLayout!!.visibility = View.GONE
            mTvStudyProgressDescLayout!!.visibility = View.GONE
            mStudyProgressContextLayout!!.visibility = View.GONE
            mStudyYcLayout!!.visibility = View.GONE
            return
        } else {
            mRlProgressLayout!!.visibility = View.VISIBLE
            mTvStudyProgressDescLayout!!.visibility = View.VISIBLE
            mStudyProgressContextLayout!!.visibility = View.VISIBLE
            if (mGoodsEndTime <= 0) {
                mStudyYcLayout!!.visibility = View.VISIBLE
            }
        }
        // Bars are rebuilt from scratch each time, in the order video, live, audio, homework,
        // paper; each category is added only when its lesson, question or paper count is positive.
        mStudyProgressContextLayout!!.removeAllViews()
        if (result?.categoryStudyReport?.videoStudyReport != null && result.categoryStudyReport!!.videoStudyReport!!.lessonCount.toInt() > 0) {
            setSegmentBarData(result.categoryStudyReport!!.videoStudyReport?.transform())
        }
        if (result?.categoryStudyReport?.liveStudyReport != null) {
            if (result.categoryStudyReport!!.liveStudyReport!!.lessonCount.toInt() > 0) {
                setSegmentBarData(result.categoryStudyReport!!.liveStudyReport?.transform())
            }
        }
        if (result?.categoryStudyReport?.audioStudyReport != null) {
            if (result.categoryStudyReport!!.audioStudyReport!!.lessonCount.toInt() > 0) {
                setSegmentBarData(result.categoryStudyReport!!.audioStudyReport?.transform())
            }
        }
        if (result?.categoryStudyReport?.homeWorkStudyReport != null) {
            if (result.categoryStudyReport!!.homeWorkStudyReport!!.questionCount.toInt() > 0) {
                setSegmentBarData(result.categoryStudyReport!!.homeWorkStudyReport?.transform())
            }
        }
        if (result?.categoryStudyReport?.paperStudyReport != null) {
            if (result.categoryStudyReport!!.paperStudyReport!!.totalPaperCount.toInt() > 0) {
                setSegmentBarData(result.categoryStudyReport!!.paperStudyReport?.transform())
            }
        }
        //学习建议
        if (!TextUtils.isEmpty(result?.studyAdvice) && mType == 0) {
            mStudyYcProgressDesc!!.text = result?.studyAdvice
        } else {
            mStudyYcLayout!!.visibility = View.GONE
        }

        //底部
        if (mType == 0) {
            // Button layouts by progress: at 100 the left button (which then opens the
            // wrong-question set) and 真题练习 are shown; from 60 to 99 all three are shown as 继续听课,
            // 继续刷题 and 消除错题; below 60 it is 继续听课 plus 咨询学习计划, whose sale data is requested here. A
            // null progress counts as 0.
            mAdviceLayout?.visibility = View.VISIBLE
                val studyProgress = result?.studyProgress ?: 0
                if (studyProgress == 100) {
                    mTvClearError?.visibility = View.VISIBLE
                    mTvPracticeInClass?.visibility = View.VISIBLE
                    mTvStudyPlan?.visibility = View.GONE
                    mTvPracticeInClass?.text = "真题练习"
                }
                if (60 <= studyProgress && 99 >= studyProgress) {
                    mTvClearError?.visibility = View.VISIBLE
                    mTvPracticeInClass?.visibility = View.VISIBLE
                    mTvStudyPlan?.visibility = View.VISIBLE
                    mTvClearError?.text = "继续听课"
                    mTvPracticeInClass?.text = "继续刷题"
                    mTvStudyPlan?.text = "消除错题"
                }
                if (studyProgress < 60) {
                    mTvClearError?.visibility = View.VISIBLE
                    mTvPracticeInClass?.visibility = View.GONE
                    mTvStudyPlan?.visibility = View.VISIBLE
                    mTvClearError?.text = "继续听课"
                    mTvStudyPlan?.text = "咨询学习计划"
                    getWechatSale()
                }
        }
        // Weekly mode writes the advice into the progress message and highlights the first place
        // where the unfinished count appears as text, so a 3 is coloured at its first occurrence.
        if (mType == 1) {
            val adviceStr = result?.studyAdvice
            if (!TextUtils.isEmpty(adviceStr)) {
                val unFinishCount = result?.unFinishCount
                val spannableString = SpannableString(adviceStr)
                unFinishCount?.let {
                    val index = adviceStr?.indexOf(unFinishCount.toString()) ?: -1
                    if (index >= 0) {
                        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#5A82FF")),
                            index,
                            index + unFinishCount.toString().length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                mTvStudyProgressMsg!!.text = spannableString
            }
        }
    }

    /**
     * 消除错题/咨询学习计划
     */
    private fun rightBtClick() {
        val forRef = mCurrentProgressRes ?: return
        if (forRef.studyProgress in 60..99) { // 去错题本
            jumpQuestionSetError()
        } else { // 跳转到学习计划
            jumpAdviceStudy()
        }
    }

    /**
     * 真题练习/继续刷题
     */
    private fun centerBtClick() {
        val forRef = mCurrentProgressRes ?: return
        if (forRef.studyProgress in 60..99) { // 去刷题
            jumpQuestionSet()
        } else {
            jumpQuestionSetPaper()
        }
    }

    /**
     * 消除错题/继续听课
     */
    private fun leftBtClick() {
        val forRef = mCurrentProgressRes ?: return
        if (forRef.studyProgress != 100) {
            StatAgent.learnReportrClick(getActivity(), mGoodsId, mGoodsName, mSecondCategoryId, mSecondCategoryName,
                    mCategoryId, mCategoryName, belongSeat,
                    "继续听课",
                    if (mType == 1) "学习周报" else "学习报告")
            activity?.finish()
        }else{
            jumpQuestionSetError()
        }
    }

    /**
     * 跳转错题本
     */
    private fun jumpQuestionSetError() {
        StatAgent.learnReportrClick(getActivity(), mGoodsId, mGoodsName, mSecondCategoryId, mSecondCategoryName,
                mCategoryId, mCategoryName, belongSeat,
                "消除错题",
                if (mType == 1) "学习周报" else "学习报告")
        val cspCategories = mCSProCategories
        if (cspCategories != null && cspCategories.isEmpty()) {
            ToastUtil.showMessage(getActivity(), "该课程暂无模考")
            return
        }
        val categoryIds = ArrayList<Int>()
        if (cspCategories != null) {
            for (category in cspCategories) {
                categoryIds.add(category.categoryId)
            }
        }
        val params = QuestionSetParams()
        params.buyType = mBuyType
        params.orderId = mOrderId.toInt()
        params.categoryId = mCategoryId
        params.categoryIds = categoryIds
        params.goodsId = mGoodsId.toInt()
        params.goodsName = mGoodsName
        params.secondCategoryId = mSecondCategoryId
        params.secondCategoryName = mSecondCategoryName
        WrongQuestionSetActivity.startActivity(getActivity()!!, Gson().toJson(params))
    }
    /**
     * 跳转真题练习
     */
    private fun jumpQuestionSetPaper() {
        StatAgent.learnReportrClick(getActivity(), mGoodsId, mGoodsName, mSecondCategoryId, mSecondCategoryName,
            mCategoryId, mCategoryName, belongSeat,
            "真题练习",
            if (mType == 1) "学习周报" else "学习报告")
        val cspCategories = mCSProCategories
        if (cspCategories != null && cspCategories.isEmpty()) {
            ToastUtil.showMessage(getActivity(), "该课程暂无模考")
            return
        }
        val categoryIds = ArrayList<Int>()
        if (cspCategories != null) {
            for (category in cspCategories) {
                categoryIds.add(category.categoryId)
            }
        }
        val params = QuestionSetParams()
        params.buyType = mBuyType
        params.categoryId = mCategoryId
        params.categoryIds = categoryIds
        params.goodsId = mGoodsId.toInt()
        params.goodsName = mGoodsName
        params.secondCategoryId = mSecondCategoryId
        params.secondCategoryName = mSecondCategoryName
        params.defaultIndex = 1
        AppRouter.startSCQuestionSetActivity(getActivity(), Gson().toJson(params))
    }
    /**
     * Same checks and parameters as jumpQuestionSetPaper plus the order id, without defaultIndex.
     */
    private fun jumpQuestionSet() {
        StatAgent.learnReportrClick(getActivity(), mGoodsId, mGoodsName, mSecondCategoryId, mSecondCategoryName,
            mCategoryId, mCategoryName, belongSeat,
            "继续刷题",
            if (mType == 1) "学习周报" else "学习报告")
        val cspCategories = mCSProCategories
        if (cspCategories != null && cspCategories.isEmpty()) {
            ToastUtil.showMessage(getActivity(), "该课程暂无模考")
            return
        }
        val categoryIds = ArrayList<Int>()
        if (cspCategories != null) {
            for (category in cspCategories) {
                categoryIds.add(category.categoryId)
            }
        }
        val params = QuestionSetParams()
        params.buyType = mBuyType
        params.orderId = mOrderId.toInt()
        params.categoryId = mCategoryId
        params.categoryIds = categoryIds
        params.goodsId = mGoodsId.toInt()
        params.goodsName = mGoodsName
        params.secondCategoryId = mSecondCategoryId
        params.secondCategoryName = mSecondCategoryName
        AppRouter.startSCQuestionSetActivity(getActivity(), Gson().toJson(params))
    }
    /**
     * 跳转学习建议
     */
    private fun jumpAdviceStudy() {
        StatAgent.learnReportrClick(getActivity(), mGoodsId, mGoodsName, mSecondCategoryId, mSecondCategoryName,
                mCategoryId, mCategoryName, belongSeat,
                "咨询学习计划",
                if (mType == 1) "学习周报" else "学习报告")
        val bean = mWechatSaleBean
        bean?.let {
            showWechatDialog(it)
        }
    }

    /**
     * The observer is tied to this fragment's lifecycle and reports back through
     * onGetWechatSaleSuccess or onGetWechatSaleFailed, both of which hide the loading view shown
     * here.
     */
    private fun getWechatSale() {
        showLoading()
        lifecycle.addObserver(
            CourseScheduleWechatSaleObserver(
                mSecondCategoryId,
                mGoodsId.toString(),
                mOrderId,
                this
            )
        )
    }


    /**
     * 显示周报数据
     *
     * @param result
     */
    private fun showWeekReportData(result: SCNewReportWeekRes) {
        mCurrentWeekRes = result
        refreshStudyDataListener?.refreshWeekReportData(result)
    }

    /**
     * Read by the host to get the last weekly summary; null until the presenter has delivered one.
     */
    val currentWeekReportData: SCNewReportWeekRes?
        get() = mCurrentWeekRes

    /**
     * 本周
     *
     * @param result
     */
    private fun setWeekHistogramData(result: SCNewReportRes) {
        val itemViews = LinkedList<View>()
        if (result.usetimeCountVoList == null || result.usetimeCountVoList!!.isEmpty()) {
            mCurrentStudyLengthBeans = null
            val itemView = CSProStudyReportStudyLengthLayout(context)
            itemView.setStudyCenterReportData(null, if (mGoodsEndTime > 0) mGoodsEndTime else null)
            itemViews.add(itemView)
        } else {
            val itemView = CSProStudyReportStudyLengthLayout(context)
            mCurrentStudyLengthBeans = result.transform(0, null)
            itemView.setOnChartValueSelectedListener(this)
            itemView.setStudyCenterReportData(mCurrentStudyLengthBeans, if (mGoodsEndTime > 0) mGoodsEndTime else null)
            itemViews.add(itemView)
        }
        mVPAdapter = ViewPagerAdapter(context, itemViews)
        mStatViewpager!!.adapter = mVPAdapter
    }

    /**
     * Sums minutes over both weeks' entries. Example: 300 minutes this week against 240 last week
     * gives (300 - 240) / 240 * 100 = 25, shown as 上涨25.0%. When last week totals 0 or less the
     * comparison is left out, which avoids a division by zero.
     */
    private fun setWeekChatShowText(result: SCNewReportContract.WeekReportData) {
        var currentWeekTime = 0L
        var lastWeekTime = 0L
        result.currentWeek?.usetimeCountVoList?.forEach { currentWeekTime += it.allUsetime }
        result.lastWeek?.usetimeCountVoList?.forEach {lastWeekTime += it.allUsetime }
        val stringBuilder = StringBuilder()
        stringBuilder.append("本周共学习")
        val firstStart = stringBuilder.length
        var secondStart = 0
        var secondLength = 0
        stringBuilder.append(currentWeekTime).append("分钟")
        if (lastWeekTime > 0) {
            val stateStr = if (currentWeekTime >= lastWeekTime) "上涨" else "下降"
            val floatValue =
                (currentWeekTime.toFloat() - lastWeekTime) / lastWeekTime * 100
            stringBuilder.append("，跟上周相比").append(stateStr)
            secondStart = stringBuilder.length
            val decimalFormat = DecimalFormat("0.0")
            val formatStr = decimalFormat.format(abs(floatValue))
            // The extra one makes the highlight include the % sign appended next.
            secondLength = formatStr.length + 1
            stringBuilder.append(formatStr).append("%，继续坚持才能收获好成绩。")
        }
        val spannableString = SpannableString(stringBuilder)
        // 本周学习时长
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#5A82FF")),
            firstStart, firstStart + currentWeekTime.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 与上周相比上涨或者下降多少
        if (secondStart > 0 && secondLength > 0) {
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#5A82FF")),
                secondStart, secondStart + secondLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        mTvStudyStatDesc!!.text = spannableString
    }

    /**
     * Lets the base class read the points currently drawn, which change with every tab change,
     * swipe or load.
     */
    override fun getCurPageHistoryBeans(): MutableList<CSProStudyLengthBean>? {
        return mCurrentStudyLengthBeans
    }

    /**
     * Read by the host; holds the last progress result, or null before loading or after a failed
     * request.
     */
    val currentReportProgressBean: SCNewReportProgressRes?
        get() = mCurrentProgressRes

    /**
     * 过期后隐藏学习建议和底部入口
     */
    private fun setOutDateShow() {
        mStudyYcLayout!!.visibility = View.GONE
        mTvBottom!!.visibility = View.GONE
    }

    /**
     * Implemented by the host activity to receive the weekly summary as soon as it loads.
     */
    interface IRefreshWeekReportDataListener {
        fun refreshWeekReportData(targetBean: SCNewReportWeekRes?)
    }

    companion object {
        /**
         * Packs every argument into the fragment's Bundle. The end time is written only when it is
         * not null, so a missing key is left to however the reader defaults it. intent_cspro is
         * always false here.
         */
        fun newInstance(
            type: Int,
            goodsId: Long,
            goodsName: String?,
            categoryId: Int,
            categoryName: String,
            secondCategoryId: Int,
            secondCategoryName: String?,
            productId: Long,
            csProCategories: ArrayList<CSProCategoryRes.CSProCategory>,
            orderId: Long,
            buyOrderType: Int,
            goodsEndTime: Long?
        ): SCNewReportFragment {
            val fragment = SCNewReportFragment()
            val args = Bundle()
            args.putLong("intent_goods_id", goodsId)
            args.putString("intent_goods_name", goodsName)
            args.putInt("intent_category_id", categoryId)
            args.putString("intent_category_name", categoryName)
            args.putInt("intent_second_category_id", secondCategoryId)
            args.putString("intent_second_category_name", secondCategoryName)
            args.putInt("intent_type", type)
            args.putLong("intent_buy_order_id", orderId)
            args.putLong("intent_product_id", productId)
            args.putBoolean("intent_cspro", false)
            args.putParcelableArrayList("intent_categorys", csProCategories)
            args.putInt("intent_buy_order_type",buyOrderType)
            if (goodsEndTime != null) {
                args.putLong("intent_end_time", goodsEndTime)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
