/*
 * Maps DBJs objects to the three-column DBJS table for greenDAO's AbstractDao. bindValues writes
 * id, data and link to statement parameters 1 to 3, and readEntity reads them back from cursor
 * columns offset to offset + 2. The column order in createTable, the Properties ordinals, the bind
 * indexes and the cursor offsets must stay in step. All three columns keep NULL as null in both
 * directions.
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

/** DAO for table "DBJS" (in the style greenDAO generates). */
public class DBJsDao extends AbstractDao<DBJs, Long> {

    public static final String TABLENAME = "DBJS";

    /** Properties of entity DBJs; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinal 0 is the _id primary key; each ordinal gives the property's position in the
         * table and in the cursor.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Data = new Property(1, String.class, "data", false, "DATA");
        public final static Property Link = new Property(2, String.class, "link", false, "LINK");
    }

    public DBJsDao(DaoConfig config) {
        super(config);
    }

    public DBJsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id lets SQLite assign the key when a row is inserted with a NULL id;
        // ifNotExists skips creation when the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"DBJS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"DATA\" TEXT ," + //
                "\"LINK\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBJS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBJs entity) {
        // Clears values left from an earlier entity on this reused statement, so a null field
        // below ends up as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(2, data);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(3, link);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBJs entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBJs readEntity(Cursor cursor, int offset) {
        DBJs entity = new DBJs();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBJs entity, int offset) {
        // Each column is read at offset plus its ordinal; a NULL column becomes null for all three
        // fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setData(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLink(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBJs entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so it now carries the key needed
        // for later updates.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBJs entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DBJs entity) {
        // Needs a non-null entity; getKey above tolerates null, this method does not.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
