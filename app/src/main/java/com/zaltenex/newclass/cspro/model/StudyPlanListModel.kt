/*
 * Keep-annotated holder for a study plan list, plus a flag for whether punch-card tasks are still
 * pending.
 */
package com.zaltenex.newclass.cspro.model

import androidx.annotation.Keep
import com.edu24.data.server.cspro.response.CSProStudyPlanRes

@Keep
class StudyPlanListModel {
    var data: List<CSProStudyPlanRes.StudyPlan>? = null
    /** 该学习计划是否有待打卡任务 */
    var isHasPunchCardTask = false
}
