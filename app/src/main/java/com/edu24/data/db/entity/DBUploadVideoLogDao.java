/*
 * Maps DBUploadVideoLog objects to and from the DBUPLOAD_VIDEO_LOG SQLite table for greenDAO's
 * AbstractDao. AbstractDao calls bindValues to write a row, and readKey or readEntity to turn a
 * cursor row back into an object. Column positions must agree in four places: the Property
 * ordinals, the CREATE TABLE column order, the 1-based bind indexes and the 0-based cursor
 * offsets. A column's bind index is therefore always its ordinal in Properties plus one. After an
 * insert, updateKeyAfterInsert copies the generated row id into the entity, so later saves update
 * the row instead of inserting another.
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

/** DAO for table "DBUPLOAD_VIDEO_LOG" (in the style greenDAO generates). */
public class DBUploadVideoLogDao extends AbstractDao<DBUploadVideoLog, Long> {

    public static final String TABLENAME = "DBUPLOAD_VIDEO_LOG";

    /** Properties of entity DBUploadVideoLog; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * The true flag marks _id as the primary key, the column that readKey reads and that
         * AbstractDao uses to load, update and delete by key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PlayStatus = new Property(1, Integer.class, "playStatus", false, "PLAY_STATUS");
        public final static Property SourceId = new Property(2, Long.class, "sourceId", false, "SOURCE_ID");
        public final static Property SourceType = new Property(3, Integer.class, "sourceType", false, "SOURCE_TYPE");
        public final static Property UpLessonId = new Property(4, Integer.class, "upLessonId", false, "UP_LESSON_ID");
        public final static Property UpLoadJson = new Property(5, String.class, "upLoadJson", false, "UP_LOAD_JSON");
        public final static Property UpStartTime = new Property(6, Long.class, "upStartTime", false, "UP_START_TIME");
        public final static Property UpUserId = new Property(7, Integer.class, "upUserId", false, "UP_USER_ID");
    }

    public DBUploadVideoLogDao(DaoConfig config) {
        super(config);
    }

    public DBUploadVideoLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, execSQL throws if the table already exists; true makes a
        // repeated creation do nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBUPLOAD_VIDEO_LOG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"PLAY_STATUS\" INTEGER ," + //
                "\"SOURCE_ID\" INTEGER ," + //
                "\"SOURCE_TYPE\" INTEGER ," + //
                "\"UP_LESSON_ID\" INTEGER ," + //
                "\"UP_LOAD_JSON\" TEXT ," + //
                "\"UP_START_TIME\" INTEGER ," + //
                "\"UP_USER_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBUPLOAD_VIDEO_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBUploadVideoLog entity) {
        // The same statement can serve many entities, and SQLite keeps earlier bindings until they
        // are cleared. Without this, a null field would inherit the previous entity's value
        // instead of being written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, and the AUTOINCREMENT primary key then gets a
        // fresh row id from SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer playStatus = entity.getPlayStatus();
        if (playStatus != null) {
            stmt.bindLong(2, playStatus);
        }

        Long sourceId = entity.getSourceId();
        if (sourceId != null) {
            stmt.bindLong(3, sourceId);
        }

        Integer sourceType = entity.getSourceType();
        if (sourceType != null) {
            stmt.bindLong(4, sourceType);
        }

        Integer upLessonId = entity.getUpLessonId();
        if (upLessonId != null) {
            stmt.bindLong(5, upLessonId);
        }

        String upLoadJson = entity.getUpLoadJson();
        if (upLoadJson != null) {
            stmt.bindString(6, upLoadJson);
        }

        Long upStartTime = entity.getUpStartTime();
        if (upStartTime != null) {
            stmt.bindLong(7, upStartTime);
        }

        Integer upUserId = entity.getUpUserId();
        if (upUserId != null) {
            stmt.bindLong(8, upUserId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBUploadVideoLog entity) {
        // Wraps the raw Android statement so that both overloads share one binding body.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBUploadVideoLog readEntity(Cursor cursor, int offset) {
        DBUploadVideoLog entity = new DBUploadVideoLog();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBUploadVideoLog entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlayStatus(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        // setSourceId takes a primitive long, so a NULL column comes back as 0 rather than null;
        // UP_START_TIME is read the same way.
        entity.setSourceId(cursor.isNull(offset + 2) ? 0L : cursor.getLong(offset + 2));
        entity.setSourceType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setUpLessonId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setUpLoadJson(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpStartTime(cursor.isNull(offset + 6) ? 0L : cursor.getLong(offset + 6));
        // The ternary's type is Integer, so the Integer overload of setUpUserId is chosen and a
        // NULL column stays null.
        entity.setUpUserId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBUploadVideoLog entity, long rowId) {
        // greenDAO passes in the row id returned by the insert; storing it makes hasKey true for
        // this entity afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBUploadVideoLog entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DBUploadVideoLog entity) {
        // Throws NullPointerException on a null entity, unlike getKey, which returns null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
