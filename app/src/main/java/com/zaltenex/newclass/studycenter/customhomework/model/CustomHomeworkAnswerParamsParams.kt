/*
 * Carries five Long ids and one Int value between Android components as a Parcelable. The
 * secondary constructor and writeToParcel must agree on field order: five longs, then one int. The
 * CREATOR companion rebuilds instances from a parcel.
 */
package com.zaltenex.newclass.studycenter.customhomework.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class CustomHomeworkAnswerParamsParams() : Parcelable {

    var goodsId: Long = 0
    var productId: Long = 0
    var objId: Long = 0
    var categoryId: Long = 0
    var homeworkId: Long = 0
    var isAl: Int = 0

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side without
     * the other would shift every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        goodsId = parcel.readLong()
        productId = parcel.readLong()
        objId = parcel.readLong()
        categoryId = parcel.readLong()
        homeworkId = parcel.readLong()
        isAl = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(goodsId)
        parcel.writeLong(productId)
        parcel.writeLong(objId)
        parcel.writeLong(categoryId)
        parcel.writeLong(homeworkId)
        parcel.writeInt(isAl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The object must be named CREATOR so the Android framework finds it when unparcelling.
     * newArray returns an all-null array for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<CustomHomeworkAnswerParamsParams> {
        override fun createFromParcel(parcel: Parcel): CustomHomeworkAnswerParamsParams {
            return CustomHomeworkAnswerParamsParams(parcel)
        }

        override fun newArray(size: Int): Array<CustomHomeworkAnswerParamsParams?> {
            return arrayOfNulls(size)
        }
    }


}
