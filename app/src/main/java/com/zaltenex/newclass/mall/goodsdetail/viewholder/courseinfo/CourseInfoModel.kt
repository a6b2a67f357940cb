/*
 * Course info row data; hasSchedule decides whether time and lesson count show.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder.courseinfo

data class CourseInfoModel(val name: String?, val time: String?, val lessonCount: Int, val hasSchedule: Boolean)
