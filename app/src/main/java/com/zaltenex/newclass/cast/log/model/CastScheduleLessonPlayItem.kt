/*
 * Wraps a scheduled lesson's cast playback state so it can travel in a Parcel and feed the video
 * log and play-record delegates. The base class holds the shared playback fields, and this class
 * adds nine fields of course context. writeToParcel lets the base write its part first and then
 * appends the nine extra fields. The Parcel constructor reads everything back in that same order.
 * The getters expose these fields, plus a few derived or fixed values, under the names the
 * delegates ask for.
 */
package com.zaltenex.newclass.cast.log.model

import android.os.Parcel
import android.os.Parcelable
import com.zaltenex.newclass.studycenter.courseschedule.video.CourseScheduleVideoLogDelegate
import com.zaltenex.newclass.studycenter.courseschedule.video.CourseScheduleVideoPlayRecordDelegate

/**
 * Constructor parameters without val are passed straight to the base class. Only the nine private
 * vals after playRate belong to this class. playRate defaults to 1f when a caller leaves it out.
 */
class CastScheduleLessonPlayItem(
    lessonId: Int,
    resourceId: Long,
    startPlayTime: Long,
    playLength: Int,
    videoLength: Int,
    currentPosition: Long,
    startPlayPosition: Long,
    mdUrl: String?,
    sdUrl: String?,
    hdUrl: String?,
    playRate: Float = 1f,
    private val goodsId: Int,
    private val taskPlayType: Int,
    private val secondCategoryId: Int,
    private val videoName: String?,
    private val productId: Int,
    private val scheduleId: Int,
    private val stageGroupId: Int,
    private val stageId: Int,
    private val categoryName: String?,
) : CastBasePlayItem(
    lessonId,
    resourceId,
    startPlayTime,
    playLength,
    videoLength,
    currentPosition,
    startPlayPosition,
    mdUrl,
    sdUrl,
    hdUrl,
    playRate
),
    CourseScheduleVideoLogDelegate.VideoLogParamValueGetter,
    CourseScheduleVideoPlayRecordDelegate.VideoPlayRecordParamGetter {

    // The Java getters of the log and play-record delegates, read from the fields above.
    override fun getGoodsId(): Int = goodsId

    override fun getTaskPlayType(): Int = taskPlayType

    override fun getSecondCategoryId(): Int = secondCategoryId

    override fun getVideoName(): String? = videoName

    override fun getProductId(): Int = productId

    override fun getScheduleId(): Int = scheduleId

    override fun getStageGroupId(): Int = stageGroupId

    override fun getStageId(): Int = stageId

    override fun getCategoryName(): String? = categoryName

    /**
     * Both the tutor type and the video source are reported as a constant 0 for every cast
     * schedule item.
     */
    override fun getTutorType(): Int = 0

    /**
     * The lesson id the base class keeps is reused as the delegates' lesson id.
     */
    override fun getHqLessonId(): Int = lessonId

    /**
     * The 1000L operand makes the product a Long, so a large videoLength cannot overflow Int; for
     * example, 90 becomes 90000.
     */
    override fun getVideoDuration(): Long = videoLength * 1000L

    override fun getVideoSrc(): Int = 0

    override fun getVideoCurrentPosition(): Long = getCurrentPosition()

    /**
     * The course id is the same value as the product id.
     */
    override fun getCourseId(): Int = productId

    /**
     * Reads must follow exactly the order the base class writes its eleven fields, then the order
     * of writeToParcel below. Any drift shifts every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),//lessonId
        parcel.readLong(),//resourceId
        parcel.readLong(),//startPlayTime
        parcel.readInt(),//playLength
        parcel.readInt(),//videoLength
        parcel.readLong(),//currentPosition
        parcel.readLong(),//startPlayPosition
        parcel.readString(),//mdUrl
        parcel.readString(),//sdUrl
        parcel.readString(),//hdUrl
        parcel.readFloat(),//playRate
        parcel.readInt(),//goodsId
        parcel.readInt(),//taskPlayType
        parcel.readInt(),//secondCategoryId
        parcel.readString(),//videoName
        parcel.readInt(),//productId
        parcel.readInt(),//scheduleId
        parcel.readInt(),//stageGroupId
        parcel.readInt(),//stageId
        parcel.readString()//categoryName
    ) {
    }

    /**
     * Every field added here must be written at the matching position of the Parcel constructor's
     * reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(goodsId)
        parcel.writeInt(taskPlayType)
        parcel.writeInt(secondCategoryId)
        parcel.writeString(videoName)
        parcel.writeInt(productId)
        parcel.writeInt(scheduleId)
        parcel.writeInt(stageGroupId)
        parcel.writeInt(stageId)
        parcel.writeString(categoryName)
    }

    /**
     * Returns 0, meaning no special objects such as file descriptors are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild the item.
     */
    companion object CREATOR : Parcelable.Creator<CastScheduleLessonPlayItem> {
        override fun createFromParcel(parcel: Parcel): CastScheduleLessonPlayItem {
            return CastScheduleLessonPlayItem(parcel)
        }

        override fun newArray(size: Int): Array<CastScheduleLessonPlayItem?> {
            return arrayOfNulls(size)
        }
    }
}
