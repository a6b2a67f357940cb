package com.edu24.data.db.entity;

public class DBOutDayGoodsDao {
    public static class Properties {
    }
}
