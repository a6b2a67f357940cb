/*
 * Pairs two Long ids, zero by default, with answer and picture string lists that start empty and
 * are typed non-null.
 */
package com.zaltenex.newclass.studycenter.customhomework.model

import androidx.annotation.Keep

@Keep
class CSProCustomHomeworkAnswer {
    var question_id: Long = 0
    var topic_id: Long = 0
    var answer = ArrayList<String>()
    var pic = ArrayList<String>()
}
