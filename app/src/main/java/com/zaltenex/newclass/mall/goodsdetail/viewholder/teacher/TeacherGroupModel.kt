/*
 * Wraps a list of teacher beans as one value with data-class equality.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder.teacher

import com.edu24.data.server.entity.GoodsGroupDetailBean

data class TeacherGroupModel(
        val teacherList: List<GoodsGroupDetailBean.GoodsGroupTeacher>
)
