/*
 * Holds the numeric codes the chapter guide screens use for row kind, answer mode and question
 * type, plus a lookup from question type to its Chinese label. The mode codes are not contiguous.
 */
package com.zaltenex.newclass.cspro.questionset.model

/**
 * 章节指导页常量
 */
object ChapterGuideConst {

    /**
     * 界面类型
     */
    const val TYPE_EXERCISE = 1 //练习
    const val TYPE_EXERCISE_MODE = 2 //练习模式
    const val TYPE_EXERCISE_COUNT = 3 //练习数量的seekbar

    /**
     * 模式类型
     */
    const val MODE_TYPE_UNDO = 0 //未做模式
    const val MODE_TYPE_WRONG = 1 //错题模式
    const val MODE_TYPE_ALL = 2 //全部模式
    const val MODE_TYPE_DONE = 6 //已做模式

    const val MODE_TYPE_QUESTION_NUM = 7

    /**
     * 题目类型
     */
    const val TYPE_SINGLE_CHOICE = 0
    const val TYPE_MULTI_CHOICE = 1
    const val TYPE_INDEFINITE_TERM_CHOICE = 2
    const val TYPE_JUDGING = 3
    const val TYPE_COMPLETION = 4
    const val TYPE_SHORT_ANSWER = 5
    const val TYPE_CASE = 6
    const val TYPE_B = 7

    /**
     * TYPE_B (7) and any unknown code fall through to the generic "题目" label, so the result is
     * never null despite the nullable return type.
     */
    fun getQuestionTypeSimpleString(qType: Int): String? {
        return when (qType) {
            TYPE_CASE -> "案例题"
            TYPE_SHORT_ANSWER -> "简答题"
            TYPE_COMPLETION -> "填空题"
            TYPE_JUDGING -> "判断题"
            TYPE_INDEFINITE_TERM_CHOICE -> "不定项选择题"
            TYPE_MULTI_CHOICE -> "多选题"
            TYPE_SINGLE_CHOICE -> "单选题"
            else -> "题目"
        }
    }

}
