/*
 * Integer codes for the kinds of paper session, one per kind; no constant uses 5 or 6.
 */
package com.zaltenex.newclass.cspro.activity.question

object PaperTypeConst {
    /**做作业*/
    const val HOMEWORK: Int = 0
    /**做练习*/
    const val EXERCISES: Int = 1
    /**正式考试*/
    const val FORMAL_EXAMINATION: Int = 2
    /**模拟考试*/
    const val MOCK_EXAMINATION: Int = 3
    /**万人模考*/
    const val TEN_THOUSAND_PEOPLE_MODEL_TEST: Int = 4
    /**每日一练*/
    const val DAILY_PRACTICE: Int = 7
}
