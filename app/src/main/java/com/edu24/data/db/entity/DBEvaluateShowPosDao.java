/*
 * Converts DBEvaluateShowPos objects to rows of the four-column DBEVALUATE_SHOW_POS table and back
 * through greenDAO's AbstractDao, keyed by the auto-incremented _id column. Properties ordinals,
 * createTable column order, bindValues indexes (ordinal plus one) and readEntity offsets must
 * match. The closed flag is stored as 1 or 0, and on read a NULL user id becomes 0 while other
 * NULLs stay null.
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

/** DAO for table "DBEVALUATE_SHOW_POS" (in the style greenDAO generates). */
public class DBEvaluateShowPosDao extends AbstractDao<DBEvaluateShowPos, Long> {

    /**
     * createTable and dropTable repeat this name in their SQL strings.
     */
    public static final String TABLENAME = "DBEVALUATE_SHOW_POS";

    /** Properties of entity DBEvaluateShowPos; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag, read by readKey at offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Stored as INTEGER 1 or 0, since SQLite has no boolean type.
         */
        public final static Property IsClosed = new Property(1, Boolean.class, "isClosed", false, "IS_CLOSED");
        public final static Property LessonId = new Property(2, Integer.class, "lessonId", false, "LESSON_ID");
        public final static Property UserId = new Property(3, Long.class, "userId", false, "USER_ID");
    }

    public DBEvaluateShowPosDao(DaoConfig config) {
        super(config);
    }

    public DBEvaluateShowPosDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT lets SQLite assign _id when the id is bound as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DBEVALUATE_SHOW_POS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"IS_CLOSED\" INTEGER ," + //
                "\"LESSON_ID\" INTEGER ," + //
                "\"USER_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBEVALUATE_SHOW_POS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBEvaluateShowPos entity) {
        // Clears earlier bindings so that a null field skipped below is written as NULL, not as a
        // leftover value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so SQLite assigns one on insert.
            stmt.bindLong(1, id);
        }

        Boolean isClosed = entity.getIsClosed();
        if (isClosed != null) {
            // true binds 1 and false binds 0. Any non-zero value reads back as true.
            stmt.bindLong(2, isClosed ? 1L : 0L);
        }

        Integer lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindLong(3, lessonId);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            // After a load this is never null, since NULL USER_ID is read as 0.
            stmt.bindLong(4, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBEvaluateShowPos entity) {
        // Wraps the platform statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Key is the first column of this entity in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBEvaluateShowPos readEntity(Cursor cursor, int offset) {
        DBEvaluateShowPos entity = new DBEvaluateShowPos();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBEvaluateShowPos entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Example: 1 becomes true, 0 becomes false, and NULL becomes null.
        entity.setIsClosed(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setLessonId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        // setUserId takes a primitive long, so NULL is passed as 0L.
        entity.setUserId(cursor.isNull(offset + 3) ? 0L : cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBEvaluateShowPos entity, long rowId) {
        // Stores the SQLite-assigned _id on the object so it can later be updated or deleted by
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBEvaluateShowPos entity) {
        // Returns null for a null entity instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DBEvaluateShowPos entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
