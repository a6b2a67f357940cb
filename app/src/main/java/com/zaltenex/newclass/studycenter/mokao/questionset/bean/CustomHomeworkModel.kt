/*
 * Wraps one CustomHomeworkData as a list item, and type() always reports the custom-homework item
 * type constant from CSProCustomHomeworkAdapter.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.bean

import com.zaltenex.newclass.cspro.questionset.adapter.CSProCustomHomeworkAdapter
import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.studycenter.model.CustomHomeworkData

/**
 * 自定义作业model
 */
class CustomHomeworkModel(val data: CustomHomeworkData) :
    Visitable {

    override fun type(): Int {
        return CSProCustomHomeworkAdapter.ITEM_TYPE_CUSTOM_HOMEWORK
    }
}
