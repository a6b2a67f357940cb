/*
 * Aggregates a learner's study report: weekly and monthly study lengths with per-point chart
 * lists, knowledge counts by mastery level, and total and finished counts for videos, lives,
 * homework and papers. Profile and category names have setters so they can be filled in after the
 * main data arrives.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProStudyReportBean implements Serializable {
    public String weekStudyLength;
    /**
     * Week and month each pair a summary string with a list of chart points; either list may be
     * null if absent.
     */
    public List<CSProStudyLengthBean> weekStudyLengthList;
    public String monthStudyLength;
    public List<CSProStudyLengthBean> monthStudyLengthList;
    /**
     * An int flag, not a boolean.
     */
    public int isExcludedCategory;
    public int notMasteredKnowledgeCount;
    public int improvingKnowledgeCount;
    public int masteryKnowledgeCount;
    public String secondCategoryName;
    public String totalStudyLength;
    /**
     * Totals and finished counts come in pairs per kind; nothing here keeps the finished count at
     * or below its total.
     */
    public int totalVideoCount;
    public int finishVideoCount;
    public int totalLiveCount;
    public int finishLiveCount;
    public int totalHomeworkCount;
    public int finishHomeworkCount;
    public int totalPaperCount;
    public int finishPaperCount;
    /**
     * userName, avatar, categoryName and secondCategoryName each have setters, so values set later
     * replace parsed ones.
     */
    public String userName;
    /**
     * category is a long id, while its name is kept separately as text.
     */
    public long category;
    public String categoryName;
    public String avatar;

    public String getWeekStudyLength() {
        return weekStudyLength;
    }

    public List<CSProStudyLengthBean> getWeekStudyLengthList() {
        return weekStudyLengthList;
    }

    public String getMonthStudyLength() {
        return monthStudyLength;
    }

    public List<CSProStudyLengthBean> getMonthStudyLengthList() {
        return monthStudyLengthList;
    }

    public int getIsExcludedCategory() {
        return isExcludedCategory;
    }

    public int getNotMasteredKnowledgeCount() {
        return notMasteredKnowledgeCount;
    }

    public int getImprovingKnowledgeCount() {
        return improvingKnowledgeCount;
    }

    public int getMasteryKnowledgeCount() {
        return masteryKnowledgeCount;
    }

    public String getTotalStudyLength() {
        return totalStudyLength;
    }

    public int getTotalVideoCount() {
        return totalVideoCount;
    }

    public int getFinishVideoCount() {
        return finishVideoCount;
    }

    public int getTotalLiveCount() {
        return totalLiveCount;
    }

    public int getFinishLiveCount() {
        return finishLiveCount;
    }

    public int getTotalHomeworkCount() {
        return totalHomeworkCount;
    }

    public int getFinishHomeworkCount() {
        return finishHomeworkCount;
    }

    public int getTotalPaperCount() {
        return totalPaperCount;
    }

    public int getFinishPaperCount() {
        return finishPaperCount;
    }

    public String getUserName() {
        return userName;
    }

    public long getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
