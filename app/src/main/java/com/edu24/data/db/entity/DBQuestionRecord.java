/*
 * Holds one row of DBQUESTION_RECORD, stored and loaded by DBQuestionRecordDao. Each nullable
 * numeric field has a plain getter that keeps null, which the DAO uses to write NULL. Several also
 * have a getSafe variant that returns 0 for callers that need an int. The record payload is a
 * single string in recordJson, which this class stores but does not parse.
 */
package com.edu24.data.db.entity;

/** A row of the local table DBQUESTION_RECORD (greenDAO entity). */
public class DBQuestionRecord {

    /**
     * Row key; null until the DAO inserts the record and writes back the assigned row id.
     */
    private Long id;
    private Integer courseId;
    private Integer doMode;
    private Integer lastPosition;
    private Integer lessonId;
    private Integer paperId;
    private Integer practiceTime;
    /**
     * Opaque text to this class; the DAO binds it as a TEXT column and reads it back unchanged.
     */
    private String recordJson;
    private Integer source;
    private Integer taskId;
    private Long userId;
    private Integer usetime;

    public DBQuestionRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public Integer getDoMode() {
        return doMode;
    }

    public void setDoMode(Integer doMode) {
        this.doMode = doMode;
    }

    /**
     * Returns 0 when doMode is null, so callers can unbox without a null check. The other getSafe
     * methods follow the same rule for their own field.
     */
    public int getSafeDoMode() {
        return doMode == null ? 0 : doMode;
    }

    public Integer getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(Integer lastPosition) {
        this.lastPosition = lastPosition;
    }

    /**
     * A null last position reads as 0, the same as a stored 0, so the two cannot be told apart
     * through this getter.
     */
    public int getSafeLastPosition() {
        return lastPosition == null ? 0 : lastPosition;
    }

    public Integer getLessonId() {
        return lessonId;
    }

    public void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }

    public int getSafeLessonId() {
        return lessonId == null ? 0 : lessonId;
    }

    public Integer getPaperId() {
        return paperId;
    }

    public void setPaperId(Integer paperId) {
        this.paperId = paperId;
    }

    public int getSafePaperId() {
        return paperId == null ? 0 : paperId;
    }

    public Integer getPracticeTime() {
        return practiceTime;
    }

    public void setPracticeTime(Integer practiceTime) {
        this.practiceTime = practiceTime;
    }

    /**
     * Null practice time reads as 0; use getPracticeTime when null must be kept.
     */
    public int getSafePracticeTime() {
        return practiceTime == null ? 0 : practiceTime;
    }

    public String getRecordJson() {
        return recordJson;
    }

    public void setRecordJson(String recordJson) {
        this.recordJson = recordJson;
    }

    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * Takes a primitive long, so the DAO loads a NULL USER_ID as 0 rather than null.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Integer getUsetime() {
        return usetime;
    }

    public void setUsetime(Integer usetime) {
        this.usetime = usetime;
    }

}
