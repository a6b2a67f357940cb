package com.edu24.data.db.entity;

public class DBEBookDao {
    public static class Properties {
    }
}
