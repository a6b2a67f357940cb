package com.zaltenex.newclass.cspro.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 播放器参数bean
 */
@Parcelize
open class CSProVideoPlayParams() : Parcelable {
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
}
