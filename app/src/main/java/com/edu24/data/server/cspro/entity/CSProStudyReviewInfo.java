package com.edu24.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProStudyReviewInfo implements Serializable {
    public String tips;
    public int studyLength;
    public String homeworkCount;
    public String homeworkAccuracy;
    public int notStudyKnowledgeCount;
    public int notMasteredKnowledgeCount;
    public int improvingKnowledgeCount;
    public int masteryKnowledgeCount;
    public List<Object> notMasteryList;
    public List<Object> improvingList;
    public List<Object> masteryList;
    public List<Object> notStudyList;

    public String getTips() {
        return tips;
    }

    public int getStudyLength() {
        return studyLength;
    }

    public String getHomeworkCount() {
        return homeworkCount;
    }

    public String getHomeworkAccuracy() {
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

    public List<Object> getNotMasteryList() {
        return notMasteryList;
    }

    public List<Object> getImprovingList() {
        return improvingList;
    }

    public List<Object> getMasteryList() {
        return masteryList;
    }

    public List<Object> getNotStudyList() {
        return notStudyList;
    }
}
