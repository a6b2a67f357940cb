package com.edu24.data.db.entity;

public class DBEvaluateShowPosDao {
    public static class Properties {
    }
}
