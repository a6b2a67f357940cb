/*
 * Wraps one live lesson model as a tree node, inheriting the child list and group-level last
 * played id.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter

import com.lorlanex.android.studycenter.model.ProductLiveLessonModel

/**
 * 直播课节封装
 */
class NodeLiveLesson(data: ProductLiveLessonModel) : NodeBaseProduct() {
    /**
     * 记录上次播放的视频课id，如果为0则没有记录过
     */
    var lastParentPlayLessonId:Long = 0
    var data: ProductLiveLessonModel

    init {
        this.data = data
    }

}
