/*
 * Shared base for the course-detail node providers. It holds the date formats, the click listener
 * and the binding helpers that subclasses call from convert to fill one row. The helpers cover the
 * two-digit lesson index, the study-progress icon and a toast on tapping it, a badge in front of
 * the title, the course-type tag and the divider margins. The only state is the two formatters and
 * the listener, which each subclass reads while binding.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.zaltenex.newclass.studycenter.coursedetail.listener.OnStudyGoodsDetailClickListener
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView
import com.lorlanex.android.platform.widgets.text.IconTextSpan
import com.lorlanex.android.studycenter.R
import java.text.SimpleDateFormat

abstract class NodeProviderBaseProduct : BaseNodeProvider() {
    /**
     * Formats a start instant as month, day and hour:minute. The formatter uses the default locale
     * and time zone, and one instance is reused for every bind by this provider.
     */
    val mDaySimpleDateFormat = SimpleDateFormat("MM月dd日 HH:mm")
    val mHourSimpleDateFormat = SimpleDateFormat("HH:mm")
    /**
     * Receives row clicks; while it is null, taps are ignored.
     */
    var mIOnItemClickListener: OnStudyGoodsDetailClickListener? = null
    /**
     * Turns a 0-based position into a 1-based label padded to two digits: 0 gives "01", 8 gives
     * "09", 9 gives "10".
     */
    protected fun getIndexString(position: Int): String {
        var indexTxt = ""
        indexTxt = if (position < 9) {
            "0" + (position + 1)
        } else {
            (position + 1).toString() + ""
        }
        return indexTxt
    }

    /**
     * 设置课程的学习进行
     *
     * @param iconTv
     * @param studyProgress
     */
    protected fun setStudyProgressIcon(iconTv: ImageView, studyProgress: Int) {
        // Progress code 0 means learning and 1 means completed; any other value, negative ones
        // included, shows the not-started icon.
        if (studyProgress == 0) {
            iconTv.setImageResource(R.drawable.study_center_ic_video_learning)
        } else if (studyProgress == 1) {
            iconTv.setImageResource(R.drawable.study_center_ic_video_completed)
        } else {
            iconTv.setImageResource(R.drawable.study_center_ic_video_not_start)
        }
    }

    /**
     * 设置课程的学习进行
     *
     * @param mVideoProgressIcon
     * @param studyProgress 学习进度 0：学习中 1：学完 其他：未开始
     */
    protected open fun setStudyProgressTips(
        context: Context,
        mVideoProgressIcon: View,
        finishRate: Int,
        studyProgress: Int
    ) {
        // With finishRate 40, the toast text is "学习中 已学40%"; the other two states show only the
        // status word.
        if (studyProgress == 0) {
            setLessonStudyProgressTips(context, mVideoProgressIcon, "学习中", " 已学" + finishRate + "%")
        } else if (studyProgress == 1) {
            setLessonStudyProgressTips(context, mVideoProgressIcon, "已学完", "")
        } else {
            setLessonStudyProgressTips(context, mVideoProgressIcon, "未开始", "")
        }
    }

    protected fun setLessonStudyProgressTips(
        context: Context,
        mVideoProgressIcon: View, lessonStatus: String, finishRate: String
    ) {
        // The toast appears only on tap; each bind replaces the view's previous listener, so
        // recycled rows show the current lesson's status.
        mVideoProgressIcon.setOnClickListener(View.OnClickListener {
            ToastUtil.showMessage(
                context,
                lessonStatus + finishRate
            )
        })
    }


    /**
     * 设置标题前的“新”或“上次学到”标签
     *
     * @param context
     * @param titleView
     * @param title
     * @param isUpdate
     * @param lastStudy
     */
    open fun setLastView(
        context: Context,
        titleView: TextView,
        title: String?,
        isUpdate: Boolean,
        lastStudy: Boolean,
    ) {
        // The badge is an IconTextSpan drawn over a single placeholder space at index 0, followed
        // by a plain space that separates it from the title.
        val builder = SpannableStringBuilder()
        // isUpdate takes precedence: when both flags are true, only the "新" badge is drawn.
        if (isUpdate) {
            val start = builder.length
            builder.append(" ")
            val auditionSpan = IconTextSpan(
                context, Color.TRANSPARENT, "新", DisplayUtils.dip2px(context, 16F),
                R.color.sc_new_course_text_color,
                R.color.sc_new_course_text_color
            )
            auditionSpan.setRightMarginDpValue(2)
            auditionSpan.setRadius(DisplayUtils.dip2px(context, 3F).toFloat())
            // The builder is empty here, so start is 0 and the span covers just the placeholder
            // character.
            builder.setSpan(auditionSpan, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(" ")

        } else if (lastStudy){
            builder.append(" ")
            val lastStudySpan = IconTextSpan(
                context, R.color.sc_last_study_bg_color, "上次学到", DisplayUtils.dip2px(context, 16F),
                R.color.sc_last_study_text_color,
                -0x1
            )
            lastStudySpan.setRightMarginDpValue(2)
            lastStudySpan.setRadius(DisplayUtils.dip2px(context, 3F).toFloat())
            builder.setSpan(lastStudySpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(" ")
        }

        // A null or empty title leaves only the badge, or an empty string when no badge applies.
        builder.append(if (TextUtils.isEmpty(title)) "" else title)
        titleView.setText(builder)
    }

    /**
     * 设置课程的类型是主干课还是专题课
     *
     * @param mProgressView
     * @param studyType     类型 1：主干课 2：专题课 其他：不显示
     */
    open fun setCourseType(
        context: Context, mProgressView: TextView,
        mIconView: CanvasClipTextView, studyType: Int
    ) {
        // The tag is made visible first because a recycled view may still be GONE from an earlier
        // row of another type.
        mIconView.visibility = View.VISIBLE
        val params = mProgressView.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = DisplayUtils.dip2px(context, 6F)
        // Types 1 and 2 keep a 6dp gap between the tag and the progress view and share one colour
        // for the border and the text; any other type hides the tag and removes the gap.
        when (studyType) {
            1 -> {
                mIconView.text = "主干课"
                mIconView.setBorderColor(context.resources.getColor(R.color.sc_orange_color1)).init()
                mIconView.setTextColor(context.resources.getColor(R.color.sc_orange_color1))
            }
            2 -> {
                mIconView.text = "专题课"
                mIconView.setBorderColor(context.resources.getColor(R.color.sc_commom_color1)).init()
                mIconView.setTextColor(context.resources.getColor(R.color.sc_commom_color1))
            }
            else -> {
                mIconView.visibility = View.GONE
                params.leftMargin = 0
                mProgressView.layoutParams = params
            }
        }
        mProgressView.layoutParams = params
    }

    /**
     * Uses the provider's context. The first row's divider spans the full width, and later rows
     * are inset 12dp on each side.
     */
    fun setTopLineMargin(lineView: View, index: Int) {
        val params = lineView.layoutParams as ViewGroup.MarginLayoutParams
        if (index == 0) {
            params.rightMargin = 0
            params.leftMargin = 0
        } else {
            val margin = DisplayUtils.dip2px(context, 12F)
            params.rightMargin = margin
            params.leftMargin = margin
        }
        lineView.layoutParams = params
    }

    /**
     * 设置开始学习标签状态
     *
     * @param show true 显示，false 隐藏
     */
    fun showStartStudyTag(lineView: View, show: Boolean) {
        // Uses GONE rather than INVISIBLE, so a hidden tag takes no layout space.
        if (show) {
            lineView.visibility = View.VISIBLE
        } else {
            lineView.visibility = View.GONE
        }
    }

}
