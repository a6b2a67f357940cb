/*
 * Maps DBCourseRelation objects to rows of the DBCOURSE_RELATION table on top of greenDAO's
 * AbstractDao. Properties fixes each field's column index and name, createTable and dropTable
 * manage the schema, bindValues copies an entity into a prepared statement and readEntity fills
 * one from a cursor. All of these share one column order, _id at 0 through GOODS_ID at 6, so
 * adding or moving a column means changing them together. An entity without an id is inserted
 * under an autoincremented key that updateKeyAfterInsert writes back into it.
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

/** DAO for table "DBCOURSE_RELATION" (in the style greenDAO generates). */
public class DBCourseRelationDao extends AbstractDao<DBCourseRelation, Long> {

    public static final String TABLENAME = "DBCOURSE_RELATION";

    /** Properties of entity DBCourseRelation; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * The ordinal is the cursor offset used in readEntity and one less than the bind index in
         * bindValues; it must match the column's place in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property CategoryId = new Property(2, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CourseDownloadType = new Property(3, Integer.class, "courseDownloadType", false, "COURSE_DOWNLOAD_TYPE");
        public final static Property CourseId = new Property(4, Integer.class, "courseId", false, "COURSE_ID");
        public final static Property CourseName = new Property(5, String.class, "courseName", false, "COURSE_NAME");
        public final static Property GoodsId = new Property(6, Integer.class, "goodsId", false, "GOODS_ID");
    }

    public DBCourseRelationDao(DaoConfig config) {
        super(config);
    }

    public DBCourseRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so running it against
        // an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBCOURSE_RELATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"USER_ID\" INTEGER ," + //
                "\"CATEGORY_ID\" INTEGER ," + //
                "\"COURSE_DOWNLOAD_TYPE\" INTEGER ," + //
                "\"COURSE_ID\" INTEGER ," + //
                "\"COURSE_NAME\" TEXT ," + //
                "\"GOODS_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBCOURSE_RELATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBCourseRelation entity) {
        // Clearing first stops a statement reused across entities from keeping an earlier row's
        // value where this entity's field is null; skipped fields then stay SQL NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based: _id (ordinal 0) binds at 1, GOODS_ID (ordinal 6) at 7.
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(3, categoryId);
        }

        Integer courseDownloadType = entity.getCourseDownloadType();
        if (courseDownloadType != null) {
            stmt.bindLong(4, courseDownloadType);
        }

        Integer courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(5, courseId);
        }

        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(6, courseName);
        }

        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(7, goodsId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBCourseRelation entity) {
        // Wraps the Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset plus 0; a NULL _id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBCourseRelation readEntity(Cursor cursor, int offset) {
        DBCourseRelation entity = new DBCourseRelation();
        // Filling through the three-argument overload keeps the column mapping in one place.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBCourseRelation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // NULL becomes 0 rather than null because setUserId only accepts a primitive long.
        entity.setUserId(cursor.isNull(offset + 1) ? 0L : cursor.getLong(offset + 1));
        entity.setCategoryId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCourseDownloadType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCourseId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCourseName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGoodsId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBCourseRelation entity, long rowId) {
        // Copies the SQLite row id into the entity so later updates and deletes by key reach this
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBCourseRelation entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DBCourseRelation entity) {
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
