/*
 * Maps DBLessonRelation objects to rows of the DBLESSON_RELATION SQLite table through greenDAO's
 * AbstractDao, which calls these overrides when it inserts, updates and loads rows. Each
 * Properties ordinal is at once the cursor offset in readEntity and one less than the bind index
 * in bindValues. So Properties, the column order in createTable, bindValues and readEntity must
 * all stay in step. The static createTable and dropTable act on a Database directly and are needed
 * before and after the DAO is used. After an insert, updateKeyAfterInsert copies the new row id
 * into the entity, and getKey and hasKey report that key to AbstractDao.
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

/** DAO for table "DBLESSON_RELATION" (in the style greenDAO generates). */
public class DBLessonRelationDao extends AbstractDao<DBLessonRelation, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DBLESSON_RELATION";

    /** Properties of entity DBLessonRelation; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Primary key field id, stored in column _id; ordinal 0 means cursor offset 0 and bind
         * index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CategoryId = new Property(1, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CourseId = new Property(2, Integer.class, "courseId", false, "COURSE_ID");
        public final static Property GoodsId = new Property(3, Integer.class, "goodsId", false, "GOODS_ID");
        public final static Property LearnState = new Property(4, Integer.class, "learnState", false, "LEARN_STATE");
        /**
         * Property name lesson_id maps to column LESSON__ID with a double underscore. It is a
         * different column from LessonId's LESSON_ID at ordinal 8.
         */
        public final static Property Lesson_id = new Property(5, Integer.class, "lesson_id", false, "LESSON__ID");
        public final static Property LessonCanDownload = new Property(6, Integer.class, "lessonCanDownload", false, "LESSON_CAN_DOWNLOAD");
        public final static Property LessonDownloadId = new Property(7, Long.class, "lessonDownloadId", false, "LESSON_DOWNLOAD_ID");
        public final static Property LessonId = new Property(8, Integer.class, "lessonId", false, "LESSON_ID");
        public final static Property LessonLearnState = new Property(9, Integer.class, "lessonLearnState", false, "LESSON_LEARN_STATE");
        public final static Property LessonTitle = new Property(10, String.class, "lessonTitle", false, "LESSON_TITLE");
        public final static Property LessonWatchStatus = new Property(11, Integer.class, "lessonWatchStatus", false, "LESSON_WATCH_STATUS");
        public final static Property ResourceId = new Property(12, Long.class, "resourceId", false, "RESOURCE_ID");
        public final static Property UserId = new Property(13, Long.class, "userId", false, "USER_ID");
    }

    public DBLessonRelationDao(DaoConfig config) {
        super(config);
    }

    public DBLessonRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite raises an error when the table already exists; with true,
        // the statement does nothing in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT. When bindValues leaves index 1 unbound for a
        // null id, SQLite assigns a new id and does not reuse ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"DBLESSON_RELATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"CATEGORY_ID\" INTEGER ," + //
                "\"COURSE_ID\" INTEGER ," + //
                "\"GOODS_ID\" INTEGER ," + //
                "\"LEARN_STATE\" INTEGER ," + //
                "\"LESSON__ID\" INTEGER ," + //
                "\"LESSON_CAN_DOWNLOAD\" INTEGER ," + //
                "\"LESSON_DOWNLOAD_ID\" INTEGER ," + //
                "\"LESSON_ID\" INTEGER ," + //
                "\"LESSON_LEARN_STATE\" INTEGER ," + //
                "\"LESSON_TITLE\" TEXT ," + //
                "\"LESSON_WATCH_STATUS\" INTEGER ," + //
                "\"RESOURCE_ID\" INTEGER ," + //
                "\"USER_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBLESSON_RELATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBLessonRelation entity) {
        // Clears values left by an earlier bind on the same statement. Without it, a field that is
        // null now would keep the previous entity's value instead of being written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound and is inserted as NULL, which lets SQLite pick the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            // Integer values are widened to long for bindLong, so each is stored unchanged in an
            // INTEGER column.
            stmt.bindLong(2, categoryId);
        }

        Integer courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(3, courseId);
        }

        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(4, goodsId);
        }

        // Must use getLearnStateValue: getLearnState returns a string resource id, not the stored
        // column, and using it would write that id into LEARN_STATE.
        Integer learnState = entity.getLearnStateValue();
        if (learnState != null) {
            stmt.bindLong(5, learnState);
        }

        Integer lesson_id = entity.getLesson_id();
        if (lesson_id != null) {
            stmt.bindLong(6, lesson_id);
        }

        Integer lessonCanDownload = entity.getLessonCanDownload();
        if (lessonCanDownload != null) {
            stmt.bindLong(7, lessonCanDownload);
        }

        Long lessonDownloadId = entity.getLessonDownloadId();
        if (lessonDownloadId != null) {
            stmt.bindLong(8, lessonDownloadId);
        }

        Integer lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindLong(9, lessonId);
        }

        Integer lessonLearnState = entity.getLessonLearnState();
        if (lessonLearnState != null) {
            stmt.bindLong(10, lessonLearnState);
        }

        String lessonTitle = entity.getLessonTitle();
        if (lessonTitle != null) {
            // Strings go through bindString; a null title stays unbound and is stored as NULL.
            stmt.bindString(11, lessonTitle);
        }

        Integer lessonWatchStatus = entity.getLessonWatchStatus();
        if (lessonWatchStatus != null) {
            stmt.bindLong(12, lessonWatchStatus);
        }

        Long resourceId = entity.getResourceId();
        if (resourceId != null) {
            stmt.bindLong(13, resourceId);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            // Index 14 is the last column, matching ordinal 13 of UserId.
            stmt.bindLong(14, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBLessonRelation entity) {
        // Wraps the raw SQLiteStatement so both overloads share the same binding code.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column within the cursor row, so offset + 0
        // is _id; a NULL key gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBLessonRelation readEntity(Cursor cursor, int offset) {
        DBLessonRelation entity = new DBLessonRelation();
        // Delegates to the three-argument readEntity so that one method holds all column reads.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBLessonRelation entity, int offset) {
        // Reads each column at offset plus its ordinal; a NULL column becomes a null field, except
        // for the two primitive-setter fields below.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategoryId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCourseId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setGoodsId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setLearnState(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setLesson_id(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setLessonCanDownload(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        // A NULL LESSON_DOWNLOAD_ID becomes 0L, because setLessonDownloadId takes a primitive
        // long. A row stored with NULL therefore reads back as 0, and a later update writes 0.
        entity.setLessonDownloadId(cursor.isNull(offset + 7) ? 0L : cursor.getLong(offset + 7));
        entity.setLessonId(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setLessonLearnState(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setLessonTitle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLessonWatchStatus(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setResourceId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        // USER_ID follows the same rule: NULL is read as 0L.
        entity.setUserId(cursor.isNull(offset + 13) ? 0L : cursor.getLong(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBLessonRelation entity, long rowId) {
        // Stores the SQLite row id in the entity, so later updates and deletes of the same object
        // find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBLessonRelation entity) {
        // A null entity gives a null key rather than an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DBLessonRelation entity) {
        // Unlike getKey, there is no null check, so callers must pass an entity. The result is
        // false until an id is set or updateKeyAfterInsert runs.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities are mutable, so it may refill an existing
        // instance through the three-argument readEntity.
        return true;
    }
}
