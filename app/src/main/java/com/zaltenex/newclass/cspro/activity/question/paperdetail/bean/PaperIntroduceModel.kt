/*
 * Carries the question groups for the adapter's introduce row; CSProPaperIntroduceViewHolder
 * inflates one child view per group, and a null list leaves the row empty.
 */
package com.zaltenex.newclass.cspro.activity.question.paperdetail.bean

import com.edu24.data.server.studycenter.response.ExamDetailsRes
import com.zaltenex.newclass.cspro.activity.question.paperdetail.PaperDetailsAdapter
import com.lorlanex.android.platform.model.Visitable

class PaperIntroduceModel : Visitable{
    var questionList :List<ExamDetailsRes.QuestionListDTO.GroupListDTO>? = null

    override fun type(): Int = PaperDetailsAdapter.ITEM_TYPE_CSPRO_PAPER_INTRODUCE
}
