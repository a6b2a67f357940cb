/*
 * Serializable stage of a course schedule: a name and alias, its lessons as ScheduleLesson
 * objects, lesson counts, an unlock time and a batch material URL, with plain accessors over
 * public fields.
 */
package com.edu24.data.courseschedule.entity;

import java.io.Serializable;
import java.util.List;

public class StageDetailInfo implements Serializable {
    public List<ScheduleLesson> lessons;
    public int stageId;
    /**
     * lessonNum and learnedLessonNum are stored counts, not computed from lessons, so they can
     * differ from lessons.size() when the list is partial or null.
     */
    public int lessonNum;
    public String name;
    public int learnedLessonNum;
    public long unlockTime;
    public String alias;
    /**
     * This is a boxed Integer, while ScheduleLesson uses a primitive int for the same name, so a
     * missing stage flag is null rather than 0.
     */
    public Integer freeStudyFlag;
    public String materialBatchUrl;

    public List<ScheduleLesson> getLessons() {
        return lessons;
    }

    public int getLessonNum() {
        return lessonNum;
    }

    public int getStageId() {
        return stageId;
    }

    public String getName() {
        return name;
    }

    public int getLearnedLessonNum() {
        return learnedLessonNum;
    }

    public long getUnlockTime() {
        return unlockTime;
    }

    /** When the stage opens, in epoch milliseconds (0: open). */
    public long getSafeUnlockTime() {
        // Returns the field unchanged, so it always equals getUnlockTime.
        return unlockTime;
    }

    public String getAlias() {
        return alias;
    }

    public Integer getFreeStudyFlag() {
        return freeStudyFlag;
    }

    public String getMaterialBatchUrl() {
        return materialBatchUrl;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLessons(List<ScheduleLesson> lessons) {
        this.lessons = lessons;
    }

    public void setLessonNum(int lessonNum) {
        this.lessonNum = lessonNum;
    }

    public void setLearnedLessonNum(int learnedLessonNum) {
        this.learnedLessonNum = learnedLessonNum;
    }

    public void setFreeStudyFlag(Integer freeStudyFlag) {
        this.freeStudyFlag = freeStudyFlag;
    }

    public void setUnlockTime(long unlockTime) {
        this.unlockTime = unlockTime;
    }

    public void setMaterialBatchUrl(String materialBatchUrl) {
        this.materialBatchUrl = materialBatchUrl;
    }
}
