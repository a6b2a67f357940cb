/*
 * Wraps a DbProxy so storage subclasses can run queries, writes and manual write transactions
 * without touching SQLiteOpenHelper directly. Each helper forwards to the proxy, but update and
 * clear log a write error instead of throwing it.
 */
package com.zaltenex.newclass.storage;

import android.database.sqlite.SQLiteDatabase;

import com.yy.android.educommon.log.YLog;

import java.util.List;

/**
 * 基础抽象存储类，子类封装其他操作
 */
public abstract class BaseStorage {
    /**
     * Every helper below dereferences this, so it must be set before any call; the no-argument
     * constructor leaves it null.
     */
    private DbProxy dbProxy;

    public BaseStorage() {

    }

    public BaseStorage(DbProxy dbProxy) {
        this.dbProxy = dbProxy;
    }

    /**
     * Begin, mark successful and end must be paired: only a transaction marked successful before
     * endWriteTransaction commits, and ending without the mark rolls back.
     */
    protected void beginWriteTransaction() {
        dbProxy.getWritableDatabase().beginTransaction();
    }

    protected void setTransactionSuccessful() {
        dbProxy.getWritableDatabase().setTransactionSuccessful();
    }

    public void clear(String tableName) {
        // The table name is concatenated because SQLite cannot bind identifiers; a failure is
        // logged by update rather than thrown.
        String sql = "DELETE FROM " + tableName;
        update(sql, new Object[0]);
    }

    protected void endWriteTransaction() {
        dbProxy.getWritableDatabase().endTransaction();
    }

    protected SQLiteDatabase getDataBase() {
        return dbProxy.getWritableDatabase();
    }

    public <T> List<T> query(String strSql, RowMapper<T> rowMapper, Object... arrParameters) {
        return dbProxy.query(strSql, rowMapper, arrParameters);
    }

    public void delete(String strSql, Object... arrParameters) {
        dbProxy.delete(strSql, arrParameters);
    }

    public <T> T queryForObject(String strSql, RowMapper<T> rowMapper, Object... arrParameters) {
        return dbProxy.queryForObject(strSql, rowMapper, arrParameters);
    }

    public int queryForCount(String strSql, Object... arrParameters) {
        return dbProxy.queryForCount(strSql, arrParameters);
    }

    public void update(String strSql, Object... arrParameters){
        try {
            dbProxy.update(strSql, arrParameters);
        } catch (Exception e) {
            YLog.error(this, e);
        }
    }

}
