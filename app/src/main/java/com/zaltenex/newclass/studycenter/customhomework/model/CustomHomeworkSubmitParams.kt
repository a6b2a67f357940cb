/*
 * Parcels seven Long ids, one Int value and a nullable String between Android components. The
 * secondary constructor and writeToParcel share one fixed order: seven longs, the int, then the
 * string.
 */
package com.zaltenex.newclass.studycenter.customhomework.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class CustomHomeworkSubmitParams() : Parcelable{
    var goodsId: Long =0
    var productId: Long = 0
    var objId: Long = 0
    var categoryId: Long = 0
    var homeworkId: Long = 0
    var questionId: Long = 0
    var topicId: Long = 0
    var isAl: Int = 0
    /**
     * This is the only nullable field. writeString and readString carry null through the parcel
     * unchanged.
     */
    var userAnswerId: String ?= null

    /**
     * Read order must mirror writeToParcel exactly. Adding a field means inserting it at the same
     * position in both methods, or every later value lands in the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        goodsId = parcel.readLong()
        productId = parcel.readLong()
        objId = parcel.readLong()
        categoryId = parcel.readLong()
        homeworkId = parcel.readLong()
        questionId = parcel.readLong()
        topicId = parcel.readLong()
        isAl = parcel.readInt()
        userAnswerId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(goodsId)
        parcel.writeLong(productId)
        parcel.writeLong(objId)
        parcel.writeLong(categoryId)
        parcel.writeLong(homeworkId)
        parcel.writeLong(questionId)
        parcel.writeLong(topicId)
        parcel.writeInt(isAl)
        parcel.writeString(userAnswerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The object must be named CREATOR so the Android framework finds it. newArray returns an
     * all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<CustomHomeworkSubmitParams> {
        override fun createFromParcel(parcel: Parcel): CustomHomeworkSubmitParams {
            return CustomHomeworkSubmitParams(parcel)
        }

        override fun newArray(size: Int): Array<CustomHomeworkSubmitParams?> {
            return arrayOfNulls(size)
        }
    }


}
