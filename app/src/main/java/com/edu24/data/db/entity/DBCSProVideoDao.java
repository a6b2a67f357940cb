package com.edu24.data.db.entity;

public class DBCSProVideoDao {
    public static class Properties {
    }
}
