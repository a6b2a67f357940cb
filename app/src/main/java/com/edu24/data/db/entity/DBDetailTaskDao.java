package com.edu24.data.db.entity;

public class DBDetailTaskDao {
    public static class Properties {
    }
}
