/*
 * Binds a list of audio lessons into RecyclerView rows. Each row shows a two-digit index, a title,
 * a length, a study status and whether the lesson is the one now playing. onCreateViewHolder
 * inflates the sc_item_mp3_lesson_list_new layout for every view type. onBindViewHolder checks the
 * holder's class and calls one of three init methods, each with its own setLessonTitleState
 * overload for the title colour. The shared currentLessonId picks the highlighted row, and the
 * optional listener receives row clicks; both are read when rows are bound or clicked, and study
 * state comes from each item's studyProgressLog.
 */
package com.zaltenex.newclass.studycenter.mp3lession.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.edu24.data.server.response.StudyCenterMP3LessonRes
import com.lorlanex.android.platform.utils.StringUtils
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.platform.widgets.DonutProgress
import com.lorlanex.android.studycenter.R

/**
 * Items come from the base adapter through getItem and are treated as nullable, so item fields are
 * read through safe calls with a fallback of 0, 0L or an empty label.
 */
class MP3LessonListAdapter(context: Context?) :
    AbstractBaseRecycleViewAdapter<StudyCenterMP3LessonRes.AudioLesson>(context) {

    /**
     * Stays null until setItemClickListener is called; until then the safe call in
     * onBindViewHolder drops row clicks.
     */
    private var listener: ILessonClickListener? = null
    /**
     * Id of the lesson drawn as playing. A row whose item.id equals it gets the selected text
     * colour and, in the new layout, the 播放中 label. The start value is 0, and it is compared like
     * any other id, so a change shows only on rows bound afterwards.
     */
    var currentLessonId = 0

    /**
     * Every view type gets the new layout wrapped in MP3LessonListNewHolder, which is the holder
     * initNewHolder fills.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MP3LessonListNewHolder(
            initItemLayoutInflater(
                parent,
                R.layout.sc_item_mp3_lesson_list_new
            )
        )
    }

    /**
     * The three holder classes are unrelated, so at most one of these is-checks matches a given
     * holder. The click lambda is set again on each bind and captures that bind's position, so a
     * row bound at position 4 reports click(4).
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MP3LessonListHolder) {
            initOlderLesson(holder, position)
        }
        if (holder is MP3LessonListPbHolder) {
            initPbLesson(holder, position)
        }
        if (holder is MP3LessonListNewHolder) {
            initNewHolder(holder, position)
        }
        holder.itemView.setOnClickListener {
            listener?.click(position)
        }
    }

    /**
     * Fills a new-layout row with the index, title, duration label, study label, playing state and
     * an optional update badge before the title.
     */
    private fun initNewHolder(holder: MP3LessonListNewHolder, position: Int) {
        val item = getItem(position)
        var indexString = ""
        // Positions 0 to 8 are padded to two digits. Position 0 gives "01.", position 9 gives
        // "10." and position 99 gives "100.".
        if (position < 9) {
            indexString = "0" + (position + 1) + "."
        } else {
            indexString = (position + 1).toString() + "."
        }

        holder.mTitleIndexView?.text = indexString
        holder.mTitleView?.text = item?.title

        // A missing item or duration shows as 0, which generateTime renders as "0秒".
        val length = item?.duration ?: 0
        holder.mRecordLessonTimeLengthView?.text = generateTime(length.toLong())

        val updateCount = if (item?.isValidMP3Lesson() == true) 1 else 0

        // statusX 1 counts as finished and shows the 已学完 label with the divider. Every other
        // value, including a missing log, falls through to the finish_rate check.
        val finishCount = if (item?.studyProgressLog?.statusX == 1) 1 else 0
        if (finishCount == 1) {
            holder.mRecordLearnStatusView?.text = "已学完"
            holder.mRecordZeroDivideView?.visibility = View.VISIBLE
        } else {
            val audioDuration = item?.studyProgressLog?.audioDuration ?: 0L
            val current = item?.studyProgressLog?.validLength ?: 0L
            val pb = if (audioDuration > 0) {
                current * 100 / audioDuration
            } else {
                0L
            }
            // In this branch the label depends only on finish_rate. A rate above 0 shows 学习中 with
            // the divider. A rate of 0 or a missing item blanks the label and hides the divider,
            // so a recycled row does not keep a label from an earlier bind.
            if ((item?.finish_rate ?: 0) > 0) {
                holder.mRecordLearnStatusView?.text = "学习中"
                holder.mRecordZeroDivideView?.visibility = View.VISIBLE

            } else {
                holder.mRecordLearnStatusView?.text = ""
                holder.mRecordZeroDivideView?.visibility = View.GONE

            }
        }

        // The playing row gets the selected colour on both the title and the index, and its play
        // label is switched to the selected state. Other rows reset the selected flag and text and
        // take their colour from statusX; this reset matters because recycled holders keep
        // whatever the previous bind set.
        if (item != null && currentLessonId == item.id) {
            holder.mTitleView?.setTextColor(
                mContext.resources.getColor(R.color.new_tab_selected_text_color)
            )
            holder.mTitleIndexView?.setTextColor(
                mContext.resources.getColor(
                    R.color.new_tab_selected_text_color
                )
            )
            holder.mPlayStatus?.isSelected = true
            holder.mPlayStatus?.text = "播放中"

        } else {
            holder.mPlayStatus?.isSelected = false
            holder.mPlayStatus?.text = "播放"
            setLessonTitleState(holder, item?.studyProgressLog?.statusX)
        }

        holder.mTitleIndexView?.setText(indexString)

        // Builds the text that stays in the title view, replacing the plain title set above. For
        // update-type items, the first character is a space drawn as the sc_ic_record_new_type
        // image through an ImageSpan over [0,1). A plain space then separates the image from the
        // title, so title "A" becomes image, space, "A".
        val spannableString = SpannableStringBuilder()
        if (item?.isUpdateType() == true) {
            spannableString.append(" ")
            spannableString.setSpan(
                ImageSpan(
                    holder.mTitleView!!.context,
                    R.mipmap.sc_ic_record_new_type, ImageSpan.ALIGN_BASELINE
                ), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.append(" ")
        }
        spannableString.append(item?.title)
        holder.mTitleView?.text = (spannableString)
    }


    /**
     * Turns seconds into a single-unit label. An input of 125 gives minute 2 and "2分钟"; an input
     * of 45 gives minute 0 and "45秒". Whenever minute is above 0, the label holds minutes alone.
     */
    fun generateTime(time: Long): String {
        val minute = time / 60
        val second = if (minute > 0) {
            time % 60
        } else {
            time
        }
        return if (minute > 0) "${minute}分钟" else "${second}秒"
    }

    /**
     * 设置左边距
     *
     * @param tv 文本框
     */
    private fun setIndexMarginLeft(tv: TextView?, left: Boolean) {
        val params = tv?.layoutParams as ConstraintLayout.LayoutParams
        if (left) {
            params.leftMargin = dp2px(tv?.context, 16f)
        } else {
            params.leftMargin = 0
        }
        tv?.layoutParams = params
    }

    /**
     * dp转px
     */
    private fun dp2px(context: Context?, dpValue: Float): Int {
        val scale = context?.resources?.displayMetrics?.density
        return if (scale != null) {
            (dpValue * scale + 0.5f).toInt()
        } else {
            0
        }
    }


    /**
     * Colours the title and index of a row that is not playing. statusX 1 uses the finished
     * colour; 0, -1, null and any other value use the not-finished colour.
     */
    private fun setLessonTitleState(holder: MP3LessonListNewHolder, statusX: Int?) {
        if(statusX == 0 || statusX == -1) {
            holder.mTitleView?.setTextColor(
                mContext.getResources().getColor(R.color.lesson_not_finished_color)
            )
            holder.mTitleIndexView?.setTextColor(
                mContext.getResources().getColor(R.color.lesson_not_finished_color)
            )
        } else if(statusX == 1){
            //已学完
            holder.mTitleView?.setTextColor(
                mContext.getResources().getColor(R.color.lesson_already_finished_color)
            )
            holder.mTitleIndexView?.setTextColor(
                mContext.getResources().getColor(R.color.lesson_already_finished_color)
            )
        } else {
            holder.mTitleView?.setTextColor(
                mContext.getResources().getColor(R.color.lesson_not_finished_color)
            )
            holder.mTitleIndexView?.setTextColor(
                mContext.getResources().getColor(R.color.lesson_not_finished_color)
            )
        }
    }

    /**
     * Fills a progress-ring row. The two counts in the "已更新 / 已完成" line are each 0 or 1 for this
     * single lesson, so a valid lesson that is not yet finished shows "1讲 / 0讲".
     */
    private fun initPbLesson(holder: MP3LessonListPbHolder, position: Int) {
        val item = getItem(position)
        holder.mTitleView?.text = item?.title

        val updateCount = if (item?.isValidMP3Lesson() == true) 1 else 0

        val finishCount = if (item?.studyProgressLog?.statusX == 1) 1 else 0

        val content = "已更新 / 已完成 : %s讲 / %s讲"
        holder.mContentFinishView?.text = String.format(content, updateCount, finishCount)

        // A finished lesson shows 100% whatever lengths are logged. Otherwise progress is
        // validLength*100/audioDuration in whole-number Long division: 150 of 300 gives 50, and
        // 299 of 300 gives 99. An audioDuration of 0 or a missing log yields 0 instead of dividing
        // by zero.
        if (finishCount == 1) {
            holder.mPbCenterText?.text = "100%"
            holder.pbView?.progress = 100f
        } else {
            val audioDuration = item?.studyProgressLog?.audioDuration ?: 0L
            val current = item?.studyProgressLog?.validLength ?: 0L
            val pb = if (audioDuration > 0) {
                current * 100 / audioDuration
            } else {
                0L
            }
            holder.mPbCenterText?.text = "${pb}%"
            holder.pbView?.progress = pb.toFloat()
        }

        // Only the title changes colour here, because this holder has no index view.
        if (item != null && currentLessonId == item.id) {
            holder.mTitleView?.setTextColor(
                mContext.resources.getColor(R.color.new_tab_selected_text_color)
            )
        } else {
            setLessonTitleState(holder, item?.studyProgressLog?.statusX)
        }
    }

    /**
     * Applies the same status-to-colour mapping as the new-layout overload, but to the title
     * alone.
     */
    private fun setLessonTitleState(holder: MP3LessonListPbHolder, statusX: Int?) {
        if(statusX == 0 || statusX == -1) {
            holder.mTitleView?.setTextColor(
                mContext.getResources().getColor(R.color.lesson_not_finished_color)
            )
        } else if(statusX == 1){
            //已学完
            holder.mTitleView?.setTextColor(
                mContext.getResources().getColor(R.color.lesson_already_finished_color)
            )
        } else {
            holder.mTitleView?.setTextColor(
                mContext.getResources().getColor(R.color.lesson_not_finished_color)
            )
        }
    }

    /**
     * Fills an older-layout row with the index, title, formatted length and study status.
     */
    private fun initOlderLesson(holder: MP3LessonListHolder, position: Int) {
        val item = getItem(position)
        var indexString = ""
        if (position < 9) {
            indexString = "0" + (position + 1) + "."
        } else {
            indexString = (position + 1).toString() + "."
        }
        holder.mTitleIndexView?.text = indexString
        holder.mTitleView?.text = item?.title

        // Uses 0 as the length when the item or its duration is missing.
        holder.mRecordLessonTimeLengthView?.text = StringUtils.getFormatFileLength(
                item?.duration ?: 0
        )
        if(item != null && currentLessonId == item.id) {
            holder.mTitleView?.setTextColor(
                mContext.resources.getColor(R.color.new_tab_selected_text_color)
            )
        } else {
            setLessonTitleState(holder, item?.studyProgressLog?.statusX)
        }
        // setStudyState must run before the visibility check below, because the status container
        // copies the label's visibility. A hidden label (statusX -1, null or unknown) collapses
        // the whole container to GONE.
        setStudyState(holder, item?.studyProgressLog?.statusX)
        if (holder.mRecordLearnStatusView?.visibility == View.VISIBLE) {
            holder.mRecordStatusLayoutView?.visibility = View.VISIBLE
        } else {
            holder.mRecordStatusLayoutView?.visibility = View.GONE
        }
    }

    /**
     * Title-only colour mapping for the older layout: 1 is finished, and everything else,
     * including null, is not finished.
     */
    private fun setLessonTitleState(holder: MP3LessonListHolder, statusX: Int?) {
        if(statusX == 0 || statusX == -1) {
            holder.mTitleView?.setTextColor(
                mContext.getResources().getColor(R.color.lesson_not_finished_color)
            )
        } else if(statusX == 1){
            //已学完
            holder.mTitleView?.setTextColor(
                mContext.getResources().getColor(R.color.lesson_already_finished_color)
            )
        } else {
            holder.mTitleView?.setTextColor(
                mContext.getResources().getColor(R.color.lesson_not_finished_color)
            )
        }
    }

    /**
     * Maps statusX to the older layout's label: 0 shows 学习中, 1 shows 已完成, and -1, null or any
     * other value blanks the label and hides it. The text is cleared in the hidden cases so a
     * recycled holder drops its old label.
     */
    private fun setStudyState(holder: MP3LessonListHolder, state: Int?) {
        when (state) {
            -1 -> {
                holder.mRecordLearnStatusView?.setText("")
                holder.mRecordLearnStatusView?.visibility = View.GONE
            }
            0 -> {
                holder.mRecordLearnStatusView?.setText("学习中")
                holder.mRecordLearnStatusView?.visibility = View.VISIBLE
            }
            1 -> {
                holder.mRecordLearnStatusView?.setText("已完成")
                holder.mRecordLearnStatusView?.visibility = View.VISIBLE
            }
            else -> {
                holder.mRecordLearnStatusView?.setText("")
                holder.mRecordLearnStatusView?.visibility = View.GONE
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself. Passing parent still lets
     * the layout's root params be built for that parent.
     */
    private fun initItemLayoutInflater(parent: ViewGroup, resourse: Int): View {
        return LayoutInflater.from(parent.context).inflate(resourse, parent, false)
    }

    /**
     * Receives the adapter position captured when the clicked row was last bound.
     */
    interface ILessonClickListener {
        fun click(position: Int)
    }

    /**
     * Replaces any earlier listener. Rows that are already bound pick it up too, because their
     * click lambdas read the field at click time.
     */
    fun setItemClickListener(listener: ILessonClickListener) {
        this.listener = listener
    }

    /**
     * Holds the views of the older row layout, looked up once at construction. An id missing from
     * the inflated layout leaves its field null, and the bind code reads these fields through safe
     * calls.
     */
    class MP3LessonListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mTitleIndexView: TextView? = null
        var mTitleView: TextView? = null
        var mRecordLessonTimeLengthView: TextView? = null
        var mRecordStatusLayoutView: View? = null
        var mRecordLearnStatusView: TextView? = null
        var mRecordFirstDivideView: View? = null
        var mRecordDownloadStatusView: TextView? = null
        var mRecordSecondDivideView: View? = null
        var mRecordQuestionView: TextView? = null

        init {
            mTitleIndexView =
                itemView.findViewById<TextView>(R.id.item_course_record_detail_index_title_view)
            mTitleView = itemView.findViewById<TextView>(R.id.item_course_record_detail_lesson_title)
            mRecordLessonTimeLengthView =
                itemView.findViewById<TextView>(R.id.item_course_record_detail_lesson_time_length)
            mRecordStatusLayoutView =
                itemView.findViewById<View>(R.id.item_course_record_detail_status_layout)
            mRecordLearnStatusView =
                itemView.findViewById<TextView>(R.id.item_course_record_detail_learn_status_view)
            mRecordFirstDivideView =
                itemView.findViewById<View>(R.id.item_course_record_detail_first_divide_view)
            mRecordDownloadStatusView =
                itemView.findViewById<TextView>(R.id.item_course_record_detail_download_status_view)
            mRecordSecondDivideView =
                itemView.findViewById<View>(R.id.item_course_record_detail_second_divide_view)
            mRecordQuestionView =
                itemView.findViewById<TextView>(R.id.item_course_record_detail_homework_view)
        }
    }

    /**
     * Views of the progress-ring row: the title, the updated/finished count line, the
     * DonutProgress ring and the percentage text at its centre.
     */
    class MP3LessonListPbHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mTitleView: TextView? = null
        var mContentFinishView: TextView? = null
        var pbView: DonutProgress? = null
        var mPbCenterText: TextView? = null

        init {
            mTitleView = itemView.findViewById<TextView>(R.id.tv_mp3_lesson_title)
            mContentFinishView = itemView.findViewById<TextView>(R.id.tv_mp3_lesson_finish)
            pbView = itemView.findViewById<DonutProgress>(R.id.dp_mp3_study_progress)
            mPbCenterText = itemView.findViewById<TextView>(R.id.tv_mp3_pb_center)
        }
    }

    /**
     * Views of the new row layout. mRecordZeroDivideView is the divider that initNewHolder shows
     * beside a non-empty study label and hides when the label is blank.
     */
    class MP3LessonListNewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mTitleIndexView: TextView? = null
        var mTitleView: TextView? = null
        var mRecordLessonTimeLengthView: TextView? = null
        var mRecordLearnStatusView: TextView? = null
        var mPlayStatus: TextView? = null
        var mPlayStatusView: LinearLayout? = null
        var mPlayingImageView: ImageView? = null
        var mRecordZeroDivideView: View? = null

        init {
            mRecordZeroDivideView =
                itemView.findViewById<View>(R.id.item_course_record_detail_zero_divide_view)

            mTitleIndexView =
                itemView.findViewById<TextView>(R.id.tv_mp3_lesson_title_index_title_view)
            mTitleView = itemView.findViewById<TextView>(R.id.tv_mp3_lesson_title)
            mRecordLessonTimeLengthView =
                itemView.findViewById<TextView>(R.id.item_course_record_detail_lesson_time_length)
            mRecordLearnStatusView =
                itemView.findViewById<TextView>(R.id.item_course_record_detail_learn_status_view)
            mPlayStatus = itemView.findViewById<TextView>(R.id.iv_course_record_play_status)
            mPlayStatusView =
                itemView.findViewById<LinearLayout>(R.id.item_course_record_detail_status_layout)
            mPlayingImageView = itemView.findViewById<ImageView>(R.id.iv_mp3_playing)
        }
    }
}
