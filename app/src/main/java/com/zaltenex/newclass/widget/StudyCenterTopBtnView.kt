/*
 * Shows a row of top operation buttons and passes each tap to an optional IToolbarMoreClick
 * listener. The calendar badge tvHasLive is set by setCalendarNewTip. When shown, it is a text
 * label, unless the calendar was clicked earlier the same day according to the time stored through
 * StudyCenterPreUtils. In that case it shrinks to a small dot. Clicking the calendar stores the
 * current time and switches to the dot, so later setCalendarNewTip(true) calls that day keep the
 * dot.
 */
package com.zaltenex.newclass.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltenex.newclass.studycenter.home.IToolbarMoreClick
import com.zaltenex.newclass.utils.StudyCenterPreUtils
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.TimeUtils
import com.lorlanex.android.studycenter.databinding.StudycenterViewHomeTopOperateBtnBinding

class StudyCenterTopBtnView : ConstraintLayout {
    private var mContext: Context
    private lateinit var mBinding : StudycenterViewHomeTopOperateBtnBinding

    private var mListener: IToolbarMoreClick? = null
    /**
     * Last value given to setCalendarNewTip; passed to clickCalendar so the listener learns
     * whether the badge was active at tap time.
     */
    private var mCalendarNewTip = false

    fun setToolBarMoreClickListener(listener: IToolbarMoreClick?) {
        mListener = listener
    }

    /**
     * With false the badge is hidden and no stored time is read. With true and a stored click at
     * 09:00 today, isSameDay holds and the badge becomes a dot. A click stored on an earlier day
     * shows the text label instead.
     */
    fun setCalendarNewTip(calendarNewTip: Boolean) {
        mCalendarNewTip = calendarNewTip
        if (mCalendarNewTip) {
            mBinding.tvHasLive.visibility = VISIBLE

            val lastTime = StudyCenterPreUtils.getStudyCenterCalendarClickTime(context)

            if (TimeUtils.isSameDay(lastTime, System.currentTimeMillis())) {
                // 点击过，今天有内容更新，改为点状
                changeRedStyle(false)
            } else {
                changeRedStyle(true)
            }
        } else {
            mBinding.tvHasLive.visibility = GONE
        }
    }

    /**
     * True sizes the badge to wrap its text. False sets width and height to 7dp via dip2px and
     * clears the text, which leaves a dot.
     */
    private fun changeRedStyle(isContainsText : Boolean) {
        val layoutParams = mBinding.tvHasLive.layoutParams
        if (isContainsText) {
            layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            mBinding.tvHasLive.text = "今日有直播"
        } else {
            layoutParams.width = DisplayUtils.dip2px(mContext, 7f)
            layoutParams.height = DisplayUtils.dip2px(mContext, 7f)
            mBinding.tvHasLive.text = ""
        }
        // Assigning layoutParams back requests a relayout; changing the fields on the object alone
        // would not re-measure the badge.
        mBinding.tvHasLive.layoutParams = layoutParams
    }

    private fun init(context: Context){
        mContext = context

        // The listener is told first, then the click time is stored and the dot style applied;
        // changeRedStyle does not touch visibility, so a hidden badge stays hidden.
        mBinding.tvLiveCalendar.setOnClickListener {
            if (mListener != null) {
                mListener!!.clickCalendar(mCalendarNewTip)
            }

            StudyCenterPreUtils.setStudyCenterCalendarClickTime(context)
            changeRedStyle(false)
        }
        mBinding.tvDownloadManager.setOnClickListener {
            if (mListener != null) {
                mListener!!.clickDownload()
            }
        }
        mBinding.tvLearnRecord.setOnClickListener {
            if (mListener != null) {
                mListener!!.clickClassRecord()
            }
        }
        mBinding.tvStudyHelp.setOnClickListener {
            if (mListener != null) {
                mListener!!.clickStudyHelp()
            }
        }
    }

    constructor(context: Context) : super(context){
        // Inflates and attaches the layout to this view before init runs, because init sets
        // listeners on the bound views.
        mBinding = StudycenterViewHomeTopOperateBtnBinding.inflate(LayoutInflater.from(this.context), this, true);
        mContext = context
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        mBinding = StudycenterViewHomeTopOperateBtnBinding.inflate(LayoutInflater.from(this.context), this, true);
        mContext = context
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        mBinding = StudycenterViewHomeTopOperateBtnBinding.inflate(LayoutInflater.from(this.context), this, true);
        mContext = context
        init(context)
    }
}
