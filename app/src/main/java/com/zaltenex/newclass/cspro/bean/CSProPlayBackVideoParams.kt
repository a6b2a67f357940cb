/*
 * Carries playback-video parameters on top of CSProVideoPlayParams and parcels them through a
 * custom Parceler. write and create must stay in step: the base fields go first through the
 * parent's companion, then these five fields in one fixed order. Each is boxed with writeValue so
 * that readValue can restore nulls and lists.
 */
package com.zaltenex.newclass.cspro.bean

import android.os.Parcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
class CSProPlayBackVideoParams : CSProVideoPlayParams() {
    var resourceIdStr: String? = ""
    var resourceType: String? = ""
    var liveLessonId = 0
    var playIndex = 0
    var questionIds: ArrayList<Long>? = null

    /** Parcelize parcels no body fields: the base fields, then these, are written and read here. */
    companion object : Parceler<CSProPlayBackVideoParams> {
        override fun CSProPlayBackVideoParams.write(parcel: Parcel, flags: Int) {
            with(CSProVideoPlayParams) { write(parcel, flags) }
            parcel.writeValue(resourceIdStr)
            parcel.writeValue(resourceType)
            parcel.writeValue(liveLessonId)
            parcel.writeValue(playIndex)
            parcel.writeValue(questionIds)
        }

        override fun create(parcel: Parcel): CSProPlayBackVideoParams = CSProPlayBackVideoParams().apply {
            with(CSProVideoPlayParams) { read(parcel) }
            resourceIdStr = parcel.readValue(null) as String?
            resourceType = parcel.readValue(null) as String?
            liveLessonId = parcel.readValue(null) as Int
            // readValue returns Any?; the non-null casts for liveLessonId and playIndex hold
            // because write always stores an Int for them.
            playIndex = parcel.readValue(null) as Int
            questionIds = parcel.readValue(null) as ArrayList<Long>?
        }
    }
}
