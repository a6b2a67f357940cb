/*
 * An expandable tree node for one course stage, whose list of children starts as null.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class NodeStage(val stageId: Int, val stageName: String) : BaseExpandNode() {

    override var childNode: MutableList<BaseNode>? = null
}
