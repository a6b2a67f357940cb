/*
 * Carries the parameters a question screen needs as one Parcelable object: category, chapter,
 * knowledge, path, course, lesson, task, paper and goods ids, plus type codes and display flags.
 * Callers set the fields they use. The companion Parceler writes the object as a flat sequence of
 * tagged values, and create reads the same sequence back. The two lists form a positional format
 * with no field names, so each cast in create depends on what was written at that position, and
 * any added, removed or moved field must change in both write and create.
 */
package com.zaltenex.newclass.cspro.activity.question.model

import android.os.Parcel
import android.os.Parcelable

import com.edu24.data.server.cspro.entity.CSProResource

import java.util.ArrayList

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * No primary constructor. Every field is a mutable var with a default, so callers create an empty
 * instance and set only the fields their entry point uses.
 */
@Parcelize
class CSProBaseQuestionParams : Parcelable {
    /**
     * categoryId, secondCategoryId, knowledgeId, pathId and goodsId default to -1, whereas
     * courseId, lessonId, classId, taskId, groupId, paperId and productId default to 0, so the
     * unset value differs by field.
     */
    var categoryId: Int = -1
    var secondCategoryId: Long = -1
    /**
     * Nullable, unlike the other ids, which default to -1 or 0.
     */
    var chapterId: Int? = null
    var knowledgeId: Int = -1
    var knowledgeName: String? = null
    /** 商品名称 */
    var goodsName: String? = null
    var secondCategoryName: String? = null
    /** 职业名称 */
    var categoryName: String? = null

    /** 路径来源 */
    var pathSource: Int = 0
    var planDate: String? = null
    /** 路径id */
    var pathId: Long = -1

    var isQuestionSet: Boolean = false
    var questionIds: ArrayList<Long>? = null
    /** 课程id*/
    var courseId: Long = 0
    /** lessonId */
    var lessonId: Long = 0
    var paragraphId: Long = 0
    /** 班级id*/
    var classId: Long = 0
    /**当前问题位置 */
    var currentQuestionPosition: Int = 0

    var taskId: Long = 0
    var groupId: Long = 0
    var paperId: Long = 0
    /** 商品Id */
    var goodsId: Int = -1
    var productId: Long = 0
    /**外层任务类型*/
    var taskType: Int = 0
    /**开放类型*/
    var openType: Int = 0

    var titleType: Int = 0
    /**
     * sourceType and questionType start at 1, while the other type fields start at 0.
     */
    var sourceType: Int = 1
    var showType: Int = 0
    var questionType: Int = 1

    /**是否显示解析*/
    var isShowAnalyze: Boolean = false
    //问题模式
    var questionModel: Int = 0

    /** -------- 是否自动跳到下一题 -------- */
    var isAutoNext: Boolean = false
    /** -------- 不是做题中，直接显示报告 -------- */
    var isStudyReport: Boolean = false
    /** -------- titleStr -------- */
    var titleStr: String? = null
    /** -------- 父资源数据 -------- */
    var parentResource: CSProResource? = null
    /** -------- 错题类型 -------- */
    var errorType: Int? = null
    /** -------- objId -------- */
    var objId: Long? = null
    /** -------- userAnswerId -------- */
    var userAnswerId: String? = null

    /**
     * Parcelize parcels only primary-constructor properties and this class has none, so every
     * field is written and read here, in the same order.
     */
    companion object : Parceler<CSProBaseQuestionParams> {
        /**
         * writeValue writes a type tag before each value, which lets create recover Int, Long,
         * Boolean, String, list and null values without being told the type.
         */
        override fun CSProBaseQuestionParams.write(parcel: Parcel, flags: Int) {
            parcel.writeValue(categoryId)
            parcel.writeValue(secondCategoryId)
            // A null chapterId is written as a null tag, and create reads it back as null through
            // the nullable Int? cast.
            parcel.writeValue(chapterId)
            parcel.writeValue(knowledgeId)
            parcel.writeValue(knowledgeName)
            parcel.writeValue(goodsName)
            parcel.writeValue(secondCategoryName)
            parcel.writeValue(categoryName)
            parcel.writeValue(pathSource)
            parcel.writeValue(planDate)
            parcel.writeValue(pathId)
            parcel.writeValue(isQuestionSet)
            // writeValue writes a List as a count followed by each element as a tagged value, and
            // readValue rebuilds it as an ArrayList, so the Long ids come back as Long.
            parcel.writeValue(questionIds)
            parcel.writeValue(courseId)
            parcel.writeValue(lessonId)
            parcel.writeValue(paragraphId)
            parcel.writeValue(classId)
            parcel.writeValue(currentQuestionPosition)
            parcel.writeValue(taskId)
            parcel.writeValue(groupId)
            parcel.writeValue(paperId)
            parcel.writeValue(goodsId)
            parcel.writeValue(productId)
            parcel.writeValue(taskType)
            parcel.writeValue(openType)
            parcel.writeValue(titleType)
            parcel.writeValue(sourceType)
            parcel.writeValue(showType)
            parcel.writeValue(questionType)
            parcel.writeValue(isShowAnalyze)
            parcel.writeValue(questionModel)
            parcel.writeValue(isAutoNext)
            parcel.writeValue(isStudyReport)
            parcel.writeValue(titleStr)
            parcel.writeValue(parentResource)
            parcel.writeValue(errorType)
            parcel.writeValue(objId)
            parcel.writeValue(userAnswerId)
        }

        /**
         * Starts from a default instance and then assigns every field in the order write used, so
         * no default survives a round trip.
         */
        override fun create(parcel: Parcel): CSProBaseQuestionParams = CSProBaseQuestionParams().apply {
            // readValue uses this loader to resolve classes it must instantiate, such as the class
            // of parentResource, the only non-platform type here.
            val loader = CSProBaseQuestionParams::class.java.classLoader
            // If the two lists drift apart, the casts fail. For example, swapping categoryId and
            // secondCategoryId in write makes this line receive a Long, and the cast to Int throws
            // ClassCastException.
            categoryId = parcel.readValue(loader) as Int
            secondCategoryId = parcel.readValue(loader) as Long
            chapterId = parcel.readValue(loader) as Int?
            knowledgeId = parcel.readValue(loader) as Int
            knowledgeName = parcel.readValue(loader) as String?
            goodsName = parcel.readValue(loader) as String?
            secondCategoryName = parcel.readValue(loader) as String?
            categoryName = parcel.readValue(loader) as String?
            pathSource = parcel.readValue(loader) as Int
            planDate = parcel.readValue(loader) as String?
            pathId = parcel.readValue(loader) as Long
            isQuestionSet = parcel.readValue(loader) as Boolean
            // The cast cannot check the element type because generics are erased. The elements are
            // Long only because write stored a list of Long.
            questionIds = parcel.readValue(loader) as ArrayList<Long>?
            courseId = parcel.readValue(loader) as Long
            lessonId = parcel.readValue(loader) as Long
            paragraphId = parcel.readValue(loader) as Long
            classId = parcel.readValue(loader) as Long
            currentQuestionPosition = parcel.readValue(loader) as Int
            taskId = parcel.readValue(loader) as Long
            groupId = parcel.readValue(loader) as Long
            paperId = parcel.readValue(loader) as Long
            goodsId = parcel.readValue(loader) as Int
            productId = parcel.readValue(loader) as Long
            taskType = parcel.readValue(loader) as Int
            openType = parcel.readValue(loader) as Int
            titleType = parcel.readValue(loader) as Int
            sourceType = parcel.readValue(loader) as Int
            showType = parcel.readValue(loader) as Int
            questionType = parcel.readValue(loader) as Int
            isShowAnalyze = parcel.readValue(loader) as Boolean
            questionModel = parcel.readValue(loader) as Int
            isAutoNext = parcel.readValue(loader) as Boolean
            isStudyReport = parcel.readValue(loader) as Boolean
            // From here on every field is nullable, so a null that write stored is read back as
            // null, as with chapterId above.
            titleStr = parcel.readValue(loader) as String?
            parentResource = parcel.readValue(loader) as CSProResource?
            errorType = parcel.readValue(loader) as Int?
            objId = parcel.readValue(loader) as Long?
            userAnswerId = parcel.readValue(loader) as String?
        }
    }
}
