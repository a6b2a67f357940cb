/*
 * Renders the course info row of a goods detail page: title, plus time and lesson count when a
 * schedule exists. After binding, it measures the title and reports that height plus 20 dp to the
 * layout listener.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder.courseinfo

import android.view.View

import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemCourseInfoBinding
import com.zaltenex.newclass.mall.goodsdetail.listener.GoodsDetailClickEvent
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.widgets.SectionViewHolder

class GoodsDetailItemCourseInfoViewHolder(
        private val binding: MallGoodsDetailItemCourseInfoBinding,
        var onCourseLayoutListener: GoodsDetailClickEvent.OnCourseLayoutListener? = null
) : SectionViewHolder(binding.root) {

    // 课程名称组件的高度
    var courseNameWidgetHeight: Int = 0


    override fun bind(itemModel: Any?) {
        super.bind(itemModel)

        if (itemModel is CourseInfoModel) {
            with(binding) {
                // A null name clears the title instead of leaving text from an earlier bind.
                tvTitle.setText(itemModel.name ?: "")
                if (itemModel.hasSchedule) {
                    tvLessonCount.visibility = View.VISIBLE
                    tvTimeDuration.visibility = View.VISIBLE
                    vDividerTime.visibility = View.VISIBLE
                    tvTimeDuration.text = itemModel.time
                    // A lessonCount of 12 shows as "12次课".
                    tvLessonCount.text = "${itemModel.lessonCount}次课"
                } else {
                    // All three views are hidden together, so a recycled holder shows no schedule
                    // left from another course.
                    tvLessonCount.visibility = View.GONE
                    tvTimeDuration.visibility = View.GONE
                    vDividerTime.visibility = View.GONE
                }
            }
            // The height is measured only once per holder; once it is positive, later binds
            // neither remeasure nor notify the listener again.
            if (courseNameWidgetHeight <= 0) {
                binding.root.postDelayed({
                    // With a title measured at 60 px, the reported height is 60 plus 20 dp
                    // converted to pixels.
                    courseNameWidgetHeight = binding.tvTitle.measuredHeight + DisplayUtils.dip2px(binding.root.context, 20f)
                    onCourseLayoutListener?.onCourseLayoutWidgetHeight(courseNameWidgetHeight)
                }, 100)
            }
        }
    }
}
