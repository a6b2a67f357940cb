/*
 * Holds one lesson-record row as plain data, with every field nullable and boxed and a getter and
 * setter for each. DBLessonRecordDao fills a fresh instance from a cursor through the setters and
 * reads the fields back through the getters when binding insert or update statements. Four setters
 * take a primitive long: length, position, userId and watchTime. Those four fields can start as
 * null, but once set they cannot be reset to null through their setter.
 */
package com.edu24.data.db.entity;

/** A row of the local table DBLESSON_RECORD (greenDAO entity). */
public class DBLessonRecord {

    /**
     * Null until the row is inserted; DBLessonRecordDao.updateKeyAfterInsert then stores the
     * SQLite row id here, and hasKey treats null as not yet saved.
     */
    private Long id;
    private Integer categoryId;
    private String categoryName;
    private Integer courseScheduleId;
    private Integer goodsId;
    private Integer hqLessonId;
    private Integer hqProductId;
    private Long length;
    private Integer lessonId;
    private String lessonName;
    private Integer lessonType;
    private Long position;
    private Integer resourceVideoId;
    private Integer secondCategoryId;
    private String secondCategoryName;
    private Integer stageGroupId;
    private Integer stageId;
    private String teacherName;
    private Long userId;
    private Long watchTime;
    private Integer watchType;

    /**
     * The DAO's readEntity builds an empty instance with this constructor and then sets every
     * column through the setters.
     */
    public DBLessonRecord() {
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

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Integer getCourseScheduleId() {
        return courseScheduleId;
    }

    public void setCourseScheduleId(Integer courseScheduleId) {
        this.courseScheduleId = courseScheduleId;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getHqLessonId() {
        return hqLessonId;
    }

    public void setHqLessonId(Integer hqLessonId) {
        this.hqLessonId = hqLessonId;
    }

    public Integer getHqProductId() {
        return hqProductId;
    }

    public void setHqProductId(Integer hqProductId) {
        this.hqProductId = hqProductId;
    }

    public Long getLength() {
        return length;
    }

    /**
     * Takes a primitive, so passing a null Long, as in setLength(other.getLength()) when the other
     * record's length is unset, unboxes it and throws NullPointerException. A new instance still
     * returns null from getLength until this is called.
     */
    public void setLength(long length) {
        this.length = length;
    }

    public Integer getLessonId() {
        return lessonId;
    }

    public void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public Integer getLessonType() {
        return lessonType;
    }

    public void setLessonType(Integer lessonType) {
        this.lessonType = lessonType;
    }

    public Long getPosition() {
        return position;
    }

    /**
     * Primitive parameter like setLength: a null Long argument throws on unboxing, and the field
     * stays null only if never set.
     */
    public void setPosition(long position) {
        this.position = position;
    }

    public Integer getResourceVideoId() {
        return resourceVideoId;
    }

    public void setResourceVideoId(Integer resourceVideoId) {
        this.resourceVideoId = resourceVideoId;
    }

    public Integer getSecondCategoryId() {
        return secondCategoryId;
    }

    public void setSecondCategoryId(Integer secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public Integer getStageGroupId() {
        return stageGroupId;
    }

    public void setStageGroupId(Integer stageGroupId) {
        this.stageGroupId = stageGroupId;
    }

    public Integer getStageId() {
        return stageId;
    }

    public void setStageId(Integer stageId) {
        this.stageId = stageId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * Primitive parameter like setLength, so the DAO maps a NULL USER_ID column to 0 instead of
     * null when reading.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Long getWatchTime() {
        return watchTime;
    }

    /**
     * Primitive parameter like setLength; a NULL WATCH_TIME column is read back as 0 rather than
     * null.
     */
    public void setWatchTime(long watchTime) {
        this.watchTime = watchTime;
    }

    public Integer getWatchType() {
        return watchType;
    }

    public void setWatchType(Integer watchType) {
        this.watchType = watchType;
    }

}
