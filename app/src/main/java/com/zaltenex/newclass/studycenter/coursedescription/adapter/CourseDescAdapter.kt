/*
 * Drives a tree-shaped list of course description rows. Four providers are registered at
 * construction, and getItemType maps each node class to the view-type number that its provider
 * serves. Only the first two providers receive the click callback.
 */
package com.zaltenex.newclass.studycenter.coursedescription.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class CourseDescAdapter constructor(val mIOnItemClickListener: (BaseNode, Int) -> Unit) :
    BaseNodeAdapter() {
    init {
        addNodeProvider(NodeProviderCourseDescFirst(mIOnItemClickListener))
        addNodeProvider(NodeProviderCourseDescSecond(mIOnItemClickListener))
        addNodeProvider(NodeProviderCourseDescClassLoc())
        addNodeProvider(NodeProviderCourseDescStageLoc())
    }

    override fun getItemType(list: List<BaseNode>, position: Int): Int {
        // A node of any other class yields -1, which no provider here claims.
        // NodeCourseDescClassLoc maps to 3, which matches
        // NodeProviderCourseDescClassLoc.ITEM_VIEW_TYPE.
        when (list[position]) {
            is NodeCourseDescFirst -> return 1
            is NodeCourseDescSecond -> return 2
            is NodeCourseDescStageLoc -> return 4
            is NodeCourseDescClassLoc -> return 3
            else -> return -1
        }
    }
}
