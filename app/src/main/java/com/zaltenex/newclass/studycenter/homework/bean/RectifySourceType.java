/*
 * Lists integer codes for where a question's source data comes from; the values skip 3, so the
 * codes are 1, 2, 4, 5, 6 and 7.
 */
package com.zaltenex.newclass.studycenter.homework.bean;

/**
 * 题目原始数据的持有者（来源类型），用于指导点击行为
 */
public class RectifySourceType {
    public static final int SOURCE_TYPE_PRAGRAPH_HOMEWORK = 1;//段落练习
    public static final int SOURCE_TYPE_HOMEWORK = 2;//课后作业
    public static final int SOURCE_TYPE_PAPER = 4;//试题列表
    public static final int SOURCE_TYPE_YUNSISHU = 5;

    /**
     * qtype为错题类型数值
     */
    public static final int SOURCE_TYPE_ERROR_QUESTION_TYPE = 6;
    public static final int SOURCE_TYPE_COLLECT_QUESTION_TYPE = 7;//收藏


}
