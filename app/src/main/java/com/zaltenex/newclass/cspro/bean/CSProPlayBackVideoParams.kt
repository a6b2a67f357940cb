package com.zaltenex.newclass.cspro.bean

import kotlinx.parcelize.Parcelize

@Parcelize
class CSProPlayBackVideoParams : CSProVideoPlayParams() {
    /**
     * These strings start empty, not null, though callers may still assign null.
     */
    var resourceIdStr: String? = ""
    var resourceType: String? = ""
    var liveLessonId = 0
    var playIndex = 0
    var questionIds: ArrayList<Long>? = null
}
