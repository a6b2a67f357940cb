/*
 * Carries the parameters a video player screen is opened with: resource and knowledge ids,
 * category and goods ids, path, order, deadline and homework data. It crosses Android component
 * boundaries as a Parcelable, and its companion Parceler does that work by hand. The write and
 * read extensions walk one fixed field sequence, and the read side casts each value back by its
 * position in that sequence. A subclass reuses both extensions for the base fields and then
 * handles its own fields in the same way.
 */
package com.zaltenex.newclass.cspro.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * 播放器参数bean
 */
@Parcelize
open class CSProVideoPlayParams() : Parcelable {
    /**
     * These strings start as empty strings, but a null assigned before parcelling is written as
     * null and read back as null.
     */
    var downloadedFilePath: String? = ""
    var resourceId: Long = 0
    var knowledgeId: Long = 0
    var knowledgeName: String? = ""
    var categoryId: Int = 0
    var secondCategoryId: Int = 0
    /**
     * Int here, while the punch-card requests take categoryId and goodsId as Long.
     */
    var goodsId: Int = 0
    var productId: Long = 0
    var showNextTask: Boolean = false
    var showFAQQuestionButton: Boolean = false
    var showHomework: Boolean = false
    var pathSource: Int = 0
    var planDate: String? = ""
    var pathId: Long = 0
    var title: String? = ""
    var buyOrderId: Long = 0
    /**
     * Kept nullable behind accessors so callers always get a plain Long.
     */
    protected var deadline: Long? = null

    //WebAPI视频拓展字段
    var chapterId: Long? = null
    var studyMethod: Int = 0

    /**
     * Takes a non-null Long, so this setter cannot put the field back to null once it has been
     * set.
     */
    fun setDeadline(deadline: Long) {
        this.deadline = deadline
    }

    fun getDeadline(): Long {
        // An unset deadline reads as 0, the same as an explicit 0.
        return deadline?.toLong() ?: 0
    }

    //作业相关
    var endSubmitDate: Long? = null
    var homeworkId: Long? = null
    var homeworkType: Int? = null
    var homeworkTitle: String? = null
    var homeworkStatus: Int? = null

    /**
     * Parcelize parcels only primary-constructor properties and this class has none, so every
     * field is written and read here, in the same order. A subclass writes and reads its own
     * fields after these.
     */
    companion object : Parceler<CSProVideoPlayParams> {
        /**
         * writeValue tags each value with its type, so a boxed Int, Long or Boolean comes back as
         * the same boxed type. Adding, removing or reordering a line here needs the same change in
         * read.
         */
        override fun CSProVideoPlayParams.write(parcel: Parcel, flags: Int) {
            parcel.writeValue(downloadedFilePath)
            parcel.writeValue(resourceId)
            parcel.writeValue(knowledgeId)
            parcel.writeValue(knowledgeName)
            parcel.writeValue(categoryId)
            parcel.writeValue(secondCategoryId)
            parcel.writeValue(goodsId)
            parcel.writeValue(productId)
            parcel.writeValue(showNextTask)
            parcel.writeValue(showFAQQuestionButton)
            parcel.writeValue(showHomework)
            parcel.writeValue(pathSource)
            parcel.writeValue(planDate)
            parcel.writeValue(pathId)
            parcel.writeValue(title)
            parcel.writeValue(buyOrderId)
            parcel.writeValue(deadline)
            parcel.writeValue(chapterId)
            parcel.writeValue(studyMethod)
            parcel.writeValue(endSubmitDate)
            parcel.writeValue(homeworkId)
            parcel.writeValue(homeworkType)
            parcel.writeValue(homeworkTitle)
            parcel.writeValue(homeworkStatus)
        }

        /**
         * Builds a default instance and overwrites every field through read. The subclass create
         * calls the same read before it reads its own fields.
         */
        override fun create(parcel: Parcel): CSProVideoPlayParams = CSProVideoPlayParams().apply { read(parcel) }

        /**
         * A cast to a non-null type throws if the value at that position is null or a different
         * boxed type. For example, an Int read where a Long is expected throws ClassCastException.
         */
        fun CSProVideoPlayParams.read(parcel: Parcel) {
            downloadedFilePath = parcel.readValue(null) as String?
            resourceId = parcel.readValue(null) as Long
            knowledgeId = parcel.readValue(null) as Long
            knowledgeName = parcel.readValue(null) as String?
            categoryId = parcel.readValue(null) as Int
            secondCategoryId = parcel.readValue(null) as Int
            goodsId = parcel.readValue(null) as Int
            productId = parcel.readValue(null) as Long
            showNextTask = parcel.readValue(null) as Boolean
            showFAQQuestionButton = parcel.readValue(null) as Boolean
            showHomework = parcel.readValue(null) as Boolean
            pathSource = parcel.readValue(null) as Int
            planDate = parcel.readValue(null) as String?
            pathId = parcel.readValue(null) as Long
            title = parcel.readValue(null) as String?
            buyOrderId = parcel.readValue(null) as Long
            // Read as Long?, so an unset deadline stays null after the round trip and getDeadline
            // still reports 0.
            deadline = parcel.readValue(null) as Long?
            chapterId = parcel.readValue(null) as Long?
            studyMethod = parcel.readValue(null) as Int
            // These homework fields are nullable and keep a written null, while the primitive
            // fields above must find a value at their position.
            endSubmitDate = parcel.readValue(null) as Long?
            homeworkId = parcel.readValue(null) as Long?
            homeworkType = parcel.readValue(null) as Int?
            homeworkTitle = parcel.readValue(null) as String?
            homeworkStatus = parcel.readValue(null) as Int?
        }
    }
}
