/*
 * Maps DBLessonRecord objects to the 21-column SQLite table DBLESSON_RECORD and back for
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. bindValues copies entity
 * fields into a prepared insert or update statement, and readEntity copies cursor columns into an
 * entity. updateKeyAfterInsert writes the generated row id back into the entity. Four positions
 * must stay aligned for every field: Property ordinal n, the nth column in the CREATE statement,
 * cursor offset + n, and bind index n + 1. Changing the order in one place without the others
 * would put values in the wrong columns.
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

/** DAO for table "DBLESSON_RECORD" (in the style greenDAO generates). */
public class DBLessonRecordDao extends AbstractDao<DBLessonRecord, Long> {

    /**
     * createTable and dropTable spell the table name as literals rather than using this constant,
     * so a rename has to change all three.
     */
    public static final String TABLENAME = "DBLESSON_RECORD";

    /** Properties of entity DBLessonRecord; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinals 0 to 20 are both the cursor offset used in readEntity and one less than the
         * bind index used in bindValues. Id is the only primary-key property, and it maps to the
         * "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CategoryId = new Property(1, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CategoryName = new Property(2, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property CourseScheduleId = new Property(3, Integer.class, "courseScheduleId", false, "COURSE_SCHEDULE_ID");
        public final static Property GoodsId = new Property(4, Integer.class, "goodsId", false, "GOODS_ID");
        public final static Property HqLessonId = new Property(5, Integer.class, "hqLessonId", false, "HQ_LESSON_ID");
        public final static Property HqProductId = new Property(6, Integer.class, "hqProductId", false, "HQ_PRODUCT_ID");
        public final static Property Length = new Property(7, Long.class, "length", false, "LENGTH");
        public final static Property LessonId = new Property(8, Integer.class, "lessonId", false, "LESSON_ID");
        public final static Property LessonName = new Property(9, String.class, "lessonName", false, "LESSON_NAME");
        public final static Property LessonType = new Property(10, Integer.class, "lessonType", false, "LESSON_TYPE");
        public final static Property Position = new Property(11, Long.class, "position", false, "POSITION");
        public final static Property ResourceVideoId = new Property(12, Integer.class, "resourceVideoId", false, "RESOURCE_VIDEO_ID");
        public final static Property SecondCategoryId = new Property(13, Integer.class, "secondCategoryId", false, "SECOND_CATEGORY_ID");
        public final static Property SecondCategoryName = new Property(14, String.class, "secondCategoryName", false, "SECOND_CATEGORY_NAME");
        public final static Property StageGroupId = new Property(15, Integer.class, "stageGroupId", false, "STAGE_GROUP_ID");
        public final static Property StageId = new Property(16, Integer.class, "stageId", false, "STAGE_ID");
        public final static Property TeacherName = new Property(17, String.class, "teacherName", false, "TEACHER_NAME");
        public final static Property UserId = new Property(18, Long.class, "userId", false, "USER_ID");
        public final static Property WatchTime = new Property(19, Long.class, "watchTime", false, "WATCH_TIME");
        public final static Property WatchType = new Property(20, Integer.class, "watchType", false, "WATCH_TYPE");
    }

    public DBLessonRecordDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session overload passes a DaoSession on to AbstractDao; the one-argument form leaves it
     * out.
     */
    public DBLessonRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // failing with a "table already exists" SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBLESSON_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"CATEGORY_ID\" INTEGER ," + //
                "\"CATEGORY_NAME\" TEXT ," + //
                "\"COURSE_SCHEDULE_ID\" INTEGER ," + //
                "\"GOODS_ID\" INTEGER ," + //
                "\"HQ_LESSON_ID\" INTEGER ," + //
                "\"HQ_PRODUCT_ID\" INTEGER ," + //
                "\"LENGTH\" INTEGER ," + //
                "\"LESSON_ID\" INTEGER ," + //
                "\"LESSON_NAME\" TEXT ," + //
                "\"LESSON_TYPE\" INTEGER ," + //
                "\"POSITION\" INTEGER ," + //
                "\"RESOURCE_VIDEO_ID\" INTEGER ," + //
                "\"SECOND_CATEGORY_ID\" INTEGER ," + //
                "\"SECOND_CATEGORY_NAME\" TEXT ," + //
                "\"STAGE_GROUP_ID\" INTEGER ," + //
                "\"STAGE_ID\" INTEGER ," + //
                "\"TEACHER_NAME\" TEXT ," + //
                "\"USER_ID\" INTEGER ," + //
                "\"WATCH_TIME\" INTEGER ," + //
                "\"WATCH_TYPE\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws an SQL error; with true it is a
        // no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBLESSON_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBLessonRecord entity) {
        // The statement is reused across entities, and a null field skips its bind, so without
        // clearing, the previous entity's value would remain in that slot. After clearing, every
        // skipped slot is written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one above the Property ordinal; for example, categoryId
            // has ordinal 1 and binds at index 2.
            stmt.bindLong(1, id);
        }

        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            // Integer fields are widened to long for bindLong; SQLite stores both as INTEGER.
            stmt.bindLong(2, categoryId);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(3, categoryName);
        }

        Integer courseScheduleId = entity.getCourseScheduleId();
        if (courseScheduleId != null) {
            stmt.bindLong(4, courseScheduleId);
        }

        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(5, goodsId);
        }

        Integer hqLessonId = entity.getHqLessonId();
        if (hqLessonId != null) {
            stmt.bindLong(6, hqLessonId);
        }

        Integer hqProductId = entity.getHqProductId();
        if (hqProductId != null) {
            stmt.bindLong(7, hqProductId);
        }

        Long length = entity.getLength();
        if (length != null) {
            // A null length leaves column 8 NULL, but readEntity turns that NULL into 0, so a
            // saved null comes back as 0.
            stmt.bindLong(8, length);
        }

        Integer lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindLong(9, lessonId);
        }

        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(10, lessonName);
        }

        Integer lessonType = entity.getLessonType();
        if (lessonType != null) {
            stmt.bindLong(11, lessonType);
        }

        Long position = entity.getPosition();
        if (position != null) {
            stmt.bindLong(12, position);
        }

        Integer resourceVideoId = entity.getResourceVideoId();
        if (resourceVideoId != null) {
            stmt.bindLong(13, resourceVideoId);
        }

        Integer secondCategoryId = entity.getSecondCategoryId();
        if (secondCategoryId != null) {
            stmt.bindLong(14, secondCategoryId);
        }

        String secondCategoryName = entity.getSecondCategoryName();
        if (secondCategoryName != null) {
            stmt.bindString(15, secondCategoryName);
        }

        Integer stageGroupId = entity.getStageGroupId();
        if (stageGroupId != null) {
            stmt.bindLong(16, stageGroupId);
        }

        Integer stageId = entity.getStageId();
        if (stageId != null) {
            stmt.bindLong(17, stageId);
        }

        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(18, teacherName);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(19, userId);
        }

        Long watchTime = entity.getWatchTime();
        if (watchTime != null) {
            stmt.bindLong(20, watchTime);
        }

        Integer watchType = entity.getWatchType();
        if (watchType != null) {
            stmt.bindLong(21, watchType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBLessonRecord entity) {
        // The raw SQLiteStatement overload wraps the statement and delegates, so the binding order
        // is defined in one place.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's block; a NULL there yields a null key
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBLessonRecord readEntity(Cursor cursor, int offset) {
        DBLessonRecord entity = new DBLessonRecord();
        // Fills the new instance through the three-argument overload, so both read paths share one
        // column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBLessonRecord entity, int offset) {
        // Offset is where this entity's columns begin in the cursor row, so the same mapping works
        // when they follow other columns, as in a joined query.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategoryId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCategoryName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCourseScheduleId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setGoodsId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setHqLessonId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setHqProductId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        // Reads NULL as 0L, not null, because setLength takes a primitive; passing null would
        // throw on unboxing. Position, userId and watchTime are read the same way below.
        entity.setLength(cursor.isNull(offset + 7) ? 0L : cursor.getLong(offset + 7));
        entity.setLessonId(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setLessonName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLessonType(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setPosition(cursor.isNull(offset + 11) ? 0L : cursor.getLong(offset + 11));
        entity.setResourceVideoId(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setSecondCategoryId(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setSecondCategoryName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStageGroupId(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setStageId(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setTeacherName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUserId(cursor.isNull(offset + 18) ? 0L : cursor.getLong(offset + 18));
        entity.setWatchTime(cursor.isNull(offset + 19) ? 0L : cursor.getLong(offset + 19));
        entity.setWatchType(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBLessonRecord entity, long rowId) {
        // Stores SQLite's row id in the entity so later updates or deletes by key reach the
        // inserted row. For example, rowId 7 sets id to 7 and returns 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBLessonRecord entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DBLessonRecord entity) {
        // Unlike getKey, this calls getId on the argument directly, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that rows of this entity may be updated in place.
        return true;
    }
}
