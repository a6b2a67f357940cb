/*
 * Wraps a record lesson as a Visitable item of type 1, keeping the lesson in data.
 */
package com.zaltenex.newclass.studycenter.coursedetail.bean

import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.studycenter.model.ProductRecordLessonInfo

class RecordVideoModel(val data: ProductRecordLessonInfo) : Visitable {
    override fun type(): Int {
        return 1
    }
}
