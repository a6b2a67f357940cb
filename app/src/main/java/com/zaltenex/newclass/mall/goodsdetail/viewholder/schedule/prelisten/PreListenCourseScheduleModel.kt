package com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.prelisten

import com.edu24.data.courseschedule.entity.ScheduleLesson

/**
 *
 * 商品详情页，试听的课程表
 *
 */
class PreListenCourseScheduleModel(val scheduleLessonList: List<ScheduleLesson>) {
}
