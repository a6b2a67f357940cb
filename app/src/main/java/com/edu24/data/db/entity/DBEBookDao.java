/*
 * Converts DBEBook objects to rows of the fifteen-column DBEBOOK table and back through greenDAO's
 * AbstractDao, keyed by the auto-incremented _id column. Properties ordinals, createTable column
 * order, bindValues indexes (ordinal plus one) and readEntity offsets must all agree. Null fields
 * are written as NULL. On read, the four columns whose setters take primitive long (publish time,
 * download id, end time and user id) turn NULL into 0, while all other columns keep null. isTry is
 * stored as INTEGER 1 or 0.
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

/** DAO for table "DBEBOOK" (in the style greenDAO generates). */
public class DBEBookDao extends AbstractDao<DBEBook, Long> {

    /**
     * createTable and dropTable repeat this name in their SQL strings.
     */
    public static final String TABLENAME = "DBEBOOK";

    /** Properties of entity DBEBook; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag, matching the offset + 0 used by readKey.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Sort = new Property(1, Integer.class, "sort", false, "SORT");
        /**
         * The column name is spelled BOOK_CONVER_URL. Queries through this property use that exact
         * name.
         */
        public final static Property BookConverUrl = new Property(2, String.class, "bookConverUrl", false, "BOOK_CONVER_URL");
        public final static Property BookId = new Property(3, Integer.class, "bookId", false, "BOOK_ID");
        public final static Property BookName = new Property(4, String.class, "bookName", false, "BOOK_NAME");
        public final static Property BookPublishTime = new Property(5, Long.class, "bookPublishTime", false, "BOOK_PUBLISH_TIME");
        public final static Property BookResourceUrl = new Property(6, String.class, "bookResourceUrl", false, "BOOK_RESOURCE_URL");
        public final static Property BookType = new Property(7, Integer.class, "bookType", false, "BOOK_TYPE");
        public final static Property CategoryId = new Property(8, Integer.class, "categoryId", false, "CATEGORY_ID");
        /**
         * Stored as INTEGER. On load a NULL here becomes 0.
         */
        public final static Property DownloadId = new Property(9, Long.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property EndTime = new Property(10, Long.class, "endTime", false, "END_TIME");
        /**
         * SQLite has no boolean type, so this is stored as INTEGER 1 or 0.
         */
        public final static Property IsTry = new Property(11, Boolean.class, "isTry", false, "IS_TRY");
        public final static Property ProductId = new Property(12, Integer.class, "productId", false, "PRODUCT_ID");
        public final static Property ProductName = new Property(13, String.class, "productName", false, "PRODUCT_NAME");
        public final static Property UserId = new Property(14, Long.class, "userId", false, "USER_ID");
    }

    public DBEBookDao(DaoConfig config) {
        super(config);
    }

    public DBEBookDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the CREATE is skipped for an existing table rather than failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT lets SQLite assign _id when it is bound as NULL. No column is NOT NULL, so
        // any field may be absent.
        db.execSQL("CREATE TABLE " + constraint + "\"DBEBOOK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"SORT\" INTEGER ," + //
                "\"BOOK_CONVER_URL\" TEXT ," + //
                "\"BOOK_ID\" INTEGER ," + //
                "\"BOOK_NAME\" TEXT ," + //
                "\"BOOK_PUBLISH_TIME\" INTEGER ," + //
                "\"BOOK_RESOURCE_URL\" TEXT ," + //
                "\"BOOK_TYPE\" INTEGER ," + //
                "\"CATEGORY_ID\" INTEGER ," + //
                "\"DOWNLOAD_ID\" INTEGER ," + //
                "\"END_TIME\" INTEGER ," + //
                "\"IS_TRY\" INTEGER ," + //
                "\"PRODUCT_ID\" INTEGER ," + //
                "\"PRODUCT_NAME\" TEXT ," + //
                "\"USER_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBEBOOK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBEBook entity) {
        // Clears earlier bindings so that each field skipped below for being null is written as
        // NULL, not as a value from the previous entity bound to this statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so SQLite assigns _id on insert.
            stmt.bindLong(1, id);
        }

        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(2, sort);
        }

        String bookConverUrl = entity.getBookConverUrl();
        if (bookConverUrl != null) {
            stmt.bindString(3, bookConverUrl);
        }

        Integer bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindLong(4, bookId);
        }

        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(5, bookName);
        }

        Long bookPublishTime = entity.getBookPublishTime();
        if (bookPublishTime != null) {
            // Stored as the raw long that was set.
            stmt.bindLong(6, bookPublishTime);
        }

        String bookResourceUrl = entity.getBookResourceUrl();
        if (bookResourceUrl != null) {
            stmt.bindString(7, bookResourceUrl);
        }

        Integer bookType = entity.getBookType();
        if (bookType != null) {
            stmt.bindLong(8, bookType);
        }

        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(9, categoryId);
        }

        Long downloadId = entity.getDownloadId();
        if (downloadId != null) {
            // Unlike the other Long fields, a download id read back from the table is 0 rather
            // than null, so after a load-and-save round trip this binds 0 where the row once held
            // NULL.
            stmt.bindLong(10, downloadId);
        }

        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(11, endTime);
        }

        Boolean isTry = entity.getIsTry();
        if (isTry != null) {
            // true binds 1 and false binds 0. On read, any non-zero value counts as true.
            stmt.bindLong(12, isTry ? 1L : 0L);
        }

        Integer productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(13, productId);
        }

        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(14, productName);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            // Index 15 is the last parameter, matching USER_ID as ordinal 14.
            stmt.bindLong(15, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBEBook entity) {
        // Wraps the platform statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor row, and _id sits there.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBEBook readEntity(Cursor cursor, int offset) {
        DBEBook entity = new DBEBook();
        // Delegates so the mapping exists only once, in the overload below.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBEBook entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSort(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setBookConverUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBookId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setBookName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // setBookPublishTime takes a primitive long, so NULL is passed as 0L and
        // getBookPublishTime later returns 0, not null.
        entity.setBookPublishTime(cursor.isNull(offset + 5) ? 0L : cursor.getLong(offset + 5));
        entity.setBookResourceUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBookType(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCategoryId(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        // Same NULL-to-0L rule; getSafeDownloadId and getDownloadId agree after a load.
        entity.setDownloadId(cursor.isNull(offset + 9) ? 0L : cursor.getLong(offset + 9));
        // Same NULL-to-0L rule for the end time.
        entity.setEndTime(cursor.isNull(offset + 10) ? 0L : cursor.getLong(offset + 10));
        // Example: a stored 1 becomes true, 0 becomes false, and NULL becomes null, which
        // getSafeIsTry then reports as 0.
        entity.setIsTry(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setProductId(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setProductName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // Same NULL-to-0L rule for the user id.
        entity.setUserId(cursor.isNull(offset + 14) ? 0L : cursor.getLong(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBEBook entity, long rowId) {
        // rowId is the _id SQLite chose, so the caller's object holds its key without a reload.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBEBook entity) {
        // Returns null for a null entity instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DBEBook entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
