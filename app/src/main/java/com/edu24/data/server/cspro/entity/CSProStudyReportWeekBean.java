package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProStudyReportWeekBean implements Serializable {
    public int flag;
    public float studyLength;
    public String studyLengthRank;
    public String questionNum;
    public String questionNumRank;
    public String maxStudyLengthDateStr;
    public String maxquestionNumDateStr;
    public String studyDayNum;
    public String createTime;

    public int getFlag() {
        return flag;
    }

    public float getStudyLength() {
        return studyLength;
    }

    public String getStudyLengthRank() {
        return studyLengthRank;
    }

    public String getQuestionNum() {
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

    public String getStudyDayNum() {
        return studyDayNum;
    }

    public String getCreateTime() {
        return createTime;
    }
}
