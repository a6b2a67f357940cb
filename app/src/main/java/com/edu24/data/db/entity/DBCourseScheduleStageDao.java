package com.edu24.data.db.entity;

public class DBCourseScheduleStageDao {
    public static class Properties {
    }
}
