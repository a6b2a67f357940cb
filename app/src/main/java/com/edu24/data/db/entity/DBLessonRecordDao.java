package com.edu24.data.db.entity;

public class DBLessonRecordDao {
    public static class Properties {
    }
}
