/*
 * Defines eleven compile-time Chinese label strings under a TOP_ prefix; const values are inlined
 * at each use, so any code that matches a label compares against these exact texts.
 */
package com.zaltenex.newclass.studycenter.coursedetail.utils

object TopIconConst {
    const val TOP_STUDY_INFO: String = "课程说明"
    const val TOP_STUDY_PLAN: String = "课前准备"
    const val TOP_STUDY_REPORT: String = "学习报告"

    const val TOP_COURSE_SERVICE: String = "课程答疑"
    const val TOP_COURSE_MATERIAL: String = "题集"
    const val TOP_DOWNLOAD: String = "批量下载"
    const val TOP_UPGRADE_COURSE: String = "升级课程"
    const val TOP_COURSE_RECOMMEND: String = "课程推荐"
    const val TOP_OPERATION: String = "作业"
    const val TOP_QUESTION_BANK: String = "题库"
    const val TOP_EBOOK: String = "电子书"
}
