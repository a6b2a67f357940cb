/*
 * Holds one paper's info, its button callback and whether a homework record exists, for the
 * adapter's paper-details row that CSProPaperDetailsViewHolder binds.
 */
package com.zaltenex.newclass.cspro.activity.question.paperdetail.bean

import com.edu24.data.server.studycenter.response.ExamDetailsRes
import com.zaltenex.newclass.cspro.activity.question.paperdetail.PaperDetailsAdapter
import com.lorlanex.android.platform.model.Visitable

class PaperDetailsModel : Visitable {
    var paperInfo: ExamDetailsRes.PaperInfoDTO? = null
    var clickListener: PaperDetailsAdapter.CSProPaperDetailClick? = null
    var hasHomeworkRecord :Boolean = false
    override fun type(): Int = PaperDetailsAdapter.ITEM_TYPE_CSPRO_PAPER_DETAILS
}
