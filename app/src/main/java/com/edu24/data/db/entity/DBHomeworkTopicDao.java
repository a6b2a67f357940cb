/*
 * Maps DBHomeworkTopic objects to rows of the DBHOMEWORK_TOPIC SQLite table for greenDAO's
 * AbstractDao, which calls the hooks below. Writes go through bindValues, which fills one 1-based
 * statement parameter per column in the order of the Properties ordinals. Reads go through
 * readEntity, which takes the same columns from a cursor starting at a given offset. The
 * Properties ordinals, the column order in createTable, the bind indexes and the cursor offsets
 * must stay aligned, because each is addressed by position alone. After an insert,
 * updateKeyAfterInsert copies SQLite's row id into the entity.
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

/** DAO for table "DBHOMEWORK_TOPIC" (in the style greenDAO generates). */
public class DBHomeworkTopicDao extends AbstractDao<DBHomeworkTopic, Long> {

    /**
     * Table name, matching the name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "DBHOMEWORK_TOPIC";

    /** Properties of entity DBHomeworkTopic; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, held in the _id column, which readKey and getKey read.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property HomeworkId = new Property(2, Long.class, "homeworkId", false, "HOMEWORK_ID");
        public final static Property TopicId = new Property(3, Long.class, "topicId", false, "TOPIC_ID");
        public final static Property PaperId = new Property(4, Long.class, "paperId", false, "PAPER_ID");
        public final static Property HomeworkJson = new Property(5, String.class, "homeworkJson", false, "HOMEWORK_JSON");
        public final static Property AnswerJson = new Property(6, String.class, "answerJson", false, "ANSWER_JSON");
    }

    public DBHomeworkTopicDao(DaoConfig config) {
        super(config);
    }

    public DBHomeworkTopicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists the statement does nothing when the table already exists; without it,
        // creating a table that is present makes execSQL fail. AUTOINCREMENT on _id lets SQLite
        // assign an id when NULL is inserted and keeps it from reusing ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"DBHOMEWORK_TOPIC\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"USER_ID\" INTEGER ," + //
                "\"HOMEWORK_ID\" INTEGER ," + //
                "\"TOPIC_ID\" INTEGER ," + //
                "\"PAPER_ID\" INTEGER ," + //
                "\"HOMEWORK_JSON\" TEXT ," + //
                "\"ANSWER_JSON\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL fail; a successful drop removes every
        // stored topic row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBHOMEWORK_TOPIC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBHomeworkTopic entity) {
        // The statement is reused between entities, so old values are cleared first; any parameter
        // skipped below because its field is null then stays unbound, which SQLite treats as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Each bind index is the property ordinal plus one. A null id leaves _id NULL, so
            // SQLite picks the key on insert.
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        Long homeworkId = entity.getHomeworkId();
        if (homeworkId != null) {
            stmt.bindLong(3, homeworkId);
        }

        Long topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindLong(4, topicId);
        }

        Long paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindLong(5, paperId);
        }

        String homeworkJson = entity.getHomeworkJson();
        if (homeworkJson != null) {
            stmt.bindString(6, homeworkJson);
        }

        String answerJson = entity.getAnswerJson();
        if (answerJson != null) {
            stmt.bindString(7, answerJson);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBHomeworkTopic entity) {
        // Adapts a raw Android SQLiteStatement to the DatabaseStatement interface so both paths
        // share the binding code above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this table's block in the cursor; offset is where that
        // block starts.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBHomeworkTopic readEntity(Cursor cursor, int offset) {
        DBHomeworkTopic entity = new DBHomeworkTopic();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBHomeworkTopic entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Unlike the id and the two JSON text columns, the four numeric id columns read NULL back
        // as 0 rather than null, so a row written with a null userId returns with userId 0.
        entity.setUserId(cursor.isNull(offset + 1) ? 0L : cursor.getLong(offset + 1));
        entity.setHomeworkId(cursor.isNull(offset + 2) ? 0L : cursor.getLong(offset + 2));
        entity.setTopicId(cursor.isNull(offset + 3) ? 0L : cursor.getLong(offset + 3));
        entity.setPaperId(cursor.isNull(offset + 4) ? 0L : cursor.getLong(offset + 4));
        entity.setHomeworkJson(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAnswerJson(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBHomeworkTopic entity, long rowId) {
        // rowId is the value SQLite assigned to _id; storing it makes the entity refer to its new
        // row, so later updates and deletes by key reach it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBHomeworkTopic entity) {
        // A null entity yields a null key rather than an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DBHomeworkTopic entity) {
        // Expects a non-null entity; true whenever an id is set, as it is after
        // updateKeyAfterInsert and after readEntity of a row with a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities are mutable, so the base DAO may write into them, as updateKeyAfterInsert does.
        return true;
    }
}
