/*
 * Pairs two Long ids, zero by default, with a non-null answer string list that starts empty.
 */
package com.zaltenex.newclass.studycenter.customhomework.model

import androidx.annotation.Keep

@Keep
class CustomHomeworkAnswer {
    var question_id: Long = 0
    var topic_id: Long = 0
    var answer: ArrayList<String> = ArrayList()
}
