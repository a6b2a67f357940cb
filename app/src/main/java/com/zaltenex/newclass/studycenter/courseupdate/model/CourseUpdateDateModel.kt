/*
 * Date heading row, added whenever an entry's non-blank update date changes.
 */
package com.zaltenex.newclass.studycenter.courseupdate.model

import com.zaltenex.newclass.studycenter.courseupdate.adapter.CourseUpdateAdapter

class CourseUpdateDateModel : CategoryDateModel() {

    override fun type(): Int {
        return CourseUpdateAdapter.ITEM_TYPE_DATE
    }
}
