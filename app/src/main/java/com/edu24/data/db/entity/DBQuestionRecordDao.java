/*
 * Maps DBQuestionRecord objects to and from the SQLite table DBQUESTION_RECORD for greenDAO's
 * AbstractDao, which calls these hooks on insert, update and load. createTable and dropTable
 * manage the schema, bindValues copies each field into a prepared statement by 1-based index, and
 * readEntity fills an entity from a cursor row that starts at a given offset. The Properties
 * ordinals, the column list in createTable, the bind indexes and the cursor offsets share one
 * order and must be changed together.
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

/** DAO for table "DBQUESTION_RECORD" (in the style greenDAO generates). */
public class DBQuestionRecordDao extends AbstractDao<DBQuestionRecord, Long> {

    /**
     * Table name; it must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "DBQUESTION_RECORD";

    /** Properties of entity DBQuestionRecord; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * The ordinal is the column position and cursor offset, and the bind index is the ordinal
         * plus one; only Id is the primary key, stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CourseId = new Property(1, Integer.class, "courseId", false, "COURSE_ID");
        public final static Property DoMode = new Property(2, Integer.class, "doMode", false, "DO_MODE");
        public final static Property LastPosition = new Property(3, Integer.class, "lastPosition", false, "LAST_POSITION");
        public final static Property LessonId = new Property(4, Integer.class, "lessonId", false, "LESSON_ID");
        public final static Property PaperId = new Property(5, Integer.class, "paperId", false, "PAPER_ID");
        public final static Property PracticeTime = new Property(6, Integer.class, "practiceTime", false, "PRACTICE_TIME");
        public final static Property RecordJson = new Property(7, String.class, "recordJson", false, "RECORD_JSON");
        public final static Property Source = new Property(8, Integer.class, "source", false, "SOURCE");
        public final static Property TaskId = new Property(9, Integer.class, "taskId", false, "TASK_ID");
        public final static Property UserId = new Property(10, Long.class, "userId", false, "USER_ID");
        public final static Property Usetime = new Property(11, Integer.class, "usetime", false, "USETIME");
    }

    public DBQuestionRecordDao(DaoConfig config) {
        super(config);
    }

    public DBQuestionRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it does not
        // fail when the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert with no id gets a new row id; all
        // other columns allow NULL, and RECORD_JSON is the only TEXT column.
        db.execSQL("CREATE TABLE " + constraint + "\"DBQUESTION_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"COURSE_ID\" INTEGER ," + //
                "\"DO_MODE\" INTEGER ," + //
                "\"LAST_POSITION\" INTEGER ," + //
                "\"LESSON_ID\" INTEGER ," + //
                "\"PAPER_ID\" INTEGER ," + //
                "\"PRACTICE_TIME\" INTEGER ," + //
                "\"RECORD_JSON\" TEXT ," + //
                "\"SOURCE\" INTEGER ," + //
                "\"TASK_ID\" INTEGER ," + //
                "\"USER_ID\" INTEGER ," + //
                "\"USETIME\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBQUESTION_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBQuestionRecord entity) {
        // Clears every parameter to NULL first, so a null field left unbound below is written as
        // NULL instead of a value bound for an earlier record.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Index 1 is _id; with a null id nothing is bound, and SQLite assigns the key on
            // insert.
            stmt.bindLong(1, id);
        }

        Integer courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(2, courseId);
        }

        Integer doMode = entity.getDoMode();
        if (doMode != null) {
            stmt.bindLong(3, doMode);
        }

        Integer lastPosition = entity.getLastPosition();
        if (lastPosition != null) {
            stmt.bindLong(4, lastPosition);
        }

        Integer lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindLong(5, lessonId);
        }

        Integer paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindLong(6, paperId);
        }

        Integer practiceTime = entity.getPracticeTime();
        if (practiceTime != null) {
            stmt.bindLong(7, practiceTime);
        }

        String recordJson = entity.getRecordJson();
        if (recordJson != null) {
            // The record string is bound as text; a null string leaves RECORD_JSON NULL.
            stmt.bindString(8, recordJson);
        }

        Integer source = entity.getSource();
        if (source != null) {
            stmt.bindLong(9, source);
        }

        Integer taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(10, taskId);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            // userId is null only on an entity never given one, because its setter takes a
            // primitive.
            stmt.bindLong(11, userId);
        }

        Integer usetime = entity.getUsetime();
        if (usetime != null) {
            stmt.bindLong(12, usetime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBQuestionRecord entity) {
        // Wraps the raw Android statement so both overloads share the binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns; offset is where they start in the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBQuestionRecord readEntity(Cursor cursor, int offset) {
        DBQuestionRecord entity = new DBQuestionRecord();
        // Delegates to the filling overload so new and reused records use one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBQuestionRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCourseId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setDoMode(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLastPosition(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setLessonId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setPaperId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setPracticeTime(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setRecordJson(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSource(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setTaskId(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        // USER_ID becomes 0 when NULL because setUserId takes a primitive long; every other NULL
        // column comes back as null, which the getSafe getters report as 0.
        entity.setUserId(cursor.isNull(offset + 10) ? 0L : cursor.getLong(offset + 10));
        entity.setUsetime(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBQuestionRecord entity, long rowId) {
        // Writes the assigned row id back into the record, so later updates or deletes of the same
        // object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBQuestionRecord entity) {
        // Returns null both for a null record and for one not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DBQuestionRecord entity) {
        // Expects a non-null record; a null id marks one that has not been stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write generated keys back into inserted records
        // through updateKeyAfterInsert.
        return true;
    }
}
