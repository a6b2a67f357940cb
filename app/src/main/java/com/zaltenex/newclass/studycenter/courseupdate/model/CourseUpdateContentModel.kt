/*
 * Content row wrapping one update detail bean, with the current category and date copied into the
 * inherited fields.
 */
package com.zaltenex.newclass.studycenter.courseupdate.model

import com.edu24.data.server.sc.reponse.UpdateLogRes.UpdateLogBean.ProductUpdateCategoryInfoVoListBean.ProductUpdateDetailVoListBean
import com.zaltenex.newclass.studycenter.courseupdate.adapter.CourseUpdateAdapter

class CourseUpdateContentModel constructor(val bean: ProductUpdateDetailVoListBean) : CategoryDateModel() {

    override fun type(): Int {
        return CourseUpdateAdapter.ITEM_TYPE_CONTENT
    }
}
