package com.zaltenex.newclass.studycenter.homework;

import com.edu24.data.server.cspro.entity.CSProQuestionStudyLog;
import com.edu24.data.server.entity.Homework;

/**
 * The save methods collect one log per topic. submitQuestionStudyLog sends everything collected so
 * far.
 */
public interface IQuestionStudyLogOperator {
    /**
     * 记录普通题学习数据
     */
    void saveNormalStudyLog(Homework question);

    /**
     * 记录案例题题目学习数据
     * @param question  案例题
     * @param position  题目出现的位置(下标)
     * @param startTime 进入试题详情时间戳
     * @param endTime   提交时间戳
     */
    void saveCaseQuestionStudyLog(Homework question, int position, long startTime, long endTime);

    /**
     * 提交学习日志
     */
    void submitQuestionStudyLog(CSProQuestionStudyLog studyRecord, long productId);

}
