/*
 * Maps DBUserGoodsCategory objects to the DBUSER_GOODS_CATEGORY table for greenDAO's AbstractDao.
 * bindValues writes an entity's fields into an insert or update statement, readEntity fills an
 * entity from a cursor row, and updateKeyAfterInsert stores the generated key back. The Property
 * ordinals, the CREATE TABLE column order, the bind indexes (ordinal plus one) and the cursor
 * offsets must stay in the same order, or values land in the wrong columns.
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

/** DAO for table "DBUSER_GOODS_CATEGORY" (in the style greenDAO generates). */
public class DBUserGoodsCategoryDao extends AbstractDao<DBUserGoodsCategory, Long> {

    public static final String TABLENAME = "DBUSER_GOODS_CATEGORY";

    /** Properties of entity DBUserGoodsCategory; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CategoryId = new Property(1, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property FirstCategory = new Property(2, Integer.class, "firstCategory", false, "FIRST_CATEGORY");
        public final static Property LearningTime = new Property(3, Long.class, "learningTime", false, "LEARNING_TIME");
        public final static Property ProductIds = new Property(4, String.class, "productIds", false, "PRODUCT_IDS");
        public final static Property SecondCategory = new Property(5, Integer.class, "secondCategory", false, "SECOND_CATEGORY");
    }

    public DBUserGoodsCategoryDao(DaoConfig config) {
        super(config);
    }

    public DBUserGoodsCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without IF NOT EXISTS, creating a table that already exists makes execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBUSER_GOODS_CATEGORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"CATEGORY_ID\" INTEGER ," + //
                "\"FIRST_CATEGORY\" INTEGER ," + //
                "\"LEARNING_TIME\" INTEGER ," + //
                "\"PRODUCT_IDS\" TEXT ," + //
                "\"SECOND_CATEGORY\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBUSER_GOODS_CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBUserGoodsCategory entity) {
        // Clears parameters left over from the entity bound before, so each null field below is
        // written as NULL instead of an old value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so AUTOINCREMENT assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(2, categoryId);
        }

        Integer firstCategory = entity.getFirstCategory();
        if (firstCategory != null) {
            stmt.bindLong(3, firstCategory);
        }

        Long learningTime = entity.getLearningTime();
        if (learningTime != null) {
            stmt.bindLong(4, learningTime);
        }

        String productIds = entity.getProductIds();
        if (productIds != null) {
            stmt.bindString(5, productIds);
        }

        Integer secondCategory = entity.getSecondCategory();
        if (secondCategory != null) {
            stmt.bindLong(6, secondCategory);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBUserGoodsCategory entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset shifts every read when the entity's columns start later in the cursor row;
        // for example, offset 2 reads the key from column 2.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBUserGoodsCategory readEntity(Cursor cursor, int offset) {
        DBUserGoodsCategory entity = new DBUserGoodsCategory();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBUserGoodsCategory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategoryId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setFirstCategory(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        // setLearningTime takes a primitive long, so a NULL column comes back as 0 and a read
        // never leaves learningTime null.
        entity.setLearningTime(cursor.isNull(offset + 3) ? 0L : cursor.getLong(offset + 3));
        entity.setProductIds(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSecondCategory(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBUserGoodsCategory entity, long rowId) {
        // Makes the new key visible to getKey and hasKey, so a later save updates this row rather
        // than inserting a copy.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBUserGoodsCategory entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DBUserGoodsCategory entity) {
        // Unlike getKey, this does not guard against a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao set the generated key on the entity after an insert.
        return true;
    }
}
