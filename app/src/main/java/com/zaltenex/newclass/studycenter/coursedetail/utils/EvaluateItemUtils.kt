/*
 * Checks whether a lesson has a non-empty hd, md or sd URL, and whether a position is one of three
 * fixed ones.
 */
package com.zaltenex.newclass.studycenter.coursedetail.utils

import android.text.TextUtils
import com.edu24.data.db.entity.DBLesson
import com.edu24.data.db.entity.DBScheduleLesson

object EvaluateItemUtils {

    private val showEvaluteViewPosArray: Array<Int> = arrayOf(1, 7, 15)

    /**
     * Reads the last entry, 15, which is the maximum only while the array stays in ascending
     * order.
     */
    fun maxIndex(): Int = showEvaluteViewPosArray[showEvaluteViewPosArray.size-1]

    fun isValidVideo(lesson: DBScheduleLesson): Boolean =
        !TextUtils.isEmpty(lesson.hdUrl) || !TextUtils.isEmpty(lesson.mdUrl) || !TextUtils.isEmpty(
            lesson.sdUrl
        )

    fun isValidVideo(lesson: DBLesson?): Boolean =
        lesson != null && (!TextUtils.isEmpty(lesson.hd_url) || !TextUtils.isEmpty(lesson.md_url) || !TextUtils.isEmpty(lesson.sd_url))

    fun containsPos(pos: Int): Boolean = showEvaluteViewPosArray.contains(pos)
}
