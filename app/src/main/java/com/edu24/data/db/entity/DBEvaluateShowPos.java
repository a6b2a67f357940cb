/*
 * Holds one DBEVALUATE_SHOW_POS row: a key, a closed flag, a lesson id and a user id, all as
 * wrapper types.
 */
package com.edu24.data.db.entity;

/** A row of the local table DBEVALUATE_SHOW_POS (greenDAO entity). */
public class DBEvaluateShowPos {

    private Long id;
    private Boolean isClosed;
    private Integer lessonId;
    private Long userId;

    public DBEvaluateShowPos() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getIsClosed() {
        return isClosed;
    }

    public void setIsClosed(Boolean isClosed) {
        this.isClosed = isClosed;
    }

    public Integer getLessonId() {
        return lessonId;
    }

    public void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * Takes a primitive long, so the DAO passes 0L for a NULL column and the field is non-null
     * after a load.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

}
