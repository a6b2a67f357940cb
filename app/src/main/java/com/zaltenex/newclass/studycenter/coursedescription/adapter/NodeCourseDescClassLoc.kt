/*
 * Holds one StageExplainBean as a tree node for the class-location row and exposes childNodes to
 * the node adapter as its children. Parceling neither writes nor reads any of the node's data.
 */
package com.zaltenex.newclass.studycenter.coursedescription.adapter

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.edu24.data.server.sc.entity.StageExplainBean

class NodeCourseDescClassLoc(val stageExplainBean: StageExplainBean) : BaseExpandNode(),
    Parcelable {

    /**
     * Null by default, so the node reports no children until a list is assigned.
     */
    var childNodes: MutableList<BaseNode>? = null

    override val childNode: MutableList<BaseNode>? get() {
        return childNodes
    }

    /**
     * CREATOR builds nodes through this constructor, which reads nothing from the parcel and wraps
     * a newly constructed StageExplainBean.
     */
    constructor(parcel: Parcel) : this(
        StageExplainBean()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NodeCourseDescClassLoc> {
        override fun createFromParcel(parcel: Parcel): NodeCourseDescClassLoc {
            return NodeCourseDescClassLoc(parcel)
        }

        override fun newArray(size: Int): Array<NodeCourseDescClassLoc?> {
            return arrayOfNulls(size)
        }
    }
}
