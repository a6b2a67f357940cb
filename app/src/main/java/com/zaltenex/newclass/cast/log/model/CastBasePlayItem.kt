/*
 * Carries one castable play item between activities as a Parcelable and serves its ids, timing,
 * rate and stream addresses to video logging through VideoLogParamValueGetter. Positions are
 * stored raw and scaled by 1000 only when read, so the constructor and setters take the raw value.
 * writeToParcel and the Parcel constructor share one fixed field order, which subclasses extend by
 * appending their own fields after calling super. The attached DBUploadVideoLog is created per
 * instance and is not parcelled.
 */
package com.zaltenex.newclass.cast.log.model

import android.os.Parcel
import android.os.Parcelable
import com.edu24.data.db.entity.DBUploadVideoLog
import com.zaltenex.newclass.video.IVideoLogDelegate

open class CastBasePlayItem : IVideoLogDelegate.VideoLogParamValueGetter,
    Parcelable {

    /**
     * Set once in either constructor; unlike startPlayTime, it has no setter.
     */
    private val lessonId: Int
    private val resourceId: Long
    private var startPlayTime: Long
    // Item播放时的长度
    private var rawPlayLength = 0
    // 音视频总长
    private var videoLength = 0
    // 播放的当前进度
    private var rawCurrentPosition: Long = 0
    // 本次播放开始位置
    private val rawStartPlayPosition: Long

    // MD 流
    val mdUrl: String?
    // SD 流
    val sdUrl: String?
    // HD 流
    val hdUrl: String?

    private var playRate = 1f

    /**
     * playRate defaults to 1f, so callers may omit it, and all three URLs may be null.
     */
    constructor(lessonId: Int, resourceId: Long, startPlayTime: Long, playLength: Int,
                videoLength: Int, currentPosition: Long, startPlayPosition: Long,
                mdUrl: String?, sdUrl: String?, hdUrl: String?, playRate: Float = 1f) {
        this.lessonId = lessonId
        this.resourceId = resourceId
        this.startPlayTime = startPlayTime
        this.rawPlayLength = playLength
        this.videoLength = videoLength
        this.rawCurrentPosition = currentPosition
        this.rawStartPlayPosition = startPlayPosition

        this.mdUrl = mdUrl
        this.sdUrl = sdUrl
        this.hdUrl = hdUrl

        this.playRate = playRate
    }

    /**
     * Not written to the parcel, so an item rebuilt from a Parcel gets a new DBUploadVideoLog
     * instead of the sender's one.
     */
    private val dbUploadVideoLog: DBUploadVideoLog = DBUploadVideoLog()

    override fun getCurrentUploadVideoLog(): DBUploadVideoLog {
        return dbUploadVideoLog
    }

    override fun getLessonId(): Int {
        return lessonId
    }

    override fun getResourceId(): Long {
        return resourceId
    }

    override fun getPlayLength(): Int {
        return rawPlayLength
    }

    fun setPlayLength(playLength: Int) {
        this.rawPlayLength = playLength
    }

    override fun getVideoLength(): Int {
        return videoLength
    }

    fun setVideoLength(videoLength: Int) {
        this.videoLength = videoLength
    }

    /**
     * Scales the stored value by 1000: after setCurrentPosition(75) this returns 75000.
     */
    override fun getCurrentPosition(): Long {
        return rawCurrentPosition * 1000
    }

    fun setCurrentPosition(currentPosition: Long) {
        this.rawCurrentPosition = currentPosition
    }

    override fun getStartPlayTime(): Long {
        return startPlayTime
    }

    fun setStartPlayTime(startPlayTime: Long) {
        this.startPlayTime = startPlayTime
    }

    override fun isLocalVideo(): Boolean {
        return false
    }

    override fun getPlayUrl(): String {
        return ""
    }

    /**
     * Uses the same scaling as getCurrentPosition, applied to the position fixed at construction.
     */
    override fun getStartPlayPosition(): Long {
        return rawStartPlayPosition * 1000
    }

    override fun getCurrentPlayRate(): Float {
        return playRate
    }

    fun setPlayRate(playRate: Float) {
        this.playRate = playRate
    }

    override fun getCurrentDefinition(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in the Parcel constructor field for field,
     * because changing either one alone shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(lessonId)
        parcel.writeLong(resourceId)
        parcel.writeLong(startPlayTime)
        parcel.writeInt(rawPlayLength)
        parcel.writeInt(videoLength)
        parcel.writeLong(rawCurrentPosition)
        parcel.writeLong(rawStartPlayPosition)
        parcel.writeString(mdUrl)
        parcel.writeString(sdUrl)
        parcel.writeString(hdUrl)
        parcel.writeFloat(playRate)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) {
        lessonId = parcel.readInt()
        resourceId = parcel.readLong()
        startPlayTime = parcel.readLong()
        rawPlayLength = parcel.readInt()
        videoLength = parcel.readInt()
        rawCurrentPosition = parcel.readLong()
        rawStartPlayPosition = parcel.readLong()
        mdUrl = parcel.readString()
        sdUrl = parcel.readString()
        hdUrl = parcel.readString()
        playRate = parcel.readFloat()
    }

    /**
     * Named CREATOR so Android finds it as the static creator field when it unparcels this exact
     * class.
     */
    companion object CREATOR : Parcelable.Creator<CastBasePlayItem> {
        override fun createFromParcel(parcel: Parcel): CastBasePlayItem {
            return CastBasePlayItem(parcel)
        }

        override fun newArray(size: Int): Array<CastBasePlayItem?> {
            return arrayOfNulls(size)
        }
    }

}
