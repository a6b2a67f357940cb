/*
 * Maps DBMaterialDetailInfo objects to rows of the DBMATERIAL_DETAIL_INFO SQLite table through
 * greenDAO's AbstractDao, which calls these overrides to bind, read and key entities. Each
 * Properties ordinal is at once the cursor offset in readEntity and one less than the bind index
 * in bindValues. So Properties, the column order in createTable, bindValues and readEntity must
 * stay in step across all 26 columns. The static createTable and dropTable change the schema
 * directly on a Database. After an insert, updateKeyAfterInsert writes the new row id back into
 * the entity, which is how getKey and hasKey later find it.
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

/** DAO for table "DBMATERIAL_DETAIL_INFO" (in the style greenDAO generates). */
public class DBMaterialDetailInfoDao extends AbstractDao<DBMaterialDetailInfo, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "DBMATERIAL_DETAIL_INFO";

    /** Properties of entity DBMaterialDetailInfo; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * The key field iD is stored in column I_D, not in _id; ordinal 0 means cursor offset 0
         * and bind index 1.
         */
        public final static Property ID = new Property(0, Long.class, "iD", true, "I_D");
        public final static Property DbLessonID = new Property(1, Integer.class, "dbLessonID", false, "DB_LESSON_ID");
        /**
         * Ordinal 2 means cursor offset + 2 and bind index 3, the same pattern every later
         * property follows.
         */
        public final static Property DownloadID = new Property(2, Long.class, "downloadID", false, "DOWNLOAD_ID");
        public final static Property GoodsId = new Property(3, Integer.class, "goodsId", false, "GOODS_ID");
        public final static Property GoodsName = new Property(4, String.class, "goodsName", false, "GOODS_NAME");
        public final static Property MaterialCategoryID = new Property(5, Integer.class, "materialCategoryID", false, "MATERIAL_CATEGORY_ID");
        public final static Property MaterialDownloadUrl = new Property(6, String.class, "materialDownloadUrl", false, "MATERIAL_DOWNLOAD_URL");
        public final static Property MaterialFileFormat = new Property(7, String.class, "materialFileFormat", false, "MATERIAL_FILE_FORMAT");
        public final static Property MaterialFirstCategoryID = new Property(8, Integer.class, "materialFirstCategoryID", false, "MATERIAL_FIRST_CATEGORY_ID");
        public final static Property MaterialGroupID = new Property(9, Long.class, "materialGroupID", false, "MATERIAL_GROUP_ID");
        public final static Property MaterialID = new Property(10, Long.class, "materialID", false, "MATERIAL_ID");
        public final static Property MaterialName = new Property(11, String.class, "materialName", false, "MATERIAL_NAME");
        public final static Property MaterialSecondCategoryID = new Property(12, Integer.class, "materialSecondCategoryID", false, "MATERIAL_SECOND_CATEGORY_ID");
        public final static Property MaterialSizeByte = new Property(13, Long.class, "materialSizeByte", false, "MATERIAL_SIZE_BYTE");
        public final static Property MaterialUploadStatus = new Property(14, Integer.class, "materialUploadStatus", false, "MATERIAL_UPLOAD_STATUS");
        public final static Property ProductId = new Property(15, Integer.class, "productId", false, "PRODUCT_ID");
        public final static Property ProductName = new Property(16, String.class, "productName", false, "PRODUCT_NAME");
        public final static Property ScheduleId = new Property(17, Integer.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property ScheduleName = new Property(18, String.class, "scheduleName", false, "SCHEDULE_NAME");
        /**
         * Stored in column SCHEDULE_ALIA; the field name scheduleAlia is used as it stands.
         */
        public final static Property ScheduleAlia = new Property(19, String.class, "scheduleAlia", false, "SCHEDULE_ALIA");
        public final static Property StageGroupId = new Property(20, Integer.class, "stageGroupId", false, "STAGE_GROUP_ID");
        public final static Property StageGroupName = new Property(21, String.class, "stageGroupName", false, "STAGE_GROUP_NAME");
        public final static Property StageId = new Property(22, Integer.class, "stageId", false, "STAGE_ID");
        public final static Property StageName = new Property(23, String.class, "stageName", false, "STAGE_NAME");
        public final static Property UserID = new Property(24, Long.class, "userID", false, "USER_ID");
        /**
         * Last ordinal is 25. A new column would take ordinal 26, bind index 27 and cursor offset
         * 26, and would go at the end of createTable.
         */
        public final static Property UserType = new Property(25, Integer.class, "userType", false, "USER_TYPE");
    }

    public DBMaterialDetailInfoDao(DaoConfig config) {
        super(config);
    }

    public DBMaterialDetailInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite raises an error if the table already exists; with true,
        // the statement does nothing then.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // I_D is INTEGER PRIMARY KEY without AUTOINCREMENT. For a NULL key, SQLite gives the
        // largest existing row id plus one, so after the highest row is deleted its id can be
        // handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"DBMATERIAL_DETAIL_INFO\" (" + //
                "\"I_D\" INTEGER PRIMARY KEY ," + //
                "\"DB_LESSON_ID\" INTEGER ," + //
                "\"DOWNLOAD_ID\" INTEGER ," + //
                "\"GOODS_ID\" INTEGER ," + //
                "\"GOODS_NAME\" TEXT ," + //
                "\"MATERIAL_CATEGORY_ID\" INTEGER ," + //
                "\"MATERIAL_DOWNLOAD_URL\" TEXT ," + //
                "\"MATERIAL_FILE_FORMAT\" TEXT ," + //
                "\"MATERIAL_FIRST_CATEGORY_ID\" INTEGER ," + //
                "\"MATERIAL_GROUP_ID\" INTEGER ," + //
                "\"MATERIAL_ID\" INTEGER ," + //
                "\"MATERIAL_NAME\" TEXT ," + //
                "\"MATERIAL_SECOND_CATEGORY_ID\" INTEGER ," + //
                "\"MATERIAL_SIZE_BYTE\" INTEGER ," + //
                "\"MATERIAL_UPLOAD_STATUS\" INTEGER ," + //
                "\"PRODUCT_ID\" INTEGER ," + //
                "\"PRODUCT_NAME\" TEXT ," + //
                "\"SCHEDULE_ID\" INTEGER ," + //
                "\"SCHEDULE_NAME\" TEXT ," + //
                "\"SCHEDULE_ALIA\" TEXT ," + //
                "\"STAGE_GROUP_ID\" INTEGER ," + //
                "\"STAGE_GROUP_NAME\" TEXT ," + //
                "\"STAGE_ID\" INTEGER ," + //
                "\"STAGE_NAME\" TEXT ," + //
                "\"USER_ID\" INTEGER ," + //
                "\"USER_TYPE\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBMATERIAL_DETAIL_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBMaterialDetailInfo entity) {
        // Clears values left from the previous entity bound to this statement. Otherwise a null
        // field would keep the old value instead of being stored as NULL.
        stmt.clearBindings();

        Long iD = entity.getID();
        // A null ID is left unbound and stored as NULL, so SQLite chooses the key.
        if (iD != null) {
            stmt.bindLong(1, iD);
        }

        Integer dbLessonID = entity.getDbLessonID();
        // Integer fields are widened to long for bindLong and kept as INTEGER.
        if (dbLessonID != null) {
            stmt.bindLong(2, dbLessonID);
        }

        Long downloadID = entity.getDownloadID();
        // downloadID binds at index 3 to match ordinal 2 and offset + 2 in readEntity.
        if (downloadID != null) {
            stmt.bindLong(3, downloadID);
        }

        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(4, goodsId);
        }

        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            // String fields use bindString; a null string stays unbound and is stored as NULL.
            stmt.bindString(5, goodsName);
        }

        Integer materialCategoryID = entity.getMaterialCategoryID();
        if (materialCategoryID != null) {
            stmt.bindLong(6, materialCategoryID);
        }

        String materialDownloadUrl = entity.getMaterialDownloadUrl();
        if (materialDownloadUrl != null) {
            stmt.bindString(7, materialDownloadUrl);
        }

        String materialFileFormat = entity.getMaterialFileFormat();
        if (materialFileFormat != null) {
            stmt.bindString(8, materialFileFormat);
        }

        Integer materialFirstCategoryID = entity.getMaterialFirstCategoryID();
        if (materialFirstCategoryID != null) {
            stmt.bindLong(9, materialFirstCategoryID);
        }

        Long materialGroupID = entity.getMaterialGroupID();
        if (materialGroupID != null) {
            // Long fields bind directly; a null value stays NULL in the table, but readEntity
            // turns it into 0L on the way back.
            stmt.bindLong(10, materialGroupID);
        }

        Long materialID = entity.getMaterialID();
        if (materialID != null) {
            stmt.bindLong(11, materialID);
        }

        String materialName = entity.getMaterialName();
        if (materialName != null) {
            stmt.bindString(12, materialName);
        }

        Integer materialSecondCategoryID = entity.getMaterialSecondCategoryID();
        if (materialSecondCategoryID != null) {
            stmt.bindLong(13, materialSecondCategoryID);
        }

        Long materialSizeByte = entity.getMaterialSizeByte();
        if (materialSizeByte != null) {
            // A stored size feeds getMaterialStringSize after loading; a size left null here reads
            // back as 0 and shows as 0B.
            stmt.bindLong(14, materialSizeByte);
        }

        Integer materialUploadStatus = entity.getMaterialUploadStatus();
        if (materialUploadStatus != null) {
            stmt.bindLong(15, materialUploadStatus);
        }

        Integer productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(16, productId);
        }

        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(17, productName);
        }

        Integer scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindLong(18, scheduleId);
        }

        String scheduleName = entity.getScheduleName();
        if (scheduleName != null) {
            stmt.bindString(19, scheduleName);
        }

        String scheduleAlia = entity.getScheduleAlia();
        if (scheduleAlia != null) {
            // Index 20 holds SCHEDULE_ALIA, matching ordinal 19.
            stmt.bindString(20, scheduleAlia);
        }

        Integer stageGroupId = entity.getStageGroupId();
        if (stageGroupId != null) {
            stmt.bindLong(21, stageGroupId);
        }

        String stageGroupName = entity.getStageGroupName();
        if (stageGroupName != null) {
            stmt.bindString(22, stageGroupName);
        }

        Integer stageId = entity.getStageId();
        if (stageId != null) {
            stmt.bindLong(23, stageId);
        }

        String stageName = entity.getStageName();
        if (stageName != null) {
            stmt.bindString(24, stageName);
        }

        Long userID = entity.getUserID();
        if (userID != null) {
            // Index 25 holds USER_ID, matching ordinal 24 and offset + 24.
            stmt.bindLong(25, userID);
        }

        Integer userType = entity.getUserType();
        if (userType != null) {
            // Index 26 is the last column, matching ordinal 25 of UserType.
            stmt.bindLong(26, userType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBMaterialDetailInfo entity) {
        // Wraps the raw SQLiteStatement so both overloads use one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so offset + 0 is I_D; a
        // NULL key gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBMaterialDetailInfo readEntity(Cursor cursor, int offset) {
        DBMaterialDetailInfo entity = new DBMaterialDetailInfo();
        // Delegates to the three-argument readEntity, which holds every column read.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBMaterialDetailInfo entity, int offset) {
        // Each column is read at offset plus its ordinal. NULL gives a null field, except for the
        // primitive-long setters below.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDbLessonID(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        // A NULL DOWNLOAD_ID is read as 0L because setDownloadID takes a primitive long. A row
        // saved with NULL therefore comes back with 0, and an update then stores 0.
        entity.setDownloadID(cursor.isNull(offset + 2) ? 0L : cursor.getLong(offset + 2));
        entity.setGoodsId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setGoodsName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMaterialCategoryID(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setMaterialDownloadUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMaterialFileFormat(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMaterialFirstCategoryID(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        // MATERIAL_GROUP_ID and MATERIAL_ID on the next line follow the same rule: NULL becomes
        // 0L.
        entity.setMaterialGroupID(cursor.isNull(offset + 9) ? 0L : cursor.getLong(offset + 9));
        entity.setMaterialID(cursor.isNull(offset + 10) ? 0L : cursor.getLong(offset + 10));
        entity.setMaterialName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMaterialSecondCategoryID(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        // A NULL MATERIAL_SIZE_BYTE becomes 0L, so getMaterialSizeByte is non-null after loading
        // and the display size is 0B.
        entity.setMaterialSizeByte(cursor.isNull(offset + 13) ? 0L : cursor.getLong(offset + 13));
        entity.setMaterialUploadStatus(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setProductId(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setProductName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setScheduleId(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setScheduleName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setScheduleAlia(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setStageGroupId(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setStageGroupName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setStageId(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setStageName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // A NULL USER_ID likewise becomes 0L.
        entity.setUserID(cursor.isNull(offset + 24) ? 0L : cursor.getLong(offset + 24));
        // offset + 25 is the last column, USER_TYPE, which stays null when NULL.
        entity.setUserType(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBMaterialDetailInfo entity, long rowId) {
        // Writes the SQLite row id into the entity, so later updates and deletes of this object
        // target its row.
        entity.setID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBMaterialDetailInfo entity) {
        // A null entity gives a null key instead of an exception.
        return entity != null ? entity.getID() : null;
    }

    @Override
    public boolean hasKey(DBMaterialDetailInfo entity) {
        // No null check here, so an entity must be passed. The result is false until an ID is set
        // or written back after insert.
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks entities as mutable, so AbstractDao may refill an existing instance
        // through the three-argument readEntity.
        return true;
    }
}
