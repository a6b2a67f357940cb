/*
 * Holds one constant: three minutes in milliseconds, 180000.
 */
@file:JvmName("VideoEvaluateViewKt")

package com.zaltenex.newclass.studycenter.coursedetail.widget

const val LAST_MIN_SHOW_EVALUATE : Long = 3 * 60 * 1000
