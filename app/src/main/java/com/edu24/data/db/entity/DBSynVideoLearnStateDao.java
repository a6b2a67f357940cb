/*
 * Maps DBSynVideoLearnState objects to rows of a ten-column SQLite table keyed by an autoincrement
 * _id. createTable and dropTable manage the schema. On write, bindValues fills statement
 * parameters 1 to 10 from the getters; on read, readEntity fills an object from ten cursor columns
 * starting at a given offset. The property ordinals, the column order in createTable, the bind
 * indices and the read offsets all follow one order, so a new column must go in the same place in
 * all four. After an insert, updateKeyAfterInsert stores the new row id on the object, and getKey
 * and hasKey then report it.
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

/** DAO for table "DBSYN_VIDEO_LEARN_STATE" (in the style greenDAO generates). */
public class DBSynVideoLearnStateDao extends AbstractDao<DBSynVideoLearnState, Long> {

    public static final String TABLENAME = "DBSYN_VIDEO_LEARN_STATE";

    /** Properties of entity DBSynVideoLearnState; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LessonId = new Property(1, Integer.class, "lessonId", false, "LESSON_ID");
        public final static Property UserId = new Property(2, Long.class, "userId", false, "USER_ID");
        public final static Property GoodsId = new Property(3, Integer.class, "goodsId", false, "GOODS_ID");
        /**
         * The column name LESSON__ID, with two underscores, keeps this field apart from lessonId's
         * LESSON_ID column.
         */
        public final static Property Lesson_id = new Property(4, Integer.class, "lesson_id", false, "LESSON__ID");
        public final static Property LessonLastFrameState = new Property(5, Integer.class, "lessonLastFrameState", false, "LESSON_LAST_FRAME_STATE");
        public final static Property LessonLearnState = new Property(6, Integer.class, "lessonLearnState", false, "LESSON_LEARN_STATE");
        public final static Property LessonLength = new Property(7, Long.class, "lessonLength", false, "LESSON_LENGTH");
        public final static Property ProductId = new Property(8, Integer.class, "productId", false, "PRODUCT_ID");
        public final static Property TotalLearnTime = new Property(9, Long.class, "totalLearnTime", false, "TOTAL_LEARN_TIME");
    }

    public DBSynVideoLearnStateDao(DaoConfig config) {
        super(config);
    }

    public DBSynVideoLearnStateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing if the table already exists; with
        // false, CREATE TABLE fails in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBSYN_VIDEO_LEARN_STATE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"LESSON_ID\" INTEGER ," + //
                "\"USER_ID\" INTEGER ," + //
                "\"GOODS_ID\" INTEGER ," + //
                "\"LESSON__ID\" INTEGER ," + //
                "\"LESSON_LAST_FRAME_STATE\" INTEGER ," + //
                "\"LESSON_LEARN_STATE\" INTEGER ," + //
                "\"LESSON_LENGTH\" INTEGER ," + //
                "\"PRODUCT_ID\" INTEGER ," + //
                "\"TOTAL_LEARN_TIME\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBSYN_VIDEO_LEARN_STATE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBSynVideoLearnState entity) {
        // Clears values left by any earlier entity first. A null field is then simply not bound,
        // so its parameter stays NULL instead of keeping the previous row's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets the AUTOINCREMENT key pick the row id on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindLong(2, lessonId);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }

        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(4, goodsId);
        }

        Integer lesson_id = entity.getLesson_id();
        if (lesson_id != null) {
            stmt.bindLong(5, lesson_id);
        }

        Integer lessonLastFrameState = entity.getLessonLastFrameState();
        if (lessonLastFrameState != null) {
            stmt.bindLong(6, lessonLastFrameState);
        }

        Integer lessonLearnState = entity.getLessonLearnState();
        if (lessonLearnState != null) {
            stmt.bindLong(7, lessonLearnState);
        }

        Long lessonLength = entity.getLessonLength();
        if (lessonLength != null) {
            stmt.bindLong(8, lessonLength);
        }

        Integer productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(9, productId);
        }

        Long totalLearnTime = entity.getTotalLearnTime();
        if (totalLearnTime != null) {
            stmt.bindLong(10, totalLearnTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBSynVideoLearnState entity) {
        // Wraps the platform statement so both overloads share the single binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns at offset; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBSynVideoLearnState readEntity(Cursor cursor, int offset) {
        DBSynVideoLearnState entity = new DBSynVideoLearnState();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBSynVideoLearnState entity, int offset) {
        // Offsets are relative to where this entity's columns begin. For example, with offset 3
        // the id comes from cursor column 3 and totalLearnTime from column 12.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLessonId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        // NULL is read as 0L here, not null, because setUserId takes a primitive long and would
        // throw on unboxing a null. The same holds for lessonLength and totalLearnTime below.
        entity.setUserId(cursor.isNull(offset + 2) ? 0L : cursor.getLong(offset + 2));
        entity.setGoodsId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setLesson_id(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setLessonLastFrameState(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setLessonLearnState(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setLessonLength(cursor.isNull(offset + 7) ? 0L : cursor.getLong(offset + 7));
        entity.setProductId(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setTotalLearnTime(cursor.isNull(offset + 9) ? 0L : cursor.getLong(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBSynVideoLearnState entity, long rowId) {
        // Writes the row id SQLite assigned back onto the object, so a later update or delete of
        // that same object finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBSynVideoLearnState entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DBSynVideoLearnState entity) {
        // Unlike getKey, this needs a non-null entity, since it calls getId directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
