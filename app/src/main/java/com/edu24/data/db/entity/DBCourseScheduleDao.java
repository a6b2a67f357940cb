package com.edu24.data.db.entity;

public class DBCourseScheduleDao {
    public static class Properties {
    }
}
