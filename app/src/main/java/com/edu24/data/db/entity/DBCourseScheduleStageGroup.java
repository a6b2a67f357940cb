/*
 * Holds one stage group of a course schedule: its ids, names, an isGroup flag and an in-memory
 * list of its stages. isGroup can be set either from a Boolean or from an int flag, and the two
 * setters share the same field.
 */
package com.edu24.data.db.entity;

import java.util.List;

/** A row of the local table DBCOURSE_SCHEDULE_STAGE_GROUP (greenDAO entity). */
public class DBCourseScheduleStageGroup {

    private Long id;
    /**
     * Null until set; getIsGroup returns the boxed value, so callers must handle null before
     * unboxing it.
     */
    private Boolean isGroup;
    private String name;
    private Integer scheduleId;
    private String scheduleName;
    private Integer stageGroupId;
    /**
     * Transient: the list is held only in memory and left out of Java serialization.
     */
    private transient List<DBCourseScheduleStage> stageList;

    public DBCourseScheduleStageGroup() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(Boolean isGroup) {
        this.isGroup = isGroup;
    }

    /** The server's flag (0 or 1), as StageGroupInfo carries it. */
    public void setIsGroup(int isGroup) {
        // Any nonzero value counts as true: 0 gives false, while 1 or 2 gives true.
        this.isGroup = isGroup != 0;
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

    public Integer getStageGroupId() {
        return stageGroupId;
    }

    public void setStageGroupId(Integer stageGroupId) {
        this.stageGroupId = stageGroupId;
    }

    public List<DBCourseScheduleStage> getStageList() {
        return stageList;
    }

    public void setStageList(List<DBCourseScheduleStage> stageList) {
        this.stageList = stageList;
    }

}
