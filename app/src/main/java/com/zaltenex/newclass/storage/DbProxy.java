/*
 * Base SQLiteOpenHelper for the app database. Subclasses supply the table names, create statements
 * and upgrade logic, and this class runs them from the helper callbacks. Query helpers convert
 * parameters to strings and map cursor rows through a RowMapper, logging mapping errors rather
 * than throwing them. Write helpers pass parameters to execSQL unchanged and let errors reach the
 * caller.
 */
package com.zaltenex.newclass.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库存取代理抽象类，不同的应用在继承这个类。
 */
public abstract class DbProxy extends SQLiteOpenHelper {

    /**
     * 创建DbProxy对象。
     * @param context Context
     * @param name 数据库名称
     * @param version 数据库版本号
     */
    protected DbProxy(Context context, String name, int version) {
        // No CursorFactory is passed, so default cursors are used.
        super(context, name, null, version);
    }

    // 创建所有数据表
    private void createAllTable(SQLiteDatabase sqliteDatabase) {
        String[] strCreateTableStatements = getAllCreateTableStatement();
        for (int i = 0 ; i < strCreateTableStatements.length; i++) {
            // Statements run in array order, so a subclass must list them in an order SQLite
            // accepts.
            sqliteDatabase.execSQL(strCreateTableStatements[i]);
        }
    }

    // 删除所有的数据表
    private void dropAllTable(SQLiteDatabase sqliteDatabase) {
        String[] tables = getAllTableName();
        for (String strTableName : tables) {
            // IF EXISTS keeps a missing table from failing the whole drop.
            sqliteDatabase.execSQL("DROP TABLE IF EXISTS " + strTableName);
        }
    }

    // 将Object[]转成为String[]
    private String[] toStringArgs(Object[] params) {
        String[] strArr = null;
        // Both null and empty give an empty array, so callers may pass null.
        if (null == params || params.length == 0) {
            strArr = new String[0];
        } else {
            strArr = new String[params.length];

            for (int i = 0; i < strArr.length; i++) {
                // String.valueOf turns numbers into decimal text, for example 42L into "42", and a
                // null element into the text "null".
                strArr[i] = String.valueOf(params[i]);
            }
        }

        return strArr;
    }

    /**
     * 获取所有表的名字
     * @return 所有表的名字
     */
    abstract protected String[] getAllTableName();

    /**
     * 获取创建所有表的SQL语句
     * @return 所有创建表的SQL语句
     */
    abstract protected String[] getAllCreateTableStatement();

    /**
     * 升级数据库的实现。
     * @param db 数据库对象
     * @param oldVersion 旧版本
     * @param newVersion 新版本
     */
    abstract protected void upgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * 清除所有的数据表，注意不是删除数据表。
     */
    public void clearAllTable() {
        String[] arrTableNames = getAllTableName();
        for (int i = 0; i < arrTableNames.length; i++) {
            clearTable(arrTableNames[i]);
        }
    }

    /**
     * 清除指定数据表的数据，注意不是删除数据表。
     * @param tableName 表名称
     */
    public void clearTable(String tableName) {
        String strSql = "DELETE FROM " + tableName;
        // This goes through DbProxy.update, so unlike BaseStorage.clear a failure here is thrown
        // to the caller.
        update(strSql, new Object[0]);
    }

    @Override
    public void onCreate(SQLiteDatabase sqliteDatabase) {
        createAllTable(sqliteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqliteDatabase, int oldVersions, int newVersions) {
        // Migration is left entirely to the subclass.
        upgrade(sqliteDatabase, oldVersions, newVersions);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade drops every table named by getAllTableName and recreates the schema, so all
        // stored data is lost.
        dropAllTable(db);
        createAllTable(db);
    }

    /**
     * 查询限定条件的数据，返回数据表的实例结果列表
     * @param strSql SQL语句
     * @param rowMapper RowMapper的实现类
     * @param arrParameters SQL语句中的参数
     * @param <T> 数据表对应的Model实例
     * @return 符合限定条件的数据列表
     */
    public <T> List<T> query(String strSql, RowMapper<T> rowMapper, Object[] arrParameters) {
        SQLiteDatabase sqliteDatabase = getReadableDatabase();

        List<T> resultList = new ArrayList<T>();
        // rawQuery runs before the try, so an error preparing the query propagates instead of
        // being logged.
        Cursor cursor = sqliteDatabase.rawQuery(strSql, toStringArgs(arrParameters));

        try {
            while (cursor.moveToNext()) {
                // If mapping a row throws, the loop stops and the rows mapped so far are returned.
                resultList.add(rowMapper.mapRow(cursor));
            }
        } catch (Exception e) {
            YLog.error(this, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return resultList;
    }

    /**
     * 查询限定条件的数据单条记录。
     * @param strSql SQL语句
     * @param rowMapper RowMapper的实现类
     * @param arrParameters SQL语句中的参数
     * @param <T> 数据表对应的Model实例
     */
    public <T> T queryForObject(String strSql, RowMapper<T> rowMapper, Object[] arrParameters) {
        SQLiteDatabase sqliteDatabase = getReadableDatabase();

        T result = null;
        Cursor cursor = sqliteDatabase.rawQuery(strSql, toStringArgs(arrParameters));
        if (null == cursor) {
            return null;
        }

        try {
            // Only the first row is mapped; extra rows are ignored, and an empty result gives
            // null.
            if (cursor.moveToFirst()) {
                result = rowMapper.mapRow(cursor);
            }
        } catch (Exception e) {
            YLog.error(this, e);
        } finally {
            cursor.close();
        }

        return result;
    }

    /**
     * 查询限定条件的数据记录的行数。
     * @param strSql SQL语句
     * @param arrParameters SQL语句中的参数
     */
    public int queryForCount(String strSql, Object[] arrParameters) {
        int queryCount = 0;

        SQLiteDatabase sqliteDatabase = getReadableDatabase();
        Cursor cursor = sqliteDatabase.rawQuery(strSql, toStringArgs(arrParameters));

        try {
            if (cursor != null) {
                cursor.moveToFirst();
                // On an empty result moveToFirst fails and getInt throws; the catch logs it and
                // the count stays 0.
                queryCount = cursor.getInt(0);
            }
        } catch (Exception ex) {
            YLog.error(this, ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return queryCount;
    }

    /**
     * 操作数据，SQL语句中存在非查询性操作时调用，如，更新和删除操作。
     * @param strSql SQL语句
     * @param arrParameters SQL语句中的参数
     */
    public void update(String strSql,  Object[] arrParameters) {
        SQLiteDatabase sqliteDatabase = getWritableDatabase();

        // Parameters reach execSQL as given, without toStringArgs, so Longs, Doubles and Strings
        // keep their types when bound. Android's execSQL throws IllegalArgumentException for a
        // null array.
        sqliteDatabase.execSQL(strSql, arrParameters);
    }

    /**
     * 操作数据，SQL语句中存在删除操作时调用。
     * @param strSql 数据库SQL语句
     * @param arrParameters SQL语句中的参数
     **/
    public void delete(String strSql, Object[] arrParameters) {
        SQLiteDatabase sqliteDatabase = getWritableDatabase();
        // Behaves the same as update: errors are thrown to the caller.
        sqliteDatabase.execSQL(strSql, arrParameters);
    }
}
