package com.zaltenex.newclass.cspro.entity;

/**
 * 从什么地方进入的课程
 *
 */
public interface CSProPathSource {
    /**
     * No constant is 0, the value of an unset path source field.
     */
    int PATH_SELF_STUDY = 1; //自定义学习
    int PATH_PLAN_STUDY = 2; //计划学习
    int PATH_REVIEW_STUDY = 3; //复习
    int PATH_STUDY_LOG = 4;  // 学习报告
    int PATH_TOPIC_SET_LOG = 5; //试卷集合
}
