package com.edu24.data.db.entity;

public class DBUploadVideoLogDao {
    public static class Properties {
    }
}
