/*
 * Holds the state for one mock exam details list item: paper info, exam type, homework record
 * count and position, mock start and end times, status, and a click callback. type() returns
 * layoutId, which defaults to the exam-details item type unless another id is passed in.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.bean

import com.edu24.data.server.studycenter.response.ExamDetailsRes.PaperInfoDTO
import com.zaltenex.newclass.studycenter.mokao.questionset.adapter.ExamDetailsAdapter
import com.lorlanex.android.platform.model.Visitable

/**
 * 模考详情
 */
class ExamDetailsModel(
    val layoutId: Int = ExamDetailsAdapter.ITEM_TYPE_EXAM_DETAILS
): Visitable {
    // 考试详情
    var paperInfo: PaperInfoDTO? = null
    var examType: Int = 0
    // 是否有记录
    var hasHomeworkRecord: Boolean = false
    var recordCount: Int = 0
    var recordQuestionPosition: Int = 0
    var clickListener: ExamDetailsAdapter.IExamDetailsClick? = null

    var mockStartTime: Long = 0
    var mockEndTime: Long = 0
    var mockStatus: Int = 0

    override fun type(): Int {
        return layoutId
    }

}
