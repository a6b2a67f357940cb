package com.zaltenex.newclass.studycenter.playerdetails.adapter

/**
 * Node for a live lesson's after-class homework (questions) in the live lesson list; it keeps
 * whether the user already has an answer record for that lesson.
 */
class CourseNodeHomework : BaseCourseNode() {

    var hasHomeworkRecord: Boolean = false

    fun isHasHomeworkRecord(): Boolean = hasHomeworkRecord
}
