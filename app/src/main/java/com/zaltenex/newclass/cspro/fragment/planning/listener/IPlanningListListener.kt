/*
 * Callback through which a planning list item asks to punch in for its study plan detail.
 */
package com.zaltenex.newclass.cspro.fragment.planning.listener

import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes

/**
 * 打卡入口
 *
 */
interface IPlanningListListener {
    fun punchCard(pos: Int, studyPlanDetail: CSProStudyPlanDetailRes.StudyPlanDetail?)
}
