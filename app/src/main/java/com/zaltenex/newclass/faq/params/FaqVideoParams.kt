/*
 * Holds the parameters for FAQ video playback and makes them Parcelable, so they can be passed in
 * an Intent or Bundle.
 */
package com.zaltenex.newclass.faq.params

import android.os.Parcel
import android.os.Parcelable

/**
 * 视频播放模块参数
 */
class FaqVideoParams() : Parcelable {

    //是否是第一次进入
    var isFirst = 0

    //问题id
    var questionId = 0L

    //播放的文本
    var videoPlayText : String? = null

    /**
     * Reads the fields in the same order writeToParcel writes them: int, then long, then the
     * nullable string. Reordering either side would misread every field that follows.
     */
    constructor(parcel: Parcel) : this() {
        isFirst = parcel.readInt()
        questionId = parcel.readLong()
        videoPlayText = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isFirst)
        parcel.writeLong(questionId)
        parcel.writeString(videoPlayText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR so the Android framework can find it when it rebuilds
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<FaqVideoParams> {
        override fun createFromParcel(parcel: Parcel): FaqVideoParams {
            return FaqVideoParams(parcel)
        }

        override fun newArray(size: Int): Array<FaqVideoParams?> {
            return arrayOfNulls(size)
        }
    }

}
