package com.edu24.data.db.entity;

public class DBCourseRelation {
}
