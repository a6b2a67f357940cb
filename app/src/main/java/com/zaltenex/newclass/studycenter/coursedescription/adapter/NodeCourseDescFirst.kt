/*
 * Wraps an optional SCCourseDescStageBean as a top-level expandable node whose children come from
 * the mutable childNodes list. Parcel support carries none of the data, so a node built from a
 * parcel has a null groupInfo.
 */
package com.zaltenex.newclass.studycenter.coursedescription.adapter

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.edu24.data.server.sc.entity.SCCourseDescStageBean

class NodeCourseDescFirst(var groupInfo: SCCourseDescStageBean?) : BaseExpandNode(), Parcelable {

    /**
     * Starts empty and is never null. Nodes added here show up through childNode, because both
     * refer to the same list.
     */
    var childNodes: MutableList<BaseNode> = mutableListOf()

    override val childNode: MutableList<BaseNode> get() {
        return childNodes
    }

    constructor(parcel: Parcel) : this(null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NodeCourseDescFirst> {
        override fun createFromParcel(parcel: Parcel): NodeCourseDescFirst {
            return NodeCourseDescFirst(parcel)
        }

        override fun newArray(size: Int): Array<NodeCourseDescFirst?> {
            return arrayOfNulls(size)
        }
    }
}
