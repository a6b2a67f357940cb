/*
 * Binds one exam row from an ExamDetailsModel: score, answer time, year, type, attempt count and
 * difficulty, then an action area of one or two buttons and an optional time line.
 * onBindViewHolder fills the common fields and sends mock exams (examType 1) to initMock and
 * papers (examType 0) to initTestPaper. It then wires the left, center and right buttons to the
 * model's clickListener with the paper info. Both init paths pick button texts, visibility and
 * selection state, sharing setBtShow for the record-based labels and setRightBtLeft for the right
 * button's margin. When a countdown is shown, getEndTime computes its first value and the ticking
 * is handed to the listener's startTimeCount.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.zaltenex.newclass.studycenter.homework.TimeCounter
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.ExamDetailsModel
import com.zaltenex.newclass.studycenter.mokao.questionset.kt.format
import com.zaltenex.newclass.studycenter.mokao.questionset.kt.diff
import com.zaltenex.newclass.studycenter.mokao.questionset.kt.startTimeDiff
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.studycenter.R
import java.text.SimpleDateFormat

class ExamDetailsViewHolder(itemView: View?) : BaseViewHolder<ExamDetailsModel>(itemView) {
    /**
     * Every lookup is nullable, so a layout without one of these ids leaves that part of the row
     * untouched instead of failing.
     */
    private val mTvExamFraction: TextView? = itemView?.findViewById(R.id.sc_tv_exam_fraction)
    private val mTvExamTime: TextView? = itemView?.findViewById(R.id.sc_tv_exam_time)
    private val mTvExamYear: TextView? = itemView?.findViewById(R.id.sc_tv_exam_year)
    private val mTvExamType: TextView? = itemView?.findViewById(R.id.sc_tv_exam_type)
    private val mTvExamCount: TextView? = itemView?.findViewById(R.id.sc_tv_exam_record_count)
    private val mRatingBarDiff: RatingBar? = itemView?.findViewById(R.id.sc_rb_diff)
    private val mTvLeftBt: TextView? = itemView?.findViewById(R.id.sc_tv_exam_details_left)
    private val mTvRightBt: TextView? = itemView?.findViewById(R.id.sc_tv_exam_details_right)
    private val mGroupBt: Group? = itemView?.findViewById(R.id.sc_exam_second_bt)
    private val mTvCenterBt: TextView? = itemView?.findViewById(R.id.sc_tv_exam_details_center)



    private val mGroupExamTime: Group? = itemView?.findViewById(R.id.group_sc_exam_time)
    private val mTvMockExamTime: TextView? = itemView?.findViewById(R.id.tv_sc_mock_time)

    private val mTvMockExamTimeTitle: TextView? = itemView?.findViewById(R.id.tv_sc_mock_time_title)
    /**
     * Used together in initMock to render the mock window as the start in MM月dd日 HH:mm, a dash,
     * then the end as HH:mm, in the default time zone.
     */
    private val mHourSimpleDateFormat =  SimpleDateFormat("HH:mm")
    private val mMothSimpleDateFormat =  SimpleDateFormat("MM月dd日 HH:mm")

    private var mTimeCounter:TimeCounter? = null

    override fun onBindViewHolder(context: Context?, model: ExamDetailsModel?, position: Int) {
        // Without paper info nothing is bound, and the row keeps whatever a previous bind left in
        // it.
        val paperInfo = model?.paperInfo ?: return
        mTvExamFraction?.text = paperInfo.paperScore.toString()
        mTvExamTime?.text = paperInfo.answerTime.toString()
        mTvExamYear?.text = "年份："+paperInfo.paperYear
        mTvExamType?.text = "类型："+paperInfo.typeName
        mTvExamCount?.text = "做过：${paperInfo.realPeopleNum}次"
        // The level is shifted by one, so level 0 shows one star and level 4 shows five.
        mRatingBarDiff?.rating = (paperInfo.level + 1).toFloat()

        // An examType other than 0 or 1 runs neither branch, so the buttons and time line stay as
        // the last bind set them.
        if (model.examType == 1) {
            //模考
            initMock(model)
        }
        if (model.examType == 0) {
            //试卷
            initTestPaper(model)
        }
        // The listeners are replaced on each bind and pass the paperInfo captured here, so a
        // rebound row reports the item it currently shows.
        mTvLeftBt?.setOnClickListener {
            model?.clickListener?.leftBtClick(paperInfo)
        }

        mTvRightBt?.setOnClickListener {
            model?.clickListener?.rightBtClick(paperInfo)

        }

        mTvCenterBt?.setOnClickListener {
            model?.clickListener?.centerBtClick(paperInfo)

        }

    }

    private fun initTestPaper(model: ExamDetailsModel) {
        val paperInfo = model.paperInfo
        // The background and colours are reset first because the onLineStatus 2 branch overrides
        // them, and a rebound holder would otherwise keep the grey waiting style.
        mGroupExamTime?.visibility = View.GONE

        mTvRightBt?.background = mContext.getResources()
                .getDrawable(R.drawable.sc_selector_mp3_play_status_bg_16)
        mTvRightBt?.setTextColor(ContextCompat.getColorStateList(mContext, R.color.sc_selector_play_status_color))

        mTvMockExamTimeTitle?.setTextColor(Color.parseColor("#2A2D34"))
        mTvMockExamTime?.setTextColor(Color.parseColor("#366DE8"))

        if (paperInfo != null) {
            // Online status 1 shows a single highlighted start button and returns before
            // setBtShow, so homework records and mockStatus are not consulted.
            if (paperInfo.onLineStatus == 1) {
                mTvLeftBt?.visibility = View.GONE
                setRightBtLeft(false, itemView.context)
                mTvRightBt?.text = "开始做题"
                mTvLeftBt?.isSelected = false
                mTvRightBt?.isSelected = true
                return
            }

            //  根据试卷上线时间，判断是否需要开始倒计时
            if (paperInfo.onLineStatus == 2) {
                mTvLeftBt?.visibility = View.GONE
                setRightBtLeft(false, itemView.context)
                mTvRightBt?.text = "等待试卷开启"
                mTvLeftBt?.isSelected = false
                mTvRightBt?.isSelected = true
                mTvRightBt?.background = mContext.resources.getDrawable(R.drawable.shape_d7d7d7_round_16dp)
                mTvRightBt?.setTextColor(Color.parseColor("#828282"))

                mGroupExamTime?.visibility = View.VISIBLE
                mTvMockExamTimeTitle?.text = "距离开启还有: "
                // startTimeDiff supplies the milliseconds shown as the first countdown value;
                // later updates depend on the listener's startTimeCount.
                mTvMockExamTime?.text = getEndTime(model.startTimeDiff)
                mTvMockExamTimeTitle?.setTextColor(Color.parseColor("#D9001B"))
                mTvMockExamTime?.setTextColor(Color.parseColor("#D9001B"))

                model.clickListener?.startTimeCount(model)
                return
            }
        }

        // Reached for a null paperInfo or any other online status, and gives the ordinary paper
        // buttons.
        setBtShow(model, false)

    }


    /**
     * Picks the button set by priority: an existing record gives continue and restart, else
     * mockStatus 2 gives restart plus the last report, else a lone start button. isMock only
     * switches the wording between exam and practice, and isSelected marks which button is
     * highlighted.
     */
    private fun setBtShow(mokaoExamInfo: ExamDetailsModel?, isMock: Boolean) {

        val hasHomeworkRecord = mokaoExamInfo?.hasHomeworkRecord == true

        if (hasHomeworkRecord) {
            mTvLeftBt?.visibility = View.VISIBLE
            setRightBtLeft(true, itemView.context)
            mTvLeftBt?.text = if (isMock) "继续考试" else "继续做题"
            mTvRightBt?.text = if (isMock) "重新考试" else "重新做题"
            mTvLeftBt?.isSelected = true
            mTvRightBt?.isSelected = false
        } else {
            if (mokaoExamInfo?.mockStatus == 2) {
                //试卷模考已经结束，直接显示上次答题结果
                mTvLeftBt?.visibility = View.VISIBLE
                setRightBtLeft(true, itemView.context)

                mTvLeftBt?.text = if (isMock) "重新考试" else "重新做题"
                mTvRightBt?.text = "上次报告"

                mTvLeftBt?.isSelected = true
                mTvRightBt?.isSelected = false


            } else {
                mTvLeftBt?.visibility = View.GONE
                setRightBtLeft(false, itemView.context)
                mTvRightBt?.text = if (isMock) "开始考试" else "开始做题"
                mTvLeftBt?.isSelected = false
                mTvRightBt?.isSelected = true
            }
        }
    }


    /**
     * Gives the right button a 9dp left margin when it sits beside the left button and 16dp when
     * it stands alone; the safe cast yields null when the params are not ConstraintLayout ones.
     */
    private fun setRightBtLeft(haveLeft: Boolean, context: Context) {
        val layoutParams = mTvRightBt?.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams?.leftMargin = if (haveLeft) DisplayUtils.dip2px(context, 9f) else  DisplayUtils.dip2px(context, 16f)
        mTvRightBt?.layoutParams = layoutParams
    }



    /**
     * Splits on the clock against mockStartTime and mockEndTime, which are compared with
     * System.currentTimeMillis and so are milliseconds; a time equal to either bound falls into
     * the in-progress branch.
     */
    private fun initMock(model: ExamDetailsModel) {



        val mockStartTime = model.mockStartTime
        val mockEndTime = model.mockEndTime
        val currentTimeMillis = System.currentTimeMillis()

        // Before the mock starts the row shows only the exam time and a waiting button.
        if (currentTimeMillis < mockStartTime) {
            //模考未开始
            mTvLeftBt?.visibility = View.GONE
            setRightBtLeft(false, itemView.context)
            mTvRightBt?.text = "等待考试开启"
            mTvLeftBt?.isSelected = false
            // Both buttons are unselected here, unlike the paper's waiting state, which highlights
            // the right button.
            mTvRightBt?.isSelected = false
            mGroupExamTime?.visibility = View.VISIBLE
            mTvMockExamTimeTitle?.text = "考试时间: "
            mTvMockExamTime?.text = mMothSimpleDateFormat.format(mockStartTime).toString() + "-" +
                    mHourSimpleDateFormat.format(mockEndTime)
            return
        }

        if (currentTimeMillis > mockEndTime) {

            val paperInfo = model.paperInfo
            // A userAnswerId above 0 means a submitted answer exists; a missing one counts as 0
            // and leaves only the analysis button.
            val longValue = paperInfo?.userAnswerId ?: 0L
            if (longValue > 0) {
                mTvLeftBt?.visibility = View.VISIBLE
                setRightBtLeft(true, itemView.context)
                mTvLeftBt?.text = "上次报告"
                mTvRightBt?.text = "全部解析"
                mTvLeftBt?.isSelected = true
                mTvRightBt?.isSelected = false
            } else {
                mTvLeftBt?.visibility = View.GONE
                setRightBtLeft(false, itemView.context)
                mTvLeftBt?.text = "上次报告"
                mTvRightBt?.text = "全部解析"
                mTvLeftBt?.isSelected = true
                mTvRightBt?.isSelected = true
            }
            mGroupExamTime?.visibility = View.VISIBLE
            mTvMockExamTimeTitle?.text = "考试时间: "
            mTvMockExamTime?.text = mMothSimpleDateFormat.format(mockStartTime).toString() + "-" +
                    mHourSimpleDateFormat.format(mockEndTime)
            // 设置mock完成
            paperInfo?.mockFinish = true
            return
        } else {
            // 设置mock未完成
            val paperInfo = model.paperInfo
            // mockFinish is written back to the paper info on each bind, so it reflects the clock
            // at the last bind rather than a live value.
            paperInfo?.mockFinish = false

            mGroupExamTime?.visibility = View.GONE
            val isFinish = model.mockStatus == 2

            // The time line stays hidden once mockStatus is 2; otherwise it shows the remaining
            // time taken from model.diff.
            mGroupExamTime?.visibility = if (isFinish) View.GONE else View.VISIBLE

            setBtShow(model, true)
            mTvMockExamTimeTitle?.text = "距离考试结束还有: "
            mTvMockExamTime?.text = getEndTime(model.diff)
            //开始倒计时
            model.clickListener?.startTimeCount(model)
        }
    }

    /**
     * Splits a millisecond span into days, hours, minutes and seconds, clamping each negative part
     * to 0. For 90,061,000 ms it gets 1 day, 1 h, 1 min and 1 s and returns "1天 " followed by the
     * formatted h:min:s. Without a whole day the day prefix is dropped, and a negative span yields
     * all zeros.
     */
    private fun getEndTime(diff: Long): String {
        var second = diff
        var min: Long = 0
        var h: Long = 0
        var d: Long = 0
        d = second / (24 * 60 * 60 * 1000)
        d = if (d < 0) 0 else d
        h = second / (60 * 60 * 1000) - d * 24
        h = if (h < 0) 0 else h
        min = second / (60 * 1000) - d * 24 * 60 - h * 60
        min = if (min < 0) 0 else min
        second = second / 1000 - d * 24 * 60 * 60 - h * 60 * 60 - min * 60
        second = if (second < 0) 0 else second
        if (d > 0) {
            return "${d}天 " + h.format() + ":" + min.format() + ":" + second.format()
        } else {
            return h.format() + ":" + min.format() + ":" + second.format()
        }
    }




}
