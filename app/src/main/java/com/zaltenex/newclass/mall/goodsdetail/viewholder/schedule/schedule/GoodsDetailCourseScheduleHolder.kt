/*
 * Shows a course schedule inside a goods detail section. bind converts a CourseScheduleModel's
 * info into nodes through GoodsDetailScheduleListView.getScheduleNodeList and passes them to
 * recycleView. Any other model type gets only the base binding.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.schedule

import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemCourseScheduleBinding
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.widget.GoodsDetailScheduleListView
import com.lorlanex.android.platform.widgets.SectionViewHolder

class GoodsDetailCourseScheduleHolder(private val biding: MallGoodsDetailItemCourseScheduleBinding) :
    SectionViewHolder(biding.root) {

    override fun bind(itemModel: Any?) {
        super.bind(itemModel)
        if (itemModel is CourseScheduleModel) {
            val courseScheduleInfo = itemModel.courseScheduleInfo
            val scheduleNodeList =
                GoodsDetailScheduleListView.getScheduleNodeList(courseScheduleInfo)
            // A null node list skips setData, so the list keeps whatever data it was given
            // earlier.
            if (scheduleNodeList != null) {
                biding.recycleView.setData(scheduleNodeList);
            }
        }
    }
}
