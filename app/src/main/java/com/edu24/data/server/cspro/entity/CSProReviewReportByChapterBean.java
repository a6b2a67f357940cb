/*
 * Carries one chapter's review report: knowledge counts by mastery level, mastery rate, study
 * length, homework figures and a list of knowledge-graph nodes. All values arrive filled in. The
 * only writes the class offers are two setters on each node for its position and its number of
 * siblings.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProReviewReportByChapterBean implements Serializable {
    /**
     * Every count and rate here is a string, except homeworkFinishRate, which is an int, so
     * numeric use of the others needs parsing.
     */
    public String totalKnowledgeCount;
    public String masteryKnowledgeRate;
    public String studyLength;
    public String homeworkAccuracy;
    public int homeworkFinishRate;
    /**
     * Null when the data has no node list; callers should check before iterating.
     */
    public List<CSProReviewReportByChapterBean.KnowledgeGraphVoListBean> knowledgeGraphVoList;
    public String notStudyKnowledgeCount;
    public String notMasteredKnowledgeCount;
    public String improvingKnowledgeCount;
    public String masteryKnowledgeCount;

    public String getTotalKnowledgeCount() {
        return totalKnowledgeCount;
    }

    public String getMasteryKnowledgeRate() {
        return masteryKnowledgeRate;
    }

    public String getStudyLength() {
        return studyLength;
    }

    public String getHomeworkAccuracy() {
        return homeworkAccuracy;
    }

    public int getHomeworkFinishRate() {
        return homeworkFinishRate;
    }

    public List<CSProReviewReportByChapterBean.KnowledgeGraphVoListBean> getKnowledgeGraphVoList() {
        return knowledgeGraphVoList;
    }

    public String getNotStudyKnowledgeCount() {
        return notStudyKnowledgeCount;
    }

    public String getNotMasteredKnowledgeCount() {
        return notMasteredKnowledgeCount;
    }

    public String getImprovingKnowledgeCount() {
        return improvingKnowledgeCount;
    }

    public String getMasteryKnowledgeCount() {
        return masteryKnowledgeCount;
    }

    /**
     * One node of the chapter's knowledge graph, with its mastery status, category, name, id and
     * child nodes.
     */
    public static class KnowledgeGraphVoListBean implements Serializable {
        public String masteryStatus;
        public int categoryId;
        public String name;
        public int id;
        /**
         * Children are untyped objects, so each child must be cast before use.
         */
        public List<Object> children;
        /**
         * Position and sibling count are filled in after parsing through setPosition and
         * setBrotherSize; this class declares no getters for them.
         */
        public int position;
        public int brotherSize;
        /**
         * These three sibling-placement flags are only read here; nothing in this class derives
         * them from position or brotherSize.
         */
        public boolean onlyOneChild;
        public boolean firstChild;
        public boolean lastChild;

        public String getMasteryStatus() {
            return masteryStatus;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public List<Object> getChildren() {
            return children;
        }

        public boolean isOnlyOneChild() {
            return onlyOneChild;
        }

        public boolean isFirstChild() {
            return firstChild;
        }

        public boolean isLastChild() {
            return lastChild;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setBrotherSize(int brotherSize) {
            this.brotherSize = brotherSize;
        }
    }
}
