/*
 * Mutable holder for the exam picking screen. The picked positions are kept in insertion order
 * with no duplicates.
 */
package com.zaltenex.newclass.studycenter.studyplan.bean

import com.edu24.data.server.sc.entity.SCGoodsProductCategorySort

class ChoosePrepareExamModel {
    /**
     * 所有考试列表
     */
    var allSortList: List<SCCategoryGroupBean>? = null

    /**
     * 当前选中的考试列表
     */
    var selectedPosList: LinkedHashSet<Int> = LinkedHashSet()

    var selectedCategoryStr: String? = null

    /**
     * 选中的考试类型
     */
    var sortList: List<SCGoodsProductCategorySort>? = null
}
