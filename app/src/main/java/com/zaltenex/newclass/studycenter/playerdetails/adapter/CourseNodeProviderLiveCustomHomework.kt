/*
 * Binds custom homework rows, view type 19, in the live-course list. onViewHolderCreated builds a
 * CourseLiveCustomHomeworkItemViewHolder once per row view and stores it under the binding_id tag;
 * convert must run after that, reading the tag back, setting the first or last background, filling
 * the holder from the node's model and forwarding row taps to the click listener.
 */
package com.zaltenex.newclass.studycenter.playerdetails.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltenex.newclass.studycenter.coursedetail.adapter.CourseLiveCustomHomeworkItemViewHolder
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.model.ProductLiveLessonModel

class CourseNodeProviderLiveCustomHomework : BaseCourseLiveProvider() {

    override val layoutId: Int
        get() = R.layout.study_center_course_item_custom_homework

    override val itemViewType: Int
        get() = ITEM_VIEW_TYPE

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val courseLiveHomeworkItemViewHolder = CourseLiveCustomHomeworkItemViewHolder(viewHolder.itemView)
        viewHolder.itemView.setTag(R.id.binding_id, courseLiveHomeworkItemViewHolder)
    }

    override fun convert(baseViewHolder: BaseViewHolder, baseNode: BaseNode) {
        // The adapter sends only CourseNodeCustomHomework nodes to this view type, so the cast
        // matches what getItemType routes here.
        val codeModel: CourseNodeCustomHomework = baseNode as CourseNodeCustomHomework
        val dataModel: ProductLiveLessonModel? = codeModel.model
        val context = baseViewHolder.itemView.context
        val parentHolder = baseViewHolder.itemView.getTag(R.id.binding_id) as CourseLiveCustomHomeworkItemViewHolder
        setBg(parentHolder.mRecordCustomHomeWorkRootView, codeModel.listPosition == 0, codeModel.isLast)
        parentHolder.initHomeworkViewHolder(dataModel)
        baseViewHolder.itemView.setOnClickListener {
            getCourseLiveItemClickListener()?.onCourseLiveCustomHomeWorkClick(dataModel)
        }
    }

    companion object{
        const val ITEM_VIEW_TYPE = 19
    }
}
