/*
 * Binds one live lesson row into the node list, reusing a RecordItemNewViewHolder that is created
 * once per row view and cached as a view tag. convert fills the order number, title, time range,
 * study state and tips from the node's model. It then sets the play-status label by comparing the
 * current time with the live window from LiveTimeUtils. The title is highlighted when the
 * listener's playing lesson id equals this lesson's hqLessonId. Clicks pass the whole node to the
 * course-live click listener.
 */
package com.zaltenex.newclass.studycenter.playerdetails.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltenex.newclass.studycenter.coursedetail.viewholder.RecordItemNewViewHolder
import com.lorlanex.android.liveplatform.LiveTimeUtils
import com.lorlanex.android.studycenter.R
import java.util.Date

class CourseNodeProviderLiveLesson: BaseCourseLiveProvider() {

    override val itemViewType: Int get() {
        return CourseNodeProviderLiveLesson.ITEM_VIEW_TYPE
    }

    override val layoutId: Int get() {
        return R.layout.study_center_play_node_product_lesson_live
    }

    override fun onViewHolderCreated(
        viewHolder: BaseViewHolder,
        viewType: Int
    ) {
        super.onViewHolderCreated(viewHolder, viewType)
        val selfViewHolder = RecordItemNewViewHolder(viewHolder.itemView)
        // convert depends on this tag being present and casts it back without a check.
        viewHolder.itemView.setTag(R.id.binding_id, selfViewHolder)
    }

    override fun convert(
        baseViewHolder: BaseViewHolder,
        baseNode: BaseNode
    ) {
        val node = baseNode as CourseNodeLiveLesson
        val liveLessonModel = node.model

        val ctx = baseViewHolder.itemView.context
        val viewHolder = baseViewHolder.itemView.getTag(R.id.binding_id) as RecordItemNewViewHolder
        setBg(viewHolder.mClRecordRootView, node.listPosition == 0, node.isLast)
        // This layout is also used by playback rows, which show the zero divider when they have a
        // download tip; live lesson rows hide both dividers.
        viewHolder.mRecordSecondDivideView.visibility = View.GONE
        viewHolder.mRecordZeroDivideView.visibility = View.GONE

        baseViewHolder.itemView.setOnClickListener {
            getCourseLiveItemClickListener()?.onCourseLiveItemClick(baseNode)
        }

        // Top and bottom margins are reset to 0 on every bind, so rows of this type sit flush
        // whatever the shared layout declares.
        val lessonItemLayoutParam = viewHolder.mClRecordRootView.layoutParams as ConstraintLayout.LayoutParams
        lessonItemLayoutParam.topMargin = 0
        lessonItemLayoutParam.bottomMargin = 0
        viewHolder.mClRecordRootView.layoutParams = lessonItemLayoutParam

        viewHolder.setRecordType(2)

        val orderNum: String = getIndexString(node.index)
        viewHolder.setRecordOrderNumber(orderNum)
        // The third flag is true only for the lesson whose hqLessonId equals the id the parent
        // last played.
        viewHolder.setRecordTitle(
            liveLessonModel.name,
            liveLessonModel.isUpdateLesson,
            (liveLessonModel.hqLessonId == node.lastParentPlayLessonId)
        )
        // Both times are epoch milliseconds. The start is formatted with the day formatter and the
        // end with the hour formatter, giving text shaped like "<day start>-<hour end>".
        val formatStartTime = mDaySimpleDateFormat.format(Date(liveLessonModel.startTime))
        val formatEndTime = mHourSimpleDateFormat.format(Date(liveLessonModel.endTime))
        viewHolder.mRecordLessonTimeLengthView.text = "$formatStartTime-$formatEndTime"
        // For any status other than 0 or 1, studyState stays -1 and tips stays empty. For status
        // 0, "%%" prints a literal percent sign, so a finishRate of 45 gives " 已学45%".
        var studyState = -1
        var tips = ""
        if (liveLessonModel.status == 1) {
            studyState = 1
            tips = ""
        } else if (liveLessonModel.status == 0) {
            studyState = 0
            tips = String.format(" 已学%s%%", liveLessonModel.finishRate)
        }
        viewHolder.setLessonStudyState(studyState)
        viewHolder.studyStateOnClickTips(ctx, studyState, tips)
        // Before the window start given by LiveTimeUtils, the label is hidden. After the window
        // end, it is deselected and hidden. In between, the holder is switched to its broadcasting
        // state.
        val currentTime = System.currentTimeMillis()
        if (currentTime < LiveTimeUtils.getLiveStartTime(liveLessonModel.startTime)) {
            viewHolder.mRecordPlayStatusTvView.visibility = View.GONE
        } else if (currentTime > LiveTimeUtils.getLiveEndTime(liveLessonModel.endTime)) {
            viewHolder.mRecordPlayStatusTvView.isSelected = false
            var hasPlayBack = false
            if (liveLessonModel.lessonId != null && liveLessonModel.lessonId!!.size > 0) {
                hasPlayBack = true
            }
            if (hasPlayBack) {
                viewHolder.mRecordPlayStatusTvView.visibility = View.GONE
            } else {
                viewHolder.mRecordPlayStatusTvView.visibility = View.GONE
            }
        } else {
            viewHolder.isLiveBroadcasting(true)
        }
        // Both branches set the colour, so a recycled row never keeps a stale highlight. The
        // highlight needs a listener whose playingLessonId equals hqLessonId.
        if (getCurPlayLessonIdListener() != null && getCurPlayLessonIdListener()!!.playingLessonId == liveLessonModel.hqLessonId) {
            viewHolder.setTitleColor(true)
        } else {
            viewHolder.setTitleColor(false)
        }
    }

    companion object {
        const val ITEM_VIEW_TYPE = 16
    }

}
