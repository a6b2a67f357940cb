/*
 * Holds explanation text for one list item, and type() returns layoutId, which defaults to
 * ExamDetailsAdapter's exam-explain item type.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.bean

import com.zaltenex.newclass.studycenter.mokao.questionset.adapter.ExamDetailsAdapter
import com.lorlanex.android.platform.model.Visitable

/**
 * 试题备注
 */
class ExamExplainModel(
    val layoutId: Int = ExamDetailsAdapter.ITEM_TYPE_EXAM_EXPLAIN
) : Visitable {

    // 试题解析
    var explainText: String? = null

    override fun type(): Int {
        return layoutId
    }

}
