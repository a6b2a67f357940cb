/*
 * Binds one homework row under a live course into the node list. When a row view is created, a
 * CourseLiveHomeworkItemViewHolder is built once and stored on the item view under
 * R.id.binding_id. Each convert call reads that holder back and passes it the node's model. Row
 * clicks are forwarded to the course-live click listener if one is set.
 */
package com.zaltenex.newclass.studycenter.playerdetails.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltenex.newclass.studycenter.coursedetail.adapter.CourseLiveHomeworkItemViewHolder
import com.lorlanex.android.studycenter.R

/**
 * 直播类型课程下的作业Provider
 */
class CourseNodeProviderLiveHomework: BaseCourseLiveProvider() {

    override val itemViewType: Int get() {
        return CourseNodeProviderLiveHomework.ITEM_VIEW_TYPE
    }

    override val layoutId: Int get() {
        return R.layout.course_item_homework
    }

    override fun onViewHolderCreated(
        viewHolder: BaseViewHolder,
        viewType: Int
    ) {
        super.onViewHolderCreated(viewHolder, viewType)
        val selfViewHolder = CourseLiveHomeworkItemViewHolder(viewHolder.itemView)
        // This must be set before convert runs, because convert casts this tag back without a null
        // check.
        viewHolder.itemView.setTag(R.id.binding_id, selfViewHolder)
    }

    override fun convert(
        baseViewHolder: BaseViewHolder,
        baseNode: BaseNode
    ) {
        val homeworkNode = baseNode as CourseNodeHomework
        val model = homeworkNode.model
        val ctx = baseViewHolder.itemView.context
        val viewHolder = baseViewHolder.itemView.getTag(R.id.binding_id) as CourseLiveHomeworkItemViewHolder
        // The row's place in its group decides its background: the first row passes listPosition 0
        // and the last passes isLast. A group with only one row passes true for both.
        setBg(viewHolder.mRecordHomeWorkContainer, homeworkNode.listPosition == 0, homeworkNode.isLast)
        viewHolder.initHomeworkViewHolder(ctx, viewHolder, model, homeworkNode)

        baseViewHolder.itemView.setOnClickListener {
            getCourseLiveItemClickListener()?.onCourseLiveHomeWorkClick(model)
        }
    }

    companion object {
        const val ITEM_VIEW_TYPE = 18
    }
}
