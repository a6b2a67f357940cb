/*
 * Maps DBUploadStudyPathLog objects to rows of a twelve-column SQLite table with an autoincrement
 * _id key, three TEXT columns and the rest INTEGER. createTable and dropTable manage the schema.
 * bindValues copies the getters into statement parameters 1 to 12, and readEntity copies twelve
 * cursor columns from a given offset back into setters. Property ordinals, createTable column
 * order, bind indices and read offsets share one order, so any added column must be placed
 * consistently in all four. After an insert, updateKeyAfterInsert puts the new row id on the
 * object, which getKey and hasKey then read.
 */
package com.edu24.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "DBUPLOAD_STUDY_PATH_LOG" (in the style greenDAO generates). */
public class DBUploadStudyPathLogDao extends AbstractDao<DBUploadStudyPathLog, Long> {

    public static final String TABLENAME = "DBUPLOAD_STUDY_PATH_LOG";

    /** Properties of entity DBUploadStudyPathLog; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property ActionType = new Property(2, String.class, "actionType", false, "ACTION_TYPE");
        public final static Property GoodsId = new Property(3, Integer.class, "goodsId", false, "GOODS_ID");
        public final static Property NewSpeed = new Property(4, String.class, "newSpeed", false, "NEW_SPEED");
        public final static Property OldSpeed = new Property(5, String.class, "oldSpeed", false, "OLD_SPEED");
        public final static Property ProductId = new Property(6, Long.class, "productId", false, "PRODUCT_ID");
        public final static Property ResourceId = new Property(7, Long.class, "resourceId", false, "RESOURCE_ID");
        public final static Property ResourceType = new Property(8, Integer.class, "resourceType", false, "RESOURCE_TYPE");
        public final static Property TeacherId = new Property(9, Integer.class, "teacherId", false, "TEACHER_ID");
        public final static Property VideoPosition = new Property(10, Integer.class, "videoPosition", false, "VIDEO_POSITION");
        public final static Property WatchType = new Property(11, Integer.class, "watchType", false, "WATCH_TYPE");
    }

    public DBUploadStudyPathLogDao(DaoConfig config) {
        super(config);
    }

    public DBUploadStudyPathLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes the call a no-op on an existing table; false makes CREATE TABLE fail
        // if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBUPLOAD_STUDY_PATH_LOG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"USER_ID\" INTEGER ," + //
                "\"ACTION_TYPE\" TEXT ," + //
                "\"GOODS_ID\" INTEGER ," + //
                "\"NEW_SPEED\" TEXT ," + //
                "\"OLD_SPEED\" TEXT ," + //
                "\"PRODUCT_ID\" INTEGER ," + //
                "\"RESOURCE_ID\" INTEGER ," + //
                "\"RESOURCE_TYPE\" INTEGER ," + //
                "\"TEACHER_ID\" INTEGER ," + //
                "\"VIDEO_POSITION\" INTEGER ," + //
                "\"WATCH_TYPE\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBUPLOAD_STUDY_PATH_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBUploadStudyPathLog entity) {
        // Clearing first matters when the statement is reused: a null field is then skipped and
        // its parameter binds as NULL instead of carrying over the last entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving id unbound on insert lets the AUTOINCREMENT _id column assign the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        String actionType = entity.getActionType();
        if (actionType != null) {
            // Text columns use bindString; Integer and Long fields widen to bindLong alike.
            stmt.bindString(3, actionType);
        }

        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(4, goodsId);
        }

        String newSpeed = entity.getNewSpeed();
        if (newSpeed != null) {
            stmt.bindString(5, newSpeed);
        }

        String oldSpeed = entity.getOldSpeed();
        if (oldSpeed != null) {
            stmt.bindString(6, oldSpeed);
        }

        Long productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(7, productId);
        }

        Long resourceId = entity.getResourceId();
        if (resourceId != null) {
            stmt.bindLong(8, resourceId);
        }

        Integer resourceType = entity.getResourceType();
        if (resourceType != null) {
            stmt.bindLong(9, resourceType);
        }

        Integer teacherId = entity.getTeacherId();
        if (teacherId != null) {
            stmt.bindLong(10, teacherId);
        }

        Integer videoPosition = entity.getVideoPosition();
        if (videoPosition != null) {
            stmt.bindLong(11, videoPosition);
        }

        Integer watchType = entity.getWatchType();
        if (watchType != null) {
            stmt.bindLong(12, watchType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBUploadStudyPathLog entity) {
        // Adapts the platform statement so both overloads go through the same binding code.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id from the first column of this entity's block; NULL yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBUploadStudyPathLog readEntity(Cursor cursor, int offset) {
        DBUploadStudyPathLog entity = new DBUploadStudyPathLog();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBUploadStudyPathLog entity, int offset) {
        // Offsets count from the start of this entity's columns. For example, with offset 0 the id
        // is column 0 and watchType is column 11; with offset 5 they are columns 5 and 16.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // A NULL USER_ID becomes 0L rather than null, since setUserId takes a primitive long and
        // would throw on unboxing null.
        entity.setUserId(cursor.isNull(offset + 1) ? 0L : cursor.getLong(offset + 1));
        // Text columns come back through getString, and NULL stays null in the object.
        entity.setActionType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGoodsId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setNewSpeed(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOldSpeed(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProductId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setResourceId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setResourceType(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setTeacherId(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setVideoPosition(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setWatchType(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBUploadStudyPathLog entity, long rowId) {
        // Stores the database-assigned row id on the object, so getSafeId and later updates or
        // deletes of this object use the inserted row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBUploadStudyPathLog entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DBUploadStudyPathLog entity) {
        // Unlike getKey, this calls getId directly and so needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
