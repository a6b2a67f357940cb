package com.edu24.data.db.entity;

public class DBLessonRelationDao {
    public static class Properties {
    }
}
