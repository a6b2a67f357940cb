/*
 * Holds a paper's answer summary: the scores as strings, the question total, right and wrong
 * counts, unanswered count, and rightRate as an int.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProAnswerSummary implements Serializable {
    public String totalScore;
    public String userScore;
    public int totalQuestionNum;
    public int rightRate;
    public int totalRightNum;
    public int totalWrongNum;
    public int noAnswerNum;

    public String getTotalScore() {
        return totalScore;
    }
}
