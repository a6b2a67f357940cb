/*
 * Holds one paper's record row: its name, submitted and total counts, right rate as a string, and
 * the paper, answer and path ids.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProPaperRecordListBean implements Serializable {
    public String paperName;
    public int submitCount;
    public int totalCount;
    public String rightRate;
    /**
     * paperIdLong is declared int and answerIdLong is declared long. Callers that need a long
     * paper id must widen the int.
     */
    public int paperIdLong;
    public long answerIdLong;
    public int pathId;

    public String getPaperName() {
        return paperName;
    }

    public int getSubmitCount() {
        return submitCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getRightRate() {
        return rightRate;
    }

    public int getPaperIdLong() {
        return paperIdLong;
    }

    public long getAnswerIdLong() {
        return answerIdLong;
    }

    public int getPathId() {
        return pathId;
    }
}
