package com.edu24.data.db.entity;

public class DBUserGoodsDao {
    public static class Properties {
    }
}
