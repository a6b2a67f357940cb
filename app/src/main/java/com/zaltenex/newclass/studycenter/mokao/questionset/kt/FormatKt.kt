/*
 * Extensions that turn mock test, exam detail and schedule lesson timestamps into millisecond
 * countdowns from the current system clock, plus a zero-padded number formatter and a setter for
 * dialog message alignment. The two-sided diff getters return time until start while the start is
 * still ahead, otherwise time until end, so a negative result means the end has passed. Every
 * setter discards the assigned value, so writing these properties changes nothing.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.kt

import com.edu24.data.db.entity.DBScheduleLesson
import com.edu24.data.server.studycenter.response.SCMockTestRes
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.ExamDetailsModel
import com.lorlanex.android.platform.widgets.CommonDialog

/**
 * Pads to at least two digits: 5 becomes "05", while 123 stays "123".
 */
internal fun Long.format() = String.format("%02d", this)
fun CommonDialog.setMessageGravity(gravity: Int) {
    commonBinding.tvMessage.gravity = gravity
}

var SCMockTestRes.MockTestDto.diff: Long
    get() {
        var diffTime: Long
        val mockStartTime = mockStartTime
        val mockEndTime = mockEndTime
        val nowTime = System.currentTimeMillis()
        diffTime = mockEndTime - nowTime
        // Example: with start 10000, end 20000 and now 4000 the result is 6000 until the start;
        // with now 15000 it is 5000 until the end.
        if (nowTime < mockStartTime) {
            diffTime = mockStartTime - nowTime
        }
        return diffTime
    }
    set(value) {
    }

var ExamDetailsModel.diff: Long
    get() {
        val mockEndTime = mockEndTime
        val nowTime = System.currentTimeMillis()
        return mockEndTime - nowTime
    }
    set(value) {
    }


var ExamDetailsModel.startTimeDiff: Long
    get() {
        val paperInfo = paperInfo
        // A missing paperInfo gives a start of 0, so the result is a large negative number.
        val startTime = paperInfo?.onLineTime ?: 0L
        val nowTime = System.currentTimeMillis()
        return startTime - nowTime
    }
    set(value) {
    }


var DBScheduleLesson.diff: Long
    get() {
        var diffTime: Long
        val mockStartTime = examStartTime
        val mockEndTime = examEndTime
        val nowTime = System.currentTimeMillis()
        diffTime = mockEndTime - nowTime
        if (nowTime < mockStartTime) {
            diffTime = mockStartTime - nowTime
        }
        return diffTime
    }
    set(value) {
    }
