/*
 * Holds one question-type group row of a report: a type label, a starting count, a nullable list
 * of ints, a show-all flag and an optional dot-click callback.
 */
package com.zaltenex.newclass.studycenter.homework.bean.report

import com.zaltenex.newclass.studycenter.homework.adapter.ReportAdapter
import com.lorlanex.android.platform.model.Visitable

class ReportQuestionTypeModel : Visitable {
    var questionType: String? = null
    var startCount = 0
    var questionList: List<Int>? = null
    var showAll = false
    var dotClickListener: ReportAdapter.IReportItemClick? = null

    override fun type(): Int {
        return ReportAdapter.ITEM_TYPE_REPORT_QUESTION_TYPE
    }
}
