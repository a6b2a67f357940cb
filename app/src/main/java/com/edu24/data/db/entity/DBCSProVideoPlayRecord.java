/*
 * Holds one row of the DBCSPRO_VIDEO_PLAY_RECORD table as wrapper fields, which
 * DBCSProVideoPlayRecordDao fills and reads. The id is null until the row is inserted.
 */
package com.edu24.data.db.entity;

/** A row of the local table DBCSPRO_VIDEO_PLAY_RECORD (greenDAO entity). */
public class DBCSProVideoPlayRecord {

    private Long id;
    private Long knowledgeId;
    private Long lastPlayPosition;
    private Integer lessonId;
    private Long resourceId;
    private Long userId;
    private Long watchTime;

    /**
     * Needed by the DAO, which creates an empty record and then fills it from a cursor.
     */
    public DBCSProVideoPlayRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getKnowledgeId() {
        return knowledgeId;
    }

    /**
     * This setter and those for lastPlayPosition, resourceId, userId and watchTime take a
     * primitive long, so only id and lessonId can be set back to null. Passing a null Long here
     * throws on unboxing.
     */
    public void setKnowledgeId(long knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public Long getLastPlayPosition() {
        return lastPlayPosition;
    }

    public void setLastPlayPosition(long lastPlayPosition) {
        this.lastPlayPosition = lastPlayPosition;
    }

    public Integer getLessonId() {
        return lessonId;
    }

    public void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Long getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(long watchTime) {
        this.watchTime = watchTime;
    }

}
