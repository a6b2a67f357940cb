/*
 * Holds a daily study report: four int rates by mastery state, a total knowledge count and a
 * suggestion, counts per resource kind, the study length, and one knowledge list for each mastery
 * state. showTypeList is the only field with a setter, so it is the one filled in after the rest.
 * Its entries are android.util.Pair values of two Integers.
 */
package com.edu24.data.server.cspro.entity;

import android.util.Pair;
import java.io.Serializable;
import java.util.List;

public class CSProTodayStudyReportBean implements Serializable {
    /**
     * The four rates are plain ints, and nothing here checks their range or that they add up to
     * any total.
     */
    public int notStudyRate;
    public int notMasteredRate;
    public int improvingRate;
    public int masteryRate;
    public String totalKnowledgeCount;
    public String suggestion;
    public List<Pair<Integer, Integer>> showTypeList;
    public int videoCount;
    public int fileCount;
    public int homeworkQuestionCount;
    public int paperCount;
    public int studyLength;
    /**
     * These are the four lists behind the four rates above, one per mastery state, and any of them
     * may be null.
     */
    public List<CSProReportKnowledge> notMasteryList;
    public List<CSProReportKnowledge> improvingList;
    public List<CSProReportKnowledge> masteryList;
    public List<CSProReportKnowledge> notStudyList;

    public int getNotStudyRate() {
        return notStudyRate;
    }

    public int getNotMasteredRate() {
        return notMasteredRate;
    }

    public int getImprovingRate() {
        return improvingRate;
    }

    public int getMasteryRate() {
        return masteryRate;
    }

    public String getTotalKnowledgeCount() {
        return totalKnowledgeCount;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public List<Pair<Integer, Integer>> getShowTypeList() {
        return showTypeList;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public int getFileCount() {
        return fileCount;
    }

    public int getHomeworkQuestionCount() {
        return homeworkQuestionCount;
    }

    public int getPaperCount() {
        return paperCount;
    }

    public int getStudyLength() {
        return studyLength;
    }

    public List<CSProReportKnowledge> getNotMasteryList() {
        return notMasteryList;
    }

    public List<CSProReportKnowledge> getImprovingList() {
        return improvingList;
    }

    public List<CSProReportKnowledge> getMasteryList() {
        return masteryList;
    }

    public List<CSProReportKnowledge> getNotStudyList() {
        return notStudyList;
    }

    public void setShowTypeList(List<Pair<Integer, Integer>> showTypeList) {
        this.showTypeList = showTypeList;
    }
}
