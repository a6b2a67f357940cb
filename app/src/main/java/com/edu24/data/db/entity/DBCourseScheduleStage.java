/*
 * Holds one stored schedule stage row as nullable boxed fields for DBCourseScheduleStageDao. The
 * row carries lesson counts, stage group and schedule references, an unlock time and a transient
 * lesson list that is never stored. Two getters never return null: getSortNum and
 * getSafeUnlockTime both fall back to 0. Because the DAO binds through getSortNum, an unset sort
 * number reaches the table as 0.
 */
package com.edu24.data.db.entity;

import java.util.List;

/** A row of the local table DBCOURSE_SCHEDULE_STAGE (greenDAO entity). */
public class DBCourseScheduleStage {

    /**
     * Primary key; null on a new object, then set to the generated row id by the DAO after insert.
     */
    private Long id;
    private String alias;
    private Integer freeStudyFlag;
    private Integer goodsId;
    private Integer learnedLessonNum;
    private Integer lessonNum;
    /**
     * Not among DBCourseScheduleStageDao's columns, so a loaded stage has no lessons until a
     * caller sets them; transient also keeps the list out of Java serialization.
     */
    private transient List<DBScheduleLesson> lessons;
    private String materialBatchUrl;
    private String name;
    private Integer scheduleId;
    private String scheduleName;
    /**
     * May hold null, but getSortNum masks it as 0, and DBCourseScheduleStageDao binds through
     * getSortNum, so an unset value is stored as 0 rather than NULL.
     */
    private Integer sortNum;
    private Integer stageGroupId;
    private String stageGroupName;
    private Integer stageId;
    private String stageName;
    private Long unlockTime;
    private Long userId;

    public DBCourseScheduleStage() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Integer getFreeStudyFlag() {
        return freeStudyFlag;
    }

    public void setFreeStudyFlag(Integer freeStudyFlag) {
        this.freeStudyFlag = freeStudyFlag;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getLearnedLessonNum() {
        return learnedLessonNum;
    }

    public void setLearnedLessonNum(Integer learnedLessonNum) {
        this.learnedLessonNum = learnedLessonNum;
    }

    public Integer getLessonNum() {
        return lessonNum;
    }

    public void setLessonNum(Integer lessonNum) {
        this.lessonNum = lessonNum;
    }

    public List<DBScheduleLesson> getLessons() {
        return lessons;
    }

    public void setLessons(List<DBScheduleLesson> lessons) {
        this.lessons = lessons;
    }

    public String getMaterialBatchUrl() {
        return materialBatchUrl;
    }

    public void setMaterialBatchUrl(String materialBatchUrl) {
        this.materialBatchUrl = materialBatchUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(Integer scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    /** 0 for a stage not sorted yet (a new row). */
    public int getSortNum() {
        // The null check must come before unboxing, which would otherwise throw a
        // NullPointerException; for example, sortNum null gives 0 and sortNum 3 gives 3.
        return sortNum == null ? 0 : sortNum;
    }

    public void setSortNum(Integer sortNum) {
        this.sortNum = sortNum;
    }

    public Integer getStageGroupId() {
        return stageGroupId;
    }

    public void setStageGroupId(Integer stageGroupId) {
        this.stageGroupId = stageGroupId;
    }

    public String getStageGroupName() {
        return stageGroupName;
    }

    public void setStageGroupName(String stageGroupName) {
        this.stageGroupName = stageGroupName;
    }

    public Integer getStageId() {
        return stageId;
    }

    public void setStageId(Integer stageId) {
        this.stageId = stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public Long getUnlockTime() {
        return unlockTime;
    }

    /**
     * Takes a primitive long, so once set the field is never null; DBCourseScheduleStageDao reads
     * a NULL UNLOCK_TIME as 0 for the same reason.
     */
    public void setUnlockTime(long unlockTime) {
        this.unlockTime = unlockTime;
    }

    public long getSafeUnlockTime() {
        // unlockTime is null only on an entity never given a time, as after the no-argument
        // constructor; for example, unset gives 0 and 1500 gives 1500.
        return unlockTime == null ? 0L : unlockTime;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        // Takes a primitive long, so the field cannot return to null through this setter.
        this.userId = userId;
    }

}
