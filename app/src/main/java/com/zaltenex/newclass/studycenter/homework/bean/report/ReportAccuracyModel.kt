/*
 * Holds one accuracy row of an exam report: the nullable report details and a practice-report
 * flag, tagged with ReportAdapter's accuracy item type.
 */
package com.zaltenex.newclass.studycenter.homework.bean.report

import com.edu24.data.server.studycenter.response.ExamReportDetailsRes
import com.zaltenex.newclass.studycenter.homework.adapter.ReportAdapter
import com.lorlanex.android.platform.model.Visitable

class ReportAccuracyModel : Visitable {
    var result: ExamReportDetailsRes? = null
    var isPracticeReport = false
    override fun type(): Int {
        return ReportAdapter.ITEM_TYPE_REPORT_ACCURACY
    }
}
