package com.edu24.data.db.entity;

public class DBCourseRelationDao {
    public static class Properties {
    }
}
