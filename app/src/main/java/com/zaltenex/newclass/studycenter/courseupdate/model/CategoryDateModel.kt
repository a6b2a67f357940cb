/*
 * Base list row holding category and date text; subclasses override type() to choose the adapter
 * row kind.
 */
package com.zaltenex.newclass.studycenter.courseupdate.model

import com.lorlanex.android.platform.model.Visitable

open class CategoryDateModel : Visitable {

    var categoryNameStr: String = ""
    var dateStr: String = ""

    override fun type(): Int {
        return 0
    }
}
