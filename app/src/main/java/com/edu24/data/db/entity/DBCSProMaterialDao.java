/*
 * Maps DBCSProMaterial objects to the DBCSPRO_MATERIAL table through greenDAO's AbstractDao.
 * Properties fixes twenty-four fields with ordinals 0 to 23. createTable declares the columns in
 * that order, bindValues fills statement parameters 1 to 24, and readEntity reads cursor columns
 * offset+0 to offset+23, so adding or moving a field means changing all four in step. An insert
 * without an id gets the SQLite row id written back by updateKeyAfterInsert, and getKey and hasKey
 * read that same id.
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

/** DAO for table "DBCSPRO_MATERIAL" (in the style greenDAO generates). */
public class DBCSProMaterialDao extends AbstractDao<DBCSProMaterial, Long> {

    /**
     * The same name is repeated as a literal in createTable and dropTable, so a rename must change
     * all three.
     */
    public static final String TABLENAME = "DBCSPRO_MATERIAL";

    /** Properties of entity DBCSProMaterial; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * The ordinal equals the readEntity column offset and is one less than the bind index; for
         * example, Date is ordinal 7, cursor offset+7 and parameter 8.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BelongResourceId = new Property(1, Integer.class, "belongResourceId", false, "BELONG_RESOURCE_ID");
        public final static Property BelongResourceName = new Property(2, String.class, "belongResourceName", false, "BELONG_RESOURCE_NAME");
        public final static Property BelongResourceType = new Property(3, Integer.class, "belongResourceType", false, "BELONG_RESOURCE_TYPE");
        public final static Property CategoryAlias = new Property(4, String.class, "categoryAlias", false, "CATEGORY_ALIAS");
        public final static Property CategoryId = new Property(5, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CategoryName = new Property(6, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property Date = new Property(7, String.class, "date", false, "DATE");
        /**
         * A Long column mapped to the entity's Long field, but readEntity turns NULL into 0
         * because the setter takes a primitive.
         */
        public final static Property DownloadId = new Property(8, Long.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property FoldId = new Property(9, Integer.class, "foldId", false, "FOLD_ID");
        public final static Property FoldName = new Property(10, String.class, "foldName", false, "FOLD_NAME");
        public final static Property GoodsId = new Property(11, Integer.class, "goodsId", false, "GOODS_ID");
        public final static Property GoodsName = new Property(12, String.class, "goodsName", false, "GOODS_NAME");
        public final static Property ObjId = new Property(13, Integer.class, "objId", false, "OBJ_ID");
        public final static Property ObjName = new Property(14, String.class, "objName", false, "OBJ_NAME");
        public final static Property PathId = new Property(15, Long.class, "pathId", false, "PATH_ID");
        public final static Property PathSource = new Property(16, Integer.class, "pathSource", false, "PATH_SOURCE");
        /**
         * Long here, while DBCSProCategoryDao maps its PRODUCT_ID as Integer; each DAO reads only
         * its own table.
         */
        public final static Property ProductId = new Property(17, Long.class, "productId", false, "PRODUCT_ID");
        public final static Property ResourceId = new Property(18, Integer.class, "resourceId", false, "RESOURCE_ID");
        public final static Property ResourceName = new Property(19, String.class, "resourceName", false, "RESOURCE_NAME");
        public final static Property SecondCategoryId = new Property(20, Integer.class, "secondCategoryId", false, "SECOND_CATEGORY_ID");
        public final static Property SecondCategoryName = new Property(21, String.class, "secondCategoryName", false, "SECOND_CATEGORY_NAME");
        public final static Property StudyMethodId = new Property(22, Integer.class, "studyMethodId", false, "STUDY_METHOD_ID");
        public final static Property StudyMethodName = new Property(23, String.class, "studyMethodName", false, "STUDY_METHOD_NAME");
    }

    /**
     * Both constructors hand the config, and the session when one is given, straight to
     * AbstractDao.
     */
    public DBCSProMaterialDao(DaoConfig config) {
        super(config);
    }

    public DBCSProMaterialDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns a repeated creation on an existing database into a no-op instead of
        // an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so it aliases the SQLite rowid and the ids of
        // deleted rows are not reused; DATE is TEXT and holds whatever string the entity carries.
        db.execSQL("CREATE TABLE " + constraint + "\"DBCSPRO_MATERIAL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"BELONG_RESOURCE_ID\" INTEGER ," + //
                "\"BELONG_RESOURCE_NAME\" TEXT ," + //
                "\"BELONG_RESOURCE_TYPE\" INTEGER ," + //
                "\"CATEGORY_ALIAS\" TEXT ," + //
                "\"CATEGORY_ID\" INTEGER ," + //
                "\"CATEGORY_NAME\" TEXT ," + //
                "\"DATE\" TEXT ," + //
                "\"DOWNLOAD_ID\" INTEGER ," + //
                "\"FOLD_ID\" INTEGER ," + //
                "\"FOLD_NAME\" TEXT ," + //
                "\"GOODS_ID\" INTEGER ," + //
                "\"GOODS_NAME\" TEXT ," + //
                "\"OBJ_ID\" INTEGER ," + //
                "\"OBJ_NAME\" TEXT ," + //
                "\"PATH_ID\" INTEGER ," + //
                "\"PATH_SOURCE\" INTEGER ," + //
                "\"PRODUCT_ID\" INTEGER ," + //
                "\"RESOURCE_ID\" INTEGER ," + //
                "\"RESOURCE_NAME\" TEXT ," + //
                "\"SECOND_CATEGORY_ID\" INTEGER ," + //
                "\"SECOND_CATEGORY_NAME\" TEXT ," + //
                "\"STUDY_METHOD_ID\" INTEGER ," + //
                "\"STUDY_METHOD_NAME\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, the statement fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBCSPRO_MATERIAL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBCSProMaterial entity) {
        // Clearing matters because greenDAO reuses compiled statements: a field that is null now
        // must go in as NULL, not as the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so the insert takes a fresh row id; a set id makes
        // insertOrReplace target that row.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer belongResourceId = entity.getBelongResourceId();
        if (belongResourceId != null) {
            stmt.bindLong(2, belongResourceId);
        }

        String belongResourceName = entity.getBelongResourceName();
        if (belongResourceName != null) {
            stmt.bindString(3, belongResourceName);
        }

        Integer belongResourceType = entity.getBelongResourceType();
        if (belongResourceType != null) {
            stmt.bindLong(4, belongResourceType);
        }

        String categoryAlias = entity.getCategoryAlias();
        if (categoryAlias != null) {
            stmt.bindString(5, categoryAlias);
        }

        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(6, categoryId);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(7, categoryName);
        }

        String date = entity.getDate();
        if (date != null) {
            // The date is bound as plain text, with no formatting.
            stmt.bindString(8, date);
        }

        Long downloadId = entity.getDownloadId();
        if (downloadId != null) {
            // Long fields bind directly, while Integer fields widen to long through bindLong.
            stmt.bindLong(9, downloadId);
        }

        Integer foldId = entity.getFoldId();
        if (foldId != null) {
            stmt.bindLong(10, foldId);
        }

        String foldName = entity.getFoldName();
        if (foldName != null) {
            stmt.bindString(11, foldName);
        }

        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(12, goodsId);
        }

        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(13, goodsName);
        }

        Integer objId = entity.getObjId();
        if (objId != null) {
            stmt.bindLong(14, objId);
        }

        String objName = entity.getObjName();
        if (objName != null) {
            stmt.bindString(15, objName);
        }

        Long pathId = entity.getPathId();
        if (pathId != null) {
            stmt.bindLong(16, pathId);
        }

        Integer pathSource = entity.getPathSource();
        if (pathSource != null) {
            stmt.bindLong(17, pathSource);
        }

        Long productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(18, productId);
        }

        Integer resourceId = entity.getResourceId();
        if (resourceId != null) {
            stmt.bindLong(19, resourceId);
        }

        String resourceName = entity.getResourceName();
        if (resourceName != null) {
            stmt.bindString(20, resourceName);
        }

        Integer secondCategoryId = entity.getSecondCategoryId();
        if (secondCategoryId != null) {
            stmt.bindLong(21, secondCategoryId);
        }

        String secondCategoryName = entity.getSecondCategoryName();
        if (secondCategoryName != null) {
            stmt.bindString(22, secondCategoryName);
        }

        Integer studyMethodId = entity.getStudyMethodId();
        if (studyMethodId != null) {
            stmt.bindLong(23, studyMethodId);
        }

        String studyMethodName = entity.getStudyMethodName();
        if (studyMethodName != null) {
            // The last parameter, 24, is STUDY_METHOD_NAME; after clearBindings, every column from
            // 1 to 24 is either bound here or left NULL.
            stmt.bindString(24, studyMethodName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBCSProMaterial entity) {
        // Adapts the raw Android statement so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The primary key is the first column of the row at the given offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBCSProMaterial readEntity(Cursor cursor, int offset) {
        // Creates a fresh entity and fills it with the in-place form below.
        DBCSProMaterial entity = new DBCSProMaterial();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBCSProMaterial entity, int offset) {
        // Offsets are relative, so the same code reads a row whose columns start later in a wider
        // cursor; each column checks isNull first, because getInt or getLong on NULL would return
        // 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBelongResourceId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setBelongResourceName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBelongResourceType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCategoryAlias(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCategoryId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCategoryName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Only downloadId maps NULL to 0L, because setDownloadId takes a primitive long; a stored
        // NULL therefore reads back as 0, not null.
        entity.setDownloadId(cursor.isNull(offset + 8) ? 0L : cursor.getLong(offset + 8));
        entity.setFoldId(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setFoldName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGoodsId(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setGoodsName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setObjId(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setObjName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPathId(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setPathSource(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        // PRODUCT_ID is read as a long to match the entity's Long field.
        entity.setProductId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setResourceId(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setResourceName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSecondCategoryId(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setSecondCategoryName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setStudyMethodId(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setStudyMethodName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBCSProMaterial entity, long rowId) {
        // Keeps the in-memory object in step with its new row, so later update or delete calls use
        // the right key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBCSProMaterial entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DBCSProMaterial entity) {
        // True once an id is set, whether by the caller or after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Permits AbstractDao to fill existing entity objects, which the in-place readEntity and
        // updateKeyAfterInsert rely on.
        return true;
    }
}
