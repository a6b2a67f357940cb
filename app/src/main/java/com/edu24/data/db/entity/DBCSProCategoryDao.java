/*
 * Maps DBCSProCategory objects to the DBCSPRO_CATEGORY table through greenDAO's AbstractDao.
 * Properties gives each field a column ordinal and name. createTable declares the same twelve
 * columns in that order, bindValues writes fields into statement parameters 1 to 12, and
 * readEntity reads cursor columns offset+0 to offset+11, so all three must stay aligned. An insert
 * that leaves the id null gets the SQLite row id written back through updateKeyAfterInsert.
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

/** DAO for table "DBCSPRO_CATEGORY" (in the style greenDAO generates). */
public class DBCSProCategoryDao extends AbstractDao<DBCSProCategory, Long> {

    /**
     * The same name also appears as literals in createTable and dropTable; they are separate
     * strings, so a rename must change all three.
     */
    public static final String TABLENAME = "DBCSPRO_CATEGORY";

    /** Properties of entity DBCSProCategory; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * The ordinal is the cursor offset that readEntity uses and one less than the bind index;
         * _id is flagged as the primary key that getKey and hasKey read.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CategoryAlias = new Property(1, String.class, "categoryAlias", false, "CATEGORY_ALIAS");
        public final static Property CategoryId = new Property(2, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CategoryName = new Property(3, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property GoodsId = new Property(4, Integer.class, "goodsId", false, "GOODS_ID");
        public final static Property IsExcludedCategory = new Property(5, Boolean.class, "isExcludedCategory", false, "IS_EXCLUDED_CATEGORY");
        public final static Property IsRemediationRequest = new Property(6, Boolean.class, "isRemediationRequest", false, "IS_REMEDIATION_REQUEST");
        public final static Property ProductId = new Property(7, Integer.class, "productId", false, "PRODUCT_ID");
        public final static Property SecondCategoryId = new Property(8, Integer.class, "secondCategoryId", false, "SECOND_CATEGORY_ID");
        public final static Property SecondCategoryName = new Property(9, String.class, "secondCategoryName", false, "SECOND_CATEGORY_NAME");
        public final static Property Selected = new Property(10, Integer.class, "selected", false, "SELECTED");
        public final static Property UserId = new Property(11, Long.class, "userId", false, "USER_ID");
    }

    /**
     * Both constructors pass straight through to AbstractDao, whose DaoConfig carries the table
     * name and property set.
     */
    public DBCSProCategoryDao(DaoConfig config) {
        super(config);
    }

    public DBCSProCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, the call runs against a database that already has the table without
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id means SQLite never reuses a deleted row's id; booleans are stored
        // as INTEGER 0/1 because SQLite has no boolean type.
        db.execSQL("CREATE TABLE " + constraint + "\"DBCSPRO_CATEGORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"CATEGORY_ALIAS\" TEXT ," + //
                "\"CATEGORY_ID\" INTEGER ," + //
                "\"CATEGORY_NAME\" TEXT ," + //
                "\"GOODS_ID\" INTEGER ," + //
                "\"IS_EXCLUDED_CATEGORY\" INTEGER ," + //
                "\"IS_REMEDIATION_REQUEST\" INTEGER ," + //
                "\"PRODUCT_ID\" INTEGER ," + //
                "\"SECOND_CATEGORY_ID\" INTEGER ," + //
                "\"SECOND_CATEGORY_NAME\" TEXT ," + //
                "\"SELECTED\" INTEGER ," + //
                "\"USER_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBCSPRO_CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBCSProCategory entity) {
        // Cleared first because a compiled statement is reused across rows; without this, a null
        // field would keep the previous row's value instead of binding NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound (NULL), which lets SQLite assign the next row id on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String categoryAlias = entity.getCategoryAlias();
        if (categoryAlias != null) {
            stmt.bindString(2, categoryAlias);
        }

        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(3, categoryId);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(4, categoryName);
        }

        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(5, goodsId);
        }

        Boolean isExcludedCategory = entity.getIsExcludedCategory();
        if (isExcludedCategory != null) {
            // The Boolean maps to 1 or 0; null leaves the column NULL, which readEntity turns back
            // into null.
            stmt.bindLong(6, isExcludedCategory ? 1L : 0L);
        }

        Boolean isRemediationRequest = entity.getIsRemediationRequest();
        if (isRemediationRequest != null) {
            stmt.bindLong(7, isRemediationRequest ? 1L : 0L);
        }

        Integer productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(8, productId);
        }

        Integer secondCategoryId = entity.getSecondCategoryId();
        if (secondCategoryId != null) {
            stmt.bindLong(9, secondCategoryId);
        }

        String secondCategoryName = entity.getSecondCategoryName();
        if (secondCategoryName != null) {
            stmt.bindString(10, secondCategoryName);
        }

        Integer selected = entity.getSelected();
        if (selected != null) {
            stmt.bindLong(11, selected);
        }

        // Bind indexes are one-based, so the twelfth column, USER_ID, binds at 12 against
        // Properties ordinal 11.
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(12, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBCSProCategory entity) {
        // Wraps the Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset+0; a NULL _id reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBCSProCategory readEntity(Cursor cursor, int offset) {
        DBCSProCategory entity = new DBCSProCategory();
        // Fills the empty entity through the three-argument form, which also serves to refresh an
        // existing object in place.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBCSProCategory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategoryAlias(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategoryId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCategoryName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGoodsId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        // The stored INTEGER is read as a short, and any non-zero value, such as 1, becomes true.
        entity.setIsExcludedCategory(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setIsRemediationRequest(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setProductId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSecondCategoryId(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setSecondCategoryName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSelected(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        // NULL becomes 0 rather than null because setUserId takes a primitive long, and unboxing
        // null would throw.
        entity.setUserId(cursor.isNull(offset + 11) ? 0L : cursor.getLong(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBCSProCategory entity, long rowId) {
        // Writes the new row id into the entity so later updates or deletes of the same object
        // reach this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBCSProCategory entity) {
        // A null entity yields a null key; hasKey below reads the id directly and so needs a
        // non-null entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DBCSProCategory entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao to write into existing entity objects, as updateKeyAfterInsert and
        // the in-place readEntity do.
        return true;
    }
}
