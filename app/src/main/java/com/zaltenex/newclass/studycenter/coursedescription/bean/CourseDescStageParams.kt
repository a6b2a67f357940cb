/*
 * Adds a list of course description nodes on top of the product parameters, so the whole set can
 * be passed through one Parcel.
 */
package com.zaltenex.newclass.studycenter.coursedescription.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * The parcel carries the inherited fields, then nodeCourseDescFirstList, written and read as a list.
 */
class CourseDescStageParams : CourseDescProductParams, Parcelable{

    constructor() : super()

    var nodeCourseDescFirstList : List<BaseNode>? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // writeList marshals each element with Parcel.writeValue, so every node in the list must
        // be a type Parcel can write, such as Parcelable or Serializable, or writing throws.
        parcel.writeList(nodeCourseDescFirstList)
    }

    constructor(params: CourseDescProductParams) : this() {
        goodsId = params.goodsId
        categoryId = params.categoryId
        buyType = params.buyType
        orderId = params.orderId
        // The category object is shared with params, not duplicated.
        scGoodsProductCategory = params.scGoodsProductCategory
    }

    constructor(parcel: Parcel) : super(parcel) {
        // readList fills the list it is given, so a fresh mutable list has to be supplied first.
        nodeCourseDescFirstList = mutableListOf()
        parcel.readList(nodeCourseDescFirstList!!, BaseNode::class.java.classLoader)
    }

    companion object CREATOR : Parcelable.Creator<CourseDescStageParams> {
        override fun createFromParcel(parcel: Parcel): CourseDescStageParams {
            return CourseDescStageParams(parcel)
        }

        override fun newArray(size: Int): Array<CourseDescStageParams?> {
            return arrayOfNulls(size)
        }
    }
}
