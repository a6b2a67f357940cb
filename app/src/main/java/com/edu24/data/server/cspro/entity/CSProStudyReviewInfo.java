/*
 * Holds a study-review summary: tips, study length, homework count and accuracy, counts of
 * knowledge points by mastery level, and one knowledge list per level.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProStudyReviewInfo implements Serializable {
    public String tips;
    public int studyLength;
    /**
     * The homework count is a string while accuracy is an int.
     */
    public String homeworkCount;
    public int homeworkAccuracy;
    /**
     * Each count pairs with a list below, but nothing here keeps a count equal to its list's size.
     */
    public int notStudyKnowledgeCount;
    public int notMasteredKnowledgeCount;
    public int improvingKnowledgeCount;
    public int masteryKnowledgeCount;
    /**
     * Any of these lists may be null when the data leaves it out.
     */
    public List<CSProReportKnowledge> notMasteryList;
    public List<CSProReportKnowledge> improvingList;
    public List<CSProReportKnowledge> masteryList;
    public List<CSProReportKnowledge> notStudyList;

    public String getTips() {
        return tips;
    }

    public int getStudyLength() {
        return studyLength;
    }

    public String getHomeworkCount() {
        return homeworkCount;
    }

    public int getHomeworkAccuracy() {
        return homeworkAccuracy;
    }

    public int getNotStudyKnowledgeCount() {
        return notStudyKnowledgeCount;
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
}
