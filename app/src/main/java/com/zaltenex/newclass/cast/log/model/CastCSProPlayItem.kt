/*
 * Extends the base cast item with the extra identifiers that CSPro video logging reads through
 * CSProVideoLogParamValueGetter. It keeps its own copy of resourceId and overrides the getter to
 * return that copy. Parcelling writes the base fields first and then the CSPro fields, and the
 * Parcel constructor reads them back in the same order.
 */
package com.zaltenex.newclass.cast.log.model

import android.os.Parcel
import android.os.Parcelable
import com.zaltenex.newclass.cspro.activity.video.CSProVideoLogDelegate

class CastCSProPlayItem : CastBasePlayItem, CSProVideoLogDelegate.CSProVideoLogParamValueGetter, Parcelable {

    /**
     * Duplicates the base's private resourceId, and both constructors give it the same value the
     * base holds.
     */
    private val resourceId: Long
    private val pathSource: Int
    private val planDate: String?
    private val resourceType: Int
    private val productId: Long
    private val categoryId: Int
    private val goodsId: Long
    private val pathId: Long

    constructor(lessonId: Int, resourceId: Long, startPlayTime: Long, playLength: Int,
                videoLength: Int, currentPosition: Long, startPlayPosition: Long,
                mdUrl: String?, sdUrl: String?, hdUrl: String?, playRate: Float = 1f,
                pathSource: Int, planDate: String?, resourceType: Int, productId: Long,
                categoryId: Int, goodsId: Long, pathId: Long) : super(lessonId, resourceId,
            startPlayTime, playLength, videoLength, currentPosition, startPlayPosition,
            mdUrl, sdUrl, hdUrl, playRate) {
        this.resourceId = resourceId
        this.pathSource = pathSource
        this.planDate = planDate
        this.resourceType = resourceType
        this.productId = productId
        this.categoryId = categoryId
        this.goodsId = goodsId
        this.pathId = pathId
    }

    // The Java getters of CSProVideoLogParamValueGetter, read from the fields above.
    override fun getPathSource(): Int = pathSource

    override fun getPlanDate(): String? = planDate

    override fun getResourceType(): Int = resourceType

    override fun getProductId(): Long = productId

    override fun getCategoryId(): Int = categoryId

    override fun getGoodsId(): Long = goodsId

    override fun getPathId(): Long = pathId

    /**
     * Returns the subclass copy, which matches the base value in both constructors.
     */
    override fun getResourceId(): Long {
        return resourceId
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)

        // Appended after the base fields; this order must match the reads in the Parcel
        // constructor.
        parcel.writeInt(pathSource)
        parcel.writeString(planDate)
        parcel.writeInt(resourceType)
        parcel.writeLong(productId)
        parcel.writeInt(categoryId)
        parcel.writeLong(goodsId)
        parcel.writeLong(pathId)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel): super(parcel) {
        // The base constructor has already read resourceId from the parcel, so it is copied from
        // there and not written a second time.
        resourceId = super.getResourceId()
        pathSource = parcel.readInt()
        planDate = parcel.readString()
        resourceType = parcel.readInt()
        productId = parcel.readLong()
        categoryId = parcel.readInt()
        goodsId = parcel.readLong()
        pathId = parcel.readLong()
    }

    /**
     * Gives unparcelling a creator that builds this subclass instead of the base item.
     */
    companion object CREATOR : Parcelable.Creator<CastCSProPlayItem> {
        override fun createFromParcel(parcel: Parcel): CastCSProPlayItem {
            return CastCSProPlayItem(parcel)
        }

        override fun newArray(size: Int): Array<CastCSProPlayItem?> {
            return arrayOfNulls(size)
        }
    }
}
