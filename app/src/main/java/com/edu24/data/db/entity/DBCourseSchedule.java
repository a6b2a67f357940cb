/*
 * Holds one stored course schedule row as nullable boxed fields, read and written column by column
 * by DBCourseScheduleDao. It also carries an in-memory list of stage groups that is not one of the
 * table's columns.
 */
package com.edu24.data.db.entity;

import java.util.List;

/** A row of the local table DBCOURSE_SCHEDULE (greenDAO entity). */
public class DBCourseSchedule {

    /**
     * Primary key; null on a new object, then set to the generated row id by the DAO after insert.
     */
    private Long id;
    private String alias;
    private Integer categoryId;
    private String categoryName;
    private Integer displayState;
    private Integer goodsId;
    private String name;
    private Integer scheduleId;
    private String scheduleName;
    /**
     * Nullable; the DAO writes NULL when it is unset and reads NULL back as null.
     */
    private Integer sortNum;
    /**
     * Not among DBCourseScheduleDao's columns, so loading a row leaves it null until a caller sets
     * it; transient also keeps it out of Java serialization.
     */
    private transient List<DBCourseScheduleStageGroup> stageGroupList;
    private Long userId;

    public DBCourseSchedule() {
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

    public Integer getDisplayState() {
        return displayState;
    }

    public void setDisplayState(Integer displayState) {
        this.displayState = displayState;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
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

    public Integer getSortNum() {
        return sortNum;
    }

    public void setSortNum(Integer sortNum) {
        this.sortNum = sortNum;
    }

    public List<DBCourseScheduleStageGroup> getStageGroupList() {
        return stageGroupList;
    }

    public void setStageGroupList(List<DBCourseScheduleStageGroup> stageGroupList) {
        // Stores the given list reference itself, so later changes to that list show through this
        // field.
        this.stageGroupList = stageGroupList;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * Takes a primitive long, so the field cannot return to null through this setter;
     * DBCourseScheduleDao reads a NULL USER_ID as 0 for the same reason.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

}
