/*
 * Binds lesson rows of a course schedule, registered under view type 8. onViewHolderCreated binds
 * the layout once and stores the binding in a view tag, which convert reads back on every bind.
 * convert picks a background from the row's position, wires the tap handler to the shared listener
 * and works out whether this lesson was the last one played. It then fills the type label and the
 * time or size text from relationType, and finishes with the helpers from the base class.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter

import android.graphics.Color
import android.text.format.Formatter
import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltenex.newclass.utils.StudyCenterTimeUtils
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterNodeProductLessonBinding
import java.util.Date

class NodeProviderCourseScheduleLesson : NodeProviderBaseProduct() {

    override val itemViewType: Int
        get() = ITEM_VIEW_TYPE

    override val layoutId: Int
        get() = R.layout.study_center_node_product_lesson

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // convert's cast of this tag requires this step to have run for the holder.
        val binding = StudyCenterNodeProductLessonBinding.bind(viewHolder.itemView)
        viewHolder.itemView.setTag(R.id.binding_id, binding)
    }

    override fun convert(baseViewHolder: BaseViewHolder, item: BaseNode) {
        val data = item as NodeCourseScheduleLesson
        val context = baseViewHolder.itemView.context
        val binding = baseViewHolder.itemView.getTag(R.id.binding_id) as StudyCenterNodeProductLessonBinding

        // The last row in the group gets the drawable with rounded bottom corners; other rows get
        // plain white.
        if (data.isLast) {
            binding.rootView.setBackgroundResource(R.drawable.study_center_bg_bottom_3dp)
        } else {
            binding.rootView.setBackgroundColor(Color.WHITE)
        }
        setTopLineMargin(binding.scRecordTopLine, data.index)
        // The goods callback runs only when productBean is non-null. The start-flag callback runs
        // whenever the start tag is visible at tap time, independent of the bean.
        binding.root.setOnClickListener {
            data.productBean?.let { bean ->
                if (null != mIOnItemClickListener && data != null) {
                    mIOnItemClickListener!!.onItemGoodsCategoryClick(bean, data)
                }
            }

            if (binding.startTv.visibility == View.VISIBLE) {
                if (null != mIOnItemClickListener) {
                    mIOnItemClickListener!!.hideStartStudyFlag()
                }
            }
        }
        val scheduleLesson = data.data
        var lastPlayItem = false
        // For non-live lessons both ids must match, e.g. lastPlayLessonId 12 with lesson id 12,
        // and lastPlayResourceVideoId 5 with relationId 5. A lastPlayLessonId of 0 or less never
        // matches.
        if (data.lastPlayLessonId != null && data.lastPlayLessonId!! > 0 &&
            data.lastPlayLessonId!!.toInt() == scheduleLesson.id &&
            data.lastPlayResourceVideoId.toInt() ==  scheduleLesson.relationId
        ) {
            lastPlayItem = true
        }
        val mBackView = binding.root
        mBackView.tag = data.index.toString()

        if (data.data.relationType == "video_ware") {
            binding.scTvResourseType.text = "录播"
            binding.timeTv.text =
                StudyCenterTimeUtils.generateTime(scheduleLesson.duration)
        } else if (data.data.relationType == "live_lesson") {
            binding.scTvResourseType.text = "直播"
            // Live lessons replace the earlier result: only the lesson id is compared, without the
            // positive check or the video id.
            lastPlayItem =
                (data.lastPlayLessonId  != null && data.lastPlayLessonId?.toInt() == scheduleLesson.id)
            if (data.data.liveDetail != null) {
                val liveDetailInfo = data.data.liveDetail!!
                // The end time shows only hour:minute, which produces a range like "<month/day
                // hh:mm>-<hh:mm>".
                val liveStartDate =
                    Date(liveDetailInfo.startTime)
                val startTimeStr = mDaySimpleDateFormat.format(liveStartDate)
                val liveEndDate = Date(liveDetailInfo.endTime)
                val endTimeStr = mHourSimpleDateFormat.format(liveEndDate)
                binding.timeTv.text = "$startTimeStr-$endTimeStr"
            }

        } else if (data.data.relationType == "test_paper") {
            binding.scTvResourseType.text = "试卷"
            // An accuracy of 85 displays as "正确率：85%".
            binding.timeTv.text = "正确率：" + data.data.paperQuestionAccuracy + "%"
        } else if (data.data.relationType == "material_base") {
            binding.scTvResourseType.text = "资料"
            binding.timeTv.text =
                Formatter.formatFileSize(this.context, data.data.materialSize.toLong())
        } else if (data.data.relationType == "voice_lesson") {
            binding.scTvResourseType.text = "音频"
            binding.timeTv.text =
                StudyCenterTimeUtils.generateTime(scheduleLesson.duration)
        } else {
            binding.scTvResourseType.text = "未知"
        }

        // The icon view also serves as the tap target for the progress toast set up by the next
        // call.
        setStudyProgressIcon(binding.iconTv, data.data.studyProgress)
        setStudyProgressTips(
            context, binding.iconTv, data.data.finishRate,
            data.data.studyProgress
        )
        binding.indexTv.text = getIndexString(data.index)
        // These three views are always hidden in lesson rows.
        binding.rightTv.visibility = View.GONE
        binding.tagTv.visibility = View.GONE
        binding.lastTv.visibility = View.GONE
        // isUpdate is always false here, so only the "上次学到" badge can appear.
        setLastView(context, binding.nameView, data.data.name, false, lastPlayItem)
    }

    companion object {
        /**
         * This value is returned as itemViewType, and the node adapter uses it to route matching
         * nodes to this provider.
         */
        const val ITEM_VIEW_TYPE = 8
    }
}
