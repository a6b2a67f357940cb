package com.zaltenex.newclass.cspro.activity.question.model

import android.os.Parcelable

import com.edu24.data.server.cspro.entity.CSProResource

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

/**
 * No primary constructor. Every field is a mutable var with a default, so callers create an empty
 * instance and set only the fields their entry point uses.
 */
@Parcelize
class CSProBaseQuestionParams : Parcelable {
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

}
