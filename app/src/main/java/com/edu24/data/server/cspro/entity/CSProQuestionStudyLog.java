/*
 * Collects a batch of question study logs together with their context: category, type, answer id,
 * product, and resource id and type. The outer class and the nested QuestionStudyLog have setters
 * but no getters, so their values are read directly from the public fields. A caller builds one
 * QuestionStudyLog per question, gathers them into a list, and sets that list with setLogs.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProQuestionStudyLog implements Serializable {
    /**
     * logs is null until setLogs is called. The list is stored as given, not copied.
     */
    public List<CSProQuestionStudyLog.QuestionStudyLog> logs;
    public int categoryId;
    public int type;
    /**
     * answerId and productId are longs, while categoryId and the resource fields are ints.
     */
    public long answerId;
    public long productId;
    public int resourceId;
    public int resourceType;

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

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    /**
     * One question's log: question and topic ids, the answers given as strings, and start and end
     * times kept as strings.
     */
    public static class QuestionStudyLog implements Serializable {
        public long qid;
        public long topicId;
        public List<String> answer;
        public String startTime;
        public String endTime;

        public void setQid(long qid) {
            this.qid = qid;
        }

        public void setTopicId(long topicId) {
            this.topicId = topicId;
        }

        /**
         * The answer list is stored as given, so later changes to the caller's list show up here.
         */
        public void setAnswer(List<String> answer) {
            this.answer = answer;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
