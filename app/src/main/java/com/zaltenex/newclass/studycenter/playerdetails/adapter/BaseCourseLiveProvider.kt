/*
 * Holds binding helpers shared by the node providers of a live-course list: first and last row
 * backgrounds, two-digit lesson numbers, study-progress icons and tap toasts, title badges,
 * course-type labels and divider margins. The adapter hands each provider its click listener and
 * play-state listener through the setters, and subclasses read them back through the getters while
 * binding rows. The two date formats are built once per provider and reused.
 */
package com.zaltenex.newclass.studycenter.playerdetails.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.zaltenex.newclass.studycenter.playerdetails.adapter.listener.IPlayLessonIdListener
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView
import com.lorlanex.android.platform.widgets.text.IconTextSpan
import com.lorlanex.android.studycenter.R
import java.text.SimpleDateFormat

abstract class BaseCourseLiveProvider : BaseNodeProvider() {

    var iOnCourseLiveItemClickListener: CourseLiveListNewAdapter.IOnCourseLiveItemClickListener? = null
    var iGetCurPlayLessonIdListener: IPlayLessonIdListener? = null

    open fun getCourseLiveItemClickListener(): CourseLiveListNewAdapter.IOnCourseLiveItemClickListener? {
        return iOnCourseLiveItemClickListener
    }

    open fun setCourseLiveItemClickListener(listener: CourseLiveListNewAdapter.IOnCourseLiveItemClickListener?) {
        this.iOnCourseLiveItemClickListener = listener
    }

    open fun getCurPlayLessonIdListener(): IPlayLessonIdListener? {
        return iGetCurPlayLessonIdListener
    }

    open fun setCurPlayLessonIdListener(homeworkClickListener: IPlayLessonIdListener?) {
        this.iGetCurPlayLessonIdListener = homeworkClickListener
    }

    /**
     * When a row is both first and last, the first-row drawable wins; a row that is neither keeps
     * whatever background its view already has.
     */
    fun setBg(view: View, isFirst: Boolean, isLast: Boolean) {
        if (isFirst) {
            view.setBackgroundResource(R.drawable.study_center_live_player_first_bg)
        } else if (isLast) {
            view.setBackgroundResource(R.drawable.study_center_live_player_last_bg)
        }
    }

    val mDaySimpleDateFormat: SimpleDateFormat = SimpleDateFormat("MM月dd日 HH:mm")

    val mHourSimpleDateFormat: SimpleDateFormat = SimpleDateFormat("HH:mm")

    /**
     * Turns a zero-based position into a one-based label padded to two digits: position 0 gives
     * "01", 8 gives "09", 9 gives "10" and 99 gives "100".
     */
    protected fun getIndexString(position: Int): String {
        var indexString = ""
        if (position < 9) {
            indexString = "0" + (position + 1)
        } else {
            indexString = (position + 1).toString() + ""
        }
        return indexString
    }

    /**
     * studyProgress 0 means in progress and 1 means finished; every other value, including
     * negatives, falls through to the not-started icon.
     */
    protected fun setStudyProgressIcon(iconTv: ImageView, studyProgress: Int) {
        if (studyProgress == 0) {
            iconTv.setImageResource(R.drawable.study_center_ic_video_learning)
        } else if (studyProgress == 1) {
            iconTv.setImageResource(R.drawable.study_center_ic_video_completed)
        } else {
            iconTv.setImageResource(R.drawable.study_center_ic_video_not_start)
        }
    }

    /**
     * Uses the same status codes as setStudyProgressIcon; only the in-progress case appends the
     * rate, so finishRate 45 gives the toast "学习中 已学45%".
     */
    protected fun setStudyProgressTips(context: Context, mVideoProgressIcon: View, finishRate: Int, studyProgress: Int) {
        if (studyProgress == 0) {
            setLessonStudyProgressTips(context, mVideoProgressIcon, "学习中", " 已学" + finishRate + '%')
        } else if (studyProgress == 1) {
            setLessonStudyProgressTips(context, mVideoProgressIcon, "已学完", "")
        } else {
            setLessonStudyProgressTips(context, mVideoProgressIcon, "未开始", "")
        }
    }

    /**
     * Changes nothing on screen; it only sets the view's click listener so a tap shows status and
     * rate as one toast.
     */
    protected fun setLessonStudyProgressTips(context: Context, mVideoProgressIcon: View, lessonStatus: String, finishRate: String) {
        mVideoProgressIcon.setOnClickListener { ToastUtil.showMessage(context, lessonStatus + finishRate) }
    }

    /**
     * Puts at most one badge before the title: isUpdate takes precedence over lastStudy, and an
     * empty title leaves only the badge and its trailing space.
     */
    open fun setLastView(context: Context, titleView: TextView, title: String, isUpdate: Boolean, lastStudy: Boolean) {
        val spannableStringBuilder = SpannableStringBuilder()
        if (isUpdate) {
            val start = spannableStringBuilder.length
            // The single space is the character the IconTextSpan draws the badge over;
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from spreading to text appended later.
            spannableStringBuilder.append(" ")
            val span = IconTextSpan(context,  Color.TRANSPARENT, "新",  DisplayUtils.dip2px(context, 16f), R.color.sc_new_course_text_color,  R.color.sc_new_course_text_color)
            span.setRightMarginDpValue(2)
            span.setRadius(DisplayUtils.dip2px(context,3f))
            spannableStringBuilder.setSpan(span, start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(" ")
        } else if (lastStudy) {
            val start = spannableStringBuilder.length
            spannableStringBuilder.append(" ")
            val span = IconTextSpan(context, R.color.sc_last_study_bg_color, "上次学到", DisplayUtils.dip2px(context, 16f), R.color.sc_last_study_text_color, -1)
            span.setRightMarginDpValue(2)
            span.setRadius(DisplayUtils.dip2px(context,3f))
            spannableStringBuilder.setSpan(span, start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(" ")
        }
        spannableStringBuilder.append(if (TextUtils.isEmpty(title)) "" else title)
        titleView.text = spannableStringBuilder
    }

    /**
     * Types 1 and 2 show their own label, border and text colour, with the progress view 6dp to
     * its right; any other type hides the label and sets the margin to 0 so the progress view
     * starts flush. The params are edited in place and set again so the change is laid out.
     */
    open fun setCourseType(context: Context, mProgressView: TextView, mIconView: CanvasClipTextView, studyType: Int) {
        mIconView.visibility = View.VISIBLE
        val layoutParams = mProgressView.getLayoutParams() as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = DisplayUtils.dip2px(context, 6f)
        when (studyType) {
            1 -> {
                mIconView.setText("主干课")
                mIconView.setBorderColor(context.resources.getColor(R.color.sc_orange_color1)).init()
                mIconView.setTextColor(context.resources.getColor(R.color.sc_orange_color1))
            }
            2 -> {
                mIconView.setText("专题课")
                mIconView.setBorderColor(context.resources.getColor(R.color.sc_commom_color1)).init()
                mIconView.setTextColor(context.resources.getColor(R.color.sc_commom_color1))
            }
            else -> {
                mIconView.setVisibility(View.GONE)
                layoutParams.leftMargin = 0
                mProgressView.setLayoutParams(layoutParams)
            }
        }
        mProgressView.setLayoutParams(layoutParams)
    }

    /**
     * Index 0 gets a full-width line; every later row's line is inset 12dp on both sides.
     */
    fun setTopLineMargin(lineView: View, index: Int) {
        val layoutParams1 = lineView.getLayoutParams() as ViewGroup.MarginLayoutParams
        if (index == 0) {
            layoutParams1.rightMargin = 0
            layoutParams1.leftMargin = 0
        } else {
            val dp12 = DisplayUtils.dip2px(context, 12f)
            layoutParams1.rightMargin = dp12
            layoutParams1.leftMargin = dp12
        }
        lineView.setLayoutParams(layoutParams1)
    }

    fun showStartStudyTag(lineView: View, show: Boolean) {
        if (show) {
            lineView.visibility = View.VISIBLE
        } else {
            lineView.visibility = View.GONE
        }
    }
}
