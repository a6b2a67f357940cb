/*
 * Carries the result of loading one course schedule stage: the stage record, its homework lesson
 * list, the last played lesson with its video resource id, and a success flag.
 */
package com.zaltenex.newclass.studycenter.courseschedule.entity;

import com.edu24.data.db.entity.DBCourseScheduleStage;
import com.edu24.data.db.entity.DBScheduleLesson;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程表阶段课程列表数据
 */
public class StageLessonListModel {
    //上次播放的课节id
    private int lastPlayLessonId = -1;
    //上次播放的课节id对应的资源id
    private int lastPlayResourceVideoId = -1;
    //当前阶段信息
    private DBCourseScheduleStage stage;
    //作业信息列表
    private List<DBScheduleLesson> homeworkLessonList = new ArrayList<>();
    //是否获取成功
    private boolean isSuccess = false;

    /**
     * Returns -1 unless setLastPlayLessonId has been called. The same default applies to the
     * resource video id below.
     */
    public int getLastPlayLessonId() {
        return lastPlayLessonId;
    }

    public void setLastPlayLessonId(int lastPlayLessonId) {
        this.lastPlayLessonId = lastPlayLessonId;
    }

    public int getLastPlayResourceVideoId() {
        return lastPlayResourceVideoId;
    }

    public void setLastPlayResourceVideoId(int lastPlayResourceVideoId) {
        this.lastPlayResourceVideoId = lastPlayResourceVideoId;
    }

    public DBCourseScheduleStage getStage() {
        return stage;
    }

    public void setStage(DBCourseScheduleStage stage) {
        this.stage = stage;
    }

    public List<DBScheduleLesson> getHomeworkLessonList() {
        return homeworkLessonList;
    }

    public void setHomeworkLessonList(List<DBScheduleLesson> homeworkLessonList) {
        this.homeworkLessonList = homeworkLessonList;
    }

    /**
     * Stays false until setSuccess(true) is called. A fresh instance therefore reads as failed,
     * with an empty homework list and a null stage.
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
