package com.edu24.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProQuestionStudyLog implements Serializable {
    public List<CSProQuestionStudyLog.QuestionStudyLog> logs;
    public int categoryId;
    public int type;
    public long answerId;
    public long productId;

    public void setLogs(List<CSProQuestionStudyLog.QuestionStudyLog> logs) {
        this.logs = logs;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAnswerId(long answerId) {
        this.answerId = answerId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public static class QuestionStudyLog implements Serializable {
    }
}
