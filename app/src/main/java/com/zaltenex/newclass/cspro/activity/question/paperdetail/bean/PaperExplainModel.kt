/*
 * Carries the explanation text for the adapter's explain row, which CSProPaperExplainViewHolder
 * shows as-is.
 */
package com.zaltenex.newclass.cspro.activity.question.paperdetail.bean

import com.zaltenex.newclass.cspro.activity.question.paperdetail.PaperDetailsAdapter
import com.lorlanex.android.platform.model.Visitable

class PaperExplainModel: Visitable {
    var explainText :String? = null

    override fun type(): Int = PaperDetailsAdapter.ITEM_TYPE_CSPRO_PAPER_EXPLAIN
}
