/*
 * These are the fragment type values that getFragments matches to choose its pages.
 */
@file:JvmName("QuestionTabFragmentKt")

package com.zaltenex.newclass.studycenter.mokao.questionset.fragment

const val TYPE_QUESTION_SET = 0
const val TYPE_ERROR_SET = 1
const val TYPE_COLLECTION_SET = 2
