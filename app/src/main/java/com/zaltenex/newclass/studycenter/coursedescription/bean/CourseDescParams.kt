/*
 * Holds the ids a course description screen needs (goods, category, buy type, order and a JSON
 * string) and flattens them into a Parcel so they can pass between Android components.
 */
package com.zaltenex.newclass.studycenter.coursedescription.bean

import android.os.Parcel
import android.os.Parcelable

open class CourseDescParams() : Parcelable {

    var goodsId = 0 // 商品id
    var categoryId : Long = 0 // 商品目录id
    var buyType = 0 // 购买类型
    var orderId : Long = 0 // 订单id
    var scGoodsProductCategoryListToJson : String? = null // 会员课中心-产品聚合页Json


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order (buyType, categoryId, goodsId, orderId, JSON) differs from the
        // declaration order; the Parcel constructor must read in exactly this order, and
        // subclasses append their fields after it.
        parcel.writeInt(buyType)
        parcel.writeLong(categoryId)
        parcel.writeInt(goodsId)
        parcel.writeLong(orderId)
        parcel.writeString(scGoodsProductCategoryListToJson)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        buyType = parcel.readInt()
        categoryId = parcel.readLong()
        goodsId = parcel.readInt()
        orderId = parcel.readLong()
        scGoodsProductCategoryListToJson = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<CourseDescParams> {
        override fun createFromParcel(parcel: Parcel): CourseDescParams {
            return CourseDescParams(parcel)
        }

        override fun newArray(size: Int): Array<CourseDescParams?> {
            return arrayOfNulls(size)
        }
    }

}
