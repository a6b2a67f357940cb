/*
 * Converts DBDetailTask objects to rows of the ten-column DBDETAIL_TASK table and back through
 * greenDAO's AbstractDao. Here the key is not a generated _id but D_TASK_ID, the eighth column, so
 * readKey reads offset + 7 and bindValues binds it at index 8. Column order in Properties,
 * createTable, bindValues and readEntity must agree. When loaded, the two time columns never come
 * back as null: a NULL becomes 0 because the entity's setters take primitive long.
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

/** DAO for table "DBDETAIL_TASK" (in the style greenDAO generates). */
public class DBDetailTaskDao extends AbstractDao<DBDetailTask, Long> {

    /**
     * createTable and dropTable repeat this name in their SQL strings.
     */
    public static final String TABLENAME = "DBDETAIL_TASK";

    /** Properties of entity DBDetailTask; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public final static Property DCaid = new Property(0, Integer.class, "dCaid", false, "D_CAID");
        public final static Property DCategoryId = new Property(1, Integer.class, "dCategoryId", false, "D_CATEGORY_ID");
        public final static Property DClasses = new Property(2, Integer.class, "dClasses", false, "D_CLASSES");
        public final static Property DEndTime = new Property(3, Long.class, "dEndTime", false, "D_END_TIME");
        public final static Property DFinishState = new Property(4, Integer.class, "dFinishState", false, "D_FINISH_STATE");
        public final static Property DPhaseId = new Property(5, Integer.class, "dPhaseId", false, "D_PHASE_ID");
        public final static Property DStartTime = new Property(6, Long.class, "dStartTime", false, "D_START_TIME");
        /**
         * Ordinal 7 with the primary-key flag. readKey and readEntity both take the key from
         * offset + 7.
         */
        public final static Property DTaskId = new Property(7, Long.class, "dTaskId", true, "D_TASK_ID");
        public final static Property DTaskJson = new Property(8, String.class, "dTaskJson", false, "D_TASK_JSON");
        public final static Property DUnitId = new Property(9, Integer.class, "dUnitId", false, "D_UNIT_ID");
    }

    public DBDetailTaskDao(DaoConfig config) {
        super(config);
    }

    public DBDetailTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement skips creation when the table already exists, so it
        // does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // D_TASK_ID is declared INTEGER PRIMARY KEY without AUTOINCREMENT, so in SQLite it is the
        // row id itself. When it is bound as NULL, SQLite picks the value, and that value reaches
        // updateKeyAfterInsert.
        db.execSQL("CREATE TABLE " + constraint + "\"DBDETAIL_TASK\" (" + //
                "\"D_CAID\" INTEGER ," + //
                "\"D_CATEGORY_ID\" INTEGER ," + //
                "\"D_CLASSES\" INTEGER ," + //
                "\"D_END_TIME\" INTEGER ," + //
                "\"D_FINISH_STATE\" INTEGER ," + //
                "\"D_PHASE_ID\" INTEGER ," + //
                "\"D_START_TIME\" INTEGER ," + //
                "\"D_TASK_ID\" INTEGER PRIMARY KEY ," + //
                "\"D_TASK_JSON\" TEXT ," + //
                "\"D_UNIT_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBDETAIL_TASK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBDetailTask entity) {
        // Clears earlier bindings so that a field skipped below because it is null goes in as
        // NULL, not as a value left from a previous entity.
        stmt.clearBindings();

        Integer dCaid = entity.getDCaid();
        if (dCaid != null) {
            // Bind indexes start at 1, so each one is the Properties ordinal plus one; D_CAID is
            // ordinal 0.
            stmt.bindLong(1, dCaid);
        }

        Integer dCategoryId = entity.getDCategoryId();
        if (dCategoryId != null) {
            stmt.bindLong(2, dCategoryId);
        }

        Integer dClasses = entity.getDClasses();
        if (dClasses != null) {
            stmt.bindLong(3, dClasses);
        }

        Long dEndTime = entity.getDEndTime();
        if (dEndTime != null) {
            // The long is stored as set, without conversion, in whatever unit the caller used.
            stmt.bindLong(4, dEndTime);
        }

        Integer dFinishState = entity.getDFinishState();
        if (dFinishState != null) {
            stmt.bindLong(5, dFinishState);
        }

        Integer dPhaseId = entity.getDPhaseId();
        if (dPhaseId != null) {
            stmt.bindLong(6, dPhaseId);
        }

        Long dStartTime = entity.getDStartTime();
        if (dStartTime != null) {
            stmt.bindLong(7, dStartTime);
        }

        Long dTaskId = entity.getDTaskId();
        if (dTaskId != null) {
            // A null task id stays unbound, so SQLite chooses the key on insert.
            stmt.bindLong(8, dTaskId);
        }

        String dTaskJson = entity.getDTaskJson();
        if (dTaskJson != null) {
            // The JSON text is stored as given.
            stmt.bindString(9, dTaskJson);
        }

        Integer dUnitId = entity.getDUnitId();
        if (dUnitId != null) {
            stmt.bindLong(10, dUnitId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBDetailTask entity) {
        // Wraps the platform statement so one binding routine serves both overloads.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads offset + 7, not offset + 0, because D_TASK_ID is the eighth column.
        return cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7);
    }

    @Override
    public DBDetailTask readEntity(Cursor cursor, int offset) {
        DBDetailTask entity = new DBDetailTask();
        // Delegates so the column-to-field mapping exists only in the overload below.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBDetailTask entity, int offset) {
        entity.setDCaid(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setDCategoryId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setDClasses(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        // setDEndTime takes a primitive long, so a NULL column is passed as 0L. After a load
        // getDEndTime returns 0, not null, and saving that entity again writes 0 instead of NULL.
        entity.setDEndTime(cursor.isNull(offset + 3) ? 0L : cursor.getLong(offset + 3));
        entity.setDFinishState(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDPhaseId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        // The same NULL-to-0 rule applies to the start time.
        entity.setDStartTime(cursor.isNull(offset + 6) ? 0L : cursor.getLong(offset + 6));
        entity.setDTaskId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setDTaskJson(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDUnitId(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBDetailTask entity, long rowId) {
        // For this table the SQLite row id is D_TASK_ID, so writing rowId back keeps the object
        // and its row in step.
        entity.setDTaskId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBDetailTask entity) {
        // Returns null for a null entity instead of throwing.
        return entity != null ? entity.getDTaskId() : null;
    }

    @Override
    public boolean hasKey(DBDetailTask entity) {
        // Only the task id decides whether the entity counts as keyed.
        return entity.getDTaskId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
