/*
 * Holds one DBHOMEWORK_TOPIC row: a key, four numeric ids and two JSON strings kept as raw text.
 * The id setters take primitive long, so those fields are null only until first set.
 */
package com.edu24.data.db.entity;

/** A row of the local table DBHOMEWORK_TOPIC (greenDAO entity). */
public class DBHomeworkTopic {

    private Long id;
    private Long userId;
    private Long homeworkId;
    private Long topicId;
    private Long paperId;
    private String homeworkJson;
    private String answerJson;

    public DBHomeworkTopic() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * Takes a primitive long; the field cannot be reset to null through this setter.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Long getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(long homeworkId) {
        this.homeworkId = homeworkId;
    }

    public Long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public Long getPaperId() {
        return paperId;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public String getHomeworkJson() {
        return homeworkJson;
    }

    /**
     * The string is stored as given; nothing here parses or checks it.
     */
    public void setHomeworkJson(String homeworkJson) {
        this.homeworkJson = homeworkJson;
    }

    public String getAnswerJson() {
        return answerJson;
    }

    public void setAnswerJson(String answerJson) {
        this.answerJson = answerJson;
    }

}
