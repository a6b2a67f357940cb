package com.edu24.data.db.entity;

public class DBCourseScheduleStageGroupDao {
    public static class Properties {
    }
}
