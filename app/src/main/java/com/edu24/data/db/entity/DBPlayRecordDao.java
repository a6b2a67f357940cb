/*
 * Maps DBPlayRecord objects to and from the SQLite table DBPLAY_RECORD for greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, bindValues writes an entity into a prepared
 * statement by 1-based index, and readEntity fills an entity from a cursor row starting at a given
 * offset. Property ordinals, column order, bind indexes and cursor offsets follow one sequence and
 * must change together. Two columns do not simply copy the field: POSITION is bound from a getter
 * that turns null into 0, and RESOURCE_ID is bound only when positive.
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

/** DAO for table "DBPLAY_RECORD" (in the style greenDAO generates). */
public class DBPlayRecordDao extends AbstractDao<DBPlayRecord, Long> {

    /**
     * Table name; it must match the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DBPLAY_RECORD";

    /** Properties of entity DBPlayRecord; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * The ordinal is the column position and cursor offset; the bind index is the ordinal plus
         * one. Only Id is the primary key, in the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cid = new Property(1, Integer.class, "cid", false, "CID");
        public final static Property CourseName = new Property(2, String.class, "courseName", false, "COURSE_NAME");
        public final static Property Eid = new Property(3, Integer.class, "eid", false, "EID");
        public final static Property GoodsId = new Property(4, Integer.class, "goodsId", false, "GOODS_ID");
        public final static Property Lid = new Property(5, Integer.class, "lid", false, "LID");
        public final static Property LiveProductId = new Property(6, Integer.class, "liveProductId", false, "LIVE_PRODUCT_ID");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property Position = new Property(8, Long.class, "position", false, "POSITION");
        public final static Property SubjectName = new Property(9, String.class, "subjectName", false, "SUBJECT_NAME");
        public final static Property UserId = new Property(10, String.class, "userId", false, "USER_ID");
        public final static Property WatchTime = new Property(11, Long.class, "watchTime", false, "WATCH_TIME");
        public final static Property WatchType = new Property(12, Integer.class, "watchType", false, "WATCH_TYPE");
        public final static Property ResourceId = new Property(13, Long.class, "resourceId", false, "RESOURCE_ID");
    }

    public DBPlayRecordDao(DaoConfig config) {
        super(config);
    }

    public DBPlayRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which leaves an
        // existing table untouched.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert with no id gets a fresh row id;
        // every other column allows NULL, and USER_ID is TEXT to hold the string user id.
        db.execSQL("CREATE TABLE " + constraint + "\"DBPLAY_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"CID\" INTEGER ," + //
                "\"COURSE_NAME\" TEXT ," + //
                "\"EID\" INTEGER ," + //
                "\"GOODS_ID\" INTEGER ," + //
                "\"LID\" INTEGER ," + //
                "\"LIVE_PRODUCT_ID\" INTEGER ," + //
                "\"NAME\" TEXT ," + //
                "\"POSITION\" INTEGER ," + //
                "\"SUBJECT_NAME\" TEXT ," + //
                "\"USER_ID\" TEXT ," + //
                "\"WATCH_TIME\" INTEGER ," + //
                "\"WATCH_TYPE\" INTEGER ," + //
                "\"RESOURCE_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBPLAY_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBPlayRecord entity) {
        // Clears every parameter to NULL first, so a skipped field is stored as NULL rather than
        // keeping a value from an earlier entity bound to the same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Index 1 is _id; with a null id nothing is bound, and SQLite assigns the key on
            // insert.
            stmt.bindLong(1, id);
        }

        Integer cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }

        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(3, courseName);
        }

        Integer eid = entity.getEid();
        if (eid != null) {
            stmt.bindLong(4, eid);
        }

        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(5, goodsId);
        }

        Integer lid = entity.getLid();
        if (lid != null) {
            stmt.bindLong(6, lid);
        }

        Integer liveProductId = entity.getLiveProductId();
        if (liveProductId != null) {
            stmt.bindLong(7, liveProductId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }

        // getPosition returns a primitive, so the value boxed here is never null and column 9
        // always receives a number, 0 when the position was unset.
        Long position = entity.getPosition();
        if (position != null) {
            stmt.bindLong(9, position);
        }

        String subjectName = entity.getSubjectName();
        if (subjectName != null) {
            stmt.bindString(10, subjectName);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            // USER_ID is bound as a string to match its TEXT column.
            stmt.bindString(11, userId);
        }

        Long watchTime = entity.getWatchTime();
        if (watchTime != null) {
            stmt.bindLong(12, watchTime);
        }

        Integer watchType = entity.getWatchType();
        if (watchType != null) {
            stmt.bindLong(13, watchType);
        }

        // Only a positive resource id is bound. 0, which getResourceId also returns for null,
        // leaves RESOURCE_ID as NULL; for example, 0 is stored as NULL and 42 is stored as 42.
        long resourceId = entity.getResourceId();
        if (resourceId > 0) {
            stmt.bindLong(14, resourceId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBPlayRecord entity) {
        // Wraps the raw Android statement so both overloads share the binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns; offset is the cursor column where
        // they start.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBPlayRecord readEntity(Cursor cursor, int offset) {
        DBPlayRecord entity = new DBPlayRecord();
        // Delegates to the filling overload so both read paths use the same column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBPlayRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCourseName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEid(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setGoodsId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setLid(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setLiveProductId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // POSITION and WATCH_TIME become 0 when NULL because their setters take a primitive long.
        entity.setPosition(cursor.isNull(offset + 8) ? 0L : cursor.getLong(offset + 8));
        entity.setSubjectName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setWatchTime(cursor.isNull(offset + 11) ? 0L : cursor.getLong(offset + 11));
        entity.setWatchType(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        // RESOURCE_ID may stay null because setResourceId takes a Long; getResourceId then reports
        // 0.
        entity.setResourceId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBPlayRecord entity, long rowId) {
        // Writes the row id SQLite assigned back into the record, so later updates or deletes of
        // the same object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBPlayRecord entity) {
        // Returns null both for a null record and for one not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DBPlayRecord entity) {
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
