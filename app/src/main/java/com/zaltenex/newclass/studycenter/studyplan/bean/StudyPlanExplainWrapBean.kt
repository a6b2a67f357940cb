/*
 * Turns the study plan explanation entity into a Visitable list item: setData copies a fetched
 * explanation's fields into the wrapper, and type() reports locationType so each area can get its
 * own item type.
 */
package com.zaltenex.newclass.studycenter.studyplan.bean

import com.edu24.data.server.sc.entity.StudyPlanExplain
import com.lorlanex.android.platform.model.Visitable

const val TYPE_STUDYPLAN_TOP = 1
const val TYPE_STUDYPLAN_END = 2

class StudyPlanExplainWrapBean : StudyPlanExplain(), Visitable {

    //区域类型
    var locationType = 0
    /**
     * 列表是否处于选中状态
     */
    var selected: Boolean = false

    /**
     * Copies twenty-one fields from bean one at a time. Parent fields not named here keep their
     * defaults, and locationType and selected are not copied, so a new wrapper starts with 0 and
     * false until the caller sets them.
     */
    fun setData(bean: StudyPlanExplain) {
        this.alias = bean.alias
        this.createDate = bean.createDate
        this.defaultFlag = bean.defaultFlag
        this.delFlag = bean.delFlag
        this.description = bean.description
        this.goodsId = bean.goodsId
        this.id = bean.id
        this.lessonHourRemark = bean.lessonHourRemark
        this.lessonNum = bean.lessonNum
        this.lessonHourTotal = bean.lessonHourTotal
        this.masterProductRemark = bean.masterProductRemark
        this.name = bean.name
        this.otherProductRemark = bean.otherProductRemark
        this.planFlag = bean.planFlag
        this.planMouldId = bean.planMouldId
        this.stageRemark = bean.stageRemark
        this.status = bean.status
        this.studyWeekNum = bean.studyWeekNum
        this.studyWeekNumRemark = bean.studyWeekNumRemark
        this.topicProductRemark = bean.topicProductRemark
        this.updateDate = bean.updateDate
    }

    /**
     * Only locationType decides the type, so two wrappers with the same plan data but different
     * locationType values report different types.
     */
    override fun type(): Int {
        return locationType
    }
}
