/*
 * Maps DBOutDayGoods objects to and from the SQLite table DBOUT_DAY_GOODS for greenDAO's
 * AbstractDao, which calls the hooks here when it inserts, updates and loads rows. createTable and
 * dropTable manage the schema, bindValues writes an entity's fields into a prepared statement, and
 * readEntity fills an entity from a cursor row. The Properties ordinals, the CREATE TABLE column
 * list, the 1-based bind indexes and the cursor offsets all follow one sequence, so adding or
 * moving a column means changing all four together.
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

/** DAO for table "DBOUT_DAY_GOODS" (in the style greenDAO generates). */
public class DBOutDayGoodsDao extends AbstractDao<DBOutDayGoods, Long> {

    /**
     * Table name; it must match the quoted name in the SQL built by createTable and dropTable.
     */
    public static final String TABLENAME = "DBOUT_DAY_GOODS";

    /** Properties of entity DBOutDayGoods; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the table and its offset in a cursor row, and
         * its bind index is the ordinal plus one. Only Id is flagged as the primary key, and its
         * column is named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BuyOrderId = new Property(1, Integer.class, "buyOrderId", false, "BUY_ORDER_ID");
        public final static Property BuyType = new Property(2, Integer.class, "buyType", false, "BUY_TYPE");
        public final static Property EndTime = new Property(3, Long.class, "endTime", false, "END_TIME");
        public final static Property GoodsId = new Property(4, Integer.class, "goodsId", false, "GOODS_ID");
        public final static Property GoodsName = new Property(5, String.class, "goodsName", false, "GOODS_NAME");
        public final static Property GoodsType = new Property(6, Integer.class, "goodsType", false, "GOODS_TYPE");
        public final static Property LastExpireDay = new Property(7, Integer.class, "lastExpireDay", false, "LAST_EXPIRE_DAY");
        public final static Property SecondCategoryId = new Property(8, Integer.class, "secondCategoryId", false, "SECOND_CATEGORY_ID");
        public final static Property StartTime = new Property(9, Long.class, "startTime", false, "START_TIME");
        public final static Property UserId = new Property(10, Long.class, "userId", false, "USER_ID");
    }

    public DBOutDayGoodsDao(DaoConfig config) {
        super(config);
    }

    public DBOutDayGoodsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert that leaves it NULL gets a new
        // row id that SQLite does not reuse from deleted rows; every other column allows NULL, and
        // Integer and Long properties both use INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"DBOUT_DAY_GOODS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"BUY_ORDER_ID\" INTEGER ," + //
                "\"BUY_TYPE\" INTEGER ," + //
                "\"END_TIME\" INTEGER ," + //
                "\"GOODS_ID\" INTEGER ," + //
                "\"GOODS_NAME\" TEXT ," + //
                "\"GOODS_TYPE\" INTEGER ," + //
                "\"LAST_EXPIRE_DAY\" INTEGER ," + //
                "\"SECOND_CATEGORY_ID\" INTEGER ," + //
                "\"START_TIME\" INTEGER ," + //
                "\"USER_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBOUT_DAY_GOODS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBOutDayGoods entity) {
        // Resets every parameter to NULL first, so a field skipped below is stored as NULL rather
        // than keeping a value bound for an earlier entity on the same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Index 1 is _id; when the id is null nothing is bound, and SQLite assigns the key on
            // insert.
            stmt.bindLong(1, id);
        }

        Integer buyOrderId = entity.getBuyOrderId();
        if (buyOrderId != null) {
            stmt.bindLong(2, buyOrderId);
        }

        Integer buyType = entity.getBuyType();
        if (buyType != null) {
            stmt.bindLong(3, buyType);
        }

        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(4, endTime);
        }

        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(5, goodsId);
        }

        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            // GOODS_NAME is the only text column, so it is the only one bound with bindString.
            stmt.bindString(6, goodsName);
        }

        Integer goodsType = entity.getGoodsType();
        if (goodsType != null) {
            stmt.bindLong(7, goodsType);
        }

        Integer lastExpireDay = entity.getLastExpireDay();
        if (lastExpireDay != null) {
            stmt.bindLong(8, lastExpireDay);
        }

        Integer secondCategoryId = entity.getSecondCategoryId();
        if (secondCategoryId != null) {
            stmt.bindLong(9, secondCategoryId);
        }

        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(10, startTime);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(11, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBOutDayGoods entity) {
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
    public DBOutDayGoods readEntity(Cursor cursor, int offset) {
        DBOutDayGoods entity = new DBOutDayGoods();
        // Delegates to the filling overload so new and reused entities are read by the same code.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBOutDayGoods entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBuyOrderId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setBuyType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        // END_TIME, START_TIME and USER_ID become 0 when NULL because their setters take a
        // primitive long, while the other columns come back as null. A row stored with END_TIME
        // NULL therefore loads with getEndTime() returning 0.
        entity.setEndTime(cursor.isNull(offset + 3) ? 0L : cursor.getLong(offset + 3));
        entity.setGoodsId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setGoodsName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGoodsType(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setLastExpireDay(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSecondCategoryId(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setStartTime(cursor.isNull(offset + 9) ? 0L : cursor.getLong(offset + 9));
        entity.setUserId(cursor.isNull(offset + 10) ? 0L : cursor.getLong(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBOutDayGoods entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so a later update or delete of
        // the same object finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBOutDayGoods entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DBOutDayGoods entity) {
        // Expects a non-null entity; a null id marks one that has not been stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write generated keys back into inserted entities
        // through updateKeyAfterInsert.
        return true;
    }
}
