package com.edu24.data.db.entity;

public class DBSynVideoLearnStateDao {
    public static class Properties {
    }
}
