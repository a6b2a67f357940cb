package com.edu24.data.db.entity;

public class DBCSProMaterialDao {
    public static class Properties {
    }
}
