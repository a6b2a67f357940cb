/*
 * Wraps one SCCourseDescStageBean.ProductListBean as an expandable node, and hands childNodes
 * straight to the adapter as its children. Its Parcelable part stores nothing, so createFromParcel
 * yields a node around a fresh ProductListBean.
 */
package com.zaltenex.newclass.studycenter.coursedescription.adapter

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.edu24.data.server.sc.entity.SCCourseDescStageBean

class NodeCourseDescSecond(val productTypeBean: SCCourseDescStageBean.ProductListBean) :
    BaseExpandNode(),
    Parcelable {

    var childNodes: MutableList<BaseNode> = mutableListOf()

    /**
     * Returns the same list object rather than a copy, so the adapter sees later edits to
     * childNodes.
     */
    override val childNode: MutableList<BaseNode> get() {
        return childNodes
    }

    constructor(parcel: Parcel) : this(
        SCCourseDescStageBean.ProductListBean()

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NodeCourseDescSecond> {
        override fun createFromParcel(parcel: Parcel): NodeCourseDescSecond {
            return NodeCourseDescSecond(parcel)
        }

        override fun newArray(size: Int): Array<NodeCourseDescSecond?> {
            return arrayOfNulls(size)
        }
    }
}
