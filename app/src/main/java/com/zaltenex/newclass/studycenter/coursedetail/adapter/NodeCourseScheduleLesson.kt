/*
 * Wraps one schedule lesson as a tree node with a reassignable data field. It keeps an optional
 * reference to its containing node.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.edu24.data.courseschedule.entity.ScheduleLesson

/**
 * 课程表课节封装
 */
class NodeCourseScheduleLesson(data: ScheduleLesson) : NodeBaseProduct() {

    /**
     * 记录上次播放的视频课id，如果为0则没有记录过
     */
    var lastPlayResourceVideoId:Long = 0
    var parentNode: BaseNode? = null
    var data: ScheduleLesson

    init {
        this.data = data
    }

}
