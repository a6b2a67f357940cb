/*
 * Stores one goods id and writes it to, and reads it back from, a Parcel; the read order in the
 * Parcel constructor must match the write order in writeToParcel.
 */
package com.zaltenex.newclass.studycenter.courseupdate.bean

import android.os.Parcel
import android.os.Parcelable

class CourseUpdateParams() : Parcelable {

    var goodsId = 0

    constructor(ins: Parcel) : this() {
        goodsId = ins.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(goodsId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseUpdateParams> {
        override fun createFromParcel(parcel: Parcel): CourseUpdateParams {
            return CourseUpdateParams(parcel)
        }

        override fun newArray(size: Int): Array<CourseUpdateParams?> {
            return arrayOfNulls(size)
        }

    }
}
