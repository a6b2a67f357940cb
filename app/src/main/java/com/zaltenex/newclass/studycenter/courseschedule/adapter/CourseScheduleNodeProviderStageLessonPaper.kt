/*
 * Binds the rows of a course-schedule node list that stand for exam papers and mock exams, showing
 * an index and name, a status, and either a countdown or accuracy and completion figures. convert
 * picks a layout from the paper kind and from where the current time falls against the exam start
 * and end times. Rows that need a countdown are stored by layout position in a shared SparseArray,
 * and one TimeCounter is created on first need. Its listener lowers each stored lesson's diff by
 * 1000 on every tick and refreshes that row, dropping entries once diff goes negative. The counter
 * stops when no entries remain or when the hosting activity is destroyed.
 */
package com.zaltenex.newclass.studycenter.courseschedule.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.edu24.data.db.entity.DBScheduleLesson
import com.zaltenex.newclass.studycenter.homework.TimeCounter
import com.zaltenex.newclass.studycenter.mokao.questionset.kt.diff
import com.zaltenex.newclass.studycenter.mokao.questionset.kt.format
import com.zaltenex.newclass.widget.viewpager.MyLifeCycleObserver
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CourseScheduleItemLessonPaperBinding
import com.yy.android.educommon.log.YLog
import com.yy.android.educommon.utils.TimeUtils
import java.text.SimpleDateFormat

class CourseScheduleNodeProviderStageLessonPaper: BaseNodeProvider() {
    private val mHourSimpleDateFormat = SimpleDateFormat("HH:mm")
    /**
     * Formats the start of a range, and also its end when the range spans more than one day.
     */
    private val mMothSimpleDateFormat = SimpleDateFormat("MM.dd HH:mm")
    private var mTimeCounter: TimeCounter? = null
    /**
     * Keys are adapter layout positions and values are the lessons whose countdown is still
     * running; convert, the timer listener and the destroy observer all share this map.
     */
    private var mMockTimeCount = SparseArray<DBScheduleLesson>()
    /**
     * Added to the activity lifecycle only when the first TimeCounter is created; it stops that
     * counter and drops all countdown entries, but leaves mTimeCounter set.
     */
    private val mDestroyObserver = object : MyLifeCycleObserver() {
        override fun onActivityDestroy() {
            super.onActivityDestroy()
            mTimeCounter?.stopTiming()
            mMockTimeCount.clear()
            YLog.info(this, "keepon destroy " + context + "  ")
        }
    }
    companion object {
        @JvmField
        val Item_View_Type = R.layout.course_schedule_item_lesson_paper
    }
    override val itemViewType: Int
        get() = Item_View_Type

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val binding = CourseScheduleItemLessonPaperBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        // convert relies on every holder from this provider being a PaperViewHolder, since it
        // casts without a check.
        return PaperViewHolder(binding)
    }

    override fun convert(baseViewHolder: BaseViewHolder, baseNode: BaseNode) {
        // Nodes of any other type leave the row untouched.
        val nodeStageLesson = baseNode as? CourseScheduleNodeStageLesson ?: return
        val item = nodeStageLesson.lesson
        val index = getIndexString(nodeStageLesson.index)
        val builder = SpannableStringBuilder()
        builder.append(index).append(" ").append(if (TextUtils.isEmpty(item.name)) "" else item.name)

        val viewHolder = baseViewHolder as PaperViewHolder

        viewHolder.binding.tvPaperName.text = builder
        // Enabled and disabled papers get different name colors; onClick also ignores taps on
        // disabled ones.
        if (item.isPaperTypeEnable) {
            viewHolder.binding.tvPaperName.setTextColor(Color.parseColor("#2A2D34"))
        } else {
            viewHolder.binding.tvPaperName.setTextColor(Color.parseColor("#8D93A4"))
        }
        val startTime = item.examStartTime
        val endTime = item.examEndTime
        viewHolder.binding.tvExamStatus.text = getExamStatus(startTime, endTime)
        val curTime = System.currentTimeMillis()
        // Mock papers never show the accuracy and completion group; they move through three
        // states: before start, after end, and in progress.
        if (item.isMockPaperType) {
            viewHolder.binding.ivIcon.setImageResource(R.mipmap.sc_icon_mock_paper)
            viewHolder.binding.group2.visibility = View.GONE
            // Before start, the label reads as time until opening, and the text is a countdown
            // that also registers this position for ticking.
            if (curTime < startTime) {
                viewHolder.binding.tvStartEndLabel.text = "距考试开启："
                viewHolder.binding.tvStartEndLabel.visibility = View.VISIBLE
                viewHolder.binding.tvExamStatus.visibility = View.GONE
                viewHolder.binding.line1.visibility = View.GONE
                viewHolder.binding.tvExamTime.visibility = View.VISIBLE
                viewHolder.binding.tvExamTime.text = getMockExamTimeText(
                    item,
                    baseViewHolder.getLayoutPosition()
                )
            } else if (curTime > endTime) {
                viewHolder.binding.tvStartEndLabel.text = "考试时间："
                viewHolder.binding.tvStartEndLabel.visibility = View.GONE
                viewHolder.binding.tvExamStatus.visibility = View.VISIBLE
                viewHolder.binding.line1.visibility = View.GONE
                viewHolder.binding.tvExamTime.visibility = View.GONE
            } else {
                viewHolder.binding.tvStartEndLabel.text = "距考试结束："
                viewHolder.binding.tvStartEndLabel.visibility = View.VISIBLE
                viewHolder.binding.tvExamStatus.visibility = View.VISIBLE
                viewHolder.binding.line1.visibility = View.VISIBLE
                viewHolder.binding.tvExamTime.visibility = View.VISIBLE
                viewHolder.binding.tvExamTime.text = getMockExamTimeText(
                    item,
                    baseViewHolder.getLayoutPosition()
                )
            }
        } else {
            viewHolder.binding.ivIcon.setImageResource(R.mipmap.sc_icon_paper)
            // Papers with no time limit always show accuracy and completion.
            if (item.isExamTimeLimit) {
                // A start time of 0 takes the results layout, the same as a paper with no limit.
                if (startTime == 0L) {
                    viewHolder.binding.group2.visibility = View.VISIBLE
                    showGroup1(viewHolder.binding, false)
                    viewHolder.binding.tvAccuracy.text = if (item.accuracy == null) {
                        "正确率：--"
                    } else {
                        "正确率：" + item.accuracyDecimal + '%'
                    }
                    viewHolder.binding.tvCompletePercent.text = "已完成 " +
                        item.finishCount + '/' + item.totalCount
                } else {
                    // A timed paper that has not opened shows the countdown group instead of
                    // results; once open it shows results.
                    if (curTime < startTime) {
                        viewHolder.binding.group2.visibility = View.GONE
                        showGroup1(viewHolder.binding, true)
                        viewHolder.binding.tvStartEndLabel.text = "距考试开启："
                        viewHolder.binding.tvExamStatus.visibility = View.GONE
                        viewHolder.binding.line1.visibility = View.GONE
                        viewHolder.binding.tvExamTime.visibility = View.VISIBLE
                        viewHolder.binding.tvExamTime.text = getPaperExamTimeText(
                            item,
                            baseViewHolder.getLayoutPosition()
                        )
                    } else {
                        viewHolder.binding.group2.visibility = View.VISIBLE
                        showGroup1(viewHolder.binding, false)
                        viewHolder.binding.tvAccuracy.text = if (item.accuracy == null) {
                            "正确率：--"
                        } else {
                            "正确率：" + item.accuracyDecimal + '%'
                        }
                        viewHolder.binding.tvCompletePercent.text = "已完成 " +
                            item.finishCount + '/' + item.totalCount
                    }
                }
            } else {
                viewHolder.binding.group2.visibility = View.VISIBLE
                showGroup1(viewHolder.binding, false)
                viewHolder.binding.tvAccuracy.text = if (item.accuracy == null) {
                    "正确率：--"
                } else {
                    "正确率：" + item.accuracyDecimal + '%'
                }
                viewHolder.binding.tvCompletePercent.text = "已完成 " + item.finishCount + '/' +
                    item.totalCount
            }
        }
    }

    /**
     * Toggles the label, time, divider and status views together, while group2 is set separately
     * by each caller.
     */
    private fun showGroup1(binding: CourseScheduleItemLessonPaperBinding, isShow: Boolean) {
        if (isShow) {
            binding.tvStartEndLabel.visibility = View.VISIBLE
            binding.tvExamTime.visibility = View.VISIBLE
            binding.line1.visibility = View.VISIBLE
            binding.tvExamStatus.visibility = View.VISIBLE
        } else {
            binding.tvStartEndLabel.visibility = View.GONE
            binding.tvExamTime.visibility = View.GONE
            binding.line1.visibility = View.GONE
            binding.tvExamStatus.visibility = View.GONE
        }
    }

    /**
     * The equality cases fall through, so a time equal to the start or end counts as in progress.
     */
    private fun getExamStatus(mockStartTime: Long, mockEndTime: Long): String {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis < mockStartTime) {
            return "未开始"
        } else if (currentTimeMillis > mockEndTime) {
            return "已结束"
        }
        return "进行中"
    }

    /**
     * Counts down to examStartTime from the current clock rather than from diff, and returns an
     * empty string once the start has passed.
     */
    private fun getPaperExamTimeText(item: DBScheduleLesson, position: Int): String {
        val mockStartTime = item.examStartTime
        val currentTime = System.currentTimeMillis()
        if (currentTime > mockStartTime) {
            return ""
        }

        // For 90,061,000 ms: day 1, hour 25-24=1, min 1501-1440-60=1, second
        // 90061-86400-3600-60=1, giving the form with a day prefix.
        var diffTime: Long = mockStartTime - currentTime
        var day: Long = diffTime / (60 * 60 * 24 * 1000) //天数
        val hour: Long = diffTime / (60 * 60 * 1000) - day * 24 //小时
        val min: Long = diffTime / (60 * 1000) - day * 24 * 60 - hour * 60 //分钟
        val second: Long =
            diffTime / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60 //秒
        // Creates the shared counter lazily, so that rows with no countdown never start it; the
        // listener sets it back to null when the map empties, and then a later bind creates a new
        // one.
        if (mTimeCounter == null) {
            mTimeCounter = TimeCounter()
            mTimeCounter?.startTiming()
            mTimeCounter?.setTimeEventListener(mTimeCounterListener)
            YLog.info(this, "keepon " + context + "  ")
            (context as? AppCompatActivity)?.lifecycle?.addObserver(mDestroyObserver)
        }
        // A lesson is registered at its position unless it is already there, so rebinding the same
        // lesson does not replace the entry being ticked.
        if (mMockTimeCount.get(position) !== item) {
            mMockTimeCount.put(position, item)
        }
        return if (day > 0) {
            "${day}天 ${format(hour)}:${format(min)}:${format(second)}"
        } else {
            "${format(hour)}:${format(min)}:${format(second)}"
        }
    }

    /**
     * After the end time this returns a fixed range instead of a countdown, with the end shown
     * only as hours and minutes when both times fall on the same day.
     */
    private fun getMockExamTimeText(item: DBScheduleLesson, position: Int): String {
        val mockStartTime = item.examStartTime
        val mockEndTime = item.examEndTime
        val curTime = System.currentTimeMillis()
        if (curTime > mockEndTime) {
            return if (TimeUtils.isSameDay(mockStartTime, mockEndTime)) {
                mMothSimpleDateFormat.format(mockStartTime) + '-' + mHourSimpleDateFormat.format(
                    mockEndTime
                )
            } else {
                mMothSimpleDateFormat.format(mockStartTime) + '-' + mMothSimpleDateFormat.format(
                    mockEndTime
                )
            }
        }

        // Reads the lesson's stored diff instead of the clock, so the shown value matches what the
        // timer listener has already counted down.
        var diffTime = item.diff
        var day = diffTime / (60 * 60 * 24 * 1000) //天数
        val hour: Long = diffTime / (60 * 60 * 1000) - day * 24 //小时
        val min: Long = diffTime / (60 * 1000) - day * 24 * 60 - hour * 60 //分钟
        val second: Long =
            diffTime / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60 //秒
        if (mTimeCounter == null) {
            mTimeCounter = TimeCounter()
            mTimeCounter?.startTiming()
            mTimeCounter?.setTimeEventListener(mTimeCounterListener)
            YLog.info(this, "keepon " + context + "  ")
            (context as? AppCompatActivity)?.lifecycle?.addObserver(mDestroyObserver)
        }
        // Same rule as in getPaperExamTimeText: an identical lesson already at this position is
        // kept as is.
        if (mMockTimeCount.get(position) !== item) {
            mMockTimeCount.put(position, item)
        }
        return if (day > 0) {
            "${day}天 ${format(hour)}:${format(min)}:${format(second)}"
        } else {
            "${format(hour)}:${format(min)}:${format(second)}"
        }
    }

    /**
     * Each tick works only on the stored lessons, never on the clock, so how fast a countdown runs
     * depends on how often TimeCounter fires.
     */
    private val mTimeCounterListener: TimeCounter.TimeEventListener = object : TimeCounter.TimeEventListener() {
        override fun onTimeChange(countTime: Long) {
            // iterate backwards so removing an expired entry does not shift the indices still to visit
            for (index in mMockTimeCount.size() - 1 downTo 0) {
                val key = mMockTimeCount.keyAt(index)
                val dbScheduleLesson = mMockTimeCount.valueAt(index)
                YLog.info(this,"keepon onTimeChange---------------- $countTime key=$key")
                // The diff change writes to the lesson object itself, so the next bind of that row
                // reads the lowered value.
                dbScheduleLesson.diff = dbScheduleLesson.diff - 1000
                if (dbScheduleLesson.diff < 0) {
                    // The row is still refreshed below after removal, so it can redraw with its
                    // final value.
                    mMockTimeCount.remove(key)
                }
                // The key is the layout position recorded at bind time, so the refresh targets the
                // row that was bound then.
                getAdapter()?.notifyItemChanged(key)
            }
            // Stops ticking once no countdown remains, so the timer does not run idle.
            if (mMockTimeCount.size() == 0 && mTimeCounter != null) {
                mTimeCounter?.stopTiming()
                mTimeCounter = null
                YLog.info(this,"keepon onTimeChange 取消---------------- ")
            }
        }
    }

    private fun format(value: Long) = value.format()

    /**
     * Pads only single digits: 3 gives "03." and 12 gives "12.".
     */
    private fun getIndexString(position: Int): String {
        var index = ""
        index = if (position < 10) {
            "0$position."
        } else {
            position.toString() + "."
        }
        return index
    }

    class PaperViewHolder(val binding: CourseScheduleItemLessonPaperBinding): BaseViewHolder(binding.root) {

    }

    /**
     * Taps on disabled papers are swallowed, and any other tap goes to the node's own listener
     * when the node has one.
     */
    override fun onClick(helper: BaseViewHolder, view: View, baseNode: BaseNode, position: Int) {
        val nodeStageLesson = baseNode as? CourseScheduleNodeStageLesson
        val item = nodeStageLesson?.lesson
        if (item != null && !item.isPaperTypeEnable) {
            return
        }
        nodeStageLesson?.itemClickListener?.onItemClickListener(view, baseNode, position)
    }

    /**
     * The view is built from the binding in onCreateViewHolder, so this layout id is not used for
     * inflating here.
     */
    override val layoutId: Int
        get() = 0
}
