/*
 * Holds one row of the lesson-relation table in boxed fields, so any column can be null.
 * DBLessonRelationDao fills and reads the row only through these getters and setters. The getSafe
 * methods turn a null into 0. getLearnState returns a display string resource chosen from
 * lessonLearnState, so the stored LEARN_STATE column is read back through getLearnStateValue
 * instead.
 */
package com.edu24.data.db.entity;

/** A row of the local table DBLESSON_RELATION (greenDAO entity). */
public class DBLessonRelation {

    private Long id;
    private Integer categoryId;
    private Integer courseId;
    private Integer goodsId;
    /**
     * Written by setLearnState but returned only by getLearnStateValue; getLearnState never reads
     * this field.
     */
    private Integer learnState;
    /**
     * Kept apart from lessonId: this field maps to column LESSON__ID and lessonId maps to
     * LESSON_ID, so the two can hold different values.
     */
    private Integer lesson_id;
    private Integer lessonCanDownload;
    /**
     * Null only until first set: setLessonDownloadId takes a primitive long, so once set this
     * field cannot be set back to null.
     */
    private Long lessonDownloadId;
    private Integer lessonId;
    private Integer lessonLearnState;
    private String lessonTitle;
    private Integer lessonWatchStatus;
    private Long resourceId;
    private Long userId;

    public DBLessonRelation() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    /** The stored LEARN_STATE column. */
    public Integer getLearnStateValue() {
        return learnState;
    }

    /** The text (a string resource) of the lesson's learn state as the downloaded-lesson rows show it: 0 学习中, 1 已完成. */
    public int getLearnState() {
        // A null value, or any value other than 0 and 1, falls to the none text. For example, 2
        // gives download_lesson_learn_state_none, 1 gives finished and 0 gives learning.
        if (lessonLearnState == null || (lessonLearnState != 0 && lessonLearnState != 1)) {
            return com.zaltenex.newclass.R.string.download_lesson_learn_state_none;
        }
        return lessonLearnState == 1 ? com.zaltenex.newclass.R.string.download_lesson_learn_state_finished
                : com.zaltenex.newclass.R.string.download_lesson_learn_state_learning;
    }

    public void setLearnState(Integer learnState) {
        this.learnState = learnState;
    }

    public Integer getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(Integer lesson_id) {
        this.lesson_id = lesson_id;
    }

    public int getSafeLesson_id() {
        // A null reads as 0, so callers cannot tell a missing id from an id of 0.
        return lesson_id == null ? 0 : lesson_id;
    }

    public Integer getLessonCanDownload() {
        return lessonCanDownload;
    }

    public void setLessonCanDownload(Integer lessonCanDownload) {
        this.lessonCanDownload = lessonCanDownload;
    }

    public int getSafeLessonCanDownload() {
        return lessonCanDownload == null ? 0 : lessonCanDownload;
    }

    public Long getLessonDownloadId() {
        return lessonDownloadId;
    }

    public void setLessonDownloadId(long lessonDownloadId) {
        // A null Long argument throws NullPointerException here when it is unboxed to long.
        this.lessonDownloadId = lessonDownloadId;
    }

    public long getSafeLessonDownloadId() {
        return lessonDownloadId == null ? 0L : lessonDownloadId;
    }

    public Integer getLessonId() {
        return lessonId;
    }

    public void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }

    public Integer getLessonLearnState() {
        return lessonLearnState;
    }

    public void setLessonLearnState(Integer lessonLearnState) {
        this.lessonLearnState = lessonLearnState;
    }

    public String getLessonTitle() {
        return lessonTitle;
    }

    public void setLessonTitle(String lessonTitle) {
        this.lessonTitle = lessonTitle;
    }

    public Integer getLessonWatchStatus() {
        return lessonWatchStatus;
    }

    public void setLessonWatchStatus(Integer lessonWatchStatus) {
        this.lessonWatchStatus = lessonWatchStatus;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        // As with setLessonDownloadId, the primitive parameter means userId is never null once
        // set, and a null Long argument fails on unboxing.
        this.userId = userId;
    }

}
