/*
 * Holds the two layout resource IDs that double as item view types for the custom homework details
 * list.
 */
package com.zaltenex.newclass.studycenter.customhomework.utils

import com.lorlanex.android.studycenter.R

object CustomHomeworkItemConst {
    /**头部布局*/
    val TYPE_HOMEWORK_DETAILS_TOP: Int = R.layout.study_center_custom_homework_details_top_item
    /**习题item*/
    val TYPE_HOMEWORK_ANSWER: Int = R.layout.study_center_custom_homework_answer_item
}
