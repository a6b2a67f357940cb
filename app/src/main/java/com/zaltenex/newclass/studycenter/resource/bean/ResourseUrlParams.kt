/*
 * Holds the parameters for a resource request and makes them Parcelable, so they can pass between
 * Android components. writeToParcel writes the fields in a fixed order, and init reads them back
 * in that same order. Nullable Int fields are flattened to 0 on write.
 */
package com.zaltenex.newclass.studycenter.resource.bean

import android.os.Parcel
import android.os.Parcelable

class ResourseUrlParams(val parcel: Parcel? = null) : Parcelable {

    var productId: Int = 0
    var goodsId: Int = 0
    var groupId: Int = 0
    var productName: String? = ""
    var useType: Int = 0
    var id: Int = 0
    var categoryId: Int? = 0
    var downloadUrl: String? = ""
    var filename: String? = ""
    var firstCategory: Int? = 0
    var name: String? = ""
    var secondCategory: Int? = 0
    var size: Int? = 0
    var sizeM: String? = ""

    init {
        // Without a parcel the fields keep their defaults. With one, the reads must follow
        // writeToParcel's order field for field, or values land in the wrong properties.
        parcel?.let {
            productId = it.readInt()
            goodsId = it.readInt()
            groupId = it.readInt()
            productName = it.readString()
            useType = it.readInt()
            id = it.readInt()
            // Nullable Ints always come back non-null here: a null written as 0 reads back as 0.
            categoryId = it.readInt()
            downloadUrl = it.readString()
            filename = it.readString()
            firstCategory = it.readInt()
            name = it.readString()
            secondCategory = it.readInt()
            size = it.readInt()
            sizeM = it.readString()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productId)
        parcel.writeInt(goodsId)
        parcel.writeInt(groupId)
        parcel.writeString(productName)
        parcel.writeInt(useType)
        parcel.writeInt(id)
        // The reader always expects an int here, so null is written as 0
        parcel.writeInt(categoryId ?: 0)
        parcel.writeString(downloadUrl)
        parcel.writeString(filename)
        parcel.writeInt(firstCategory ?: 0)
        parcel.writeString(name)
        parcel.writeInt(secondCategory ?: 0)
        parcel.writeInt(size ?: 0)
        parcel.writeString(sizeM)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android's Parcelable lookup finds it as a static field.
     * createFromParcel reuses the init reader.
     */
    companion object CREATOR : Parcelable.Creator<ResourseUrlParams> {
        override fun createFromParcel(parcel: Parcel): ResourseUrlParams {
            return ResourseUrlParams(parcel)
        }

        override fun newArray(size: Int): Array<ResourseUrlParams?> {
            return arrayOfNulls(size)
        }
    }
}
