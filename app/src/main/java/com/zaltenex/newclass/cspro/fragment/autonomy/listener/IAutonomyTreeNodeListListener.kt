package com.zaltenex.newclass.cspro.fragment.autonomy.listener

import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes
import com.zaltenex.newclass.faq.ui.treelist.TreeNode

/**
 * 复合类Listener
 */
interface IAutonomyTreeNodeListListener {

    /**
     *
     * 点击打卡
     *
     */
    fun punchCard(node: TreeNode<*>?,studyPlanDetail : CSProStudyPlanDetailRes.StudyPlanDetail?)
}
