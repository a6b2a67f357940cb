package com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.prelisten

import com.edu24.data.server.response.NewLessonListRes

/**
 *
 * 商品详情页，一个课程下的课节
 *
 */
class PreListenProductLessonModel(val groupId: Long, val lesson: NewLessonListRes.CourseListBean.NewLessonBean) {
}
