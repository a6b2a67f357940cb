/*
 * Extends the base cast item with course-record fields and serves them both to course video
 * logging and to play-record saving, through CourseVideoLogParamValueGetter and
 * VideoPlayRecordParamGetter. The record getters reuse the base position and length, scaled by
 * 1000. Video source and tutor type are fixed at 0. Parcelling appends the course fields after the
 * base fields in a fixed order, and the Parcel constructor reads them back the same way.
 */
package com.zaltenex.newclass.cast.log.model

import android.os.Parcel
import android.os.Parcelable
import com.zaltenex.newclass.studycenter.CourseVideoLogDelegate
import com.lorlanex.android.playercontroller.CourseVideoPlayRecordDelegate.VideoPlayRecordParamGetter

class CastCourseRecordPlayItem : CastBasePlayItem,
    CourseVideoLogDelegate.CourseVideoLogParamValueGetter, VideoPlayRecordParamGetter, Parcelable {
    /**
     * taskPlayType, secondCategoryId and the three names are public, unlike the ids served through
     * the getters.
     */
    val taskPlayType: Int
    private val goodsId: Int
    private val courseId: Int
    val secondCategoryId: Int
    val videoName: String?
    val categoryName: String?
    val className: String?
    private val productId: Int

    constructor(lessonId: Int, resourceId: Long, startPlayTime: Long, playLength: Int,
                videoLength: Int, currentPosition: Long, startPlayPosition: Long,
                mdUrl: String?, sdUrl: String?, hdUrl: String?, playRate: Float = 1f,
                goodsId: Int, taskPlayType: Int, courseId: Int, secondCategoryId: Int,
                videoName: String?, categoryName: String?, className: String?,
                productId: Int) : super(lessonId, resourceId, startPlayTime, playLength,
            videoLength, currentPosition, startPlayPosition, mdUrl, sdUrl, hdUrl, playRate) {
        this.goodsId = goodsId
        this.taskPlayType = taskPlayType
        this.courseId = courseId
        this.secondCategoryId = secondCategoryId
        this.videoName = videoName
        this.categoryName = categoryName
        this.className = className
        this.productId = productId
    }

    override fun getVideoSrc(): Int = 0

    override fun getGoodsId(): Int = goodsId

    override fun getCourseId(): Int = courseId

    override fun getProductId(): Int = productId

    override fun getTutorType(): Int {
        return 0
    }

    /**
     * Uses the base getter, so the value is already scaled by 1000.
     */
    override fun getVideoCurrentPosition(): Long {
        return getCurrentPosition()
    }

    /**
     * The 1000L literal makes the product a Long, so a length of 600 gives 600000 and large
     * lengths cannot overflow Int.
     */
    override fun getVideoDuration(): Long {
        return getVideoLength() * 1000L
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Appended after the base fields; the reads from goodsId to productId in the Parcel
        // constructor must keep this order.
        parcel.writeInt(goodsId)
        parcel.writeInt(taskPlayType)
        parcel.writeInt(courseId)
        parcel.writeInt(secondCategoryId)
        parcel.writeString(videoName)
        parcel.writeString(categoryName)
        parcel.writeString(className)
        parcel.writeInt(productId)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : super(parcel) {
        goodsId = parcel.readInt()
        taskPlayType = parcel.readInt()
        courseId = parcel.readInt()
        secondCategoryId = parcel.readInt()
        videoName = parcel.readString()
        categoryName = parcel.readString()
        className = parcel.readString()
        productId = parcel.readInt()
    }

    /**
     * Creator for this subclass, so unparcelling yields course-record items with their extra
     * fields.
     */
    companion object CREATOR : Parcelable.Creator<CastCourseRecordPlayItem> {
        override fun createFromParcel(parcel: Parcel): CastCourseRecordPlayItem {
            return CastCourseRecordPlayItem(parcel)
        }

        override fun newArray(size: Int): Array<CastCourseRecordPlayItem?> {
            return arrayOfNulls(size)
        }
    }
}
