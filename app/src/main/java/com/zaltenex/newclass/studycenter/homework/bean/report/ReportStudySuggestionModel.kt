/*
 * Carries a report's study-suggestion text as a list row; the text stays null until a caller
 * assigns it.
 */
package com.zaltenex.newclass.studycenter.homework.bean.report

import com.zaltenex.newclass.studycenter.homework.adapter.ReportAdapter
import com.lorlanex.android.platform.model.Visitable

class ReportStudySuggestionModel : Visitable {
    var suggestion: String? = null
    override fun type(): Int {
        return ReportAdapter.ITEM_TYPE_REPORT_STUDY_SUGGESTION
    }
}
