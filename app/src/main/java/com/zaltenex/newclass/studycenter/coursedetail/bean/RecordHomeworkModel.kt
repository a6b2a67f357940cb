/*
 * Wraps a record lesson as a Visitable item of type 2; the constructor argument is not stored.
 */
package com.zaltenex.newclass.studycenter.coursedetail.bean

import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.studycenter.model.ProductRecordLessonInfo

class RecordHomeworkModel(data: ProductRecordLessonInfo) : Visitable {
    override fun type(): Int {
        return 2
    }
}
