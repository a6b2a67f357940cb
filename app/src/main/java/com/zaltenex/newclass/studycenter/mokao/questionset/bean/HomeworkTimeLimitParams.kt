/*
 * Mutable parameter holder for a time-limited homework request, and every field starts with a
 * default. setData copies the deadline, lesson id and product id from one lesson entry, and stores
 * the goods, category and collection values that the caller supplies. setData leaves every other
 * field as it was, so those fields must be assigned directly.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.bean

import com.edu24.data.server.cspro.entity.CSProResource
import com.edu24.data.server.studycenter.response.SCQSHomeworkSecondRes

class HomeworkTimeLimitParams {
    var fromPage = 0
    var deadline: Long? = 0L
    var lessonId = 0
    var productId: Long = 0L
    var goodsId = 0
    var categoryId = 0
    var isCollection = false
    var questionIds: List<Long>? = null
    var objId = 0L
    var productName: String? = ""
    var relAnswerId: String? = ""
    var secondCategoryId = 0 // 二级分类id
    var knowledgeId = 0 //  知识点id
    var knowledgeName: String? = ""
    var pathSource = 0
    var planDate: String? = ""
    var pathId= 0L
    var resource: CSProResource? = null

    fun setData(dto: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO, tempGoodsId: Int, tempGCategoryId: Int, tempIsCollection: Boolean) {
        deadline = dto.deadline
        lessonId = dto.lessonId.toInt()
        productId = dto.productId
        goodsId = tempGoodsId
        categoryId = tempGCategoryId
        isCollection = tempIsCollection
    }
}
