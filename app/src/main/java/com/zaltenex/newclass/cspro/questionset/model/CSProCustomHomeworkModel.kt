/*
 * Wraps one CSProCustomHomeworkData as a list item whose view type is
 * CSProCustomHomeworkAdapter.ITEM_TYPE_CUSTOM_HOMEWORK, so that adapter can route it to its
 * matching row.
 */
package com.zaltenex.newclass.cspro.questionset.model

import com.zaltenex.newclass.cspro.questionset.adapter.CSProCustomHomeworkAdapter
import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.studycenter.model.CSProCustomHomeworkData

class CSProCustomHomeworkModel(
    val data: CSProCustomHomeworkData
) :  Visitable {

    override fun type(): Int {
        return CSProCustomHomeworkAdapter.ITEM_TYPE_CUSTOM_HOMEWORK
    }
}
