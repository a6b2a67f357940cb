/*
 * Holds one subject's evaluation result: a name, a suggestion text, and a list of category scores
 * in the nested ScoresBean.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProEvaluateReportBasicSubjectResult implements Serializable {
    public String suggestion;
    public String name;
    public List<CSProEvaluateReportBasicSubjectResult.ScoresBean> scores;

    public String getSuggestion() {
        return suggestion;
    }

    public String getName() {
        return name;
    }

    public List<CSProEvaluateReportBasicSubjectResult.ScoresBean> getScores() {
        return scores;
    }

    /**
     * Each entry pairs a category name with an int score. scores is null when no entries were set.
     */
    public static class ScoresBean implements Serializable {
        public String categoryName;
        public int score;

        public String getCategoryName() {
            return categoryName;
        }

        public int getScore() {
            return score;
        }
    }
}
