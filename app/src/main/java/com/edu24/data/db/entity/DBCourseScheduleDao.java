/*
 * Maps DBCourseSchedule objects to rows of the DBCOURSE_SCHEDULE table on top of greenDAO's
 * AbstractDao. Properties, createTable, bindValues and readEntity all follow one column order, _id
 * at 0 through USER_ID at 10, so a column change must be made in each of them. bindValues writes
 * SQL NULL for null fields, and readEntity turns NULL back into null except for USER_ID, which
 * becomes 0. Inserting an entity without an id lets SQLite assign one, which updateKeyAfterInsert
 * copies back.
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

/** DAO for table "DBCOURSE_SCHEDULE" (in the style greenDAO generates). */
public class DBCourseScheduleDao extends AbstractDao<DBCourseSchedule, Long> {

    public static final String TABLENAME = "DBCOURSE_SCHEDULE";

    /** Properties of entity DBCourseSchedule; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * The ordinal is the cursor offset used in readEntity and one less than the bind index in
         * bindValues; it must match the column's place in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Alias = new Property(1, String.class, "alias", false, "ALIAS");
        public final static Property CategoryId = new Property(2, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CategoryName = new Property(3, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property DisplayState = new Property(4, Integer.class, "displayState", false, "DISPLAY_STATE");
        public final static Property GoodsId = new Property(5, Integer.class, "goodsId", false, "GOODS_ID");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
        public final static Property ScheduleId = new Property(7, Integer.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property ScheduleName = new Property(8, String.class, "scheduleName", false, "SCHEDULE_NAME");
        public final static Property SortNum = new Property(9, Integer.class, "sortNum", false, "SORT_NUM");
        public final static Property UserId = new Property(10, Long.class, "userId", false, "USER_ID");
    }

    public DBCourseScheduleDao(DaoConfig config) {
        super(config);
    }

    public DBCourseScheduleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so running it against
        // an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out increasing row ids without reusing those of deleted
        // rows; no column is NOT NULL, so every field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DBCOURSE_SCHEDULE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"ALIAS\" TEXT ," + //
                "\"CATEGORY_ID\" INTEGER ," + //
                "\"CATEGORY_NAME\" TEXT ," + //
                "\"DISPLAY_STATE\" INTEGER ," + //
                "\"GOODS_ID\" INTEGER ," + //
                "\"NAME\" TEXT ," + //
                "\"SCHEDULE_ID\" INTEGER ," + //
                "\"SCHEDULE_NAME\" TEXT ," + //
                "\"SORT_NUM\" INTEGER ," + //
                "\"USER_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a table that is absent does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBCOURSE_SCHEDULE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBCourseSchedule entity) {
        // Clearing first stops a statement reused across entities from keeping an earlier row's
        // value where this entity's field is null; skipped fields then stay SQL NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based: _id (ordinal 0) binds at 1, USER_ID (ordinal 10) at 11.
            stmt.bindLong(1, id);
        }

        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(2, alias);
        }

        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(3, categoryId);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(4, categoryName);
        }

        Integer displayState = entity.getDisplayState();
        if (displayState != null) {
            stmt.bindLong(5, displayState);
        }

        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(6, goodsId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }

        Integer scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindLong(8, scheduleId);
        }

        String scheduleName = entity.getScheduleName();
        if (scheduleName != null) {
            stmt.bindString(9, scheduleName);
        }

        Integer sortNum = entity.getSortNum();
        if (sortNum != null) {
            stmt.bindLong(10, sortNum);
        }

        // userId is null only on an entity whose setter was never called, since setUserId takes a
        // primitive long.
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(11, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBCourseSchedule entity) {
        // Wraps the Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset plus 0; a NULL _id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBCourseSchedule readEntity(Cursor cursor, int offset) {
        // Creates a fresh entity and fills it through the three-argument overload, keeping the
        // column mapping in one place.
        DBCourseSchedule entity = new DBCourseSchedule();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBCourseSchedule entity, int offset) {
        // offset is where this entity's columns begin in the cursor, so rows whose columns follow
        // others can still be read; each field sits at offset plus its ordinal.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAlias(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategoryId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCategoryName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDisplayState(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setGoodsId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setScheduleId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setScheduleName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSortNum(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        // NULL becomes 0 rather than null because setUserId takes a primitive long.
        entity.setUserId(cursor.isNull(offset + 10) ? 0L : cursor.getLong(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBCourseSchedule entity, long rowId) {
        // Copies the SQLite row id into the entity so later updates and deletes by key reach this
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBCourseSchedule entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DBCourseSchedule entity) {
        // A null id marks an entity that has no stored row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write the generated key back into the entity after insert,
        // through updateKeyAfterInsert.
        return true;
    }
}
