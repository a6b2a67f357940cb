package com.edu24.data.db.entity;

public class DBJsDao {
    public static class Properties {
    }
}
