/*
 * Category heading row; the presenter adds one for each category with a non-blank name.
 */
package com.zaltenex.newclass.studycenter.courseupdate.model

import com.zaltenex.newclass.studycenter.courseupdate.adapter.CourseUpdateAdapter

class CourseUpdateCategoryModel : CategoryDateModel() {

    override fun type(): Int {
        return CourseUpdateAdapter.ITEM_TYPE_CATEGORY
    }
}
