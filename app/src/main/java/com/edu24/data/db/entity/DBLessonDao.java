package com.edu24.data.db.entity;

public class DBLessonDao {
    public static class Properties {
    }
}
