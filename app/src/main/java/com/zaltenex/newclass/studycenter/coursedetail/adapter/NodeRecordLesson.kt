package com.zaltenex.newclass.studycenter.coursedetail.adapter

import com.edu24.data.db.entity.DBLesson

/**
 * 普通课（录播）
 */
class NodeRecordLesson(var data: DBLesson) : NodeBaseProduct() {
}
