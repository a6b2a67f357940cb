/*
 * Wraps one recommended goods group from an exam report's learning advice as a list row, with
 * first and end flags and an optional more-click callback.
 */
package com.zaltenex.newclass.studycenter.homework.bean.report

import com.edu24.data.server.studycenter.response.ExamReportDetailsRes.EpaperLearningAdviceDTO.GoodsGroupListDTO
import com.zaltenex.newclass.studycenter.homework.adapter.ReportAdapter
import com.lorlanex.android.platform.model.Visitable

class ReportRecommendCoursesModel : Visitable {
    /**
     * Both flags default to false, so a caller sets them for boundary rows.
     */
    var isFirst = false
    var isEnd = false
    var content: GoodsGroupListDTO? = null
    var moreClickListener: ReportAdapter.IReportItemClick? = null
    override fun type(): Int {
        return ReportAdapter.ITEM_TYPE_REPORT_RECOMMEND_COURSES
    }
}
