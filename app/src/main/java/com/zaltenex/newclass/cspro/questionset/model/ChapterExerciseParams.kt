/*
 * Holds the course, chapter and question-id lists that a chapter practice session needs, and
 * passes them between Android components as a Parcelable. The Parcel constructor reads fields in
 * the same order and types that writeToParcel writes them. The four question-id lists travel as
 * Serializable objects and come back as ArrayList<Long> through an unchecked cast. A list that was
 * null when written is read back as null.
 */
package com.zaltenex.newclass.cspro.questionset.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

/**
 * 章节练习指导的参数
 * 带当前课程相关参数信息、用户答题信息，用于答题时取数使用
 */
class ChapterExerciseParams : Parcelable {


    /**
     * These names default to empty strings but stay nullable, because readString can return null.
     */
    var chapterName1 : String? = ""
    var chapterName2 : String? = ""
    var chapterName3 : String? = ""
    //错题类型；默认值为-1
    var errorType: Int = -1

    //课程信息
    var goodsId: Long = 0
    var goodsName: String? = ""
    var productId: Long = 0
    var categoryId: Long = 0
    var categoryName: String? = ""
    var secondCategoryId: Long = 0
    var secondCategoryName: String? = ""

    //章节信息
    var knowledgeId: Long = 0
    var knowledgeName: String? = ""
    /**
     * These are four id lists. Null means not supplied, which differs from an empty list, and the
     * parcel round-trip keeps that difference.
     */
    var allQuestionIds: ArrayList<Long>? = null
    var noFinishQuestionIdList: ArrayList<Long>? = null
    var finishQuestionIdList: ArrayList<Long>? = null
    var errorQuestionIdList: ArrayList<Long>? = null

    /**
     * Written last in the parcel, after the four lists.
     */
    var chapterId: Long = 0


    /////////////////////////////////////////////////////////////////////////
    // Implements parcelable
    /////////////////////////////////////////////////////////////////////////

    constructor()

    /**
     * Any change to field order or type here must be mirrored in writeToParcel, or all later reads
     * misalign.
     */
    constructor(parcel: Parcel) : this() {
        chapterName1 = parcel.readString()
        chapterName2 = parcel.readString()
        chapterName3 = parcel.readString()
        errorType = parcel.readInt()
        goodsId = parcel.readLong()
        goodsName = parcel.readString()
        productId = parcel.readLong()
        categoryId = parcel.readLong()
        categoryName = parcel.readString()
        secondCategoryId = parcel.readLong()
        secondCategoryName = parcel.readString()
        knowledgeId = parcel.readLong()
        knowledgeName = parcel.readString()
        // readSerializable deserialises a new list, so the rebuilt object does not share lists
        // with the one that was written.
        allQuestionIds = parcel.readSerializable() as ArrayList<Long>?
        noFinishQuestionIdList = parcel.readSerializable() as ArrayList<Long>?
        finishQuestionIdList = parcel.readSerializable() as ArrayList<Long>?
        errorQuestionIdList = parcel.readSerializable() as ArrayList<Long>?
        chapterId = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chapterName1)
        parcel.writeString(chapterName2)
        parcel.writeString(chapterName3)
        parcel.writeInt(errorType)
        parcel.writeLong(goodsId)
        parcel.writeString(goodsName)
        parcel.writeLong(productId)
        parcel.writeLong(categoryId)
        parcel.writeString(categoryName)
        parcel.writeLong(secondCategoryId)
        parcel.writeString(secondCategoryName)
        parcel.writeLong(knowledgeId)
        parcel.writeString(knowledgeName)
        parcel.writeSerializable(allQuestionIds)
        parcel.writeSerializable(noFinishQuestionIdList)
        parcel.writeSerializable(finishQuestionIdList)
        parcel.writeSerializable(errorQuestionIdList)
        parcel.writeLong(chapterId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR lets the platform rebuild instances; newArray returns a null-filled array of the
     * requested size.
     */
    companion object CREATOR : Parcelable.Creator<ChapterExerciseParams> {
        override fun createFromParcel(parcel: Parcel): ChapterExerciseParams {
            return ChapterExerciseParams(parcel)
        }

        override fun newArray(size: Int): Array<ChapterExerciseParams?> {
            return arrayOfNulls(size)
        }
    }


}
