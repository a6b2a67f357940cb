/*
 * Maps DBCSProVideoPlayRecord objects to the DBCSPRO_VIDEO_PLAY_RECORD SQLite table for greenDAO's
 * AbstractDao. Property ordinals, the createTable column order, bind indices (ordinal + 1) and
 * cursor positions (offset + ordinal) all follow one order, so a change to one must be made in all
 * four. Keys are the Long _id that SQLite assigns on insert and that updateKeyAfterInsert copies
 * back.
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

/** DAO for table "DBCSPRO_VIDEO_PLAY_RECORD" (in the style greenDAO generates). */
public class DBCSProVideoPlayRecordDao extends AbstractDao<DBCSProVideoPlayRecord, Long> {

    public static final String TABLENAME = "DBCSPRO_VIDEO_PLAY_RECORD";

    /** Properties of entity DBCSProVideoPlayRecord; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key _id. For example, LESSON_ID at ordinal 3 is bound as
         * parameter 4 and read from cursor column offset+3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property KnowledgeId = new Property(1, Long.class, "knowledgeId", false, "KNOWLEDGE_ID");
        public final static Property LastPlayPosition = new Property(2, Long.class, "lastPlayPosition", false, "LAST_PLAY_POSITION");
        public final static Property LessonId = new Property(3, Integer.class, "lessonId", false, "LESSON_ID");
        public final static Property ResourceId = new Property(4, Long.class, "resourceId", false, "RESOURCE_ID");
        public final static Property UserId = new Property(5, Long.class, "userId", false, "USER_ID");
        public final static Property WatchTime = new Property(6, Long.class, "watchTime", false, "WATCH_TIME");
    }

    public DBCSProVideoPlayRecordDao(DaoConfig config) {
        super(config);
    }

    public DBCSProVideoPlayRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY AUTOINCREMENT is the row id and is not reused after deletes.
        // No other column has a constraint, so several rows can share the same USER_ID and
        // RESOURCE_ID.
        db.execSQL("CREATE TABLE " + constraint + "\"DBCSPRO_VIDEO_PLAY_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"KNOWLEDGE_ID\" INTEGER ," + //
                "\"LAST_PLAY_POSITION\" INTEGER ," + //
                "\"LESSON_ID\" INTEGER ," + //
                "\"RESOURCE_ID\" INTEGER ," + //
                "\"USER_ID\" INTEGER ," + //
                "\"WATCH_TIME\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBCSPRO_VIDEO_PLAY_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBCSProVideoPlayRecord entity) {
        // Clears leftovers from a reused statement. A null field skips its bind call, so clearing
        // first makes it NULL rather than the previous record's value.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, so SQLite assigns the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long knowledgeId = entity.getKnowledgeId();
        if (knowledgeId != null) {
            stmt.bindLong(2, knowledgeId);
        }

        Long lastPlayPosition = entity.getLastPlayPosition();
        if (lastPlayPosition != null) {
            stmt.bindLong(3, lastPlayPosition);
        }

        Integer lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindLong(4, lessonId);
        }

        Long resourceId = entity.getResourceId();
        if (resourceId != null) {
            stmt.bindLong(5, resourceId);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(6, userId);
        }

        Long watchTime = entity.getWatchTime();
        if (watchTime != null) {
            stmt.bindLong(7, watchTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBCSProVideoPlayRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBCSProVideoPlayRecord readEntity(Cursor cursor, int offset) {
        DBCSProVideoPlayRecord entity = new DBCSProVideoPlayRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBCSProVideoPlayRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Every long-typed field except id turns NULL into 0L because its setter takes a
        // primitive. A record stored with LAST_PLAY_POSITION NULL therefore loads with
        // getLastPlayPosition() == 0, not null.
        entity.setKnowledgeId(cursor.isNull(offset + 1) ? 0L : cursor.getLong(offset + 1));
        entity.setLastPlayPosition(cursor.isNull(offset + 2) ? 0L : cursor.getLong(offset + 2));
        // Like id, LESSON_ID keeps NULL as null, since its setter takes an Integer.
        entity.setLessonId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setResourceId(cursor.isNull(offset + 4) ? 0L : cursor.getLong(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? 0L : cursor.getLong(offset + 5));
        entity.setWatchTime(cursor.isNull(offset + 6) ? 0L : cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBCSProVideoPlayRecord entity, long rowId) {
        // Copies the new row id into the record and returns it as the key; the row id equals _id
        // for an INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBCSProVideoPlayRecord entity) {
        // Accepts null and returns null, whereas hasKey below needs a non-null record.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DBCSProVideoPlayRecord entity) {
        // False means no id has been assigned yet, as for a record not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
