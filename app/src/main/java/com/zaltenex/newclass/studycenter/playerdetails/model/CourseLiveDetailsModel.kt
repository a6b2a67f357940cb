/*
 * Mutable holder for one live course: product name, video id, selected node, tree nodes, record
 * beans and lesson data; it is the result type passed to onGetLiveProductLessonInfoByIdSuccess.
 */
package com.zaltenex.newclass.studycenter.playerdetails.model

import com.chad.library.adapter.base.entity.node.BaseNode
import com.edu24.data.models.CourseRecordDetailBean
import com.zaltenex.newclass.studycenter.playerdetails.adapter.BaseCourseNode
import com.lorlanex.android.studycenter.response.LiveProductLessonData

class CourseLiveDetailsModel {
    var productName: String = ""
    var videoId: Long = 0
    var currentPlayNode: BaseCourseNode? = null // 当前选中播放的node
    /**
     * Both lists are fixed references; callers refill them in place.
     */
    val nodeList: MutableList<BaseNode> = mutableListOf()
    val courseList: MutableList<CourseRecordDetailBean> = mutableListOf()
    // 直播课相关信息
    var liveProductLessonData: LiveProductLessonData? = null

}
