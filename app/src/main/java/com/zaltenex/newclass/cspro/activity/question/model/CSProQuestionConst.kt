/*
 * Translates between two numeric codings of where a question session comes from: a caller-side
 * source number and the doneSource code sent to the newer interface, declared as the constants
 * below. The two functions are near-inverses but not symmetric: the forward lookup can return
 * null, while the reverse lookup always returns an Int.
 */
package com.zaltenex.newclass.cspro.activity.question.model

object CSProQuestionConst {

    const val DONE_SOURCE_PAPER = 0//章节练习 套卷 课后练习
    const val DONE_SOURCE_MOCK = 1//模考

    const val DONE_SOURCE_HOMEWORK = 2//作业老：教总结果反馈 班级文字图片推送

    const val DONE_SOURCE_WRONG_QUESTION = 3//错题本
    const val DONE_SOURCE_COLLECTION_QUESTION = 4//收藏夹

    const val DONE_SOURCE_CSPRO_PAPER = 30                   //CSPro套卷（包括模考）
    const val DONE_SOURCE_CSPRO_WRONG_QUESTION = 32          //CSPro错题本
    const val DONE_SOURCE_CSPRO_COLLECTION_QUESTION = 33     //CSPro收藏夹
    const val DONE_SOURCE_CSPRO_CHAPTER_EXERCISE = 34        //CSPro章节练习
    const val DONE_SOURCE_CSPRO_HOMEWORK = 35                //CSPro任务卷（包括作业）
    const val DONE_SOURCE_CSPRO_REVIEW_LEARNING_SITUATION = 36 //CSPro复习学习情况
    const val DONE_SOURCE_CSPRO_CUSTOM_HOMEWORK = 38           //CSPro自建任务卷（包括作业）

    //获取新接口需要传递的doneSource，未知来源返回null
    fun getDoneSourceBySource(source: Int): Int? {
        return when (source) {
            9   ->  DONE_SOURCE_CSPRO_WRONG_QUESTION
            10  ->  DONE_SOURCE_CSPRO_COLLECTION_QUESTION
            8   ->  DONE_SOURCE_CSPRO_CHAPTER_EXERCISE
            2, 11
                ->  DONE_SOURCE_CSPRO_HOMEWORK
            1   ->  DONE_SOURCE_HOMEWORK
            4   ->  DONE_SOURCE_CSPRO_PAPER
            5   ->  DONE_SOURCE_PAPER
            7   ->  DONE_SOURCE_MOCK
            12  ->  DONE_SOURCE_CSPRO_REVIEW_LEARNING_SITUATION
            13  ->  DONE_SOURCE_CSPRO_CUSTOM_HOMEWORK
            else                                                                 ->  null
        }
    }

    /**
     * 获取source By doneSource
     */
    fun getSourceByDoneSource(source: Int): Int {
        // Because 2 and 11 share 35, mapping 35 back gives 11, so a round trip that starts from
        // source 2 ends at 11.
        return when (source) {
            DONE_SOURCE_PAPER                            ->  5
            DONE_SOURCE_CSPRO_PAPER                       ->  4
            DONE_SOURCE_MOCK                             ->  7
            DONE_SOURCE_HOMEWORK                         ->  1
            DONE_SOURCE_CSPRO_CHAPTER_EXERCISE           ->  8
            DONE_SOURCE_CSPRO_WRONG_QUESTION             ->  9
            DONE_SOURCE_CSPRO_COLLECTION_QUESTION        ->  10
            DONE_SOURCE_CSPRO_HOMEWORK                   ->  11
            DONE_SOURCE_CSPRO_REVIEW_LEARNING_SITUATION  ->  12
            else -> {
                1
            }
        }
    }
}
