package com.edu24.data.db.entity;

public class DBScheduleLessonDao {
    public static class Properties {
    }
}
