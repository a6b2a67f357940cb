/*
 * Collects the integer and string constants used to launch and set up the question screen: open
 * types, homework sources, action names, title and show types, error types, and a lookup from
 * question type code to display name. Values repeat across groups; for example, 1 is used by
 * OPEN_TYPE_ANSWER_QUESTION, TYPE_NORMAL_HOMEWORK and SOURCE_NORMAL_HOMEWORK, so a value's meaning
 * depends on which field holds it.
 */
package com.zaltenex.newclass.studycenter.homework.bean;

/**
 * QuestionActivity 入参数据结构
 */
public class QuestionParams {
    /**
     * 从作业，试卷，错题中答题进入QuestionActivity
     */
    public static final int OPEN_TYPE_ANSWER_QUESTION = 1;
    /**
     * 从作业，试卷中的解析进入QuestionActivity
     */
    public static final int OPEN_TYPE_ANALYZE_QUESTION = 2;
    /**
     * 错题进入
     */
    public static final int OPEN_TYPE_WRONG_QUESTION = 3;
    /**
     * 从历史做题记录中继续做题进入
     */
    public static final int OPEN_TYPE_CONTINUE_RECORD = 4;
    /**
     * 从答卷报告进入
     */
    public static final int OPEN_TYPE_REPORT = 5;

    /**
     * 普通作业
     */
    public static final int TYPE_NORMAL_HOMEWORK = 1;
    /**
     * 段落练习
     */
    public static final int TYPE_PARAGRAPH_QUESTION = 4;

    // 作业入口
    public static final int SOURCE_NORMAL_HOMEWORK = 1;
    /**
     * Source codes run from 1 to 13 without gaps, so a new source needs a value not yet used here.
     */
    public static final int SOURCE_TASK_HOMEWORK = 2;
    public static final int SOURCE_WEIKE_HOMEWORK = 3;
    public static final int SOURCE_YUNSISHU_PAPER_QUESTION = 4;
    public static final int SOURCE_PAPER_QUESTION = 5;
    public static final int SOURCE_PAPER_WEIKE_TEST = 6;
    public static final int SOURCE_MOCK_EXAM = 7;//模考、万人模考入口

    /**
     * c++章节练习
     */
    public static final int SOURCE_CSPRO_SET_CHAPTER_EXERCISE = 8;
    /**
     * c++全部错题
     */
    public static final int SOURCE_CSPRO_SET_WRONG = 9;
    /**
     * c++全部收藏
     */
    public static final int SOURCE_CSPRO_SET_COLLECTION = 10;
    /**
     * 班级作业
     */
    public static final int SOURCE_CSPRO_HOMEWORK = 11;
    /**
     * 复习学习情况
     */
    public static final int SOURCE_CSPRO_REVIEW_LEARNING_SITUATION = 12;
    /**
     * c++自定义作业
     */
    public static final int SOURCE_CSPRO_CUSTOM_HOMEWORK = 13;

    public static final String ACTION_HOMEWORK_FINISH = "action_homework_finish";
    public static final String ACTION_CASE_QUESTION_FINISH = "action_case_question_finish";
    public static final String ACTION_CASE_SHOW_WEIKE_PAPER_ANALYSE = "action_case_show_weike_paper_analyse";
    public static final String ACTION_SAVE_RECORD = "action_save_quetion_record";

    /**
     * 章节练习显示背景
     */
    public static final int QUESTION_BACKGROUND_MODE = 1;
    public static final int QUESTION_DEFALUT_MODEL = 0;
    public static final int QUESTION_DEFALUT_TITLE_TYPE = 0;
    public static final int QUESTION_ERROR_TITLE_TYPE = 1;
    //编辑时，标题去掉“收藏”
    public static final int QUESTION_COLLECT_TITLE_TYPE = 2;

    /**
     * 跳转报告页传递需要显示的类型
     */
    public static final int SHOW_TYPE_REPORT = 1;
    /**
     * Show types 1 to 3 pick the report, analysis or question view to open on the report page.
     */
    public static final int SHOW_TYPE_ANALYZE = 2;
    public static final int SHOW_TYPE_QUESTION = 3;

    /**
     * 作业中历史作答类型
     */
    public static final int ERROR_TYPE_PAPER = 0;
    /**
     * History answer types start at 0, unlike most groups here, which start at 1.
     */
    public static final int ERROR_TYPE_MOCK = 1;
    public static final int ERROR_TYPE_HOMEWORK = 2;//内容作业

    /**
     * Values 3 to 9 here follow a different order from the qtype codes in getQTypeName.
     * ERROR_TYPE_TRUE_OR_FALSE is 3, while getQTypeName(3) names the single-choice type, so one
     * set cannot stand in for the other.
     */
    public static final int ERROR_TYPE_TRUE_OR_FALSE = 3;//错题
    public static final int ERROR_TYPE_FILL_IN_THE_BLANK = 4;//错题
    public static final int ERROR_TYPE_SHORT_ANSWER = 5;//错题
    public static final int ERROR_TYPE_CASE_QUESTION = 6;
    public static final int ERROR_TYPE_MULTIPLE_CHOICE_QUESTIONS = 7;
    public static final int ERROR_TYPE_MULTIPLE_CHOICES = 8;
    public static final int ERROR_TYPE_INDEFINITE_MULTIPLE_CHOICE_QUESTIONS = 9;

    public static final int COLLECTION_QUESTION_TYPE = 10;
    public static final int ERROR_QUESTION_TYPE = 11;

    /**
     * 题目收藏完成的广播
     */
    public static final String ACTION_COLLECTION_FINISH = "action_collection_finish";

    /**
     * Maps a question type code to its Chinese display name through a direct switch. For example,
     * 3 gives 单项选择题 and 9 gives 案例题, while any code outside 3 to 9, such as 0 or 10, gives an
     * empty string rather than null, so callers can show the result without a null check.
     */
    public static String getQTypeName(int qtype) {
        switch (qtype) {
            case 3: {
                return "单项选择题";
            }
            case 4: {
                return "多项选择题";
            }
            case 5: {
                return "不定项选择题";
            }
            case 6: {
                return "判断题";
            }
            case 7: {
                return "填空题";
            }
            case 8: {
                return "简答题";
            }
            case 9: {
                return "案例题";
            }
        }
        return "";
    }
}
