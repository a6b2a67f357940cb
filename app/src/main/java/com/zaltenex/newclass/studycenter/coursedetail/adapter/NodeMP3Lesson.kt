/*
 * Wraps one audio lesson as a tree node in a reassignable data field.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter

import com.edu24.data.server.response.StudyCenterMP3LessonRes.AudioLesson

class NodeMP3Lesson(data: AudioLesson) : NodeBaseProduct() {
    var data: AudioLesson

    init {
        this.data = data
    }
}
