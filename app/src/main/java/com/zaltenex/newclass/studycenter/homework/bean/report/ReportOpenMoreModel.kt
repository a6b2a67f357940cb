/*
 * Describes the open-more row of a report list, holding open and show flags plus an optional click
 * callback.
 */
package com.zaltenex.newclass.studycenter.homework.bean.report

import com.zaltenex.newclass.studycenter.homework.adapter.ReportAdapter
import com.lorlanex.android.platform.model.Visitable

class ReportOpenMoreModel : Visitable {
    var isOpen = false
    /**
     * Starts true while isOpen starts false.
     */
    var isShow = true
    var moreClickListener: ReportAdapter.IReportItemClick? = null

    override fun type(): Int {
        return ReportAdapter.ITEM_TYPE_REPORT_OPEN_MORE
    }
}
