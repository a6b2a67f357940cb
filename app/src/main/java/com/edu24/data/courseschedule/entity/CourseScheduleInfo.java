/*
 * Holds one course schedule: its ids, names, category, display and free-study flags, sort order,
 * stage groups and stages. Its fields are public, alongside the getters and setters. Java
 * serialization of an instance succeeds only if the list objects and their StageGroupInfo and
 * StageDetailInfo elements are serializable too.
 */
package com.edu24.data.courseschedule.entity;

import java.io.Serializable;
import java.util.List;

public class CourseScheduleInfo implements Serializable {
    /**
     * Has a getter but no setter, so it is written only through the field. stages is the reverse,
     * with a setter but no getter.
     */
    public List<StageGroupInfo> stageGroups;
    public int categoryId;
    public String name;
    public int scheduleId;
    public String alias;
    public String categoryName;
    /**
     * An int with no default but 0, so an unset value and an explicit 0 cannot be told apart.
     */
    public int displayState;
    public int freeStudyFlag;
    /**
     * Boxed and may be null, unlike the int sortNum in IntentCourseSchedule. Copying a null value
     * there by unboxing throws NullPointerException.
     */
    public Integer sortNum;
    public List<StageDetailInfo> stages;

    public List<StageGroupInfo> getStageGroups() {
        return stageGroups;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public String getAlias() {
        return alias;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getDisplayState() {
        return displayState;
    }

    public int getFreeStudyFlag() {
        return freeStudyFlag;
    }

    public Integer getSortNum() {
        return sortNum;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setDisplayState(int displayState) {
        this.displayState = displayState;
    }

    public void setStages(List<StageDetailInfo> stages) {
        this.stages = stages;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setSortNum(Integer sortNum) {
        this.sortNum = sortNum;
    }
}
