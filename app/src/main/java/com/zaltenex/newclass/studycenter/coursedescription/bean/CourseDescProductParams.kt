/*
 * Extends the course description parameters with a product category object, so both travel
 * together in one Parcel.
 */
package com.zaltenex.newclass.studycenter.coursedescription.bean

import android.os.Parcel
import android.os.Parcelable

import com.edu24.data.server.sc.entity.SCGoodsProductCategory

/**
 * writeToParcel and the Parcel constructor each handle the inherited fields first, then
 * scGoodsProductCategory. Any field added must go into both at the same position.
 */
open class CourseDescProductParams : CourseDescParams, Parcelable {

    constructor() : super()

    var scGoodsProductCategory : SCGoodsProductCategory? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(scGoodsProductCategory, flags)
    }

    /**
     * Copies goodsId, categoryId, buyType and orderId from a plain params object;
     * scGoodsProductCategory starts as null.
     */
    constructor(params: CourseDescParams) : this() {
        goodsId = params.goodsId
        categoryId = params.categoryId
        buyType = params.buyType
        orderId = params.orderId
    }

    constructor(parcel: Parcel) : super(parcel) {
        // The category's own class loader lets the Parcel find SCGoodsProductCategory when
        // unmarshalling; a null written by writeParcelable reads back as null.
        scGoodsProductCategory = parcel.readParcelable(SCGoodsProductCategory::class.java.classLoader)
    }

    /**
     * Redeclared so that the CREATOR on this class builds CourseDescProductParams rather than the
     * parent type.
     */
    companion object CREATOR : Parcelable.Creator<CourseDescProductParams> {
        override fun createFromParcel(parcel: Parcel): CourseDescProductParams {
            return CourseDescProductParams(parcel)
        }

        override fun newArray(size: Int): Array<CourseDescProductParams?> {
            return arrayOfNulls(size)
        }
    }


}
