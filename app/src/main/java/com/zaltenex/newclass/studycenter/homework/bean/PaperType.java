package com.zaltenex.newclass.studycenter.homework.bean;

/**
 * Names the integer codes for paper kinds, from 0 for after-class homework up to 4 for
 * WANREN_MOCK_EXAM.
 */
public class PaperType {

    /**
     * 课后作业
     */
    public static final int HOMEWORK = 0;
    /**
     * 课后练习
     */
    public static final int EXERCISE = 1;
    /**
     * 历年真题
     */
    public static final int PREVIOUS_EXAM = 2;

    /**
     * 名师模考
     */
    public static final int MOCK_EXAM = 3;

    /**
     * 万人模考
     */
    public static final int WANREN_MOCK_EXAM = 4;

}
