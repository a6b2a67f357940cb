/*
 * Maps DBCSProVideo objects to rows of the DBCSPRO_VIDEO SQLite table for greenDAO's AbstractDao,
 * which runs queries and calls back into this class to convert rows. Properties fixes each field's
 * ordinal and column name, and createTable lays the columns out in that same order. bindValues
 * writes the field at ordinal n to statement parameter n+1, and readEntity reads it from cursor
 * column offset+n, so all four must stay aligned when a column is added or moved. The key is the
 * Long _id, which SQLite assigns on insert and which is copied back into the entity.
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

/** DAO for table "DBCSPRO_VIDEO" (in the style greenDAO generates). */
public class DBCSProVideoDao extends AbstractDao<DBCSProVideo, Long> {

    public static final String TABLENAME = "DBCSPRO_VIDEO";

    /** Properties of entity DBCSProVideo; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinal 0 is the key column _id, and the true flag marks it as primary key. Every other
         * property's ordinal equals its cursor position relative to the row offset and is one less
         * than its bind index. For example, CATEGORY_ID at ordinal 2 is read from offset+2 and
         * bound as parameter 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CategoryAlias = new Property(1, String.class, "categoryAlias", false, "CATEGORY_ALIAS");
        public final static Property CategoryId = new Property(2, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CategoryName = new Property(3, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property Date = new Property(4, String.class, "date", false, "DATE");
        /**
         * Declared Long, but the entity's setter takes a primitive long, so a NULL in this column
         * loads as 0.
         */
        public final static Property DownloadId = new Property(5, Long.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property GoodsId = new Property(6, Integer.class, "goodsId", false, "GOODS_ID");
        public final static Property GoodsName = new Property(7, String.class, "goodsName", false, "GOODS_NAME");
        public final static Property ObjId = new Property(8, Integer.class, "objId", false, "OBJ_ID");
        public final static Property ObjName = new Property(9, String.class, "objName", false, "OBJ_NAME");
        public final static Property PathId = new Property(10, Long.class, "pathId", false, "PATH_ID");
        public final static Property PathSource = new Property(11, Integer.class, "pathSource", false, "PATH_SOURCE");
        public final static Property ProductId = new Property(12, Long.class, "productId", false, "PRODUCT_ID");
        public final static Property ResourceId = new Property(13, Integer.class, "resourceId", false, "RESOURCE_ID");
        public final static Property SecondCategoryId = new Property(14, Integer.class, "secondCategoryId", false, "SECOND_CATEGORY_ID");
        public final static Property SecondCategoryName = new Property(15, String.class, "secondCategoryName", false, "SECOND_CATEGORY_NAME");
        public final static Property Stage = new Property(16, Integer.class, "stage", false, "STAGE");
        public final static Property StageName = new Property(17, String.class, "stageName", false, "STAGE_NAME");
    }

    public DBCSProVideoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also hands the session to AbstractDao, which the one-argument form leaves out.
     */
    public DBCSProVideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement reads CREATE TABLE IF NOT EXISTS "DBCSPRO_VIDEO"
        // (...) and does nothing when the table is already there. With false, it fails if the
        // table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because _id is INTEGER PRIMARY KEY, it is SQLite's row id, and AUTOINCREMENT keeps ids
        // of deleted rows from being handed out again. All other columns are nullable and have no
        // defaults.
        db.execSQL("CREATE TABLE " + constraint + "\"DBCSPRO_VIDEO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"CATEGORY_ALIAS\" TEXT ," + //
                "\"CATEGORY_ID\" INTEGER ," + //
                "\"CATEGORY_NAME\" TEXT ," + //
                "\"DATE\" TEXT ," + //
                "\"DOWNLOAD_ID\" INTEGER ," + //
                "\"GOODS_ID\" INTEGER ," + //
                "\"GOODS_NAME\" TEXT ," + //
                "\"OBJ_ID\" INTEGER ," + //
                "\"OBJ_NAME\" TEXT ," + //
                "\"PATH_ID\" INTEGER ," + //
                "\"PATH_SOURCE\" INTEGER ," + //
                "\"PRODUCT_ID\" INTEGER ," + //
                "\"RESOURCE_ID\" INTEGER ," + //
                "\"SECOND_CATEGORY_ID\" INTEGER ," + //
                "\"SECOND_CATEGORY_NAME\" TEXT ," + //
                "\"STAGE\" INTEGER ," + //
                "\"STAGE_NAME\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists the DROP fails when the table is absent, so pass true if the table may
        // never have been created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBCSPRO_VIDEO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBCSProVideo entity) {
        // Statements are reused across entities, and a null field skips its bind call. Clearing
        // first makes every unbound parameter NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, which on insert lets SQLite pick the row id. For
        // example, if 7 is the highest id ever used, a new entity with a null id comes back with
        // id 8 through updateKeyAfterInsert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String categoryAlias = entity.getCategoryAlias();
        if (categoryAlias != null) {
            stmt.bindString(2, categoryAlias);
        }

        // Integer fields are widened to long for bindLong and stored in an INTEGER column.
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(3, categoryId);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(4, categoryName);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }

        Long downloadId = entity.getDownloadId();
        if (downloadId != null) {
            stmt.bindLong(6, downloadId);
        }

        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(7, goodsId);
        }

        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(8, goodsName);
        }

        Integer objId = entity.getObjId();
        if (objId != null) {
            stmt.bindLong(9, objId);
        }

        String objName = entity.getObjName();
        if (objName != null) {
            stmt.bindString(10, objName);
        }

        Long pathId = entity.getPathId();
        if (pathId != null) {
            stmt.bindLong(11, pathId);
        }

        Integer pathSource = entity.getPathSource();
        if (pathSource != null) {
            stmt.bindLong(12, pathSource);
        }

        Long productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(13, productId);
        }

        Integer resourceId = entity.getResourceId();
        if (resourceId != null) {
            stmt.bindLong(14, resourceId);
        }

        Integer secondCategoryId = entity.getSecondCategoryId();
        if (secondCategoryId != null) {
            stmt.bindLong(15, secondCategoryId);
        }

        String secondCategoryName = entity.getSecondCategoryName();
        if (secondCategoryName != null) {
            stmt.bindString(16, secondCategoryName);
        }

        Integer stage = entity.getStage();
        if (stage != null) {
            stmt.bindLong(17, stage);
        }

        String stageName = entity.getStageName();
        if (stageName != null) {
            stmt.bindString(18, stageName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBCSProVideo entity) {
        // Wraps the Android statement so both overloads share the one binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column. The offset is where this entity's columns begin in the cursor
        // row, which is 0 for a plain query on this table.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBCSProVideo readEntity(Cursor cursor, int offset) {
        // Builds a fresh object and delegates to the three-argument readEntity, so the
        // column-reading logic lives in one place.
        DBCSProVideo entity = new DBCSProVideo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBCSProVideo entity, int offset) {
        // Each column is checked with isNull before reading, because getLong or getInt on a NULL
        // could give 0 rather than null. For example, a row whose CATEGORY_ID is NULL yields
        // getCategoryId() == null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategoryAlias(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategoryId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCategoryName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // This is the one exception: DOWNLOAD_ID maps NULL to 0L because setDownloadId takes a
        // primitive long. As a result, NULL and a stored 0 both load as 0.
        entity.setDownloadId(cursor.isNull(offset + 5) ? 0L : cursor.getLong(offset + 5));
        entity.setGoodsId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setGoodsName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setObjId(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setObjName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPathId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setPathSource(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setProductId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setResourceId(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setSecondCategoryId(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setSecondCategoryName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setStage(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setStageName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBCSProVideo entity, long rowId) {
        // rowId is SQLite's row id, which equals _id because _id is INTEGER PRIMARY KEY. Writing
        // it here keeps the in-memory object in step with the inserted row, and returning it hands
        // the same key to AbstractDao.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBCSProVideo entity) {
        // Tolerates null: a null entity gives a null key rather than throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DBCSProVideo entity) {
        // Requires a non-null entity. False means no id has been assigned, as for an object not
        // yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Answers true because the entity's setters let values, including the key set after
        // insert, be written back into an existing object.
        return true;
    }
}
