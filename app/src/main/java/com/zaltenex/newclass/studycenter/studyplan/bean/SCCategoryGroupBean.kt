/*
 * Extends the server category entity with list state (locationType, selected, groupName), and
 * setData copies a fetched category's fields into it so the category can be regrouped for display.
 */
package com.zaltenex.newclass.studycenter.studyplan.bean

import com.edu24.data.server.sc.entity.SCGoodsProductCategory

const val TYPE_PREPARE_EXAM_TOP = 1


class SCCategoryGroupBean : SCGoodsProductCategory() {

    //区域类型
    var locationType = 0
    /**
     * 列表是否处于选中状态
     */
    var selected: Boolean = false

    /**
     * Copies eight inherited fields from bean, and locationType, selected and groupName are not
     * touched, so callers must set them separately.
     */
    fun setData(bean: SCGoodsProductCategory) {
        this.category = bean.category
        this.firstCategory = bean.firstCategory
        this.secondCategory = bean.secondCategory
        this.categoryName = bean.categoryName
        this.sort = bean.sort
        this.isDragEnable = bean.isDragEnable
        this.isInStudyPlan = bean.isIsInStudyPlan
        this.type = bean.type
    }

    //组名
    var groupName: String? = null

}
