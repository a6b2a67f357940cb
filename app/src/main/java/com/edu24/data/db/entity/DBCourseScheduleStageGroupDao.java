/*
 * Converts DBCourseScheduleStageGroup objects to rows of a six-column SQLite table and back, using
 * greenDAO's AbstractDao base class. Each field's ordinal in Properties is also its cursor offset
 * in readEntity, and that ordinal plus one is its bind index in bindValues, so the three must stay
 * in step. The key is the auto-incremented _id column. After an insert, the base class passes the
 * new row id to updateKeyAfterInsert, which writes it into the entity. Null fields are left
 * unbound and stored as NULL, and NULL columns read back as null.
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

/** DAO for table "DBCOURSE_SCHEDULE_STAGE_GROUP" (in the style greenDAO generates). */
public class DBCourseScheduleStageGroupDao extends AbstractDao<DBCourseScheduleStageGroup, Long> {

    /**
     * createTable and dropTable also spell this name out in their SQL strings, so changing it here
     * alone would not change which table they touch.
     */
    public static final String TABLENAME = "DBCOURSE_SCHEDULE_STAGE_GROUP";

    /** Properties of entity DBCourseScheduleStageGroup; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set, matching the offset + 0 that readKey and
         * readEntity use for the id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * SQLite has no boolean type, so this is stored as an INTEGER, 1 for true and 0 for false.
         */
        public final static Property IsGroup = new Property(1, Boolean.class, "isGroup", false, "IS_GROUP");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property ScheduleId = new Property(3, Integer.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property ScheduleName = new Property(4, String.class, "scheduleName", false, "SCHEDULE_NAME");
        public final static Property StageGroupId = new Property(5, Integer.class, "stageGroupId", false, "STAGE_GROUP_ID");
    }

    public DBCourseScheduleStageGroupDao(DaoConfig config) {
        super(config);
    }

    public DBCourseScheduleStageGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads "CREATE TABLE IF NOT EXISTS ...", so running
        // it against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite choose a fresh _id when the id is bound as NULL. No column is
        // NOT NULL, so every field may be absent.
        db.execSQL("CREATE TABLE " + constraint + "\"DBCOURSE_SCHEDULE_STAGE_GROUP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"IS_GROUP\" INTEGER ," + //
                "\"NAME\" TEXT ," + //
                "\"SCHEDULE_ID\" INTEGER ," + //
                "\"SCHEDULE_NAME\" TEXT ," + //
                "\"STAGE_GROUP_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBCOURSE_SCHEDULE_STAGE_GROUP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBCourseScheduleStageGroup entity) {
        // Resets every parameter to NULL first, so a field skipped below because it is null is
        // written as NULL rather than keeping a value bound for an earlier entity on the same
        // statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, which lets SQLite assign _id on insert.
            stmt.bindLong(1, id);
        }

        Boolean isGroup = entity.getIsGroup();
        if (isGroup != null) {
            // true binds 1 and false binds 0. On the read side any non-zero value counts as true.
            stmt.bindLong(2, isGroup ? 1L : 0L);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        Integer scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindLong(4, scheduleId);
        }

        String scheduleName = entity.getScheduleName();
        if (scheduleName != null) {
            stmt.bindString(5, scheduleName);
        }

        Integer stageGroupId = entity.getStageGroupId();
        if (stageGroupId != null) {
            stmt.bindLong(6, stageGroupId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBCourseScheduleStageGroup entity) {
        // Wraps the platform statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, and _id is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBCourseScheduleStageGroup readEntity(Cursor cursor, int offset) {
        DBCourseScheduleStageGroup entity = new DBCourseScheduleStageGroup();
        // Fills a fresh object through the three-argument overload, so the column mapping lives in
        // one place.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBCourseScheduleStageGroup entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Example: a stored 1 becomes true, 0 becomes false, and NULL becomes null.
        entity.setIsGroup(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScheduleId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setScheduleName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStageGroupId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBCourseScheduleStageGroup entity, long rowId) {
        // rowId is the id SQLite assigned, so after this the caller's object carries its key
        // without a reload.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBCourseScheduleStageGroup entity) {
        // Returns null for a null entity instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DBCourseScheduleStageGroup entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
