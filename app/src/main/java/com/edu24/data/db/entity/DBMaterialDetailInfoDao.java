package com.edu24.data.db.entity;

public class DBMaterialDetailInfoDao {
    public static class Properties {
    }
}
