/*
 * Holds one row of the upload video log table as nullable boxed fields. DBUploadVideoLogDao fills
 * these fields from a cursor and binds them back into statements. setSourceId and setUpStartTime
 * take primitives, so once called those fields are never null. getSafeId and getSafeUpLessonId
 * turn a missing value into 0 for callers that need primitives.
 */
package com.edu24.data.db.entity;

/** A row of the local table DBUPLOAD_VIDEO_LOG (greenDAO entity). */
public class DBUploadVideoLog {

    private Long id;
    private Integer playStatus;
    private Long sourceId;
    private Integer sourceType;
    private Integer upLessonId;
    private String upLoadJson;
    private Long upStartTime;
    private Integer upUserId;

    public DBUploadVideoLog() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns 0 for an entity whose id was never set, because the id stays null until it is set or
     * written back after an insert.
     */
    public long getSafeId() {
        return id == null ? 0L : id;
    }

    public Integer getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(Integer playStatus) {
        this.playStatus = playStatus;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public Integer getUpLessonId() {
        return upLessonId;
    }

    public void setUpLessonId(Integer upLessonId) {
        this.upLessonId = upLessonId;
    }

    public int getSafeUpLessonId() {
        return upLessonId == null ? 0 : upLessonId;
    }

    public String getUpLoadJson() {
        return upLoadJson;
    }

    public void setUpLoadJson(String upLoadJson) {
        this.upLoadJson = upLoadJson;
    }

    public Long getUpStartTime() {
        return upStartTime;
    }

    public void setUpStartTime(long upStartTime) {
        this.upStartTime = upStartTime;
    }

    public Integer getUpUserId() {
        return upUserId;
    }

    public void setUpUserId(Integer upUserId) {
        this.upUserId = upUserId;
    }

    /** The user id as the account gives it (a long). */
    public void setUpUserId(long upUserId) {
        // The narrowing cast keeps any id within int range unchanged; for example 123456L is
        // stored as 123456.
        this.upUserId = (int) upUserId;
    }

}
