/*
 * List item holding a nullable list of question groups. type() returns layoutId, which defaults to
 * ExamDetailsAdapter's exam-introduce item type unless another id is passed at construction.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.bean

import com.edu24.data.server.studycenter.response.ExamDetailsRes.QuestionListDTO.GroupListDTO
import com.zaltenex.newclass.studycenter.mokao.questionset.adapter.ExamDetailsAdapter
import com.lorlanex.android.platform.model.Visitable

/**
 * 试卷介绍item
 */
class ExamIntroduceModel(
    val layoutId: Int = ExamDetailsAdapter.ITEM_TYPE_EXAM_INTRODUCE
): Visitable {

    var questionList: List<GroupListDTO>? = null

    override fun type(): Int {
        return layoutId
    }

}
