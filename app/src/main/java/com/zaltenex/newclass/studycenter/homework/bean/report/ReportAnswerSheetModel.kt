/*
 * Marks the answer-sheet row of a report list; it carries no data, only ReportAdapter's
 * answer-sheet item type.
 */
package com.zaltenex.newclass.studycenter.homework.bean.report

import com.zaltenex.newclass.studycenter.homework.adapter.ReportAdapter
import com.lorlanex.android.platform.model.Visitable

class ReportAnswerSheetModel : Visitable {
    override fun type(): Int {
        return ReportAdapter.ITEM_TYPE_REPORT_ANSWER_SHEET
    }
}
