/*
 * Base tree node for course detail lists, holding position flags, product group data and the
 * group's last played lesson id. Each node starts with its own empty child list, which subclasses
 * cannot override.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.edu24.data.server.entity.ProductGroupBean

import java.util.ArrayList

open class NodeBaseProduct : BaseExpandNode() {
    var index = 0
    var isLast = false
    var productBean: ProductGroupBean.ProductTypeBean? = null

    /**
     * 记录组下最近一次播放课节的id
     */
    var lastPlayLessonId: Long? = 0
    final override var childNode: MutableList<BaseNode>

    init {
        childNode = ArrayList()
    }
}
