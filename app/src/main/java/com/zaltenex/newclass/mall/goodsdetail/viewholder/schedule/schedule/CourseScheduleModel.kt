/*
 * Wraps one CourseScheduleInfo as the item that GoodsDetailCourseScheduleHolder accepts in bind.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.schedule

import com.edu24.data.courseschedule.entity.CourseScheduleInfo

class CourseScheduleModel(val courseScheduleInfo: CourseScheduleInfo) {
}
