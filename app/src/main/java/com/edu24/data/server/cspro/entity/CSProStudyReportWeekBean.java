/*
 * Summarizes one week of study: study length and question count, each with a rank string and the
 * date of its peak, the number of study days, a creation time, and an int flag.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProStudyReportWeekBean implements Serializable {
    /**
     * An int whose values carry meaning only to the code that reads it.
     */
    public int flag;
    public int studyLength;
    /**
     * Ranks and peak dates are strings, while the length and question count they describe are
     * ints.
     */
    public String studyLengthRank;
    public int questionNum;
    public String questionNumRank;
    public String maxStudyLengthDateStr;
    public String maxquestionNumDateStr;
    public int studyDayNum;
    public String createTime;

    public int getFlag() {
        return flag;
    }

    public int getStudyLength() {
        return studyLength;
    }

    public String getStudyLengthRank() {
        return studyLengthRank;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public String getQuestionNumRank() {
        return questionNumRank;
    }

    public String getMaxStudyLengthDateStr() {
        return maxStudyLengthDateStr;
    }

    public String getMaxquestionNumDateStr() {
        return maxquestionNumDateStr;
    }

    public int getStudyDayNum() {
        return studyDayNum;
    }

    public String getCreateTime() {
        return createTime;
    }
}
